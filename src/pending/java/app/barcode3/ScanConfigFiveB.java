/*
 * Stateless ValueEncoder for ScanConfigFiveBRecord values; its static block builds field keys 1
 * and 2, both with FieldPolicy.DEFAULT.
 */
package app.barcode3;

import com.alremex.bfi.wta.high.client.ClientHelper;

import encoding.EncoderContext;
import encoding.ValueEncoder;

import java.io.IOException;

public final class ScanConfigFiveB implements ValueEncoder {
  public static final ScanConfigFiveB INSTANCE = new ScanConfigFiveB();

  @Override
  public final void accept(Object value, Object context) throws IOException {
    // A value that isn't a ScanConfigFiveBRecord, or a context that isn't an EncoderContext, fails
    // here with ClassCastException.
    ScanConfigFiveBRecord model = (ScanConfigFiveBRecord)(value);
    EncoderContext encoder = (EncoderContext)(context);

    throw null;
  }
  static {
    // Runs once, at class initialization.
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(1, FieldPolicy.DEFAULT)));
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(2, FieldPolicy.DEFAULT)));
  }
}
