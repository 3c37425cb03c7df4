/*
 * Builder tied to DetectorConfig: both constructors pass the shared DetectorConfig default
 * instance to the superclass, and the int argument is ignored.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p1_2;

public final class DetectorConfigBuilder
        extends p1_2<DetectorConfig, DetectorConfigBuilder> {
    public DetectorConfigBuilder(
    ) {
        super(DetectorConfig.getDefaultInstance());
    }

    public DetectorConfigBuilder(int i) {
        super(DetectorConfig.getDefaultInstance());
    }
}
