/*
 * Stateless ValueEncoder for ScanConfigTwoBRecord values; class initialization builds five field
 * keys, numbered 1 through 5, each under FormatAnnotation with FieldPolicy.DEFAULT.
 */
package app.barcode3;

import com.alremex.bfi.wta.high.client.ClientHelper;

import encoding.EncoderContext;
import encoding.ValueEncoder;

import java.io.IOException;

public final class ScanConfigTwoB implements ValueEncoder {
  /**
   * One instance reused everywhere; the class has no instance fields.
   */
  public static final ScanConfigTwoB INSTANCE = new ScanConfigTwoB();

  @Override
  public final void accept(Object value, Object context) throws IOException {
    // ClassCastException here if value isn't a ScanConfigTwoBRecord or context isn't an
    // EncoderContext.
    ScanConfigTwoBRecord model = (ScanConfigTwoBRecord)value;
    EncoderContext encoder = (EncoderContext)context;

    throw null;
  }
  static {
    // Runs once, after INSTANCE is created, as static initializers run in textual order.
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(1, FieldPolicy.DEFAULT)));
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(2, FieldPolicy.DEFAULT)));
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(3, FieldPolicy.DEFAULT)));
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(4, FieldPolicy.DEFAULT)));
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(5, FieldPolicy.DEFAULT)));
  }
}
