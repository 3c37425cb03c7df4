/*
 * Builds exception messages from a text decode produces at run time, either joined with the
 * caller's string or, for the Throwable constructor, interned on its own. decode reads length
 * characters and adds offset to each. It passes each sum with charKey to a reflected method that
 * gives the final char, then rotates the result left by shift and, when reverse is set, reverses
 * it. Reflected methods come from ReflectionCache and are stored in its shared cache under fixed
 * keys, and the loops advance through calls that receive the DecodeState. Errors surface as the
 * original error.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.talnora.fpl.ita.secu.bw.client.internal.DecodeState;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.StringDecoder;

public class EncodingSecureChannelException extends SecureChannelErrorException {
    private static int branchSeed;
    private static int branchCounter = 1;
    /**
     * Second argument of every per-character reflected call.
     */
    private static int charKey = -818661975;

    public EncodingSecureChannelException(String s) {
        super(message(s));
    }

    private static String message(String s) {
        StringBuilder builder = new StringBuilder();
        // shift, offset and length are each a fixed base adjusted by a platform value; decode
        // needs shift no larger than length and an input of at least length chars, or the
        // arraycopy or the array read throws.
        int shift = 14 - TextUtils.indexOf("", "", 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = 98 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int length = 16 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] result = new Object[1];
        decode(true, shift, offset, length, "", result);
        return StringDecoder.concat((String) result[0], s, builder);
    }

    public EncodingSecureChannelException(Throwable th) {
        // Uses the same decode settings as the String constructor, but keeps the cause and adds no
        // caller text.
        super(message(), th);
    }

    private static String message() {
        int shift = 14 - Drawable.resolveOpacity(0, 0);
        int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 98;
        float complexToFloat = TypedValue.complexToFloat(0);
        int length = 16 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decode(true, shift, offset, length, "", result);
        // intern returns the pooled instance, so repeated messages share one String.
        return ((String) result[0]).intern();
    }

    // Shifts, maps, rotates and optionally reverses the input characters; the text goes to result[0].
    private static void decode(boolean reverse, int shift, int offset, int length, String input, Object[] result) {
        try {
            int seed = branchSeed + 29;
            branchCounter = seed % 128;
            Object source;
            if (seed % 2 == 0) {
                int unused = 45 / 0;
                if (input == null) {
                    source = input;
                } else {
                    source = input.toCharArray();
                }
            } else if (input == null) {
                source = input;
            } else {
                source = input.toCharArray();
            }
            // A null input stays null and chars is read without a null check, so null input fails
            // at the first read when length is above zero.
            char[] chars = (char[]) source;
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            branchSeed = (branchCounter + 99) % 128;
            Throwable failure;
            decoding: while (true) {
                // index is reread from state on each pass because only the reflected call on state
                // below moves it; state.index must reach length for the loop to finish.
                int index = state.index;
                if (index >= length) {
                    // Left rotation by shift: copy's first shift chars move to the end and the
                    // rest to the front, so "abcd" with shift 1 becomes "bcda".
                    if (shift > 0) {
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        int tail = state.shift;
                        System.arraycopy(copy, 0, decoded, length - tail, tail);
                        int head = state.shift;
                        System.arraycopy(copy, head, decoded, 0, length - head);
                    }
                    // Reversal then reads from the end, turning "bcda" into "adcb"; state.index is
                    // reset because the main loop left it at length.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                decoded = reversed;
                                break;
                            }
                            reversed[position] = decoded[length - position - 1];
                            // Shares cache key -395602882 with the main loop's advance call, so
                            // whichever runs first stores the Method that both use.
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                HashMap cache = ReflectionCache.cache;
                                Object method = cache.get(-395602882);
                                if (method == null) {
                                    char lookupKey = (char) TextUtils.getOffsetAfter("", 0);
                                    method = ((Class) ReflectionCache.lookup(61 - Gravity.getAbsoluteGravity(0, 0),
                                            KeyEvent.getDeadChar(0, 0), lookupKey)).getMethod("", Object.class, Object.class);
                                    cache.put(-395602882, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // The raw input char goes into state.current and offset is added before the
                // reflected mapping; the value written here is overwritten once the mapping
                // returns.
                char current = decoded[index] = (char) (offset + (state.current = chars[index]));
                int key = EncodingSecureChannelException.charKey;
                HashMap cache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    cache = ReflectionCache.cache;
                    Object method = cache.get(-1052303743);
                    if (method == null) {
                        char lookupKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class target = (Class) ReflectionCache.lookup(62 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                android.os.Process.getThreadPriority(0) + 20 >> 6, lookupKey);
                        Class[] parameterTypes = new Class[2];
                        // The mapping method takes two int parameters: the shifted char and
                        // charKey.
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = target.getMethod("", parameterTypes);
                        cache.put(-1052303743, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                decoded[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = cache.get(-395602882);
                    if (method == null) {
                        char lookupKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.lookup((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 60, Drawable.resolveOpacity(0, 0), lookupKey)).getMethod("", Object.class, Object.class);
                        cache.put(-395602882, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful advance continues the loop; an error falls through to the
                    // break with failure set.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Causes are unwrapped because Method.invoke wraps errors from the target in
            // InvocationTargetException.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws its argument through an unchecked generic cast, so checked errors need no throws
     * clause; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
