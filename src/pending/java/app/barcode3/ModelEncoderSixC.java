/*
 * Supplies one shared encoder for ModelSixC. Class initialization builds INSTANCE and then
 * registers a single field entry under the DEFAULT policy.
 */
package app.barcode3;

import com.alremex.bfi.wta.high.client.ClientHelper;
import java.io.IOException;
import rc.DataEncoder;
import rc.ObjectEncoderContext;

public final class ModelEncoderSixC implements DataEncoder {
  public static final ModelEncoderSixC INSTANCE = new ModelEncoderSixC();

  // Tag annotation for field 1.
  static {
    ClientHelper.register(androidx.camera.core.impl.y1_2.g(FormatAnnotation.class, new FieldKeyEntry(1, FieldPolicy.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // A wrong argument type throws ClassCastException at these casts.
    ModelSixC modelSixC = (ModelSixC) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }
}
