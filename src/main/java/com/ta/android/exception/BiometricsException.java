/*
 * Builds an exception that carries the Business.Hardware it concerns, with a message that
 * StringDecoder.decode assembles from a decoded prefix, the caller's text and the hardware's
 * string form. decodePrefix produces the prefix by calling decodeString. decodeString turns a
 * short char array into text through a per-char step and two reflected helpers, then may rotate
 * the text left and reverse it. The reflected helpers are looked up once and kept in
 * ReflectiveLookup.cache under fixed keys. The static counters are shared by every instance and
 * call; they are stepped modulo 128 and their parity picks between branches.
 */
package com.ta.android.exception;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.stringcodec.state.cipher;
import com.ta.android.business.Business;

import java.lang.reflect.Method;

import unnamed.ReflectiveLookup;

import unnamed.StringDecoder;

public class BiometricsException extends ManagerException {

    /**
     * Counters stepped by decodeString and kept in 0..127 by the modulo; shared across all
     * instances.
     */
    private static int flowIndex;
    private static int flowState = 1;
    /**
     * Passed with each character to the reflected method b as its second argument; nothing here
     * changes it.
     */
    private static int decodeKey = 1847235315;
    /**
     * Counter pair stepped only by getHardware.
     */
    private static int accessIndex;
    private static int accessState = 1;

    /**
     * Set once in the constructor and returned by getHardware; it is not checked for null.
     */
    private Business.Hardware hardware;

    public BiometricsException(Business.Hardware hardware, String detailMessage) {
        // The prefix is decoded again on every construction; append(Object) stores the hardware's
        // toString, or "null" for a null value, before the three values reach
        // StringDecoder.decode.
        super(StringDecoder.decode(decodePrefix(), detailMessage, new StringBuilder().append(hardware)));
        this.hardware = hardware;
    }

    // Decodes the obfuscated message prefix.
    private static String decodePrefix() {
        // getMode(0) and argb(0,0,0,0) both give 0, so shift is 1 and length is 2, matching the
        // two chars of the encoded literal; offset is added to each char before the per-char step.
        int shift = 1 - View.MeasureSpec.getMode(0);
        int length = Color.argb(0, 0, 0, 0) + 2;
        int offset = 233 - MotionEvent.axisFromString("");
        Object[] result = new Object[1];
        decodeString(shift, length, "\r\ufff3", true, offset, result);
        return (String) result[0];
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(int shift, int length, String encoded, boolean reverse, int offset, Object[] result) {
        try {
            int state = flowIndex + 85;
            flowState = state % 128;
            if (state % 2 == 0) {
                throw null;
            }
            // Each slot first gets the source char plus offset, and cipherState.current keeps the
            // raw source char.
            char[] source = encoded != null ? encoded.toCharArray() : null;
            cipher cipherState = new cipher();
            char[] decoded = new char[length];
            cipherState.index = 0;
            flowIndex = (flowState + 21) % 128;
            // The loop relies on the reflected call to g, which receives cipherState twice, to
            // move cipherState.index; nothing else in this loop changes it.
            while (cipherState.index < length) {
                int index = cipherState.index;
                char c = decoded[index] = (char) (offset + (cipherState.current = source[index]));
                int key = decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[]{(int) c, key};
                    // The cache means reflection runs only on the first character of the first
                    // call; every later lookup reuses the stored Method.
                    Object method = ReflectiveLookup.cache.get(-794744913);
                    if (method == null) {
                        int tid = android.os.Process.myTid() >> 22;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class<?> type = (Class<?>) ReflectiveLookup.findClass(tid,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 21,
                                (char) (TextUtils.getOffsetBefore("", 0) + 34585));
                        method = type.getMethod("b", int.class, int.class);
                        ReflectiveLookup.cache.put(-794744913, method);
                    }
                    // The Character returned by b(c, decodeKey) overwrites the provisional
                    // offset-adjusted value in the slot.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the real
                    // failure; a throwable without a cause propagates as it is.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                decoded[index] = charValue;
                try {
                    Object[] args = new Object[]{cipherState, cipherState};
                    Object method = ReflectiveLookup.cache.get(536291828);
                    if (method == null) {
                        method = ((Class<?>) ReflectiveLookup.findClass(KeyEvent.normalizeMetaState(0),
                                Gravity.getAbsoluteGravity(0, 0) + 22,
                                (char) (TextUtils.indexOf("", "", 0) + 34585)))
                                .getMethod("g", Object.class, Object.class);
                        ReflectiveLookup.cache.put(536291828, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
            // Rotates left by shift: copy[shift..] moves to the front and copy[0..shift) to the
            // end, so length 5 with shift 2 turns "abcde" into "cdeab".
            if (shift > 0) {
                cipherState.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - cipherState.shift, cipherState.shift);
                System.arraycopy(copy, cipherState.shift, decoded, 0, length - cipherState.shift);
            }
            if (reverse) {
                // The parity of the stepped counter picks the start index of the reversal loop.
                int step = flowState + 57;
                flowIndex = step % 128;
                char[] reversed = new char[length];
                if (step % 2 != 0) {
                    cipherState.index = 1;
                } else {
                    cipherState.index = 0;
                }
                while (cipherState.index < length) {
                    int index = cipherState.index;
                    // Each slot takes the char mirrored from the end, so "cdeab" becomes "baedc"
                    // when every index is visited.
                    reversed[index] = decoded[length - index - 1];
                    try {
                        Object[] args = new Object[]{cipherState, cipherState};
                        Object method = ReflectiveLookup.cache.get(536291828);
                        if (method == null) {
                            int cacheSize = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class<?>) ReflectiveLookup.findClass(cacheSize,
                                    23 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (char) (34585 - (ViewConfiguration.getEdgeSlop() >> 16))))
                                    .getMethod("g", Object.class, Object.class);
                            ReflectiveLookup.cache.put(536291828, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                }
                decoded = reversed;
            }
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from reflection leave this method without a throws
            // clause; the throw keyword only satisfies the compiler, because rethrow never
            // returns.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the hardware given to the constructor and steps the shared access counter along the
     * way.
     */
    public Business.Hardware getHardware() {
        int counter = accessIndex;
        Business.Hardware hardware = this.hardware;
        int state = counter + 103;
        accessState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return hardware;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
