/*
 * Holds a name, value and language string, four list fields, an extras field and a bit field, with
 * one default instance built in the static initializer and handed to t1_2.m. The o method picks
 * its answer from an index: the stored initialization flag, an l3_2 built from the default
 * instance and a table that includes the Settings2 class, a new empty instance, a new h0_2, or the
 * default instance. Any other index records a flag and returns null.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2;

public final class BarcodeConfig extends t1_2 implements b3_2 {
    private static final BarcodeConfig defaultInstance;

    private int bitField;

    private i0_2 extras;

    private b2_2 formats;

    private b2_2 codes;

    private String language;

    private String name;

    private b2_2 points;

    private b2_2 regions;

    private String value;

    /**
     * Starts at 2. The default branch of o sets it to 0 when rawExtras is null and 1 otherwise,
     * and methodIndex 1 returns it.
     */
    private byte memoizedInitialized = (byte) 2;

    // Dispatches the message operations requested by the runtime by index.
    @Override
    public final Object o(t1_2 rawExtras, int methodIndex) {
        // Cases are keyed on methodIndex - 1, so methodIndex 1 reaches case 0 and methodIndex 6
        // reaches case 5; methodIndex 2 and anything outside 1 to 6 fall through to default.
        switch (methodIndex - 1) {
            case 0:
                return memoizedInitialized;
            case 2:
                // The array is passed to l3_2 in this exact order together with the default
                // instance, so moving an entry changes what l3_2 receives.
                Object[] objects = {"", "", "", "", "", l0_2.class, "", Settings2.class, "", "", g0_2.class, ""};
                BarcodeConfig defaultInstance = BarcodeConfig.defaultInstance;
                return new l3_2(defaultInstance, "", objects);
            case 3:
                return new BarcodeConfig();
            case 4:
                return new h0_2(null);
            case 5:
                return BarcodeConfig.defaultInstance;
            default:
                memoizedInitialized = rawExtras == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public BarcodeConfig() {
        // All four list fields start as the same k3_2.d value and the strings start as empty
        // literals, so extras is the only field left null.
        b2_2 emptyList = k3_2.d;
        name = "";
        value = "";
        formats = emptyList;
        points = emptyList;
        regions = emptyList;
        codes = emptyList;
        language = "";
    }

    static {
        // Created once when the class loads; getDefaultInstance and getInstance both return this
        // same object.
        BarcodeConfig config = new BarcodeConfig();
        defaultInstance = config;
        t1_2.m(BarcodeConfig.class, config);
    }

    public final i0_2 getExtras() {
        i0_2 value = extras;
        // Returns i0_2.q() rather than the field when extras was never set.
        return value == null ? i0_2.q() : value;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    public final b2_2 getCodes() {
        return codes;
    }

    public final b2_2 getPoints() {
        return points;
    }

    public static BarcodeConfig getDefaultInstance() {
        return defaultInstance;
    }

    public static BarcodeConfig getInstance() {
        return defaultInstance;
    }

    public final b2_2 getFormats() {
        return formats;
    }

    public final b2_2 getRegions() {
        return regions;
    }
}
