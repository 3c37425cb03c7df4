/*
 * Rebuilds a zzq from a safe-parcelable Parcel. The object header gives the end position, and each
 * field header is then read in turn, with its value stored by field id until that end is reached.
 * Fields that never appear keep their zero, false or null defaults, and ids the switch does not
 * list are skipped. A sender may therefore omit any field or write extra ones. newArray lets
 * callers size zzq arrays, which typed-array reads need.
 */
package app.barcode3;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import b9.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzg;
import com.google.android.gms.internal.mlkit_vision_barcode.zzh;
import com.google.android.gms.internal.mlkit_vision_barcode.zzi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzk;
import com.google.android.gms.internal.mlkit_vision_barcode.zzm;
import com.google.android.gms.internal.mlkit_vision_barcode.zzn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzq;

public final class BarcodeParcelCreator implements Parcelable.Creator {
  /**
   * Called by Android's parcel mechanism.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // End offset of this object's payload; the loop must stop there, and ensureAtEnd checks that
    // nothing overran it.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int field2 = 0;
    String field3 = null;
    String field4 = null;
    int field5 = 0;
    Point[] field6 = null;
    zzj field7 = null;
    zzm field8 = null;
    zzn field9 = null;
    zzp field10 = null;
    zzo field11 = null;
    zzk field12 = null;
    zzg field13 = null;
    zzh field14 = null;
    zzi field15 = null;
    byte[] field16 = null;
    boolean field17 = false;
    double field18 = 0.0d;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The char cast keeps only the low 16 bits of the header as the field id, so a header whose
      // low 16 bits equal 5 lands in case 5. A repeated id overwrites the earlier value, and id 1
      // falls to default and is skipped.
      switch ((char) header) {
        case 2:
          field2 = SafeParcelReader.readInt(parcel, header);
          break;
        case 3:
          field3 = SafeParcelReader.createString(parcel, header);
          break;
        case 4:
          field4 = SafeParcelReader.createString(parcel, header);
          break;
        case 5:
          field5 = SafeParcelReader.readInt(parcel, header);
          break;
        case 6:
          field6 = (Point[]) SafeParcelReader.createTypedArray(parcel, header, Point.CREATOR);
          break;
        case 7:
          field7 = (zzj) SafeParcelReader.createParcelable(parcel, header, zzj.CREATOR);
          break;
        case 8:
          field8 = (zzm) SafeParcelReader.createParcelable(parcel, header, zzm.CREATOR);
          break;
        case 9:
          field9 = (zzn) SafeParcelReader.createParcelable(parcel, header, zzn.CREATOR);
          break;
        case 10:
          field10 = (zzp) SafeParcelReader.createParcelable(parcel, header, zzp.CREATOR);
          break;
        case 11:
          field11 = (zzo) SafeParcelReader.createParcelable(parcel, header, zzo.CREATOR);
          break;
        case 12:
          field12 = (zzk) SafeParcelReader.createParcelable(parcel, header, zzk.CREATOR);
          break;
        case 13:
          field13 = (zzg) SafeParcelReader.createParcelable(parcel, header, zzg.CREATOR);
          break;
        case 14:
          field14 = (zzh) SafeParcelReader.createParcelable(parcel, header, zzh.CREATOR);
          break;
        case 15:
          field15 = (zzi) SafeParcelReader.createParcelable(parcel, header, zzi.CREATOR);
          break;
        case 16:
          field16 = SafeParcelReader.createByteArray(parcel, header);
          break;
        case 17:
          field17 = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 18:
          field18 = SafeParcelReader.readDouble(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Arguments follow field ids 2 to 18 in order, so a new field must be added both here and to
    // the switch.
    return new zzq(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18);
  }

  /**
   * Called by Android's parcel mechanism.
   */
  @Override
  public final Object[] newArray(int i) {
    // Returns an array of i null slots for the caller to fill.
    return new zzq[i];
  }
}
