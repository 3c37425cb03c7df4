/*
 * Rebuilds a zzpg from a safe-parcelable Parcel. The header gives the payload end, and each field
 * header's low 16 bits then choose the target: ints for ids 1 to 4 and a long for id 5.
 */
package app.barcode3;

import android.os.Parcel;
import android.os.Parcelable;

import b9.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpg;

/**
 * Parcelable Creator for zzpg.
 */
public final class ZzpgParcelCreator implements Parcelable.Creator {
  /**
   * Creates an instance from a parcel.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    long field5 = 0;
    int field1 = 0;
    int field2 = 0;
    int field3 = 0;
    int field4 = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      char fieldId = (char) header;
      // Each nested test peels off one id; an id matching none of 1 to 5 is skipped, and a
      // repeated id overwrites the earlier value.
      if (fieldId != 1) {
        if (fieldId != 2) {
          if (fieldId != 3) {
            if (fieldId != 4) {
              if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
              } else {
                field5 = SafeParcelReader.readLong(parcel, header);
              }
            } else {
              field4 = SafeParcelReader.readInt(parcel, header);
            }
          } else {
            field3 = SafeParcelReader.readInt(parcel, header);
          }
        } else {
          field2 = SafeParcelReader.readInt(parcel, header);
        }
      } else {
        field1 = SafeParcelReader.readInt(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // The long read under id 5 is passed last, after the four ints, and any absent field is passed
    // as 0.
    return new zzpg(field1, field2, field3, field4, field5);
  }

  /**
   * Returns an array of the given size.
   */
  @Override
  public final Object[] newArray(int i) {
    return new zzpg[i];
  }
}
