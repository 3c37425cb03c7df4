/*
 * Rebuilds a zzad from a safe-parcelable Parcel. It reads an int under field id 2 and a boolean
 * under id 3 until the payload end taken from the header. Other ids are skipped, and missing
 * fields stay 0 and false.
 */
package app.barcode3;

import android.os.Parcel;
import android.os.Parcelable;

import b9.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzad;

public final class ZzadParcelCreator implements Parcelable.Creator {
  /**
   * Called by Android's parcel mechanism.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int field2 = 0;
    boolean field3 = false;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The low 16 bits of the header are the field id; a repeated id overwrites the earlier
      // value.
      char fieldId = (char) header;
      if (fieldId == 2) {
        field2 = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId == 3) {
        field3 = SafeParcelReader.readBoolean(parcel, header);
      } else {
        SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzad(field2, field3);
  }

  /**
   * Called by Android's parcel mechanism.
   */
  @Override
  public final Object[] newArray(int i) {
    return new zzad[i];
  }
}
