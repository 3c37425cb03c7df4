/*
 * Exception that stores a ReturnCodeSDK and builds its message from a decoded text and the
 * caller's message. The constructor calls buildMessage, which calls decodeString and joins the
 * result to the message through StringDecoder.concat. decodeString transforms its input in
 * two-char blocks, sixteen rounds per block, and each round calls methods that are looked up
 * through ReflectiveLookup and kept in its shared cache. The static counters are shared by every
 * instance, and decodeString and getReturnCodeSDK update them on each call.
 */
package com.alremex.ta.security.blackandwhite.exception;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.strings.trustPinWithSessionKey;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ReflectiveLookup;

import unnamed.StringDecoder;

public class BlackAndWhiteException extends Exception {
    private static int decodeCounter;
    private static int decodeState = 1;
    private static int bias;
    private static char maskLow = '\u227f';
    private static char maskMid = '\u2886';
    private static char maskHigh = '\ub652';
    private static char maskSeed = '\ud4a0';
    private static int lastState = 1;
    private final ReturnCodeSDK returnCodeSDK;

    public BlackAndWhiteException(ReturnCodeSDK returnCodeSDK, String message) {
        // buildMessage must be static, because it has to produce the finished message before the
        // superclass constructor runs and before any field is set.
        super(buildMessage(message));
        this.returnCodeSDK = returnCodeSDK;
    }

    // Combines a decoded text with the given message.
    private static String buildMessage(String message) {
        StringBuilder builder = new StringBuilder();
        // The length is passed on as the number of decoded chars that decodeString keeps, so it
        // bounds the text placed in front of the message.
        int length = KeyEvent.keyCodeFromString("") + 15;
        String decoded = decodeString("", length);
        return StringDecoder.concat(decoded, message, builder);
    }

    public ReturnCodeSDK getReturnCodeSDK() {
        // Each call moves the shared lastState counter forward from bias, and % 128 keeps it in
        // 0..127.
        int state = bias;
        int next = state + 65;
        lastState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        ReturnCodeSDK returnCodeSDK = this.returnCodeSDK;
        state += 35;
        lastState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return returnCodeSDK;
    }

    // Decodes an obfuscated literal two chars at a time; each round runs through a reflectively resolved method.
    private static String decodeString(String value, int length) {
        try {
            char[] value_char;
            // A null input leaves value_char null, so the array allocation below throws a
            // NullPointerException, and the outer catch passes it on.
            if (value != null) {
                value_char = value.toCharArray();
                decodeCounter = (decodeState + 95) % 128;
            } else {
                value_char = null;
            }
            // pos.position is both the read index and the write index; the loop never changes it
            // itself, and only the reflected method called after each block moves it forward.
            trustPinWithSessionKey pos = new trustPinWithSessionKey();
            char[] value_char_ret = new char[value_char.length];
            pos.position = 0;
            char[] temp = new char[2];
            // Each pass reads the chars at position and position+1, so an input of odd length
            // reads past its end and throws ArrayIndexOutOfBoundsException.
            while (pos.position < value_char.length) {
                temp[0] = value_char[pos.position];
                temp[1] = value_char[pos.position + 1];
                // key_int starts at 58224 and drops by 40503 after each round, and it is allowed
                // to go negative: after round one it is 17721, after round two -22782.
                int key_int = 58224;
                try {
                    int j = 0;
                    while (j < 16) {
                        decodeState = (decodeCounter + 3) % 128;
                        char second = temp[1];
                        char first = temp[0];
                        // By operator precedence this is (first + key_int) ^ ((first << 4) + c),
                        // where c is the low 16 bits of maskSeed XORed with the long constant.
                        int mixed = first + key_int ^ (first << 4) + (char) (int) (maskSeed ^ 0x9354f4b493413655L);
                        HashMap cache = ReflectiveLookup.cache;
                        // The round method is resolved once under this key and then reused from
                        // ReflectiveLookup.cache by later rounds and later calls.
                        Object round = cache.get(-952764825);
                        if (round == null) {
                            round = ((Class) ReflectiveLookup.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                    Color.rgb(0, 0, 0) + 16777238,
                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 34585)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            cache.put(-952764825, round);
                        }
                        // The reflected call returns a boxed Character, which is unboxed into
                        // temp[1]; the second half-round below reads this new value.
                        temp[1] = (Character) ((Method) round).invoke(null, (int) second, mixed, first >>> 5, (int) maskMid);

                        char left = temp[0];
                        char right = temp[1];
                        int mixedBack = right + key_int ^ (right << 4) + (char) (int) (maskLow ^ 0x9354f4b493413655L);
                        round = cache.get(-952764825);
                        if (round == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            round = ((Class) ReflectiveLookup.loadClass((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                    - 1,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21,
                                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 34585)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            cache.put(-952764825, round);
                        }
                        // temp[1] must already be updated when this half-round reads it as right,
                        // so the two half-rounds cannot be swapped.
                        temp[0] = (Character) ((Method) round).invoke(null, (int) left, mixedBack, right >>> 5, (int) maskHigh);
                        key_int -= 40503;
                        j++;
                    }
                    int index = pos.position;
                    // The results go back to the same offsets they were read from, so the output
                    // array is as long as the input.
                    value_char_ret[index] = temp[0];
                    value_char_ret[index + 1] = temp[1];
                    HashMap cache = ReflectiveLookup.cache;
                    Object advance = cache.get(-858721585);
                    if (advance == null) {
                        int first = ViewConfiguration.getTouchSlop() >> 8;
                        int second = ExpandableListView.getPackedPositionType(0L) + 22;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        advance = ((Class) ReflectiveLookup.loadClass(first, second,
                                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 34585)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-858721585, advance);
                    }
                    ((Method) advance).invoke(null, pos, pos);
                } catch (Throwable e) {
                    // Reflection wraps an exception thrown by the called method, so its cause is
                    // rethrown instead; a throwable with no cause is passed on unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decodeState = (decodeCounter + 31) % 128;
            }
            // Only the first length chars are kept; a length greater than the input length makes
            // the String constructor throw StringIndexOutOfBoundsException.
            return new String(value_char_ret, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast does nothing and any Throwable, checked or not,
        // leaves this method without a throws clause.
        throw (T) thrown;
    }
}
