/*
 * Holds a model stage: two byte payloads, initializer and weights_, plus a label, a signature, and
 * count, scale, offset, ratio and limit fields with fixed starting values. setWeights and
 * setInitializer each null-check their argument, record a bit in bitFields and store the payload.
 * One default instance made at class load backs getDefaultInstance, newBuilder and o.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class ModelLayer extends t1_2 implements b3_2 {
    private final static ModelLayer defaultInstance;
    private z0_2 initializer = z0_2.b;

    private z0_2 weights_ = z0_2.b;
    private String label = "";

    @Override
    public final Object o(t1_2 message, int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                l3_2 messageInfo = new l3_2(defaultInstance,
                        "",
                        new Object[]{"", "", "", "", "", "", "", "", "", ""});
                return messageInfo;
            case 3:
                return new ModelLayer();
            case 4:
                return new ModelLayerBuilder(0);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static ModelLayerBuilder newBuilder(
    ) {
        return (ModelLayerBuilder)
                defaultInstance.h();
    }

    public static ModelLayer getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Bit 2 marks weights and bit 8 marks the initializer; getClass throws NullPointerException on
     * null before either field changes.
     */
    public static void setWeights(ModelLayer modelLayer, z0_2 weights) {
        weights.getClass();
        modelLayer.bitFields |= 2;
        modelLayer.weights_ = weights;
    }

    public static void setInitializer(ModelLayer modelLayer, z0_2 initializer) {
        initializer.getClass();
        modelLayer.bitFields |= 8;
        modelLayer.initializer = initializer;
    }

    static {
        // The fields declared below this block still initialize every instance, this default
        // included, because instance initializers run in each constructor regardless of where they
        // appear in the text.
        ModelLayer modelLayer = new ModelLayer();
        defaultInstance = modelLayer;
        t1_2.m(ModelLayer.class, modelLayer);
    }

    private String signature_ = "";
    private int bitFields;
    private int count_ = 1;
    private float scale_ = 0.25F;
    private float offset_ = 0.25F;
    private float ratio_ = 0.5F;
    private float limit_ = 0.85F;
}
