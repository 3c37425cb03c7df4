/*
 * ValueEncoder for SevenFieldRecord values, reached through one shared INSTANCE. A static block
 * runs once at class load and builds one FieldKeyEntry per field tag.
 */
package app.barcode3;

import androidx.camera.core.impl.y1_2;
import com.alremex.bfi.wta.high.client.ClientHelper;
import encoding.EncodingContext;
import encoding.ValueEncoder;
import java.io.IOException;

public final class EightFieldEncoder implements ValueEncoder {
   public static final EightFieldEncoder INSTANCE = new EightFieldEncoder();

   @Override
   public final void encode(Object value, Object target) throws IOException {
      // Both casts fail with ClassCastException unless the caller passes a SevenFieldRecord and an
      // EncodingContext.
      SevenFieldRecord record = (SevenFieldRecord) value;
      EncodingContext context = (EncodingContext) target;
      throw null;
   }

   static {
      // Tags run 1 through 7, one per line, all with FieldPolicy.DEFAULT and each paired with
      // FormatAnnotation.class.
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(1, FieldPolicy.DEFAULT)));
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(2, FieldPolicy.DEFAULT)));
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(3, FieldPolicy.DEFAULT)));
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(4, FieldPolicy.DEFAULT)));
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(5, FieldPolicy.DEFAULT)));
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(6, FieldPolicy.DEFAULT)));
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(7, FieldPolicy.DEFAULT)));
   }
}
