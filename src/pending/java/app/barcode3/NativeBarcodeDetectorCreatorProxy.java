/*
 * Client side of a binder interface that creates barcode detectors. newDetector sends a wrapped
 * object and zzad options in transaction 1 and turns the binder that comes back into a
 * NativeBarcodeDetectorProxy.
 */
package app.barcode3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_barcode.zzad;
import k9.IObjectWrapper;

public final class NativeBarcodeDetectorCreatorProxy extends BinderProxyBase implements INativeBarcodeDetectorCreator {
  @Override
  public final NativeBarcodeDetectorProxy newDetector(IObjectWrapper wrapper, zzad options) throws RemoteException {
    NativeBarcodeDetectorProxy nativeBarcodeDetectorProxy;
    Parcel data = obtainAndWriteInterfaceToken();
    int marker = TaApi.LOAD_MARKER;
    data.writeStrongBinder(wrapper);
    // Non-null marker for the parcelable that follows.
    data.writeInt(1);
    // options must be non-null, since writeToParcel is called on it directly.
    options.writeToParcel(data, 0);
    Parcel reply = transactAndReadException(data, 1);
    IBinder readStrongBinder = reply.readStrongBinder();
    if (readStrongBinder == null) {
      nativeBarcodeDetectorProxy = null;
    } else {
      // A binder in this process may already answer with a proxy for this descriptor, and that
      // proxy is reused; otherwise the raw binder is wrapped.
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
      if (queryLocalInterface instanceof NativeBarcodeDetectorProxy) {
        nativeBarcodeDetectorProxy = (NativeBarcodeDetectorProxy) queryLocalInterface;
      } else {
        nativeBarcodeDetectorProxy = new NativeBarcodeDetectorProxy(readStrongBinder);
      }
    }
    // The reply is recycled only after the binder has been read from it; a null binder yields a
    // null result.
    reply.recycle();
    return nativeBarcodeDetectorProxy;
  }

  public NativeBarcodeDetectorCreatorProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator");
  }
}
