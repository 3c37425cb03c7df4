/*
 * Builds this exception's message at construction by running decode, which reads encodedBytes
 * backwards and chains each output character onto the previous one. Helper methods are resolved
 * once through ReflectionCache.loadClass and getMethod, then kept in ReflectionCache.methodCache
 * under integer keys and reused. Loop progress lives in one DecodeState object: position, index,
 * current and previous. Any failure in lookup, invocation or decoding is unwrapped to its cause
 * and rethrown unchecked, so the constructor can raise whatever a helper raises.
 */
package com.talnora.fpl.ita.secu.bw.client.exceptions;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.talnora.fpl.ita.secu.bw.client.internal.DecodeState;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotLoadedBlackWhiteAPIException extends BlackWhiteException {
    public static final byte[] encodedBytes = {};

    public NotLoadedBlackWhiteAPIException() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // decode is static, so it runs while the argument is evaluated, before the superclass
        // constructor gets the finished text.
        super(decode());
    }

    // Decodes the exception message from encodedBytes through reflectively resolved helpers.
    private static String decode() {
        int keyOffset = 76922239 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        byte transformKey = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 120);
        int keyIndex = 0 - 80 + (ViewConfiguration.getJumpTapTimeout() >> 16);
        short seed = (short) KeyEvent.normalizeMetaState(0);
        // View.MeasureSpec.getSize(0) is 0, so dataStart is the constant itself; it anchors both
        // the helper index call and the starting read position.
        int dataStart = 586341159 - View.MeasureSpec.getSize(0);
        DecodeState state = new DecodeState();
        StringBuilder decoded = new StringBuilder();
        try {
            Class<Integer> intType = int.class;
            // Resolves a helper that takes two ints, on first use only, and caches it; a later
            // lookup under the same key normally finds this entry, so both call sites share one
            // helper.
            Object lengthMethod = ReflectionCache.methodCache.get(184696210);
            if (lengthMethod == null) {
                char classKey = (char) KeyEvent.getDeadChar(0, 0);
                lengthMethod = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0) + 61,
                        48 - AndroidCharacter.getMirror('0'), classKey)).getMethod("", intType, intType);
                ReflectionCache.methodCache.put(184696210, lengthMethod);
            }
            int decodeLength = (Integer) ((Method) lengthMethod).invoke(null,
                    new Object[]{keyIndex, 1156651190});
            int fallback;
            // Only a helper result of exactly -1 selects the fallback path; fallback is also added
            // to the start position further down.
            if (decodeLength == -1) {
                fallback = 1;
            } else {
                fallback = 0;
            }
            byte[] encoded = encodedBytes;
            if (fallback != 0) {
                byte[] keyBytes = new byte[34];
                for (int i = 0; i < 34; i++) {
                    byte encodedByte = encoded[i];
                    Object byteMethod = ReflectionCache.methodCache.get(1465608276);
                    if (byteMethod == null) {
                        char classKey = (char) TextUtils.indexOf("", "");
                        byteMethod = ((Class) ReflectionCache.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 61,
                                ViewConfiguration.getDoubleTapTimeout() >> 16, classKey)).getMethod("", intType);
                        ReflectionCache.methodCache.put(1465608276, byteMethod);
                    }
                    keyBytes[i] = (Byte) ((Method) byteMethod).invoke(null, new Object[]{(int) encodedByte});
                }
                Object indexMethod = ReflectionCache.methodCache.get(184696210);
                if (indexMethod == null) {
                    char classKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    indexMethod = ((Class) ReflectionCache.loadClass(
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 60,
                            Color.blue(0), classKey)).getMethod("", intType, intType);
                    ReflectionCache.methodCache.put(184696210, indexMethod);
                }
                int computedKeyIndex = (Integer) ((Method) indexMethod).invoke(null,
                        new Object[]{dataStart, -1711522784});
                // In the fallback path the length comes from one encoded byte at the index the
                // helper returns. Only the low 32 bits of the long mask survive the int cast, and
                // only its low 8 bits survive the byte cast, so decodeLength ends in -128..127.
                decodeLength = (byte) ((byte) (int) (encoded[computedKeyIndex] ^ 0x282356dd44f118f9L)
                        + (int) (1156651190 ^ 0x282356dd44f118f9L));
            }
            // A length of zero or less skips decoding, and the method returns an empty interned
            // string.
            if (decodeLength > 0) {
                // The start position sits near the end of the data and is decremented on each
                // read, so bytes are consumed from the end towards the start.
                state.position = dataStart + decodeLength - 2
                        + (int) (-1711522784 ^ 0x282356dd44f118f9L)
                        + fallback;
                Object startMethod = ReflectionCache.methodCache.get(412577719);
                if (startMethod == null) {
                    char classKey = (char) View.combineMeasuredStates(0, 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    startMethod = ((Class) ReflectionCache.loadClass(
                            61 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            TextUtils.indexOf("", '0') + 1, classKey))
                            .getMethod("", Object.class, intType, intType, Object.class);
                    ReflectionCache.methodCache.put(412577719, startMethod);
                }
                // The helper's return value is used as a StringBuilder, and state.current is
                // appended after the call, so the first character comes from state the helper
                // leaves behind.
                Object target = ((Method) startMethod).invoke(null,
                        new Object[]{state, keyOffset, -1080337876, decoded});
                ((StringBuilder) target).append(state.current);
                state.previous = state.current;
                byte[] keyBytes = new byte[34];
                for (int i = 0; i < 34; i++) {
                    keyBytes[i] = (byte) (int) (encoded[i] ^ 0x282356dd44f118f9L);
                }
                // Index starts at 1 because the first character is already appended; for
                // decodeLength 3 the loop adds two more, giving three in all.
                state.index = 1;
                while (state.index < decodeLength) {
                    byte keyByteComputed = (byte) (int) (encoded[state.position--] ^ 0x282356dd44f118f9L);
                    // Each character is the previous one plus a transformed byte, so an error in
                    // one byte shifts every later character. For example, previous 'A' (65) plus a
                    // transformed value of 1 gives 'B'.
                    decoded.append(state.current = (char) (state.previous + ((byte) (keyByteComputed + seed) ^ transformKey)));
                    state.previous = state.current;
                    state.index++;
                }
            }
        } catch (Throwable e) {
            // Reflective calls wrap a helper's exception in InvocationTargetException, so the
            // cause is rethrown when present to surface the original error.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        // intern returns the canonical pooled instance of the decoded text.
        return decoded.toString().intern();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
