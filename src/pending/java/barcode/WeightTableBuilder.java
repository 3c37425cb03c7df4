/*
 * Builder for WeightTable; both constructors start from WeightTable's default instance, and the
 * int argument is ignored.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p1_2;

public final class WeightTableBuilder
        extends p1_2 {
    public WeightTableBuilder(
    ) {
        super(WeightTable.getDefaultInstance());
    }

    public WeightTableBuilder(int i) {
        super(WeightTable.getDefaultInstance());
    }
}
