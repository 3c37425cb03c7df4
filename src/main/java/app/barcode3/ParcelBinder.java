/*
 * A Binder that serves as its own IInterface, so asBinder hands back the same object.
 */
package app.barcode3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class ParcelBinder extends Binder implements IInterface {
   @Override
   public IBinder asBinder() {
      return this;
   }
}
