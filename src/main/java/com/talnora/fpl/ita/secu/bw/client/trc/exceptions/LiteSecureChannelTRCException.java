/*
 * Builds this exception's message by running the caller's text through StringDecoder.decode
 * together with a string produced by decodeString. The constructor calls decodeMessage.
 * decodeMessage computes a key, fills a one-slot result array through decodeString, then passes
 * that string, the message and a fresh StringBuilder to StringDecoder.decode. decodeString walks
 * the input twice using a shared CharCursor. The first pass turns each char into a long through a
 * method called by reflection and masks it with seed. The second pass narrows each long back to a
 * char. Reflected methods are cached in ReflectionCache.methodCache, and any failure is rethrown
 * unchecked through sneakyThrow.
 */
package com.talnora.fpl.ita.secu.bw.client.trc.exceptions;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.talnora.fpl.ita.secu.bw.client.internal.CharCursor;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.StringDecoder;

public class LiteSecureChannelTRCException extends TRCException {

    private static int stateA;
    private static int stateB = 1;
    /**
     * XORed with a fixed constant in decodeString to form the mask applied to every first-pass
     * value.
     */
    private static long seed = -3429357766338107403L;

    /**
     * Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
     */
    private static void decodeString(String str, int key, Object[] result) {
        try {
            stateB = (stateA + 83) % 128;
            char[] charArray = str != null ? str.toCharArray() : null;
            // Both loops re-read cursor.index on each turn instead of keeping a local counter, so
            // their progress depends on the helper they invoke with the cursor changing it.
            CharCursor cursor = new CharCursor();
            cursor.key = key;
            int length = charArray.length;
            // Holds one long per input char: the first pass fills it and the second pass narrows
            // each entry to a char.
            long[] values = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                int index = cursor.index;
                // Once the index reaches the input length, the first pass is done and the second
                // pass starts with the index reset to 0.
                if (index >= charArray.length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int outIndex = cursor.index;
                        if (outIndex >= charArray.length) {
                            // result[0] is written only when the second pass completes; on any
                            // failure it keeps its previous value and the throwable propagates
                            // instead.
                            result[0] = new String(chars);
                            return;
                        }
                        stateB = (stateA + 5) % 128;
                        chars[outIndex] = (char) values[outIndex];
                        try {
                            Object[] args = {cursor, cursor};
                            HashMap methods = ReflectionCache.methodCache;
                            // The Method is looked up under a constant key and resolved only on a
                            // cache miss, so later iterations and calls reuse it.
                            Object method = methods.get(1963704127);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                // Sign of the CPU time minus one: for a positive time this gives 1
                                // - 1 = 0.
                                char classKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                                method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 62,
                                        Color.argb(0, 0, 0, 0), classKey))
                                        .getMethod("", Object.class, Object.class);
                                methods.put(1963704127, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // This break leaves only the inner loop; the break after it then
                            // leaves the outer loop to reach the unwrapping code.
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                char ch = charArray[index];
                HashMap methods;
                long longValue;
                try {
                    Object[] args = {(int) ch, cursor, cursor};
                    methods = ReflectionCache.methodCache;
                    Object method = methods.get(-127536760);
                    if (method == null) {
                        char classKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        int classId = KeyEvent.normalizeMetaState(0) + 61;
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass(classId,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1, classKey))
                                .getMethod("", int.class, Object.class, Object.class);
                        methods.put(-127536760, method);
                    }
                    // A null or non-Long return makes the unboxing throw inside this try, so it is
                    // handled as a failure like any other.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // The mask is applied with XOR, so applying the same mask again would restore the
                // helper's value.
                values[index] = longValue ^ (seed ^ 0x1b76284983ad6fa6L);
                try {
                    Object[] args = {cursor, cursor};
                    // This reuses the map fetched in the previous step and the same key as the
                    // second pass, so both passes share one cached Method.
                    Object method = methods.get(1963704127);
                    if (method == null) {
                        char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass(
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 60,
                                View.MeasureSpec.getMode(0), classKey)).getMethod("", Object.class, Object.class);
                        methods.put(1963704127, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful advance continues the loop; the break below is reached
                    // only from the catch.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reflective calls wrap the target's exception in InvocationTargetException, so its
            // cause is rethrown when present; otherwise the failure itself is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow always throws, so the throw on its return value is never executed and
            // only satisfies the compiler.
            throw sneakyThrow(undeclared);
        }
    }

    public LiteSecureChannelTRCException(String message) {
        super(decodeMessage(message));
    }

    private static String decodeMessage(String str) {
        StringBuilder builder = new StringBuilder();
        Object[] result = new Object[1];
        // The key is computed at run time from a ViewConfiguration value, and decodeString
        // delivers its output through result[0].
        decodeString("", 61651 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), result);
        return StringDecoder.decode((String) result[0], str, builder);
    }

    /**
     * T is inferred as an unchecked type at the call site and the cast is erased, so any
     * Throwable, checked or not, is thrown as it is.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
