/*
 * Returns a string decoded from a slice of the static alphabet, reversed or not according to the
 * parity of a static counter. decode copies the slice and, when text is given, rebuilds it bit by
 * bit from the bytes of text. It then rotates, reverses and subtracts a constant, in that order.
 * BitCipherState.value serves as the shared loop index under that class's lock.
 */
package com.ta.android.business.trc.detector;

import cipher.BitCipherState;

import java.nio.charset.StandardCharsets;

public class SeaIdDetector extends ADetector implements IDetector {

    private static int secondaryCounter, primaryCounter = 1;
    private static char[] alphabet = {};

    // Decodes an obfuscated string taken from a slice of the alphabet: bit-expands, rotates, reverses and shifts it.
    private static String decode(String text, int[] params, boolean isReverse) {
        // ISO-8859-1 gives one byte per char, which keeps byte positions aligned with the slice.
        byte[] bytes = (text != null)? text.getBytes(StandardCharsets.ISO_8859_1):null;

        synchronized (BitCipherState.lock) {
            // params must hold the start, length, subtraction amount and rotation, in that order.
            int startIndex = params[0];
            int dataLength = params[1];
            int encoding = params[2];
            int vector = params[3];

            char[] data = SeaIdDetector.alphabet;
            char[] base = new char[dataLength];
            System.arraycopy(data, startIndex, base, 0, dataLength);

            if (bytes != null) {
                char[] target = new char[dataLength];
                char last = 0;
                for (BitCipherState.value = 0; BitCipherState.value < dataLength; BitCipherState.value++) {
                    // Each char becomes twice the base char, plus the byte bit, minus the previous
                    // result. Example: base {3,5} with bytes {1,0} gives 6 + 1 - 0 = 7, then 10 -
                    // 7 = 3.
                    if (bytes[BitCipherState.value] == 1) {
                        target[BitCipherState.value] = (char) ((base[BitCipherState.value] << 1) + 1 - last);
                    } else {
                        target[BitCipherState.value] = (char) ((base[BitCipherState.value] << 1) - last);
                    }
                    last = target[BitCipherState.value];
                }
                base = target;
            }

            // Rotates left by vector, which must not exceed dataLength.
            if (vector > 0) {
                char[] tmp = new char[dataLength];
                System.arraycopy(base, 0, tmp, 0, dataLength);
                System.arraycopy(tmp, 0, base, dataLength - vector, vector);
                System.arraycopy(tmp, vector, base, 0, dataLength - vector);
            }

            if (isReverse) {
                char[] tmp = new char[dataLength];
                for (BitCipherState.value = 0; BitCipherState.value < dataLength; BitCipherState.value++) {
                    tmp[BitCipherState.value] = base[dataLength - BitCipherState.value - 1];
                }
                base = tmp;
            }

            // if encoded
            if (encoding > 0) {
                for (BitCipherState.value = 0; BitCipherState.value < dataLength; BitCipherState.value++) {
                    // Subtracts params[2], the same value tested as encoding above, from each
                    // char.
                    base[BitCipherState.value] -= params[2];
                }
            }

            return new String( base ); //NOSONAR for string returns
        }
    }


    @Override
    public String getValue() {
        String hash;

        int counter = secondaryCounter + 15;
        primaryCounter = counter % 128;

        // An even counter decodes without reversal, and an odd counter decodes with it.
        hash = (counter % 2 == 0) ?
                decode(null, new int[]{}, false ):decode(null, new int[]{},true);

        return hash.intern();
    }
}
