/*
 * Abstract binder base for the remote scanner service; VERSION is 0.
 */
package app.barcode3;

public abstract class BarcodeScannerBase extends ParcelBinder
    implements RemoteService {
  public static final int VERSION = 0;
}
