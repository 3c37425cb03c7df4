/*
 * Rebuilds a zzo from a Parcel written in SafeParcelReader's format. It reads the object header to
 * find where the object ends, then reads field headers up to that point. Two strings are filled by
 * field id, and ids it does not know are skipped.
 */
package app.barcode3;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzo;

public final class StringPairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id: id 2 is
            // the first string and 3 the second.
            char c = (char) readInt;
            if (c == 2) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                str2 = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // A string whose field never appears stays null.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzo(str, str2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzo[i];
    }
}
