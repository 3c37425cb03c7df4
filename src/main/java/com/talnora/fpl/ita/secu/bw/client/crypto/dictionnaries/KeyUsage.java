/*
 * Names key usages as single-bit flags and converts between a usage and a long mask. fromMask
 * returns only one usage even when several bits are set, testing them in a fixed priority order.
 */
package com.talnora.fpl.ita.secu.bw.client.crypto.dictionnaries;

public enum KeyUsage {
    ENCRYPTION((byte) 0x01),
    SIGNATURE((byte) 0x02),
    KEY_DERIVATION((byte) 0x04),
    KEY_ENCRYPTION((byte) 0x40); // unique not consecutive with other values

    private byte id;

    KeyUsage(byte id) {
        this.id = id;
    }

    /**
     * Bits are tested in the order ENCRYPTION, SIGNATURE, KEY_DERIVATION, KEY_ENCRYPTION, so mask
     * 0x42 yields SIGNATURE, 0x40 alone yields KEY_ENCRYPTION, and 0 or 0x08 yields null.
     */
    public static KeyUsage fromMask(long mask) {
        if ((KeyUsage.ENCRYPTION.getId() & mask) != 0) {
            return KeyUsage.ENCRYPTION;
        } else if ((KeyUsage.SIGNATURE.getId() & mask) != 0) {
            return KeyUsage.SIGNATURE;
        } else if ((KeyUsage.KEY_DERIVATION.getId() & mask) != 0) {
            return KeyUsage.KEY_DERIVATION;
        } else if ((KeyUsage.KEY_ENCRYPTION.getId() & mask) != 0) {
            return KeyUsage.KEY_ENCRYPTION;
        }
        return null;
    }

    public static long getMask(KeyUsage usage) {
        // The byte widens to long; every id here is positive, so no sign bits spread into the
        // mask.
        return usage.getId();
    }

    public final byte getId() {
        return id;
    }

    public final String getName() {
        return this.toString();
    }
}
