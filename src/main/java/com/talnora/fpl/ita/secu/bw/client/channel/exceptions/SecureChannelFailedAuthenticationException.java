/*
 * Builds the message for an authentication-failure exception. The constructor passes the caller's
 * text to buildMessage, which first turns a stored encoded literal into plain text through
 * decrypt. It then hands that text, the caller's text and a new StringBuilder to
 * StringDecoder.decode, whose result goes to the superclass. decrypt shifts each character and
 * passes it through a method found by reflection, may rotate and reverse the array, and keeps its
 * position in a CharDecodeState that another method found by reflection moves forward. Those
 * Method objects are kept in ReflectionCache.cache under integer keys, and any failure is
 * unwrapped and rethrown unchecked.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.talnora.fpl.ita.secu.bw.client.internal.CharDecodeState;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * This class represents an exception due an authentication failure.
 */
public class SecureChannelFailedAuthenticationException extends
        SecureChannelException {

    private static int rotationIndex;
    private static int rotationStep = 1;
    /**
     * Passed as the second int to the per-character method found by reflection, next to each
     * shifted character.
     */
    private static int key = -818661895;

    public SecureChannelFailedAuthenticationException(String msg) {
        // The message is built in a static helper because a constructor must call super before it
        // runs any other statement.
        super(buildMessage(msg));
    }

    private static String buildMessage(String msg) {
        StringBuilder builder = new StringBuilder();
        // rotation, shift and length come from platform calls and set decrypt's left rotation, its
        // per-character offset and the size of its output array.
        int rotation = AndroidCharacter.getMirror('0') - 42;
        int shift = 182 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int length = TextUtils.indexOf("", '0', 0, 0) + 23;
        Object[] objArray = new Object[1];
        // decrypt returns its string through objArray[0] rather than a return value; reverse is
        // true, so the characters are also reversed after any rotation.
        decrypt(true, rotation, shift, length,
                "",
                objArray);
        return StringDecoder.decode((String) objArray[0], msg, builder);
    }

    /**
     * Decodes an obfuscated string literal; the result is stored in result[0].
     */
    private static void decrypt(boolean reverse, int rotation, int shift, int length, String encoded, Object[] result) {
        try {
            Object source;
            // For a null literal the cast below yields null, and the first character read throws
            // NullPointerException, which the outer catch rethrows.
            if (encoded != null) {
                rotationIndex = (rotationStep + 41) % 128;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] cArray = (char[]) source;
            // The loop never increments state.index itself, so each pass relies on the (state,
            // state) call made by reflection to move it forward.
            CharDecodeState state = new CharDecodeState();
            char[] cArray1 = new char[length];
            state.index = 0;
            Throwable e;
            outer: while (true) {
                int index = state.index;
                if (index >= length) {
                    // This left-rotates by rotation: the first offset characters move to the end
                    // and the rest shift to the front, so "abcde" with rotation 2 becomes "cdeab".
                    if (rotation > 0) {
                        state.offset = rotation;
                        char[] cArray2 = new char[length];
                        // A copy is needed because both arraycopy calls must read the order from
                        // before the rotation while they write into cArray1.
                        System.arraycopy(cArray1, 0, cArray2, 0, length);
                        int offset = state.offset;
                        System.arraycopy(cArray2, 0, cArray1, length - offset, offset);
                        int offset1 = state.offset;
                        System.arraycopy(cArray2, offset1, cArray1, 0, length - offset1);
                    }
                    if (reverse) {
                        rotationStep = (rotationIndex + 87) % 128;
                        char[] cArray2 = new char[length];
                        // The index is reset because the main loop left it at length; "cdeab" read
                        // back to front becomes "baedc".
                        state.index = 0;
                        while (true) {
                            int i = state.index;
                            if (i >= length) {
                                rotationStep = (rotationIndex + 95) % 128;
                                cArray1 = cArray2;
                                break;
                            }
                            cArray2[i] = cArray1[length - i - 1];
                            try {
                                Object[] objArray1 = new Object[2];
                                objArray1[1] = state;
                                objArray1[0] = state;
                                HashMap cache = ReflectionCache.cache;
                                // The state-advancing method is looked up by its integer key and
                                // resolved only on a miss, then stored so later iterations and
                                // calls reuse it.
                                Object method = cache.get(-395602882);
                                if (method == null) {
                                    char c = (char) Color.red(0);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) ReflectionCache.resolve((threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1) + 60,
                                            degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1, c))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(-395602882, method);
                                }
                                ((Method) method).invoke(null, objArray1);
                            } catch (Throwable e1) {
                                // A failure leaves both loops at once and goes to the rethrow code
                                // below, so result[0] is never set.
                                e = e1;
                                break outer;
                            }
                        }
                    }
                    result[0] = new String(cArray1);
                    return;
                }
                // Each output character starts as the encoded character plus shift, cut to 16 bits
                // by the char cast; state.current keeps the raw input character.
                char decoded = cArray1[index] = (char) (shift + (state.current = cArray[index]));
                int seed = key;
                HashMap cache;
                char charValue;
                try {
                    Object[] objArray1 = new Object[2];
                    objArray1[1] = seed;
                    objArray1[0] = (int) decoded;
                    cache = ReflectionCache.cache;
                    Object method = cache.get(-1052303743);
                    if (method == null) {
                        char c = (char) (-1 - MotionEvent.axisFromString(""));
                        Class clazz = (Class) ReflectionCache.resolve(61 - (ViewConfiguration.getEdgeSlop() >> 16),
                                View.combineMeasuredStates(0, 0), c);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = clazz.getMethod("", parameterTypes);
                        cache.put(-1052303743, method);
                    }
                    // The method takes the shifted character and key as ints and returns a
                    // Character, which replaces the shifted value at this position.
                    charValue = (Character) ((Method) method).invoke(null, objArray1);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                cArray1[index] = charValue;
                try {
                    Object[] objArray1 = new Object[2];
                    objArray1[1] = state;
                    objArray1[0] = state;
                    Object method = cache.get(-395602882);
                    if (method == null) {
                        char c = (char) (-16777216 - Color.rgb(0, 0, 0));
                        int i = 61 - (ViewConfiguration.getTouchSlop() >> 8);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.resolve(i, packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1,
                                c)).getMethod("", Object.class, Object.class);
                        cache.put(-395602882, method);
                    }
                    ((Method) method).invoke(null, objArray1);
                    // continue is reached only after a successful advance; an exception falls
                    // through to the break below.
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by its target in InvocationTargetException, so
            // the cause is thrown when present.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable t) {
            // The throw keyword only satisfies the compiler, since rethrow never returns normally.
            throw rethrow(t);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, this cast is not checked at run time, and the original throwable is
        // thrown unchanged.
        throw (T) thrown;
    }

}
