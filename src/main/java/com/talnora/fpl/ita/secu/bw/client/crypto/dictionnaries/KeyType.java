/*
 * Names the three key categories, each tagged with a single-bit byte id (1, 2, 4), and converts a
 * byte back to its category. getTypeFromID matches the id exactly rather than as a mask, so a
 * combined value such as 0x03 returns null.
 */
package com.talnora.fpl.ita.secu.bw.client.crypto.dictionnaries;

public enum KeyType {
    SECRET((byte) 0x01),
    PUBLIC((byte) 0x02),
    PRIVATE((byte) 0x04);

    private byte id;

    KeyType(byte id) {
        this.id = id;
    }

    public static KeyType getTypeFromID(byte id) {
        for (KeyType keyType : KeyType.values()) {
            if (keyType.getId() == id) {
                return keyType;
            }
        }

        return null;
    }

    public final byte getId() {
        return id;
    }

    public final String getName() {
        // Returns the constant name, e.g. "PRIVATE", because toString is not overridden here.
        return toString();
    }
}
