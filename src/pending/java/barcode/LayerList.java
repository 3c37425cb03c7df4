/*
 * Holds an ordered collection of WeightTable entries in layers_, extended one entry per addLayer
 * call. One default instance built at class load backs getDefaultInstance, newBuilder and o. The
 * l3_2 that o builds names WeightTable.class among its entries.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2;

public final class LayerList extends t1_2 implements b3_2 {
    private final static LayerList defaultInstance;
    private b2_2 layers_ = k3_2.d;

    /**
     * When zzc returns false, layers_ is first replaced by what j returns for a capacity of 10 if
     * the list is empty, or twice the size otherwise (3 entries give 6). The add then goes to the
     * field's current value, so the replacement has to come first.
     */
    public static void addLayer(LayerList layerList, WeightTable weightTable) {
        b2_2 layers = layerList.layers_;
        if (!layers.zzc()) {
            int size = layers.size();
            layerList.layers_ = layers.j(size == 0 ? 10 : size + size);
        }
        layerList.layers_.add(weightTable);
    }

    @Override
    public final Object o(t1_2 message, int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new l3_2(defaultInstance,
                        "", new Object[]{"", WeightTable.class});
            case 3:
                return new LayerList();
            case 4:
                return new LayerListBuilder(0);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static LayerListBuilder newBuilder(
    ) {
        return (LayerListBuilder) defaultInstance.h();
    }

    public static LayerList getDefaultInstance(
    ) {
        return defaultInstance;
    }

    static {
        LayerList layerList = new LayerList();
        defaultInstance = layerList;
        t1_2.m(LayerList.class, layerList);
    }
}
