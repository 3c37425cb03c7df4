/*
 * ValueEncoder for TwoFieldRecord values, reached through one shared INSTANCE. A static block
 * builds key entries for tags 1 and 2 at class load.
 */
package app.barcode3;

import androidx.camera.core.impl.y1_2;
import com.alremex.bfi.wta.high.client.ClientHelper;
import encoding.EncodingContext;
import encoding.ValueEncoder;
import java.io.IOException;

public final class TwoFieldEncoder implements ValueEncoder {
   public static final TwoFieldEncoder INSTANCE = new TwoFieldEncoder();

   @Override
   public final void encode(Object value, Object target) throws IOException {
      // Casting fails with ClassCastException for any other value or target type.
      TwoFieldRecord record = (TwoFieldRecord) value;
      EncodingContext context = (EncodingContext) target;
      throw null;
   }

   static {
      // Both tags use FieldPolicy.DEFAULT and are paired with FormatAnnotation.class.
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(1, FieldPolicy.DEFAULT)));
      ClientHelper.unmodifiableCopy(y1_2.g(FormatAnnotation.class, new FieldKeyEntry(2, FieldPolicy.DEFAULT)));
   }
}
