/*
 * Builds an exception message around two caller strings, taking the text placed before, between
 * and after them from a character-decoding routine rather than from literals. The constructor
 * calls buildMessage, which calls decrypt once for each fixed piece and collects each result
 * through a one-element out array. decrypt walks the data characters in order, keeping a key copy,
 * a table copy and a decipher state in step through four reflectively resolved helper methods.
 * Those methods are resolved once, then kept in the shared ReflectiveLookup.cache under integer
 * keys. Failures from the helpers are unwrapped and rethrown unchecked.
 */
package com.ta.android.business.safe.exception;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import unnamed.TextJoiner;

import com.cipher.engine.decipher;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ReflectiveLookup;

public class SafeException extends Exception {
    /**
     * cursorA and cursorB are static counters that every decrypt call shares. Each update takes a
     * value modulo 128, so a written value lies in 0..127, and no lock guards them.
     */
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * These three mask fields are never written. decrypt XORs each of them, after its own
     * conversion, into every output character together with one shared 64-bit constant.
     */
    private static int maskInt = -1225499040;
    private static char maskChar = '\ua59f';
    private static long maskLong = 6948101527046479456L;

    /**
     * The message has to be ready before super runs, so buildMessage is static and takes only the
     * arguments.
     */
    public SafeException(String detailMessage, String cause) {
        super(buildMessage(detailMessage, cause));
    }

    // Assembles the decoded message parts around both arguments.
    private static String buildMessage(String detailMessage, String cause) {
        StringBuilder builder = new StringBuilder();
        // Each decoded piece gets a shift and a mask computed from platform calls at construction
        // time. Inside decrypt these adjust the third table character and the first key character.
        int prefixShift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        char prefixMask = (char) (64771 - (byte) KeyEvent.getModifierMetaStateMask());
        Object[] prefix = new Object[1];
        decrypt(prefixShift, prefixMask, "",
                "\0\0\0\0", "", prefix);
        // intern returns the pooled copy of the decoded prefix, and detailMessage is appended
        // right after it. If detailMessage is null, StringBuilder.append writes the text "null".
        StringBuilder withDetail = builder.append(((String) prefix[0]).intern()).append(detailMessage);
        int separatorShift = TextUtils.getOffsetAfter("", 0);
        char separatorMask = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        Object[] separator = new Object[1];
        decrypt(separatorShift, separatorMask, "", "\0\0\0\0",
                "", separator);
        // append returns the same builder, so builder, withDetail and withCause are one object
        // holding prefix, detail, separator and cause in that order.
        StringBuilder withCause = withDetail.append(((String) separator[0]).intern()).append(cause);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The comparison chain turns the thread time into -1, 0 or 1, and that sign is added to
        // the base shift.
        int suffixShift = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1667429275;
        char suffixMask = (char) (43404 - (KeyEvent.getMaxKeyCode() >> 16));
        Object[] suffix = new Object[1];
        decrypt(suffixShift, suffixMask, "", "\0\0\0\0", "", suffix);
        // The decoded suffix and the assembled builder go to TextJoiner.join, and its result
        // becomes the exception message.
        return TextJoiner.join((String) suffix[0], withCause);
    }

    /**
     * Decodes data into a String stored in out[0], since the method returns nothing. shift and
     * mask perturb the table and key copies before decoding starts.
     */
    private static void decrypt(int shift, char mask, String data, String table, String key, Object[] out) {
        try {
            char[] keyChars;
            if (key != null) {
                int step = cursorA + 45;
                cursorB = step % 128;
                if (step % 2 == 0) {
                    keyChars = key.toCharArray();
                    int trap = 99 / 0;
                } else {
                    keyChars = key.toCharArray();
                }
            } else {
                keyChars = null;
            }
            char[] tableChars = table != null ? table.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            decipher state = new decipher();
            int keyLength = keyChars.length;
            // The copies take every edit made below, so the char arrays built from the parameters
            // stay as they were.
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // These two edits must come before the loop, because the first iteration already reads
            // both arrays.
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) shift;
            int dataLength = dataChars.length;
            char[] output = new char[dataLength];
            // state.position is the loop cursor. It lives in the decipher state that every helper
            // receives, so the helpers see which character is being decoded.
            state.position = 0;
            while (state.position < dataLength) {
                cursorA = (cursorB + 73) % 128;
                Throwable failure;
                failed: {
                    HashMap cache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {state};
                        cache = ReflectiveLookup.cache;
                        // Each helper is looked up by integer key. Only on a cache miss are its
                        // class and method resolved and put into the cache, and later characters
                        // and calls reuse the cached Method.
                        Object firstMethod = cache.get(-1219513214);
                        if (firstMethod == null) {
                            int green = Color.green(0);
                            int firstLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22;
                            float minVolume = AudioTrack.getMinVolume();
                            firstMethod = ((Class) ReflectiveLookup.resolveClass(green, firstLength,
                                    (char) (34585 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))))
                                    .getMethod("", Object.class);
                            cache.put(-1219513214, firstMethod);
                        }
                        // firstIndex indexes tableCopy, and secondIndex indexes both keyCopy and
                        // tableCopy. Their values must therefore stay inside those arrays'
                        // lengths.
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = cache.get(-1642215040);
                        if (secondMethod == null) {
                            int scrollDelay = ViewConfiguration.getScrollDefaultDelay() >> 16;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            secondMethod = ((Class) ReflectiveLookup.resolveClass(scrollDelay,
                                    23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 34585)))
                                    .getMethod("", Object.class);
                            cache.put(-1642215040, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // position % 4 cycles through the first four key characters. For example,
                    // position 5 reads keyCopy[1] and position 8 reads keyCopy[0].
                    int keyProduct = keyCopy[state.position % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    Object[] stepArgs;
                    Object stepMethod;
                    try {
                        stepArgs = new Object[3];
                        stepArgs[2] = (int) tableChar;
                        stepArgs[1] = keyProduct;
                        stepArgs[0] = state;
                        stepMethod = cache.get(1609870369);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (stepMethod == null) {
                            stepMethod = ((Class) ReflectiveLookup.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                    22 - Gravity.getAbsoluteGravity(0, 0), (char) (Color.red(0) + 34585)))
                                    .getMethod("", Object.class, intType, intType);
                            cache.put(1609870369, stepMethod);
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int mixProduct = keyCopy[secondIndex] * 32718;
                    char mixChar = tableCopy[firstIndex];
                    char mixed;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) mixChar;
                        mixArgs[0] = mixProduct;
                        Object mixMethod = cache.get(-1682248594);
                        if (mixMethod == null) {
                            int alpha = Color.alpha(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            mixMethod = ((Class) ReflectiveLookup.resolveClass(alpha,
                                    23 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (34584 - android.os.Process.getGidForName("")))).getMethod("", intType, intType);
                            cache.put(-1682248594, mixMethod);
                        }
                        mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // Writing the mixed character into the table and state.current into the key
                    // feeds each position into the next. Characters must therefore be decoded
                    // strictly in order.
                    tableCopy[secondIndex] = mixed;
                    char current = keyCopy[secondIndex] = state.current;
                    int position = state.position;
                    // The output character is state.current XOR the data character, XOR values
                    // derived from the three mask fields, narrowed to a char.
                    output[position] = (char) (int) (current ^ dataChars[position] ^ (maskLong ^ 0x606c9d86b6f45e60L)
                            ^ (int) (maskInt ^ 0x606c9d86b6f45e60L)
                            ^ (char) (int) (maskChar ^ 0x606c9d86b6f45e60L));
                    state.position = position + 1;
                    cursorB = (cursorA + 7) % 128;
                    continue;
                }
                // Method.invoke wraps a helper's exception in an InvocationTargetException, and
                // getCause unwraps it so the helper's own throwable escapes. A throwable with no
                // cause is thrown itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // out[0] is written only after every position has been decoded, so a failure leaves it
            // untouched.
            out[0] = new String(output);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged and rethrow never returns normally.
        throw (T) thrown;
    }
}
