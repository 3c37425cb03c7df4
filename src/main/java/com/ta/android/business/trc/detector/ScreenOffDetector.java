/*
 * Returns a fixed string decoded on each call, with the decode multiplier chosen by the parity of
 * a static counter. decode XORs each char with its index times the multiplier and with the low 32
 * bits of xorKey, keeping only the low 16 bits.
 */
package com.ta.android.business.trc.detector;

import cipher.XorCipherState;

import android.widget.ExpandableListView;

public class ScreenOffDetector extends ADetector implements IDetector {

    private static int secondaryCounter, primaryCounter = 1;
    private static long xorKey = -6195126265317397418L;

    // Decodes an obfuscated string by XOR-ing each char with a position-dependent value and the key.
    private static String decode(String text, int multiplier) {
        char[] enc = (text != null) ? text.toCharArray() : null;
        synchronized (XorCipherState.lock) {
            XorCipherState.countB = multiplier;
            char[] dec = new char[enc.length];
            for (XorCipherState.countA = 0; XorCipherState.countA < enc.length; XorCipherState.countA++) {
                dec[XorCipherState.countA] = (char) (enc[XorCipherState.countA] ^
                        (XorCipherState.countB * XorCipherState.countA) ^
                        (int) xorKey);
            }
            return new String(dec);
        }
    }


    @Override
    public String getValue() {
        int counter = secondaryCounter + 3;
        primaryCounter = counter % 128;

        // getPackedPositionType(0L) is 0. An odd counter therefore gives multiplier 6007, and an
        // even one gives 0, which drops the index term.
        return decode("", ((counter % 2 == 0) ? 1 : 0) != 1 ? 6007 - ExpandableListView.getPackedPositionType(0L) : ExpandableListView.getPackedPositionType(0L) * 30972)
                .intern();
    }
}
