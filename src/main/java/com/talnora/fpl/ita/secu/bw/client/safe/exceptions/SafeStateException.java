/*
 * Builds this exception's message by decoding a static character table into a format string and
 * then filling in the function name and the state's text. The decoding maps every table character
 * through a reflected method, slices a range from the result, and then may pass that range through
 * a chained per-character mapping, a rotation, a reversal and a subtraction. Each reflected method
 * is looked up once and stored in the shared ReflectionCache.cache map under a fixed integer key,
 * so later calls reuse it. The static counters opaqueCounter and opaqueState are rewritten during
 * decoding and decide some branches. Any failure inside a reflected call is unwrapped to its cause
 * and rethrown without being declared.
 */
package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.talnora.fpl.ita.secu.bw.client.internal.Counter;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;
import com.talnora.fpl.ita.secu.bw.client.safe.SafeState;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Carries a message naming the function and the state it was called in.
 */
public class SafeStateException extends SafeException {
    /**
     * Both counters are only ever assigned values taken modulo 128, so they stay between 0 and
     * 127.
     */
    private static int opaqueCounter;
    private static int opaqueState = 1;
    /**
     * Source table; each entry is mapped through a reflected call before a slice of it is taken.
     */
    private static char[] encodedChars = {};

    /**
     * The message is computed before the superclass constructor runs, so any decoding failure
     * propagates from this constructor.
     */
    public SafeStateException(String function, SafeState state) {
        super(buildMessage(function, state));
    }

    private static String buildMessage(String function, SafeState state) {
        int[] params = {};
        Object[] result = new Object[1];
        decryptMessage("",
                params, false, result);
        // The decoded format receives two arguments; state must be non-null, since
        // state.toString() is called on it directly.
        return String.format(((String) result[0]).intern(), function, state.toString());
    }

    // Decodes the obfuscated message format into out[0].
    private static void decryptMessage(String data, int[] params, boolean reverse, Object[] out) {
        try {
            Object fallback = data;
            // For example, opaqueCounter 0 gives next 49, which stores opaqueState 49, and the odd
            // sum lets decoding continue.
            int next = opaqueCounter + 49;
            opaqueState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            // ISO-8859-1 yields exactly one byte per char, so mask[i] lines up with chars[i]; null
            // data leaves the mask null, which skips the masking stage.
            byte[] mask = (byte[]) (data != null ? data.getBytes("ISO-8859-1") : fallback);
            Counter counter = new Counter();
            // params is read as offset, length, shift amount and rotation, and params[5] is used
            // as a divisor in the shift stage.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = SafeStateException.encodedChars;
            Class<Integer> intType = int.class;
            Throwable failure;
            // Normal completion returns inside this block; every reflective failure breaks out
            // with failure set, so the code after the block only runs on error.
            decode: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int i = 0; i < sourceLength; i++) {
                        char ch = source[i];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            HashMap cache = ReflectionCache.cache;
                            // The method is resolved once and kept in the shared cache, so later
                            // characters and later messages skip the class lookup.
                            Object method = cache.get(1467097826);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                // The sign of the thread time, minus one, gives the key; a
                                // positive time gives 1 - 1 = 0.
                                char key = (char) ((threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1) - 1);
                                method = ((Class) ReflectionCache.loadClass(61 - Color.blue(0), ViewConfiguration.getScrollDefaultDelay() >> 16,
                                        key)).getMethod("", intType);
                                cache.put(1467097826, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[i] = charValue;
                    }
                    opaqueState = (opaqueCounter + 109) % 128;
                    source = mapped;
                }
                char[] chars = new char[length];
                // Only length chars starting at offset are kept, and a range past the table end
                // throws IndexOutOfBoundsException.
                System.arraycopy(source, offset, chars, 0, length);
                if (mask != null) {
                    char[] masked = new char[length];
                    counter.index = 0;
                    char previous = '\0';
                    // Each output char is computed from the current input char and the previous
                    // output char, starting from '\0'; a mask byte of 1 picks one reflected
                    // function, and any other value picks the second.
                    while (true) {
                        int index = counter.index;
                        if (index >= length) {
                            chars = masked;
                            break;
                        }
                        if (mask[index] == 1) {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                HashMap cache = ReflectionCache.cache;
                                Object method = cache.get(-909752634);
                                if (method == null) {
                                    char key = (char) View.MeasureSpec.getMode(0);
                                    method = ((Class) ReflectionCache.loadClass(60 - ImageFormat.getBitsPerPixel(0),
                                            -1 - ImageFormat.getBitsPerPixel(0), key)).getMethod("", intType, intType);
                                    cache.put(-909752634, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[index] = charValue;
                        } else {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                HashMap cache = ReflectionCache.cache;
                                Object method = cache.get(-1797256315);
                                if (method == null) {
                                    char key = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 61,
                                            ViewConfiguration.getMaximumFlingVelocity() >> 16, key)).getMethod("", intType, intType);
                                    cache.put(-1797256315, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[index] = charValue;
                        }
                        // The char just written becomes the chaining input for the next position.
                        previous = masked[counter.index];
                        // The loop reads counter.index and never increments it directly, so it
                        // depends on this reflected call, which receives the counter twice, to
                        // move the index forward and end the loop.
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            HashMap cache = ReflectionCache.cache;
                            Object method = cache.get(-636676281);
                            if (method == null) {
                                char key = (char) Drawable.resolveOpacity(0, 0);
                                method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0) + 61,
                                        View.MeasureSpec.makeMeasureSpec(0, 0), key))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-636676281, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                int position;
                // Rotates left by rotation; with "abcde" and rotation 2, split is 3, "ab" moves to
                // positions 3 and 4 and "cde" to positions 0 to 2, giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    position = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    position = 0;
                }
                // Writes chars back to front, so "abc" becomes "cba"; position starts at 0 in both
                // rotation branches.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        counter.index = position;
                        position = counter.index;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = chars[length - position - 1];
                        position++;
                    }
                    chars = reversed;
                }
                // When opaqueState + 37 is even, every char is lowered by params[2] in turn.
                if (shift > 0) {
                    shiftLoop: while (true) {
                        counter.index = 0;
                        while (true) {
                            int index = counter.index;
                            if (index >= length) {
                                break shiftLoop;
                            }
                            int branch = opaqueState + 37;
                            opaqueCounter = branch % 128;
                            if (branch % 2 != 0) {
                                chars[index] %= params[5];
                                break;
                            }
                            chars[index] -= params[2];
                            index++;
                            counter.index = index;
                        }
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so its cause is
            // rethrown to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T is erased at runtime, so any throwable, checked or not, leaves unchanged and
     * undeclared; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
