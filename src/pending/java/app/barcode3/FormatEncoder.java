/*
 * Writes a FormatRecord's format list into an EncodingContext as one field named "format" with tag
 * 1.
 */
package app.barcode3;

import androidx.activity.result.c_2;
import androidx.camera.core.impl.y1_2;
import encoding.EncodingContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import java.io.IOException;

public final class FormatEncoder implements ValueEncoder {
   public static final FormatEncoder INSTANCE = new FormatEncoder();
   /**
    * Built once in the static block and reused by every encode call.
    */
   public static final FieldSpec FORMAT_DESCRIPTOR;

   @Override
   public final void encode(Object value, Object target) throws IOException {
      FormatRecord record = (FormatRecord) value;
      EncodingContext context = (EncodingContext) target;
      // A value that is not a FormatRecord fails the cast above with ClassCastException before
      // anything is written.
      ImmutableList format = record.format;
      context.add(FORMAT_DESCRIPTOR, format);
   }

   static {
      FORMAT_DESCRIPTOR = new FieldSpec("format", c_2.e(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(1, FieldPolicy.DEFAULT))));
   }
}
