/*
 * Accepts a number when UiUtils.shiftUp maps it to non-zero, the same test Barcode.getErrorLevel
 * applies before falling back to 1.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x1_2;

import app.codec2.UiUtils;

public final class ErrorLevelVerifier implements x1_2 {
  public static final ErrorLevelVerifier INSTANCE;

  @Override
  public final boolean d(int number) {
    return UiUtils.shiftUp(number) != 0;
  }

  static {
    ErrorLevelVerifier verifier = new ErrorLevelVerifier();
    INSTANCE = verifier;
  }
}
