/*
 * Parcelable creator that rebuilds a FaceParcel from a tagged parcel. It loops until the end
 * position returned by validateObjectHeader, dispatching on each header's field id. Ids 1 and 2
 * are ints, 9 and 13 are typed arrays of LandmarkParcel and zza, the other ids from 3 to 15 are
 * floats, and any unknown id is skipped. After the loop the position is checked against the end,
 * and then every value goes to a single constructor.
 */
package app.obvetia;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

import com.google.android.gms.vision.face.internal.client.FaceParcel;
import com.google.android.gms.vision.face.internal.client.LandmarkParcel;
import com.google.android.gms.vision.face.internal.client.zza;

public final class ObveTiaCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int field1 = 0;
        int field2 = 0;
        float field3 = 0.0f;
        float field4 = 0.0f;
        float field5 = 0.0f;
        float field6 = 0.0f;
        float field10 = 0.0f;
        float field11 = 0.0f;
        float field12 = 0.0f;
        // Fields 7, 8 and 14 default to Float.MAX_VALUE and field 15 to -1.0f, so an absent value
        // differs from an explicit 0; the rest default to 0 or null.
        float field14 = Float.MAX_VALUE;
        float field7 = Float.MAX_VALUE;
        float field8 = Float.MAX_VALUE;
        LandmarkParcel[] landmarks = null;
        zza[] field13 = null;
        float field15 = -1.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast takes the low 16 bits; the character literals below are just the ids
            // 8, 9, 10, 12 and 13.
            switch ((char) header) {
                case 1:
                    field1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case '\b':
                    field8 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case '\t':
                    // A repeated field replaces the earlier array instead of adding to it.
                    landmarks = SafeParcelReader.createTypedArray(parcel, header, LandmarkParcel.CREATOR);
                    break;
                case '\n':
                    field10 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case '\f':
                    field12 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case '\r':
                    field13 = SafeParcelReader.createTypedArray(parcel, header, zza.CREATOR);
                    break;
                case 14:
                    field14 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 15:
                    field15 = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are not in id order: field 14 comes ninth, right after field 8 and before the
        // landmarks, followed by fields 10, 11, 12, 13 and 15.
        return new FaceParcel(field1, field2, field3, field4, field5, field6, field7, field8, field14, landmarks, field10, field11, field12, field13, field15);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FaceParcel[size];
    }
}
