/*
 * Supplies one shared encoder for ModelFiveB. Class initialization builds INSTANCE and then
 * registers field entries 1 and 2, in that order, both under the DEFAULT policy.
 */
package app.barcode3;

import com.alremex.bfi.wta.high.client.ClientHelper;
import java.io.IOException;
import rc.DataEncoder;
import rc.ObjectEncoderContext;

public final class ModelEncoderFiveB implements DataEncoder {
  public static final ModelEncoderFiveB INSTANCE = new ModelEncoderFiveB();

  // Tag annotations for fields 1 and 2.
  static {
    ClientHelper.register(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(1, FieldPolicy.DEFAULT)));
    ClientHelper.register(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(2, FieldPolicy.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // Passing anything other than a ModelFiveB and an ObjectEncoderContext throws
    // ClassCastException at these casts.
    ModelFiveB modelFiveB = (ModelFiveB) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }
}
