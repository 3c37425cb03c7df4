package com.talnora.fpl.ita.secu.bw.client.safe.dictionnaries;

/**
 * The Enum SafeType, the kind of keystore based safe.
 *
 */
public enum SafeType {

    /**
     * The safe's type based on fingerprints and the keystore.
     */
    @Deprecated
    FINGERPTINTS_KEYSTORE_BASED_SAFE(0),

    /**
     * The safe's type based on a seed and the keystore.
     */
    SEED_KEYSTORE_BASED_SAFE(1);

    /**
     * The id.
     */
    private int id;

    private SafeType(int id) {
        this.id = id;
    }

    /**
     * Gets the id.
     *
     * @return the id
     */
    public final int getId() {
        return this.id;
    }
}
