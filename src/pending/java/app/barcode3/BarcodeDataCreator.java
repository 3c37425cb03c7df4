/*
 * Rebuilds a zzod from a Parcel. It reads fields until the position reaches the end returned by
 * readHeader, then calls finishObjectHeader and passes the collected values to the zzod
 * constructor. Ids 1 to 5 carry strings, and ids 6 and 7 each carry one zzoc. Fields the parcel
 * lacks stay null.
 */
package app.barcode3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.internal.mlkit_vision_barcode.zzoc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzod;
import parcel.ParcelReader;

public final class BarcodeDataCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      String firstText = null;
      String secondText = null;
      String thirdText = null;
      String fourthText = null;
      String fifthText = null;
      zzoc firstItem = null;
      zzoc secondItem = null;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Only the low 16 bits of the header form the id, so 0x00100006 selects id 6; the whole
         // header is still passed to each read call.
         char fieldId = (char) header;
         // The nested tests act as a switch on ids 1 to 7, checked from the outside in. A repeated
         // id overwrites the earlier value.
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     if (fieldId != 5) {
                        if (fieldId != 6) {
                           if (fieldId != 7) {
                              // An unrecognised id is skipped so that decoding can continue past
                              // it.
                              ParcelReader.skipUnknownField(parcel, header);
                           } else {
                              secondItem = ParcelReader.readParcelable(parcel, header, zzoc.CREATOR);
                           }
                        } else {
                           firstItem = ParcelReader.readParcelable(parcel, header, zzoc.CREATOR);
                        }
                     } else {
                        fifthText = ParcelReader.readString(parcel, header);
                     }
                  } else {
                     fourthText = ParcelReader.readString(parcel, header);
                  }
               } else {
                  thirdText = ParcelReader.readString(parcel, header);
               }
            } else {
               secondText = ParcelReader.readString(parcel, header);
            }
         } else {
            firstText = ParcelReader.readString(parcel, header);
         }
      }

      ParcelReader.finishObjectHeader(parcel, end);
      // The arguments follow id order: five strings for ids 1 to 5, then the zzoc values for ids 6
      // and 7.
      return new zzod(firstText, secondText, thirdText, fourthText, fifthText, firstItem, secondItem);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzod[size];
   }
}
