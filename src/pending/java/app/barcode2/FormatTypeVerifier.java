/*
 * Accepts a number when p_2.r maps it to non-zero, the same check Barcode.getFormatType makes
 * before falling back to 1.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x1_2;

public final class FormatTypeVerifier implements x1_2 {
  public static final FormatTypeVerifier INSTANCE;

  @Override
  public final boolean d(int number) {
    return androidx.activity.p_2.r(number) != 0;
  }

  static {
    FormatTypeVerifier verifier = new FormatTypeVerifier();
    INSTANCE = verifier;
  }
}
