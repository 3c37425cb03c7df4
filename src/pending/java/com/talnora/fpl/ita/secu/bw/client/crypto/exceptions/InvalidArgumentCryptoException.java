/*
 * Builds exception messages for invalid arguments to a crypto operation. formatMessage gets its
 * format pattern from decrypt and fills it with the operation and argument names. decrypt turns a
 * stored character string into plain text in two passes over a CipherState, calling helper methods
 * that are looked up by reflection and cached in ReflectionCache.methodCache. The static counters
 * flowSeed and flowState are shared by every call and rewritten on each character; they choose
 * which of two code paths handles that character.
 */
package com.talnora.fpl.ita.secu.bw.client.crypto.exceptions;

import common.Logger;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.talnora.fpl.ita.secu.bw.client.crypto.dictionnaries.CryptoOperation;
import com.talnora.fpl.ita.secu.bw.client.internal.CipherState;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.HashMap;

public class InvalidArgumentCryptoException extends CryptoException {
    /**
     * The message is fully built before the superclass sees it, so the logger receives the
     * formatted text.
     */
    public InvalidArgumentCryptoException(Logger loggerName, CryptoOperation cryptoOperation, String argumentName, String optionalDetails) {
        super(loggerName, formatMessage(cryptoOperation, argumentName, optionalDetails));
    }

    public InvalidArgumentCryptoException(String message) {
        super(message);
    }

    private static String formatMessage(CryptoOperation cryptoOperation, String argumentName, String optionalDetails) {
        StringBuilder sb = new StringBuilder();
        // Color.blue(0) is 0, so the seed passed to decrypt is 35111; the decoded pattern is
        // filled with the operation name and then the argument name.
        sb.append(String.format(decrypt("", Color.blue(0) + 35111).intern(), cryptoOperation.getName(), argumentName));
        // Appended after the formatted pattern without a separator; a null value appends the text
        // "null".
        sb.append(optionalDetails);

        return sb.toString();
    }

    /**
     * Decodes an obfuscated string with the given seed. The helper methods doing the work
     * are resolved by reflection and cached.
     *
     * @param encoded The string to decode
     * @param seed    The seed the string was encoded with
     * @return The decoded string
     */
    private static String decrypt(String encoded, int seed) {
        try {
            // Each call first advances flowState from flowSeed, so the shared counters depend on
            // how many strings were decoded before.
            int flow = (flowSeed + 65) % 128;
            flowState = flow;
            char[] chars;
            // When encoded is null, chars stays null and chars.length below throws
            // NullPointerException, which the outer catch rethrows.
            if (encoded != null) {
                flow += 123;
                flowSeed = flow % 128;
                chars = encoded.toCharArray();
            } else {
                chars = null;
            }
            // state carries the seed and the current index into every reflected helper; this
            // method never increments state.index itself, so the progress of both loops depends on
            // those calls.
            CipherState state = new CipherState();
            state.seed = seed;
            int length = chars.length;
            // Holds one long per input character until the second pass narrows them to chars.
            long[] decoded = new long[length];
            state.index = 0;
            Throwable failure;
            // first pass: every character goes through the reflected helper
            while (true) {
                int index = state.index;
                // Once the first pass has covered every character, the index is reset and the
                // second pass begins.
                if (index >= chars.length) {
                    // second pass: narrow the decoded values to characters
                    char[] result = new char[length];
                    state.index = 0;
                    while (true) {
                        int resultIndex = state.index;
                        if (resultIndex >= chars.length) {
                            return new String(result);
                        }
                        // The parity of flowState + 19 picks between two branches that both narrow
                        // decoded[i] to a char and call the helper cached under key 1963704127.
                        int branch = flowState + 19;
                        flowSeed = branch % 128;
                        if (branch % 2 == 0) {
                            result[resultIndex] = (char) (int) decoded[resultIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                HashMap cache = ReflectionCache.methodCache;
                                // The first lookup resolves the class via
                                // ReflectionCache.resolveClass and stores the Method; later calls,
                                // from any branch, reuse the cached entry under the same key.
                                Object method = cache.get(1963704127);
                                if (method == null) {
                                    char classSeed = (char) KeyEvent.getDeadChar(0, 0);
                                    // Color.rgb(0, 0, 0) is -16777216, so classId works out to 61.
                                    int classId = -16777155 - Color.rgb(0, 0, 0);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.resolveClass(classId,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                            - 1, classSeed)).getMethod("", Object.class, Object.class);
                                    cache.put(1963704127, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            throw null;
                        }
                        result[resultIndex] = (char) (int) decoded[resultIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            HashMap cache = ReflectionCache.methodCache;
                            Object method = cache.get(1963704127);
                            if (method == null) {
                                char classSeed = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("",
                                        '0') + 62, Gravity.getAbsoluteGravity(0, 0), classSeed))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(1963704127, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                // As in the second pass, the parity of flowState + 119 picks the branch; each
                // branch calls the helper under key -127536760 with the character as an int, then
                // the helper under key 1963704127.
                int branch = flowState + 119;
                flowSeed = branch % 128;
                int parity = branch % 2;
                Class<Integer> intType = int.class;
                if (parity == 0) {
                    char current = chars[index];
                    HashMap cache;
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        cache = ReflectionCache.methodCache;
                        Object method = cache.get(-127536760);
                        if (method == null) {
                            char classSeed = (char) (TextUtils.indexOf("", '0') + 1);
                            int classId = 60 - MotionEvent.axisFromString("");
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.resolveClass(classId,
                                    1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), classSeed))
                                    .getMethod("", intType, Object.class, Object.class);
                            cache.put(-127536760, method);
                        }
                        // The helper's result must be a Long; any other return type raises
                        // ClassCastException inside the try and ends decoding through the failure
                        // path.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // Even branch: the helper result is divided by cipherKey times a fixed
                    // constant, and that product wraps around as 64-bit long arithmetic.
                    decoded[index] = value / (cipherKey * 1978813382482816934L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(1963704127);
                        if (method == null) {
                            char classSeed = (char) View.MeasureSpec.getSize(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // View.MeasureSpec.getSize(0) is 0, so the alpha and size arguments
                            // here are zero.
                            method = ((Class) ReflectionCache.resolveClass(62
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    Color.alpha(0), classSeed)).getMethod("", Object.class, Object.class);
                            cache.put(1963704127, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Success moves on to the next character; an exception in either reflected
                        // call records failure and leaves the loop.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                } else {
                    char current = chars[index];
                    HashMap cache;
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        cache = ReflectionCache.methodCache;
                        Object method = cache.get(-127536760);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char classSeed = (char) (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1);
                            method = ((Class) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString("")
                                    + 61, -1 - TextUtils.indexOf("", '0'), classSeed))
                                    .getMethod("", intType, Object.class, Object.class);
                            cache.put(-127536760, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // Odd branch: the helper result is XORed with cipherKey XOR a fixed constant,
                    // so both branches depend on cipherKey.
                    decoded[index] = value ^ (cipherKey ^ 0x1b76284983ad6fa6L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(1963704127);
                        if (method == null) {
                            char classSeed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getSize(0)
                                    + 61, TextUtils.indexOf("", '0') + 1, classSeed))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(1963704127, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the underlying cause is rethrown when present and the original throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves the method unwrapped through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes without being
        // declared; the RuntimeException return type lets callers write throw sneakyThrow(...),
        // although it never returns normally.
        throw (T) thrown;
    }

    // fields
    // control-flow counters updated while decoding
    private static int flowSeed = 1;
    /**
     * flowState starts at 0; together with flowSeed it is read and rewritten on every call, so
     * concurrent decodes share and change the same values.
     */
    private static int flowState;
    /**
     * Used in both first-pass branches, so changing it changes every decoded string.
     */
    private static long cipherKey = 7812415049157181402L;
}
