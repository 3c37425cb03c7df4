/*
 * Rebuilds a zzoe from a Parcel. readHeader yields the end position of the object, and the loop
 * reads one field header at a time and dispatches on its field id. finishObjectHeader runs after
 * the loop, and the collected values then go to the zzoe constructor. Any field absent from the
 * parcel stays null.
 */
package app.barcode3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.internal.mlkit_vision_barcode.zzob;
import com.google.android.gms.internal.mlkit_vision_barcode.zzoe;
import com.google.android.gms.internal.mlkit_vision_barcode.zzog;
import com.google.android.gms.internal.mlkit_vision_barcode.zzoi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzoj;
import parcel.ParcelReader;

public final class BarcodeCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      zzoi info = null;
      String firstText = null;
      String secondText = null;
      zzoj[] firstItems = null;
      zzog[] secondItems = null;
      String[] texts = null;
      zzob[] thirdItems = null;

      while (parcel.dataPosition() < end) {
         // The (char) cast keeps only the low 16 bits as the field id, so header 0x00040002
         // selects id 2 (firstText), while the full header still goes to the reader.
         int header = parcel.readInt();
         // A repeated id overwrites the earlier value, so the last occurrence wins.
         switch ((char) header) {
         case 1:
            info = ParcelReader.readParcelable(parcel, header, zzoi.CREATOR);
            break;
         case 2:
            firstText = ParcelReader.readString(parcel, header);
            break;
         case 3:
            secondText = ParcelReader.readString(parcel, header);
            break;
         case 4:
            firstItems = ParcelReader.readTypedArray(parcel, header, zzoj.CREATOR);
            break;
         case 5:
            secondItems = ParcelReader.readTypedArray(parcel, header, zzog.CREATOR);
            break;
         case 6:
            texts = ParcelReader.readStringArray(parcel, header);
            break;
         case 7:
            thirdItems = ParcelReader.readTypedArray(parcel, header, zzob.CREATOR);
            break;
         default:
            // Ids other than 1 to 7 are skipped, so extra fields do not stop decoding.
            ParcelReader.skipUnknownField(parcel, header);
         }
      }

      ParcelReader.finishObjectHeader(parcel, end);
      // The argument order matches field ids 1 through 7.
      return new zzoe(info, firstText, secondText, firstItems, secondItems, texts, thirdItems);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzoe[size];
   }
}
