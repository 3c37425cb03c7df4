package app.barcode3;

import androidx.camera.core.impl.y1_2;
import com.alremex.bfi.wta.high.client.ClientHelper;
import encoding.EncodingContext;
import encoding.ValueEncoder;
import java.io.IOException;

/**
 * ValueEncoder for SixFieldRecord values, reached through one shared INSTANCE. A static block runs
 * once at class load and builds one FieldKeyEntry per field tag.
 */
public final class SevenFieldEncoder implements ValueEncoder {
   public static final SevenFieldEncoder INSTANCE = new SevenFieldEncoder();

   @Override
   public final void encode(Object value, Object target) throws IOException {
      // Casting fails with ClassCastException if the value is not a SixFieldRecord or the target
      // is not an EncodingContext.
      SixFieldRecord record = (SixFieldRecord) value;
      EncodingContext context = (EncodingContext) target;
      throw null;
   }

   static {
      // Tags 1 through 6 all use FieldPolicy.DEFAULT and are paired with FormatAnnotation.class.
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(1, FieldPolicy.DEFAULT)));
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(2, FieldPolicy.DEFAULT)));
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(3, FieldPolicy.DEFAULT)));
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(4, FieldPolicy.DEFAULT)));
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(5, FieldPolicy.DEFAULT)));
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(6, FieldPolicy.DEFAULT)));
   }
}
