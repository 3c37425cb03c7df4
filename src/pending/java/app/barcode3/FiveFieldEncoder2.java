/*
 * ValueEncoder for FieldRecordFive values, reached through one shared INSTANCE. A static block
 * runs once at class load and builds one FieldKeyEntry per field tag.
 */
package app.barcode3;

import androidx.camera.core.impl.y1_2;
import com.alremex.bfi.wta.high.client.ClientHelper;
import encoding.EncodingContext;
import encoding.ValueEncoder;
import java.io.IOException;

public final class FiveFieldEncoder2 implements ValueEncoder {
   public static final FiveFieldEncoder2 INSTANCE = new FiveFieldEncoder2();

   @Override
   public final void encode(Object value, Object target) throws IOException {
      // Casting fails with ClassCastException if the value is not a FieldRecordFive or the target
      // is not an EncodingContext.
      FieldRecordFive record = (FieldRecordFive) value;
      EncodingContext context = (EncodingContext) target;
      throw null;
   }

   static {
      // Tags 1 through 5 all use FieldPolicy.DEFAULT and are paired with FormatAnnotation.class.
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(1, FieldPolicy.DEFAULT)));
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(2, FieldPolicy.DEFAULT)));
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(3, FieldPolicy.DEFAULT)));
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(4, FieldPolicy.DEFAULT)));
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(5, FieldPolicy.DEFAULT)));
   }
}
