/*
 * Turns an input string into a new string one character at a time, driven by a decipher state
 * object whose index and value are read and advanced by four static methods. Those methods are
 * found through ReflectiveLookup.resolve and kept in the shared ReflectiveLookup.methodCache.
 * getSDKVersion picks one of two argument sets from the parity of flowCounter + 5, calls decrypt,
 * and interns the string decrypt leaves in result[0]. The static counters are all stepped modulo
 * 128, so they stay in 0..127, and some branches depend on their sums.
 */
package com.alremex.bfi.sea.wrapper.filtered;

import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cipher.runtime.decipher;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ReflectiveLookup;

public class Filtered {

    /**
     * cipherCounter and cipherState are written only inside decrypt, each time as the other plus a
     * fixed step modulo 128. The parity of one such sum decides how the input is converted.
     */
    private static int cipherCounter;

    private static int cipherState = 1;

    /**
     * intMask, longMask and charMask are each XORed with the same long constant and folded into
     * every output character, so changing any one of them changes every decoded string.
     */
    private static int intMask = -1225499040;

    private static long longMask = 6948101527046479456L;

    /**
     * getSDKVersion reads flowCounter and stores flowCounter + 5 modulo 128 into flowState.
     */
    private static int flowCounter = 1;

    private static int flowState;

    private static char charMask = '\u6ccf';

    // Decodes an obfuscated string into result[0] using reflectively resolved cipher steps.
    private static void decrypt(int tableOffset, char keyXor, String input, String table, String key, Object[] result) {
        try {
            // A null key or table passes through as null instead of being converted.
            char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
            char[] tableChars = (char[]) (table != null ? table.toCharArray() : table);
            Object inputObject;
            if (input != null) {
                // With the starting cipherCounter of 0, counter is 111, which is odd, so the input
                // is converted and cipherCounter becomes (111 + 89) % 128 = 72.
                int counter = cipherCounter + 111;
                cipherState = counter % 128;
                if (counter % 2 == 0) {
                    input.toCharArray();
                    throw null;
                }
                inputObject = input.toCharArray();
                cipherCounter = (cipherState + 89) % 128;
            } else {
                inputObject = input;
            }
            char[] inputChars = (char[]) inputObject;
            // The reflective methods read and move state.index and state.value, and every output
            // character is taken from state.value.
            decipher state = new decipher();
            int keyLength = keyChars.length;
            char[] keyWork = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableWork = new char[tableLength];
            System.arraycopy(keyChars, 0, keyWork, 0, keyLength);
            System.arraycopy(tableChars, 0, tableWork, 0, tableLength);
            // keyWork[0] and tableWork[2] are changed before the loop, so the key needs at least
            // one character and the table at least three, or these writes throw
            // ArrayIndexOutOfBoundsException. The later keyWork[state.index % 4] read needs four
            // key characters.
            keyWork[0] ^= keyXor;
            tableWork[2] += (char) tableOffset;
            int inputLength = inputChars.length;
            char[] output = new char[inputLength];
            state.index = 0;
            cipherState = (cipherCounter + 89) % 128;
            // Each pass produces output[state.index] and then moves the index forward by one, so
            // the loop ends after exactly inputLength characters.
            while (state.index < inputLength) {
                cipherCounter = (cipherState + 27) % 128;
                Throwable failure;
                step: {
                    HashMap cache;
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] stateArgs = {state};
                        // ConfigurationData.decrypt reads and fills this cache under the same four
                        // integer keys, so a method resolved by either class is reused by the
                        // other.
                        cache = ReflectiveLookup.methodCache;
                        Object tableIndexMethod = cache.get(-1219513214);
                        if (tableIndexMethod == null) {
                            // The resolve arguments come from platform calls with fixed inputs.
                            // For example, PointF.length(0, 0) is 0, so its sign gives 0 as the
                            // first argument.
                            float length = PointF.length(0.0F, 0.0F);
                            tableIndexMethod = ((Class) ReflectiveLookup.resolve(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                    22 - View.MeasureSpec.getMode(0),
                                    (char) (34585 - View.MeasureSpec.makeMeasureSpec(0, 0))))
                                    .getMethod("", Object.class);
                            cache.put(-1219513214, tableIndexMethod);
                        }
                        // The two one-argument methods derive the table position and the key
                        // position from the current state.
                        tableIndex = (Integer) ((Method) tableIndexMethod).invoke(null, stateArgs);
                        Object[] keyStateArgs = {state};
                        Object keyIndexMethod = cache.get(-1642215040);
                        if (keyIndexMethod == null) {
                            int first = -1 - TextUtils.indexOf("", '0');
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            keyIndexMethod = ((Class) ReflectiveLookup.resolve(first,
                                    22 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1),
                                    (char) (TextUtils.indexOf("", '0', 0) + 34586))).getMethod("", Object.class);
                            cache.put(-1642215040, keyIndexMethod);
                        }
                        keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, keyStateArgs);
                    } catch (Throwable thrown) {
                        // break step leaves the labeled block and skips continue, so control
                        // reaches the rethrow code after the block.
                        failure = thrown;
                        break step;
                    }
                    // The key character is chosen by index modulo 4, while keyIndex below comes
                    // from the state. The product is an int, so it does not wrap at char width.
                    int keyProduct = keyWork[state.index % 4] * 32718;
                    char tableChar = tableWork[tableIndex];
                    Object[] advanceArgs;
                    Object advanceMethod;
                    try {
                        advanceArgs = new Object[3];
                        advanceArgs[2] = (int) tableChar;
                        advanceArgs[1] = keyProduct;
                        advanceArgs[0] = state;
                        advanceMethod = cache.get(1609870369);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (advanceMethod == null) {
                            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                            int second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            advanceMethod = ((Class) ReflectiveLookup.resolve(absoluteGravity, second,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 34584)))
                                    .getMethod("", Object.class, intType, intType);
                            cache.put(1609870369, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    int indexedProduct = keyWork[keyIndex] * 32718;
                    char indexedTableChar = tableWork[tableIndex];
                    char mixed;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) indexedTableChar;
                        mixArgs[0] = indexedProduct;
                        Object mixMethod = cache.get(-1682248594);
                        if (mixMethod == null) {
                            mixMethod = ((Class) ReflectiveLookup.resolve(ViewConfiguration.getFadingEdgeLength() >> 16,
                                    22 - Gravity.getAbsoluteGravity(0, 0),
                                    (char) (34585 - (ViewConfiguration.getWindowTouchSlop() >> 8))))
                                    .getMethod("", intType, intType);
                            cache.put(-1682248594, mixMethod);
                        }
                        mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    // Replacing the table and key entries at keyIndex feeds each step's result
                    // into the next one, so a character depends on all the characters before it.
                    tableWork[keyIndex] = mixed;
                    char stateValue = keyWork[keyIndex] = state.value;
                    int position = state.index;
                    // The state value, the input character and the three mask terms are XORed and
                    // then cut to 16 bits by the char cast.
                    output[position] = (char) (int) (stateValue ^ inputChars[position] ^ (longMask ^ 0x606c9d86b6f45e60L)
                            ^ (int) (intMask ^ 0x606c9d86b6f45e60L) ^ (char) (int) (charMask ^ 0x606c9d86b6f45e60L));
                    state.index = position + 1;
                    continue;
                }
                // Method.invoke wraps an exception thrown by the invoked method in
                // InvocationTargetException, so its cause is thrown in place of the wrapper when
                // one exists.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String decoded = new String(output);
            cipherCounter = (cipherState + 19) % 128;
            // result[0] is set only after the whole loop finishes, so a failure leaves the
            // caller's array unchanged.
            result[0] = decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * With the starting flowCounter of 1, i is 6, so the even branch runs with
     * normalizeMetaState(0) as the table offset and a key XOR built from KeyEvent.getMaxKeyCode().
     */
    public static String getSDKVersion() {
        int i = flowCounter + 5;
        flowState = i % 128;
        Object decoded;
        if (i % 2 != 0) {
            int normalizeMetaState = KeyEvent.normalizeMetaState(1);
            char keyXor = (char) (6786 / (KeyEvent.getMaxKeyCode() >>> 37));
            Object[] result = new Object[1];
            decrypt(normalizeMetaState, keyXor, "", "\0\0\0\0", "", result);
            decoded = result[0];
        } else {
            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
            char keyXor = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 18095);
            Object[] result = new Object[1];
            decrypt(normalizeMetaState, keyXor, "", "\0\0\0\0", "", result);
            decoded = result[0];
        }
        // intern returns the canonical String instance, so equal results from repeated calls are
        // the same object.
        return ((String) decoded).intern();
    }

    /**
     * Type erasure makes the cast to T unchecked, so any Throwable, including a checked one, is
     * thrown without being wrapped or declared. The RuntimeException return type only lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
