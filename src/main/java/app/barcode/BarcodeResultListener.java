/*
 * Receives the raw string values of the barcodes found in one camera frame.
 */
package app.barcode;

import java.util.ArrayList;

public abstract interface BarcodeResultListener {

    public abstract void onBarcodesScanned(ArrayList<String> barcodeValues);
}
