/*
 * Accepts exactly 0, 1 and 2, so 3 or -1 is rejected; FormatSet's schema array uses it.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x1_2;

public final class FormatVerifier implements x1_2 {
  public static final FormatVerifier INSTANCE = new FormatVerifier();

  @Override
  public final boolean d(int number) {
    if (number == 0) {
      return true;
    }
    if (number == 1) {
      return true;
    }
    return number == 2;
  }
}
