/*
 * Fans each result out to every callback in scanners, in insertion order.
 */
package app.barcode3;

import android.content.Context;

import java.util.ArrayList;

/**
 * A chain of scanners.
 */
public final class ScannerChain implements ResultCallback {
  public final ArrayList<ResultCallback> scanners = new ArrayList<>();

  public ScannerChain(Context context, ChainOptions options) {
    // Only enabled options add the default callback; otherwise the list stays empty and onResult
    // does nothing.
    if (options.isEnabled()) {
      scanners.add(new DefaultResultCallback(context, options));
    }
  }

  @Override
  public final void onResult(RequestHolder scannerRequest) {
    for (ResultCallback scanner : scanners) {
      scanner.onResult(scannerRequest);
    }
  }
}
