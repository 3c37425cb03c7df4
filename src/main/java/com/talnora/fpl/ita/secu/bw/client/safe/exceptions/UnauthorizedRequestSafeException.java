/*
 * Builds this exception's message by decoding a stored character block and joining the result with
 * the calling function's name. DecodeState.transform first turns the input into a buffer whose
 * first four chars act as a repeating key. Each later char is XORed with one of those four chars
 * and then passed, together with its output position and xorKey, to a reflected method. A second
 * reflected call advances the shared DecodeState index. The text after the four key chars becomes
 * the message prefix, and reflective failures are unwrapped and rethrown undeclared.
 */
package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.talnora.fpl.ita.secu.bw.client.internal.DecodeState;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.StringDecoder;

public class UnauthorizedRequestSafeException extends SafeException {
    private static int opaqueCounter;
    private static int opaqueState = 1;
    /**
     * Used twice: XORed with a constant to key the initial transform, and passed unchanged to each
     * per-char call.
     */
    private static long xorKey = 5093225884466863527L;

    public UnauthorizedRequestSafeException(String function) {
        super(buildMessage(function));
    }

    private static String buildMessage(String function) {
        StringBuilder builder = new StringBuilder();
        // The size bits of a zero measure spec are 0, so the seed is 0.
        int seed = View.MeasureSpec.getSize(0);
        Object[] result = new Object[1];
        decryptMessage("",
                seed, result);
        // The decoded prefix, the function name and an empty builder go to StringDecoder.concat,
        // whose result becomes the message.
        return StringDecoder.concat((String) result[0], function, builder);
    }

    // Decodes the obfuscated message prefix into out[0]; the first four chars hold the key stream.
    private static void decryptMessage(String data, int seed, Object[] out) {
        try {
            char[] chars = (char[]) (data != null ? data.toCharArray() : data);
            DecodeState state = new DecodeState();
            char[] decoded = DecodeState.transform(xorKey ^ 0xc61eab21d4d3e849L, chars, seed);
            // Indexes 0 to 3 hold the key chars, so decoding starts at 4 and leaves them unchanged
            // for later reads.
            state.index = 4;
            opaqueState = (opaqueCounter + 25) % 128;
            while (true) {
                int index = state.index;
                if (index >= decoded.length) {
                    break;
                }
                opaqueCounter = (opaqueState + 11) % 128;
                // The output position is the buffer index minus the four key chars; index 4 gives
                // position 0, which is also stored in state.shift.
                int position = state.shift = index - 4;
                // The key char repeats every four places; index 6 is XORed with decoded[2], and
                // index 8 with decoded[0].
                long value = decoded[index] ^ decoded[index % 4];
                long positionValue = position;
                long key = xorKey;
                Throwable failure;
                step: {
                    HashMap cache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = positionValue;
                        args[0] = value;
                        cache = ReflectionCache.cache;
                        Object method = cache.get(-15985199);
                        if (method == null) {
                            char classKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class target = (Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 60, TextUtils.getOffsetAfter("", 0), classKey);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = target.getMethod("", parameterTypes);
                            cache.put(-15985199, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The result overwrites the buffer in place; since index is always at least 4,
                    // the key chars at 0 to 3 stay intact.
                    decoded[index] = charValue;
                    // The loop never increments state.index itself, so it relies on this reflected
                    // call, which gets the state twice, to advance the index; continue then
                    // re-checks the bound.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(-1001822927);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char classKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop() >> 16) + 61,
                                    ExpandableListView.getPackedPositionGroup(0L), classKey))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-1001822927, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Reflective failures arrive wrapped in InvocationTargetException, so the cause is
                // rethrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four key chars; a buffer shorter than four chars makes the count negative,
            // which the String constructor rejects with an exception.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The erased cast lets a checked throwable propagate without a throws clause; the declared
     * return exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
