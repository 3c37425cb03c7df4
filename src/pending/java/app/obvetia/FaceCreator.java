/*
 * Parcelable creator that reads a zza from a tagged parcel. It keeps field 2 as a PointF array and
 * field 3 as an int, and skips every other field.
 */
package app.obvetia;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

import com.google.android.gms.vision.face.internal.client.zza;

public final class FaceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int field3 = 0;
        PointF[] points = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the header's low 16 bits as the field id, so a header of 0x00100003
            // selects field 3.
            char fieldId = (char) header;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    field3 = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                points = SafeParcelReader.createTypedArray(parcel, header, PointF.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Absent fields keep their defaults, null points and 0, and a repeated field keeps the
        // last value read.
        return new zza(points, field3);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zza[size];
    }
}
