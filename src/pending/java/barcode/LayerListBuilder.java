/*
 * Builder for LayerList; both constructors start from LayerList's default instance, and the int is
 * ignored.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p1_2;

public final class LayerListBuilder
        extends p1_2 {
    public LayerListBuilder(
    ) {
        super(LayerList.getDefaultInstance());
    }

    public LayerListBuilder(int i) {
        super(LayerList.getDefaultInstance());
    }
}
