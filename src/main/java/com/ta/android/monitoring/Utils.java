/*
 * Builds two strings with decodeString, compares them, and if they differ posts a task to the main
 * looper that shows a long toast whose text comes from decodeToastText. Both decoders read static
 * tables and offsets of this class. Each holds the lock of a holder class while it uses that
 * holder's static fields as loop indexes and scratch values, so parallel calls cannot interleave
 * that shared state. Every entry point also advances the branch counters with mod-128 arithmetic.
 */
package com.ta.android.monitoring;

import app.cipher.MixedStateHolder;
import app.cipher.StateHolderH;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;

public class Utils {

    private static final String DEV_WARNING_MESSAGE = "You are using a DEBUG version of the Sample SDK !!";

    /**
     * Added to arrayIndex in decodeString to give the first decoded char.
     */
    private static int charOffset = -214988114;

    /**
     * Added to the requested char count, and to a count stored in the table, in decodeString.
     */
    private static int lengthOffset = 79;

    /**
     * Table that decodeString reads only when byteData is null.
     */
    private static short[] shortData;

    /**
     * Base index added to arrayRef when decodeString indexes byteData or shortData.
     */
    private static int dataOffset = 1387335421;

    private static int branchState = 1;

    private static int branchCounter;

    /**
     * When non-null, decodeString reads this table in preference to shortData.
     */
    private static byte[] byteData = {};

    private static int toastCounter;

    private static int toastBranch = 1;

    /**
     * decodeToastText copies its working chars from this array, starting at params[0].
     */
    private static char[] toastChars = {};

    /**
     * The argument expressions combine fixed offsets with values from framework calls. Only when
     * the two decoded strings differ is a toast scheduled. The Handler post moves Toast.show onto
     * the main thread, so callers may invoke this method from any thread.
     */
    public static void buildTypeWarning(Context context) {
        int counter = branchCounter + 85;
        branchState = counter % 128;
        if (!decodeString((byte) KeyEvent.getDeadChar(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 214988228,
                -80 - (ViewConfiguration.getKeyRepeatDelay() >> 16), -1387335422 - TextUtils.lastIndexOf("", '0', 0, 0),
                (short) ExpandableListView.getPackedPositionGroup(0L)).intern()
            .equals(decodeString((byte) (ViewConfiguration.getJumpTapTimeout() >> 16),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 214988228,
                (ViewConfiguration.getDoubleTapTimeout() >> 16) - 80,
                (ViewConfiguration.getEdgeSlop() >> 16) - 1387335421, (short) TextUtils.getCapsMode("", 0, 0)).intern())) {
            // Values differ: show a toast on the main thread
            new Handler(Looper.getMainLooper())
                    .post(
                            () -> {
                                int toastStep = toastCounter + 113;
                                toastBranch = toastStep % 128;
                                // The text is decoded with reverse set, so the copied chars are
                                // flipped before the shift step.
                                Toast.makeText(context, decodeToastText("", new int[]{}, true).intern(), Toast.LENGTH_LONG)
                                        .show();
                                int exitStep = toastCounter + 101;
                                toastBranch = exitStep % 128;
                                if (exitStep % 2 != 0) {
                                    return;
                                }
                                throw null;
                            });
            counter = branchState + 103;
            branchCounter = counter % 128;
        }
        counter = branchCounter + 91;
        branchState = counter % 128;
    }

    /**
     * params holds start, length, shift and rotation. The copied chars then pass through, in this
     * order: bit decoding, rotation, reversal and shift. Swapping the steps gives different text.
     */
    private static String decodeToastText(String encoded, int[] params, boolean reverse) {
        byte[] bits = encoded != null ? encoded.getBytes(StandardCharsets.ISO_8859_1) : null;
        String result;
        synchronized (StateHolderH.lock) {
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = toastChars;
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
            // undo the bit-wise difference encoding
            if (bits != null) {
                char[] decoded = new char[length];
                StateHolderH.value = 0;
                char previous = '\0';
                while (StateHolderH.value < length) {
                    int index = StateHolderH.value;
                    if (bits[index] == 1) {
                        // Each char is twice the stored char, plus the flag byte, minus the
                        // previous decoded char. For example, stored 50 with flag 1 after nothing
                        // gives 101. Stored 60 with flag 0 then gives 120 - 101 = 19. bits needs
                        // at least length entries.
                        decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                    }
                    previous = decoded[index];
                    StateHolderH.value = index + 1;
                }
                chars = decoded;
            }
            // rotate the chars
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Left rotation: for "abcde" with rotation 2, remaining is 3 and the result is
                // "cdeab". A rotation above length makes remaining negative and arraycopy throws.
                int remaining = length - rotation;
                System.arraycopy(copy, 0, chars, remaining, rotation);
                System.arraycopy(copy, rotation, chars, 0, remaining);
            }
            // reverse the chars
            if (reverse) {
                char[] reversed = new char[length];
                StateHolderH.value = 0;
                while (StateHolderH.value < length) {
                    int index = StateHolderH.value;
                    reversed[index] = chars[length - index - 1];
                    StateHolderH.value = index + 1;
                }
                chars = reversed;
            }
            // shift every char down
            if (shift > 0) {
                StateHolderH.value = 0;
                while (StateHolderH.value < length) {
                    int index = StateHolderH.value;
                    // Subtracting from a char wraps modulo 65536, so a shift larger than the char
                    // yields a high code unit.
                    chars[index] -= params[2];
                    StateHolderH.value = index + 1;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Emits the first char directly. Each later char adds (tableValue + charRef) XOR firstIndex to
     * the previous char. Table values are read backwards, so the output holds charsLength +
     * lengthOffset chars.
     */
    private static String decodeString(byte firstIndex, int arrayIndex, int charsLength, int arrayRef, short charRef) {
        String result;
        synchronized (MixedStateHolder.lock) {
            StringBuilder sb = new StringBuilder();
            int offset = Utils.lengthOffset;
            // number of chars to read
            int currentCharsLength = charsLength + offset;
            // a length of -1 means the length is stored in the data
            boolean nextSet = false;
            // A count of -1 means the real count sits in the table at dataOffset + arrayRef.
            if (currentCharsLength == -1) {
                nextSet = true;
            }
            if (nextSet) {
                byte[] bytes = Utils.byteData;
                if (bytes != null) {
                    // The byte cast limits a stored count to -128..127. A count of zero or less
                    // skips the loop and yields an empty string.
                    currentCharsLength = (byte) (bytes[Utils.dataOffset + arrayRef] + offset);
                } else {
                    currentCharsLength = (short) (shortData[Utils.dataOffset + arrayRef] + offset);
                }
            }
            // if there's char to read...
            if (currentCharsLength > 0) {
                // start from the last index, reading backwards
                MixedStateHolder.first = arrayRef + currentCharsLength - 2 + Utils.dataOffset + (nextSet ? 1 : 0);
                MixedStateHolder.byteC = firstIndex;
                sb.append(MixedStateHolder.charD = (char) (arrayIndex + charOffset));
                MixedStateHolder.charE = MixedStateHolder.charD;
                // loop to read the required chars
                MixedStateHolder.second = 1;
                while (MixedStateHolder.second < currentCharsLength) {
                    byte[] bytes = Utils.byteData;
                    short value;
                    if (bytes != null) {
                        value = (byte) (bytes[MixedStateHolder.first--] + charRef);
                    } else {
                        value = (short) (shortData[MixedStateHolder.first--] + charRef);
                    }
                    // each char is a delta on the previous one
                    MixedStateHolder.charD = (char) (MixedStateHolder.charE + (value ^ MixedStateHolder.byteC));
                    sb.append(MixedStateHolder.charD);
                    MixedStateHolder.charE = MixedStateHolder.charD;
                    MixedStateHolder.second++;
                }
            }
            result = sb.toString();
        }
        return result;
    }
}
