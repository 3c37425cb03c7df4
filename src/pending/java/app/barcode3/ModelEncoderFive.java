/*
 * Supplies one shared encoder for ModelFive. The static block runs once, when the class is
 * initialized and right after INSTANCE is built, and registers field entries 1 through 4 in
 * ascending order, all under FieldPolicy.DEFAULT.
 */
package app.barcode3;

import com.alremex.bfi.wta.high.client.ClientHelper;
import java.io.IOException;
import rc.DataEncoder;
import rc.ObjectEncoderContext;

public final class ModelEncoderFive implements DataEncoder {
  public static final ModelEncoderFive INSTANCE = new ModelEncoderFive();

  // Tag annotations for fields 1 to 4.
  static {
    ClientHelper.register(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(1, FieldPolicy.DEFAULT)));
    ClientHelper.register(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(2, FieldPolicy.DEFAULT)));
    ClientHelper.register(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(3, FieldPolicy.DEFAULT)));
    ClientHelper.register(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(4, FieldPolicy.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // Both casts come first, so an argument of the wrong type fails with ClassCastException.
    ModelFive modelFive = (ModelFive) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }
}
