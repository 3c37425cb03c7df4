/*
 * Produces the fixed message for a no-argument exception by decoding ENCODED_CHARS in four stages.
 * Each of the first 39 chars is mapped through a cached one-argument method, and then layout picks
 * a window of the result. When flags is present, each kept char is transformed together with the
 * previously transformed char by one of two cached methods chosen by its flag byte, which chains
 * every char to the one before it. The chars are then rotated left and shifted down by the counts
 * in layout, and the constructor interns the string.
 */
package com.talnora.fpl.ita.secu.bw.client.exceptions;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.talnora.fpl.ita.secu.bw.client.internal.IndexHolder;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.HashMap;

public class NotInitializedBlackWhiteAPIException extends BlackWhiteException {
    /**
     * Encoded source for the message; decodeMessage reads its first 39 entries, so it needs at
     * least that many.
     */
    public static final char[] ENCODED_CHARS = {};

    public NotInitializedBlackWhiteAPIException() {
        super(decodeMessage().intern());
    }

    // Decodes the message from ENCODED_CHARS: a per-char transform chosen by the flag bytes,
    // then a rotation and a shift given by the layout values.
    private static String decodeMessage() {
        try {
            // layout holds offset, length, shift and rotation in that order; layout[2] is read
            // again below as the shift amount.
            int[] layout = {};
            // ISO-8859-1 maps each char to exactly one byte, so flags has one entry per char of
            // the string; the checked encoding exception is caught and rethrown below.
            byte[] flags = ""
                    .getBytes("ISO-8859-1");
            IndexHolder holder = new IndexHolder();
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] encoded = ENCODED_CHARS;
            // All 39 chars are decoded before the window is taken, including those outside it.
            char[] chars = new char[39];
            Class<Integer> intType = int.class;
            for (int index = 0; index < 39; index++) {
                char source = encoded[index];
                char decoded;
                try {
                    Object[] args = {(int) source};
                    HashMap cache = ReflectionCache.CACHE;
                    // Each lookup resolves its Method only on the first cache miss, and later
                    // messages reuse it from the shared cache.
                    Object method = cache.get(1467097826);
                    if (method == null) {
                        char seed = (char) (Color.rgb(0, 0, 0) + 16777216);
                        method = ((Class) ReflectionCache.findClass((KeyEvent.getMaxKeyCode() >> 16) + 61,
                                ViewConfiguration.getJumpTapTimeout() >> 16, seed)).getMethod("", intType);
                        cache.put(1467097826, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                chars[index] = decoded;
            }
            char[] result = new char[length];
            // Keeps the chars from offset to offset + length - 1, so offset + length must stay
            // within 39.
            System.arraycopy(chars, offset, result, 0, length);
            if (flags != null) {
                char[] transformed = new char[length];
                holder.position = 0;
                // previous is the null char for the first position and afterwards holds the last
                // transformed char.
                char previous = '\0';
                while (holder.position < length) {
                    int position = holder.position;
                    // A flag byte of 1 selects the method under key -909752634, and any other
                    // value selects the one under -1797256315. Both take (current, previous) and
                    // return a char.
                    if (flags[position] == 1) {
                        char current = result[position];
                        char decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            HashMap cache = ReflectionCache.CACHE;
                            Object method = cache.get(-909752634);
                            if (method == null) {
                                char seed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                method = ((Class) ReflectionCache.findClass(61 - TextUtils.indexOf("", ""),
                                        ViewConfiguration.getEdgeSlop() >> 16, seed)).getMethod("", intType, intType);
                                cache.put(-909752634, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        transformed[position] = decoded;
                    } else {
                        char current = result[position];
                        char decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            HashMap cache = ReflectionCache.CACHE;
                            Object method = cache.get(-1797256315);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char seed = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.findClass(60
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 1, seed)).getMethod("", intType, intType);
                                cache.put(-1797256315, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        transformed[position] = decoded;
                    }
                    // previous is read from the transformed output, not the input, so one wrong
                    // char corrupts every char after it.
                    previous = transformed[holder.position];
                    // The cached two-argument step gets holder twice and moves holder.position;
                    // the loop relies on it to end.
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        HashMap cache = ReflectionCache.CACHE;
                        Object method = cache.get(-636676281);
                        if (method == null) {
                            char seed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            method = ((Class) ReflectionCache.findClass(TextUtils.indexOf("", "", 0, 0) + 61,
                                    -1 - MotionEvent.axisFromString(""), seed))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-636676281, method);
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
                result = transformed;
            }
            // Rotates left by rotation, which must not exceed length. With "abcde" and rotation 2,
            // split is 3, so "ab" moves to the end and "cde" to the front, giving "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            }
            // Subtracts the shift from every char; the result wraps modulo 65536 because char
            // arithmetic is narrowed back, and a shift of 3 turns 'd' into 'a'. Unlike the flag
            // loop, this loop advances holder.position itself.
            if (shift > 0) {
                holder.position = 0;
                while (holder.position < length) {
                    int position = holder.position;
                    result[position] -= layout[2];
                    position++;
                    holder.position = position;
                }
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same unchecked rethrow as in the other exceptions: any Throwable leaves without being
     * declared, and callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
