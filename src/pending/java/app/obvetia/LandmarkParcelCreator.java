/*
 * Parcelable creator that reads a LandmarkParcel. Ids 1 and 4 are ints and ids 2 and 3 are floats;
 * they are read in whatever order they appear until the end position, and any other id is skipped.
 */
package app.obvetia;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

import com.google.android.gms.vision.face.internal.client.LandmarkParcel;

public final class LandmarkParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int field1 = 0;
        float field2 = 0.0f;
        int field4 = 0;
        float field3 = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The nested tests match on the header's low 16 bits; a header of 0x00040002 falls
            // through to the field 2 branch and is read as a float.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            field4 = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        field3 = SafeParcelReader.readFloat(parcel, header);
                    }
                } else {
                    field2 = SafeParcelReader.readFloat(parcel, header);
                }
            } else {
                field1 = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Absent fields stay 0. Values are passed in id order, so field 3 comes third even though
        // it is declared after field 4.
        return new LandmarkParcel(field1, field2, field3, field4);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LandmarkParcel[size];
    }
}
