/*
 * Parcelable creator that reads a zzf from a tagged parcel. Ids 2 to 4 are ints, 5 and 6 booleans
 * and 7 a float; any other id is skipped.
 */
package app.obvetia;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

import com.google.android.gms.vision.face.internal.client.zzf;

public final class FaceDetectorOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        boolean field5 = false;
        boolean field6 = false;
        // Field 7 defaults to -1.0f rather than 0 when the parcel omits it; the other fields
        // default to 0 or false.
        float field7 = -1.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the id; for example,
            // 0x00040006 reaches case 6.
            switch ((char) header) {
                case 2:
                    field2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The float from field 7 is passed first, ahead of the ints and booleans, which follow in
        // id order.
        return new zzf(field7, field2, field3, field4, field5, field6);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzf[size];
    }
}
