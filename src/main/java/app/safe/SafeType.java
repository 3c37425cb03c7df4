/*
 * Enum of two constants, each bound to a fixed integer id (0 and 1) that getId returns.
 */
package app.safe;

public enum SafeType {
    @Deprecated
    FINGERPTINTS_KEYSTORE_BASED_SAFE(0),
    SEED_KEYSTORE_BASED_SAFE(1);

    private int keyId;

    SafeType(int id) {
        this.keyId = id;
    }

    public final int getId() {
        return this.keyId;
    }
}
