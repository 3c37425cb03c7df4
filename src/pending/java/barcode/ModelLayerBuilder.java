/*
 * Builder for ModelLayer; each constructor starts from ModelLayer's default instance, and the int
 * is unused.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p1_2;

public final class ModelLayerBuilder
        extends p1_2 {
    public ModelLayerBuilder(
    ) {
        super(ModelLayer.getDefaultInstance());
    }

    public ModelLayerBuilder(int i) {
        super(ModelLayer.getDefaultInstance());
    }
}
