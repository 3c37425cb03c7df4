/*
 * Supplies one shared encoder for ModelThreeB. When the class is first initialized, INSTANCE is
 * built first. Five field entries, numbered 1 through 5 in ascending order, are then registered
 * with ClientHelper, all under FieldPolicy.DEFAULT. The block does not run again while the class
 * stays loaded.
 */
package app.barcode3;

import com.alremex.bfi.wta.high.client.ClientHelper;
import java.io.IOException;
import rc.DataEncoder;
import rc.ObjectEncoderContext;

public final class ModelEncoderThreeB implements DataEncoder {
  public static final ModelEncoderThreeB INSTANCE = new ModelEncoderThreeB();

  // Tag annotations for fields 1 to 5.
  static {
    ClientHelper.register(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(1, FieldPolicy.DEFAULT)));
    ClientHelper.register(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(2, FieldPolicy.DEFAULT)));
    ClientHelper.register(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(3, FieldPolicy.DEFAULT)));
    ClientHelper.register(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(4, FieldPolicy.DEFAULT)));
    ClientHelper.register(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(5, FieldPolicy.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // Both casts come first, so passing anything other than a ModelThreeB and an
    // ObjectEncoderContext fails with ClassCastException.
    ModelThreeB modelThreeB = (ModelThreeB) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }
}
