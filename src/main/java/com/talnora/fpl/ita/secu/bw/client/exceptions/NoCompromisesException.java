/*
 * Supplies a fixed message for a no-argument exception by decoding an embedded char array.
 * decodeMessage takes the chars two at a time, runs 16 decryption rounds on each pair with a
 * running sum that falls every round, and stores the pair back at its original position. The
 * per-half update and the position advance are both reflective methods cached in
 * ReflectionCache.CACHE. The constructor interns the result after it is cut to a computed length.
 */
package com.talnora.fpl.ita.secu.bw.client.exceptions;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.talnora.fpl.ita.secu.bw.client.internal.Counter;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class NoCompromisesException extends BlackWhiteException {

    /**
     * decodeMessage rethrows any failure as it is, so checked exceptions other than the declared
     * ones can also reach the caller.
     */
    public NoCompromisesException() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(decodeMessage().intern());
    }

    // Decodes the message two chars at a time with a 16-round TEA-like cipher whose
    // round step and position advance are looked up reflectively.
    private static String decodeMessage() {
        try {
            // length is the number of decoded chars kept in the message and must not exceed
            // encoded.length.
            int length = TextUtils.getTrimmedLength("") + 48;
            char[] encoded = ""
                    .toCharArray();
            Counter counter = new Counter();
            char[] decoded = new char[encoded.length];
            // Counter holds the read position so that the reflective advance step can move it;
            // each pass reads the char at that position and the one after it.
            counter.position = 0;
            char[] pair = new char[2];
            while (counter.position < encoded.length) {
                int position = counter.position;
                pair[0] = encoded[position];
                position++;
                pair[1] = encoded[position];
                // sum starts at 58224 and falls by 40503 after each round in int arithmetic: 17721
                // after the first round, -22782 after the second, and so on through all 16.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    Object[] args;
                    HashMap cache;
                    Object method;
                    try {
                        args = new Object[4];
                        args[3] = 32089;
                        args[2] = first >>> 5;
                        // Java binds + tighter than ^, so this is (first + sum) XOR ((first << 4)
                        // + a char constant); the (char) cast keeps only the low 16 bits of that
                        // constant.
                        args[1] = first + sum ^ (first << 4) + (char) (int) (14376 ^ 0xd5918c33482f967L);
                        args[0] = (int) second;
                        cache = ReflectionCache.CACHE;
                        method = cache.get(-595514729);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    Class<Integer> intType = int.class;
                    char newSecond;
                    try {
                        if (method == null) {
                            char seed = (char) TextUtils.getCapsMode("", 0, 0);
                            method = ((Class) ReflectionCache.findClass(KeyEvent.normalizeMetaState(0) + 61,
                                    TextUtils.indexOf("", '0', 0, 0) + 1, seed)).getMethod("", intType, intType, intType, intType);
                            cache.put(-595514729, method);
                        }
                        // The result is cast to Character, so the cached method must return a
                        // char; it becomes the new second half.
                        newSecond = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // The second half is updated first, and then the first half is updated from
                    // the new second half, as in TEA decryption.
                    pair[1] = newSecond;
                    char currentFirst = pair[0];
                    char newFirst;
                    try {
                        // The same cache key is reused, so this lookup finds the method stored by
                        // the first half's step.
                        Object[] nextArgs = new Object[4];
                        nextArgs[3] = 29582;
                        nextArgs[2] = newSecond >>> 5;
                        nextArgs[1] = newSecond + sum ^ (newSecond << 4) + (char) (int) (32505 ^ 0xd5918c33482f967L);
                        nextArgs[0] = (int) currentFirst;
                        Object nextMethod = cache.get(-595514729);
                        if (nextMethod == null) {
                            char seed = (char) View.getDefaultSize(0, 0);
                            nextMethod = ((Class) ReflectionCache.findClass(61 - (ViewConfiguration.getTouchSlop() >> 8),
                                    Drawable.resolveOpacity(0, 0), seed)).getMethod("", intType, intType, intType, intType);
                            cache.put(-595514729, nextMethod);
                        }
                        newFirst = (Character) ((Method) nextMethod).invoke(null, nextArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    pair[0] = newFirst;
                    sum -= 40503;
                }
                // The decoded pair goes back at the position it was read from, before the counter
                // moves.
                int outputPosition = counter.position;
                decoded[outputPosition] = pair[0];
                decoded[outputPosition + 1] = pair[1];
                try {
                    // The cached two-argument step receives the counter twice and advances
                    // counter.position; the loop ends once the position reaches encoded.length.
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    HashMap cache = ReflectionCache.CACHE;
                    Object method = cache.get(-154529483);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char seed = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        method = ((Class) ReflectionCache.findClass(61 - TextUtils.getOffsetAfter("", 0),
                                Gravity.getAbsoluteGravity(0, 0), seed)).getMethod("", Object.class, Object.class);
                        cache.put(-154529483, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Chars past length are dropped.
            return new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, leave without being declared; the
     * return type exists so callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
