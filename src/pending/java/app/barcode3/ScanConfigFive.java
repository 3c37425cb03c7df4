/*
 * Stateless ValueEncoder for ScanConfigFiveRecord values written through an EncoderContext; class
 * initialization builds one field key, number 1.
 */
package app.barcode3;

import com.alremex.bfi.wta.high.client.ClientHelper;

import encoding.EncoderContext;
import encoding.ValueEncoder;

import java.io.IOException;

public final class ScanConfigFive implements ValueEncoder {
  /**
   * Single shared instance; the class has no instance fields.
   */
  public static final ScanConfigFive INSTANCE = new ScanConfigFive();

  @Override
  public final void accept(Object value, Object context) throws IOException {
    ScanConfigFiveRecord model = (ScanConfigFiveRecord)(value);
    EncoderContext encoder = (EncoderContext)(context);

    throw null;
  }
  static {
    // Runs after INSTANCE exists, since static initializers run in textual order.
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(1, FieldPolicy.DEFAULT)));
  }
}
