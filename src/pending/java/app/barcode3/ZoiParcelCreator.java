/*
 * Parcelable creator for zzoi. It reads a header giving the end position, then reads fields until
 * the parcel position reaches that end. Field ids 1 to 7 each fill one string and other ids are
 * skipped. Fields absent from the parcel stay null in the zzoi built from all seven strings.
 */
package app.barcode3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzoi;

import parcels.ParcelFieldReader;

public final class ZoiParcelCreator implements Parcelable.Creator {
    /**
     * Returns a typed zzoi array of the requested length, as Parcelable.Creator requires.
     */
    public final Object[] newArray(int i) {
        return new zzoi[i];
    }

    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        // The loop is driven by position rather than a field count, so fields may arrive in any
        // order and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    str = ParcelFieldReader.readString(parcel, header);
                    break;
                case 2:
                    str2 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 3:
                    str3 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 4:
                    str4 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 5:
                    str5 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 6:
                    str6 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 7:
                    str7 = ParcelFieldReader.readString(parcel, header);
                    break;
                default:
                    // Unknown ids are passed over rather than failing, so reading goes on to the
                    // next field.
                    ParcelFieldReader.skipField(parcel, header);
                    break;
            }
        }
        // Called only after the loop has stopped at or past end.
        ParcelFieldReader.checkEnd(parcel, end);
        return new zzoi(str, str2, str3, str4, str5, str6, str7);
    }
}
