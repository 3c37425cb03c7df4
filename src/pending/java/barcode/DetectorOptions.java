/*
 * Holds detector settings: a name, a byte payload in data_, a LayerList, a values_ field and
 * several numeric fields with fixed starting values. setData and setLayerList are the only writers
 * shown; each stores its argument and marks a bit in bitFields. As in the sibling message classes,
 * one default instance made at class load backs getDefaultInstance, newBuilder and o.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class DetectorOptions extends t1_2 implements b3_2 {
    private final static DetectorOptions defaultInstance;
    private LayerList layerList_;
    /**
     * Presence bits: 2 after setData and 0x20 after setLayerList; no other bit is set by any
     * method in this class.
     */
    private int bitFields;
    private String name_ = "";

    @Override
    public final Object o(t1_2 message, int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new l3_2(defaultInstance,
                        "",
                        new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new DetectorOptions();
            case 4:
                return new DetectorOptionsBuilder(0);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static DetectorOptionsBuilder newBuilder(
    ) {
        return (DetectorOptionsBuilder)
                defaultInstance.h();
    }

    public static DetectorOptions getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Unlike setData there is no null check, so null is stored and bit 0x20 is still set.
     */
    public static void setLayerList(DetectorOptions detectorOptions, LayerList layerList) {
        detectorOptions.layerList_ = layerList;
        detectorOptions.bitFields |= 0x20;
    }

    static {
        // Instance field initializers run in every constructor wherever they sit in the text, so
        // this default instance already carries maxResults_ 10, width_ 320 and the other starting
        // values declared below.
        DetectorOptions detectorOptions = new DetectorOptions();
        defaultInstance = detectorOptions;
        t1_2.m(DetectorOptions.class, detectorOptions);
    }

    private z0_2 data_ = z0_2.b;

    private int maxResults_ = 10;

    private float threshold_ = 0.50F;

    private float minScore_ = 0.05F;

    private y1_2 values_ = n1_2.d;

    private int mode_ = 1;

    private int width_ = 320;
    private int depth_ = 4;
    private int channels_ = 2;

    private o4_2 metadata_;

    public static void setData(DetectorOptions detectorOptions, z0_2 data) {
        // getClass on a null data throws NullPointerException before bitFields or data_ change, so
        // a failed call leaves the options as they were.
        data.getClass();
        detectorOptions.bitFields |= 2;
        detectorOptions.data_ = data;
    }
}
