/*
 * Stateless ValueEncoder for ScanConfigFourRecord values; class initialization builds seven field
 * keys, numbered 1 to 7, all with FieldPolicy.DEFAULT and FormatAnnotation.class.
 */
package app.barcode3;

import com.alremex.bfi.wta.high.client.ClientHelper;

import encoding.EncoderContext;
import encoding.ValueEncoder;

import java.io.IOException;

public final class ScanConfigFour implements ValueEncoder {
  /**
   * Single instance for all callers; the class keeps no instance fields.
   */
  public static final ScanConfigFour INSTANCE = new ScanConfigFour();

  @Override
  public final void accept(Object value, Object context) throws IOException {
    // ClassCastException here if value is not a ScanConfigFourRecord; a null value or context
    // passes both casts.
    ScanConfigFourRecord model = (ScanConfigFourRecord) value;
    EncoderContext encoder = (EncoderContext) context;

    throw null;
  }
  static {
    // This block runs once, when the class initializes, after INSTANCE is built, because static
    // initializers run in textual order.
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(1, FieldPolicy.DEFAULT)));
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(2, FieldPolicy.DEFAULT)));
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(3, FieldPolicy.DEFAULT)));
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(4, FieldPolicy.DEFAULT)));
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(5, FieldPolicy.DEFAULT)));
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(6, FieldPolicy.DEFAULT)));
    ClientHelper.unmodifiableCopy(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(7, FieldPolicy.DEFAULT)));
  }
}
