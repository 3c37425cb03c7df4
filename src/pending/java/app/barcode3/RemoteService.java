/*
 * Binder interface with one remote call: it sends a zzop request together with a wrapped object
 * and returns a Response2.
 */
package app.barcode3;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_barcode.zzop;

import wrapper.WrappedObject;

public interface RemoteService extends IInterface {
    public abstract Response2 sendRequest(WrappedObject wrapped, zzop request) throws RemoteException;
}
