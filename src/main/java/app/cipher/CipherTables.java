/*
 * Provides two int helpers: a byte-wise substitution that reads Cipher's shared tables, and an
 * in-place array reversal; the static count, index and mode fields are not touched by either.
 */
package app.cipher;

public final class CipherTables {

    public final static Object lock = new Object();

    public static int count;
    
    public static int index;
    
    public static int mode;
    
    // Mixes the four bytes of the value through the four substitution tables.
    public static int substitute(int value) {
        // Each byte of value indexes its own table: the top byte goes to table 0 (the unsigned
        // shift needs no mask), the second to table 1. Those two are added, XORed with table 2's
        // entry, then table 3's is added, all with int wraparound.
        int sum = Cipher.tables.substitutionTables[0][value >>> 24] + Cipher.tables.substitutionTables[1][value >>> 16 & 0xFF];
        return (sum ^ Cipher.tables.substitutionTables[2][value >>> 8 & 0xFF]) + Cipher.tables.substitutionTables[3][value & 0xFF];
    }

    public static void reverse(int[] values) {
        // Swaps from both ends toward the middle, so an odd-length array keeps its centre in
        // place; length 5 swaps indices 0 with 4 and 1 with 3.
        for (int i = 0; i < values.length / 2; ++i) {
            int swap = values[i];
            values[i] = values[values.length - i - 1];
            values[values.length - i - 1] = swap;
        }
    }
}
