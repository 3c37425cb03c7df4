package com.alremex.bfi.sea.wb.client.util;

/**
 * Nibble helpers of the white-box cipher.
 */
public final class Util {

    private Util() {
    }

    /** The high 4 bits of the byte, as 0..15. */
    public static int getHbits(byte value) {
        return (value >> 4) & 0x0F;
    }

    /** The low 4 bits of the byte, as 0..15. */
    public static int getLbits(byte value) {
        return value & 0x0F;
    }
}
