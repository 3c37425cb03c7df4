/*
 * Rebuilds a zzol from a Parcel written in SafeParcelReader's format. It reads the object header
 * to find where the object ends, then reads field headers up to that point. Two strings are filled
 * by field id, and ids it does not know are skipped.
 */
package app.barcode3;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzol;

public final class TwoStringCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id: id 1 is
            // the first string and 2 the second.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    str2 = SafeParcelReader.createString(parcel, readInt);
                }
            } else {
                str = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // A string whose field never appears stays null.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzol(str, str2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzol[i];
    }
}
