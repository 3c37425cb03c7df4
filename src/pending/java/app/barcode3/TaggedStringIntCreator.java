/*
 * Rebuilds a zzom from a Parcel written in SafeParcelReader's format. It reads the object header
 * to find where the object ends. It then reads field headers up to that point, filling two strings
 * and an int by field id and skipping ids it does not know.
 */
package app.barcode3;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzom;

public final class TaggedStringIntCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int i = 0;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id: id 1 is
            // the first string, 2 the second and 3 the int.
            char c = (char) readInt;
            if (c == 1) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 2) {
                str2 = SafeParcelReader.createString(parcel, readInt);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                i = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        // Fields absent from the parcel stay null or 0.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzom(str, i, str2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzom[i];
    }
}
