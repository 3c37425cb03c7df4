/*
 * Stateless ValueEncoder for ScanConfigTwoRecord values paired with an EncoderContext; field keys
 * 1 to 3 are built when the class loads.
 */
package app.barcode3;

import com.alremex.bfi.wta.high.client.ClientHelper;

import encoding.EncoderContext;
import encoding.ValueEncoder;

import java.io.IOException;

public final class ScanConfigTwo implements ValueEncoder {
  /**
   * Single shared instance with no instance fields.
   */
  public static final ScanConfigTwo INSTANCE = new ScanConfigTwo();

  @Override
  public final void accept(Object value, Object context) throws IOException {
    // The casts reject other types with ClassCastException; null passes.
    ScanConfigTwoRecord model = (ScanConfigTwoRecord)(value);
    EncoderContext encoder = (EncoderContext)(context);

    throw null;
  }
  static {
    // Each key uses FieldPolicy.DEFAULT.
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(1, FieldPolicy.DEFAULT)));
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(2, FieldPolicy.DEFAULT)));
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(3, FieldPolicy.DEFAULT)));
  }
}
