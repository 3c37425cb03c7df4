/*
 * Immutable set of detector settings copied from a DetectorOptionsBuilder and compared by value
 * over its five fields, so two option sets built alike are equal and hash alike.
 */
package app.barcode3;

import gmsutil.EqualityUtil;
import java.util.Arrays;

public final class DetectorOptions {
    public final ClientConfig type;

    public final Boolean enabled;

    public final FormatRecord config;

    public final ImmutableList primary;

    public final ImmutableList secondary;

    /**
     * Fields are read once from the builder, so reassigning builder fields later does not reach
     * this object.
     */
    public DetectorOptions(DetectorOptionsBuilder builder) {
        this.type = builder.type;
        this.enabled = builder.enabled;
        this.config = builder.config;
        this.primary = builder.primary;
        this.secondary = builder.secondary;
    }

    public final int hashCode() {
        // The two null slots are constant, so only the five fields change the hash. equals checks
        // the same five fields, which keeps equal objects' hashes equal.
        return Arrays.hashCode(new Object[]{this.type, null, this.enabled, null, this.config, this.primary, this.secondary});
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetectorOptions)) {
            return false;
        }
        DetectorOptions detectorOptions = (DetectorOptions) obj;
        ClientConfig type = detectorOptions.type;
        ClientConfig otherType = this.type;
        if (EqualityUtil.equal(otherType, type) && EqualityUtil.equal(null, null) && EqualityUtil.equal(this.enabled, detectorOptions.enabled) && EqualityUtil.equal(null, null) && EqualityUtil.equal(this.config, detectorOptions.config) && EqualityUtil.equal(this.primary, detectorOptions.primary) && EqualityUtil.equal(this.secondary, detectorOptions.secondary)) {
            return true;
        }
        return false;
    }
}
