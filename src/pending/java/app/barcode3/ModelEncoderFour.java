/*
 * Supplies one shared encoder for ModelFour. Field entries 1, 2 and 3 are registered once, in that
 * order, during class initialization after INSTANCE exists, each paired with FieldPolicy.DEFAULT.
 */
package app.barcode3;

import com.alremex.bfi.wta.high.client.ClientHelper;
import java.io.IOException;
import rc.DataEncoder;
import rc.ObjectEncoderContext;

public final class ModelEncoderFour implements DataEncoder {
  public static final ModelEncoderFour INSTANCE = new ModelEncoderFour();

  // Tag annotations for fields 1 to 3.
  static {
    ClientHelper.register(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(1, FieldPolicy.DEFAULT)));
    ClientHelper.register(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(2, FieldPolicy.DEFAULT)));
    ClientHelper.register(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(3, FieldPolicy.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // The casts run first, so anything other than a ModelFour and an ObjectEncoderContext throws
    // ClassCastException.
    ModelFour modelFour = (ModelFour) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }
}
