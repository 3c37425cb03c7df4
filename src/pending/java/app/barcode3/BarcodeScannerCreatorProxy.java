/*
 * Binder proxy for the scanner-creator interface: sendRequest marshals a callback and a request,
 * runs transaction 1, and returns a scanner handle or null.
 */
package app.barcode3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_barcode.zzop;

import remote.BinderWrapper;

public final class BarcodeScannerCreatorProxy
    extends BinderProxyBase implements RemoteService {

  public BarcodeScannerCreatorProxy(IBinder iBinder) {
    super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
  }

  @Override
  public final Response2 sendRequest(BinderWrapper callback, zzop request) throws RemoteException {
    Parcel data = obtainData();
    int i = TaApi.marker;
    data.writeStrongBinder(callback);
    // Writes 1 before the request as the non-null marker for the parcelable that follows.
    data.writeInt(1);
    request.writeToParcel(data, 0);
    Parcel reply = transactAndRead(data, 1);
    Response2 create;
    IBinder readStrongBinder = reply.readStrongBinder();
    // A null binder in the reply makes sendRequest return null.
    if (readStrongBinder == null) {
      create = null;
    } else {
      // A same-process binder returns its local Response2 directly; any other binder is wrapped in
      // a new Response2.
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(
          "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
      if (queryLocalInterface instanceof Response2) {
        create = (Response2) queryLocalInterface;
      } else {
        create = new Response2(readStrongBinder);
      }
    }
    // The reply is recycled only after its binder has been read.
    reply.recycle();
    return create;
  }
}
