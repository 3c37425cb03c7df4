/*
 * Client side of a binder barcode detector: detect sends a wrapped object and zzaj parameters in
 * transaction 1 and reads back an array of zzq results.
 */
package app.barcode3;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_barcode.zzaj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzq;
import k9.IObjectWrapper;

public final class NativeBarcodeDetectorProxy extends BinderProxyBase {
  public final zzq[] detect(IObjectWrapper wrapper, zzaj parameters) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    int marker = TaApi.LOAD_MARKER;
    data.writeStrongBinder(wrapper);
    // Non-null marker for the parcelable that follows.
    data.writeInt(1);
    parameters.writeToParcel(data, 0);
    Parcel reply = transactAndReadException(data, 1);
    // Results are built through zzq.CREATOR before the reply is recycled; a null array written by
    // the other side comes back as null.
    zzq[] results = (zzq[]) reply.createTypedArray(zzq.CREATOR);
    reply.recycle();
    return results;
  }

  public NativeBarcodeDetectorProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
  }
}
