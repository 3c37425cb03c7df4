/*
 * Builds the exception message by decoding a fixed prefix and joining it to the caller's text with
 * StringDecoder.concat. decodeMessage works through its input two characters at a time over a
 * character grid held in keyTable, whose width comes from mapping keyChar through a reflected
 * helper. Each pair is handled by one of four rules: identical characters, same column, same row,
 * or the opposite corners of their rectangle. Every character is then XORed with a fixed mask.
 * Helpers are cached in ReflectionCache.methodCache, and the static sequence counters steer branch
 * choices across calls.
 */
package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.talnora.fpl.ita.secu.bw.client.internal.DigraphState;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

/**
 * Exception thrown if network error is detected.
 *
 */
public class NetworkErrorSafeException extends SafeException {

    /**
     * Grid characters, mapped one by one through a helper into a fresh copy that is indexed as row
     * times width plus column.
     */
    private static char[] keyTable = {};

    /**
     * Mapped through the same helper to give the grid width used in every row-times-width index.
     */
    private static char keyChar = '\ua196';

    // Builds the message from the decoded prefix and the given message.
    private static String buildMessage(String message) {
        StringBuilder builder = new StringBuilder();
        // Color.blue(0) is 0, so 15 characters are decoded.
        int keyLength = 15 - Color.blue(0);
        byte keyOffset = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 114);
        Object[] result = new Object[1];
        // The decoded text comes back through result[0], which acts as an out-parameter.
        decodeMessage(keyLength, "", keyOffset, result);
        return StringDecoder.concat((String) result[0], message, builder);
    }

    // Decodes the given characters pairwise through the key table and stores the text in result[0].
    private static void decodeMessage(int length, String key, byte keyOffset, Object[] result) {
        try {
            Object chars;
            if (key != null) {
                // The counter is even only when sequence is odd. In that case the char array is
                // discarded, and throw null raises a NullPointerException that the catch rethrows
                // unchecked.
                int counter = sequence + 45;
                sequenceCounter = counter % 128;
                if (counter % 2 == 0) {
                    key.toCharArray();
                    throw null;
                }
                chars = key.toCharArray();
            } else {
                chars = key;
            }
            char[] keyBytes = (char[]) chars;
            DigraphState offset = new DigraphState();
            char[] keyCharsBase = keyTable;
            Class<Integer> intType = int.class;

            // The mapped copy replaces keyCharsBase only locally, so keyTable itself is left
            // unchanged between calls.
            if (keyCharsBase != null) {
                int tableLength = keyCharsBase.length;
                char[] decodedTable = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    char tableChar = keyCharsBase[i];
                    Object charMethod = ReflectionCache.methodCache.get(1467068035);
                    if (charMethod == null) {
                        char classKey = (char) Color.alpha(0);
                        charMethod = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 61,
                                Color.blue(0), classKey)).getMethod("", intType);
                        ReflectionCache.methodCache.put(1467068035, charMethod);
                    }
                    decodedTable[i] = (Character) ((Method) charMethod).invoke(null, new Object[]{(int) tableChar});
                }
                keyCharsBase = decodedTable;
            }

            char keyCharSource = keyChar;
            // Shares cache key 1467068035 with the table mapping, so this lookup normally reuses
            // that helper.
            Object charMethod = ReflectionCache.methodCache.get(1467068035);
            if (charMethod == null) {
                char classKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                charMethod = ((Class) ReflectionCache.loadClass(61 - TextUtils.getOffsetBefore("", 0),
                        ExpandableListView.getPackedPositionChild(0L) + 1, classKey)).getMethod("", intType);
                ReflectionCache.methodCache.put(1467068035, charMethod);
            }
            char keyCharTarget = (Character) ((Method) charMethod).invoke(null, new Object[]{(int) keyCharSource});

            char[] buffer = new char[length];
            int pairEnd;
            // With an odd length the last character has no partner and is shifted by keyOffset
            // alone. For length 15, pairEnd is 14: indexes 0..13 form seven pairs and index 14
            // stands alone.
            if ((length % 2) != 0) {
                pairEnd = length - 1;
                buffer[pairEnd] = (char) (keyBytes[pairEnd] - keyOffset);
            } else {
                pairEnd = length;
            }
            if (pairEnd > 1) {
                int counter = sequence + 103;
                sequenceCounter = counter % 128;
                // The counter's parity sets whether pairing starts at index 0 or 1.
                if (counter % 2 == 0) {
                    offset.index = 1;
                } else {
                    offset.index = 0;
                }
                while (true) {
                    int index = offset.index;
                    if (index >= pairEnd) {
                        break;
                    }
                    char char1 = keyBytes[index];
                    offset.char1 = char1;
                    int nextIndex = index + 1;
                    char char2 = keyBytes[nextIndex];
                    offset.char2 = char2;
                    // An identical pair skips the grid, and both characters are just shifted down
                    // by keyOffset.
                    if (char1 == char2) {
                        buffer[index] = (char) (char1 - keyOffset);
                        buffer[nextIndex] = (char) (char2 - keyOffset);
                    } else {
                        // After this call the code reads offset.row1, row2, col1 and col2, so it
                        // relies on the column helper having filled them in.
                        Object columnMethod = ReflectionCache.methodCache.get(10449808);
                        if (columnMethod == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char classKey = (char) (1 - (currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1));
                            Class columnClass = (Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 61,
                                    (byte) KeyEvent.getModifierMetaStateMask() + 1, classKey);
                            columnMethod = columnClass.getMethod("", new Class[]{
                                    Object.class, Object.class, intType,
                                    Object.class, Object.class, intType,
                                    Object.class, Object.class, intType,
                                    Object.class, Object.class, intType,
                                    Object.class});
                            ReflectionCache.methodCache.put(10449808, columnMethod);
                        }
                        int firstColumn = (Integer) ((Method) columnMethod).invoke(null, new Object[]{
                                offset, offset, (int) keyCharTarget,
                                offset, offset, (int) keyCharTarget,
                                offset, offset, (int) keyCharTarget,
                                offset, offset, (int) keyCharTarget,
                                offset});
                        int col2 = offset.col2;
                        // Same-column case: the row helper gives the first grid index, and the
                        // second is built from row2 and col2. With width 5, row2 1 and col2 3, the
                        // second index is 8.
                        if (firstColumn == col2) {
                            Object rowMethod = ReflectionCache.methodCache.get(-1787063999);
                            if (rowMethod == null) {
                                char classKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                int classIndex = View.getDefaultSize(0, 0) + 61;
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class rowClass = (Class) ReflectionCache.loadClass(classIndex,
                                        convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1, classKey);
                                rowMethod = rowClass.getMethod("", new Class[]{
                                        Object.class, Object.class, intType, intType,
                                        Object.class, Object.class, intType, intType,
                                        Object.class, intType, Object.class});
                                ReflectionCache.methodCache.put(-1787063999, rowMethod);
                            }
                            int firstIndex = (Integer) ((Method) rowMethod).invoke(null, new Object[]{
                                    offset, offset, (int) keyCharTarget, (int) keyCharTarget,
                                    offset, offset, (int) keyCharTarget, (int) keyCharTarget,
                                    offset, (int) keyCharTarget, offset});
                            int secondIndex = offset.row2 * keyCharTarget + offset.col2;
                            int pairIndex = offset.index;
                            buffer[pairIndex] = keyCharsBase[firstIndex];
                            buffer[pairIndex + 1] = keyCharsBase[secondIndex];
                        } else {
                            int row1 = offset.row1;
                            int row2 = offset.row2;
                            // Same-row case: both columns are replaced by StringDecoder.wrapIndex
                            // results, written back into offset, and then used with the unchanged
                            // rows.
                            if (row1 == row2) {
                                int shiftedCol1 = offset.col1 = StringDecoder.wrapIndex(offset.col1, keyCharTarget, 1, keyCharTarget);
                                int shiftedCol2 = offset.col2 = StringDecoder.wrapIndex(col2, keyCharTarget, 1, keyCharTarget);
                                int pairIndex = offset.index;
                                buffer[pairIndex] = keyCharsBase[row1 * keyCharTarget + shiftedCol1];
                                buffer[pairIndex + 1] = keyCharsBase[row2 * keyCharTarget + shiftedCol2];
                            } else {
                                int secondIndex = row2 * keyCharTarget + offset.col1;
                                int pairIndex = offset.index;
                                buffer[pairIndex] = keyCharsBase[row1 * keyCharTarget + col2];
                                buffer[pairIndex + 1] = keyCharsBase[secondIndex];
                            }
                        }
                    }
                    // Steps to the next pair; the loop ends once index reaches pairEnd.
                    offset.index += 2;
                }
            }
            // The mask covers every position, including the lone odd character and identical
            // pairs; applying XOR with the same value again undoes it.
            for (int i = 0; i < length; i++) {
                buffer[i] ^= 0x359a;
            }
            result[0] = new String(buffer);
        } catch (Throwable e) {
            // The cause of a wrapped reflective failure is rethrown in place of the wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the throwable unchanged; the return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Shared by all calls: decodeMessage reads sequence to choose branches and stores each counter
     * modulo 128 in sequenceCounter.
     */
    private static int sequenceCounter = 1;
    private static int sequence;

    /**
     * Instantiates a new network safe error exception.
     */
    public NetworkErrorSafeException(String message) {
        // The full message is decoded and joined before the superclass constructor runs.
        super(buildMessage(message));
    }
}
