/*
 * Receives a RequestHolder through onResult; BarcodeModelManager keeps one as its callback.
 */
package app.barcode3;

public interface ResultCallback {
    void onResult(RequestHolder requestHolder);
}
