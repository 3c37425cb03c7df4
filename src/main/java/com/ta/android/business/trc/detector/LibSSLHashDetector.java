/*
 * Computes a Base64 hash of a file's contents as this detector's value, or returns a fallback
 * string when reading the file fails. Both the path and the fallback are produced at call time by
 * decode. decode runs a sixteen-round block transform over int pairs, using a per-call copy of the
 * static key schedule and the shared CipherTables state. getValue also advances two static
 * counters on each call.
 */
package com.ta.android.business.trc.detector;

import app.cipher.CipherTables;

import android.graphics.Color;
import android.view.ViewConfiguration;

import java.io.IOException;

public class LibSSLHashDetector extends ADetector implements IDetector {

    private static int secondaryCounter;
    private static int primaryCounter = 1;
    private static int[] keySchedule = {};

    // Decodes an obfuscated string from packed int pairs with a Feistel-style round over the key schedule.
    private static String decode(int[] text, int len) {

        // CipherTables.index, count and mode are static and shared with every other user of
        // CipherTables, so every read and write of them must stay inside this lock.
        synchronized (CipherTables.lock) {
            char c[] = new char[4];
            char[] plain = new char[text.length << 1];
            // Working on a clone keeps the reverse calls from reordering the static schedule. The
            // rounds read keys 0 to 17, so the schedule needs at least 18 entries.
            int[] keys = keySchedule.clone();

            CipherTables.index = 0;
            // Each block takes two ints, so text must have an even length. Each block writes four
            // chars, starting at twice the index.
            while (CipherTables.index < text.length) {
                c[0] = (char) ((text[CipherTables.index]) >> 16);
                c[1] = (char) text[CipherTables.index];
                c[2] = (char) ((text[CipherTables.index + 1]) >> 16);
                c[3] = (char) text[CipherTables.index + 1];

                CipherTables.count = (c[0] << 16) + c[1];
                CipherTables.mode = (c[2] << 16) + c[3];

                CipherTables.reverse(keys);

                for (int i = 0; i < 16; i++) {
                    CipherTables.count ^= keys[i];
                    CipherTables.mode = CipherTables.substitute(CipherTables.count) ^ CipherTables.mode;

                    int tmp = CipherTables.count;
                    CipherTables.count = CipherTables.mode;
                    CipherTables.mode = tmp;
                }

                // Undoes the swap made by the last round, before the final two key XORs.
                int tm = CipherTables.count;
                CipherTables.count = CipherTables.mode;
                CipherTables.mode = tm;

                CipherTables.mode ^= keys[16];
                CipherTables.count ^= keys[17];

                c[0] = (char) (CipherTables.count >>> 16);
                c[1] = (char) CipherTables.count;
                c[2] = (char) (CipherTables.mode >>> 16);
                c[3] = (char) CipherTables.mode;

                CipherTables.reverse(keys);

                plain[(CipherTables.index << 1)] = c[0];
                plain[(CipherTables.index << 1) + 1] = c[1];
                plain[(CipherTables.index << 1) + 2] = c[2];
                plain[(CipherTables.index << 1) + 3] = c[3];
                CipherTables.index += 2;
            }
            // Only the first len chars of the decoded buffer are kept.
            return new String(plain, 0, len); // NOSONAR for obfuscated string
        }
    }

    @Override
    public String getValue() {

        String hash;
        secondaryCounter = (primaryCounter + 55) % 128;
        String filePath = decode(new int[]{}, 21 - Color.green(0)).intern();

        try {
            // getFile may throw IOException. On success, its bytes go straight to hashB64, and the
            // catch below supplies the fallback on failure.
            hash = hashB64(getFile(filePath));
            secondaryCounter = (primaryCounter + 1) % 128;
        } catch (IOException e) {

            hash = decode(new int[]{},
                    5 - (ViewConfiguration.getFadingEdgeLength() >> 16))
                    .intern();
        }
        int counter = secondaryCounter + 65;
        primaryCounter = counter % 128;
        if (counter % 2 != 0) {
            return hash;
        }
        throw null;
    }
}
