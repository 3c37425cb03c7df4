/*
 * Holds a two-stage configuration: a DetectorOptions as the first stage and a ModelLayer as the
 * second. Each stage is filled in through a static helper that stores the value and sets its own
 * bit in bitFields. One default instance is created at class load; getDefaultInstance returns it,
 * newBuilder derives a DetectorConfigBuilder from it, and o returns it, a fresh config or a fresh
 * builder depending on the integer it receives.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2;

public final class DetectorConfig extends t1_2<DetectorConfig, DetectorConfigBuilder> implements b3_2 {
    private final static DetectorConfig defaultInstance;
    private DetectorOptions firstStage;
    private ModelLayer secondStage;

    /**
     * Presence bits: 1 once a first stage is stored, 2 once a second stage is stored; neither
     * helper ever clears a bit.
     */
    private int bitFields;

    /**
     * No null check is made, so passing null stores null and still sets bit 2.
     */
    public static void addSecondStage(DetectorConfig detectorConfig, ModelLayer modelLayer) {
        detectorConfig.secondStage = modelLayer;
        detectorConfig.bitFields |= 2;
    }

    @Override
    public final Object o(t1_2 message, int i) {
        // One is subtracted first, so i of 1 yields the byte 1, 3 the l3_2 built around the
        // default instance, 4 a new config, 5 a new builder and 6 the default instance; 2 and any
        // other value yield null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new l3_2(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new DetectorConfig();
            case 4:
                return new DetectorConfigBuilder(0);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static DetectorConfigBuilder newBuilder(
    ) {
        return (DetectorConfigBuilder)
                defaultInstance.h();
    }

    public static DetectorConfig getDefaultInstance(
    ) {
        return defaultInstance;
    }

    static {
        // The static field must be assigned here before getDefaultInstance, newBuilder or the
        // builders' constructors can hand it out.
        DetectorConfig detectorConfig = new DetectorConfig();
        defaultInstance = detectorConfig;
        t1_2.m(DetectorConfig.class, detectorConfig);
    }

    public static void addFirstStage(DetectorConfig detectorConfig, DetectorOptions detectorOptions) {
        detectorConfig.firstStage = detectorOptions;
        detectorConfig.bitFields |= 1;
    }
}
