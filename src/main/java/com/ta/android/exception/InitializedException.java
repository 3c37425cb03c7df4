/*
 * Builds an exception whose message StringDecoder.decode assembles from a decoded prefix, the
 * caller's text and an empty builder. decodeString first gets a length from the reflected helper
 * j. A result of -1 selects a table path, which works out the length from an entry of
 * encodedBytes. For a positive length it sets a start position in a CryptoEngineClient and lets
 * the helper m produce the first character. It then reads the byte table backwards, turning each
 * entry into a delta added to the previous character. Reflected helpers are cached in
 * ReflectiveLookup.cache under fixed keys, and the static counters are shared by all calls.
 */
package com.ta.android.exception;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.stringcipher.engine.CryptoEngineClient;

import java.lang.reflect.Method;

import unnamed.ReflectiveLookup;

import unnamed.StringDecoder;

public class InitializedException extends ManagerException {

    /**
     * Counters stepped modulo 128 during decoding; their parity only selects between branches.
     */
    private static int flowIndex;
    private static int flowState = 1;
    private static short[] encodedShorts;
    /**
     * These keys are passed unchanged to the reflected helpers. Where the arithmetic here uses
     * them directly, they are first XORed with the 64-bit constant and cut to int.
     */
    private static int lengthKey = -1487180939;
    private static int charKey = -1893743538;
    private static int offsetKey = 611867303;
    /**
     * Byte table read backwards by the main loop; each entry is XORed with the 64-bit constant and
     * cut to a byte, so only the constant's lowest byte affects it.
     */
    private static byte[] encodedBytes = {-47, -56, -34, -105, -103, 104, 98, 35, 63, -127, 45, -97, 46, 37, -97, 47, -107, 89, 11, -123, -105, 34, 39, -88, -97, 81, 125, -100, 89, 111, 41, -105, -105, 59, 45, -12};

    /**
     * The prefix is decoded again on each construction; the empty builder is the third value
     * handed to StringDecoder.decode.
     */
    public InitializedException(String detailMessage) {
        super(StringDecoder.decode(decodePrefix(), detailMessage, new StringBuilder()));
    }

    // Decodes the obfuscated message prefix.
    private static String decodePrefix() {
        // argb(0,0,0,0) is 0, so mask is -58; each other argument is a fixed base adjusted by a
        // shifted framework value.
        byte mask = (byte) (Color.argb(0, 0, 0, 0) - 58);
        short offset = (short) (35 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int indexSeed = 2094845550 + (ViewConfiguration.getWindowTouchSlop() >> 8);
        int extra = -675589931 + (ViewConfiguration.getEdgeSlop() >> 16);
        int lengthSeed = -65 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] result = new Object[1];
        decodeString(mask, offset, indexSeed, extra, lengthSeed, result);
        return (String) result[0];
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(byte mask, short offset, int indexSeed, int extra, int lengthSeed, Object[] result) {
        try {
            CryptoEngineClient client = new CryptoEngineClient();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Class<Integer> intType = int.class;
            int length;
            try {
                // j turns lengthSeed and lengthKey into the char count; -1 is the value that
                // selects the table path below.
                Object[] args = new Object[]{lengthSeed, lengthKeyValue};
                Object method = ReflectiveLookup.cache.get(2010317239);
                if (method == null) {
                    method = ((Class<?>) ReflectiveLookup.findClass(-1 - ImageFormat.getBitsPerPixel(0),
                            22 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            (char) (MotionEvent.axisFromString("") + 34586))).getMethod("j", intType, intType);
                    ReflectiveLookup.cache.put(2010317239, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            int fromTable;
            // fromTable is reused later as the start-position adjustment: 1 on the table path, 0
            // otherwise.
            if (length == -1) {
                flowState = (flowIndex + 67) % 128;
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                // Each byte is widened to int and passed to the reflected helper k, whose Byte
                // result fills the new array at the same position.
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    int state = flowIndex + 51;
                    flowState = state % 128;
                    int count;
                    byte[] decodedBytes;
                    if (state % 2 == 0) {
                        count = bytes.length;
                        decodedBytes = new byte[count];
                    } else {
                        count = bytes.length;
                        decodedBytes = new byte[count];
                    }
                    int position = 0;
                    while (position < count) {
                        int step = flowIndex + 105;
                        flowState = step % 128;
                        if (step % 2 == 0) {
                            byte value = bytes[position];
                            byte byteValue;
                            try {
                                Object[] args = new Object[]{(int) value};
                                Object method = ReflectiveLookup.cache.get(-1066039539);
                                if (method == null) {
                                    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                                    float minVolume = AudioTrack.getMinVolume();
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class<?>) ReflectiveLookup.findClass(packedPositionType,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22,
                                            (char) ((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 34584))).getMethod("k", intType);
                                    ReflectiveLookup.cache.put(-1066039539, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause == null) {
                                    throw th;
                                }
                                throw cause;
                            }
                            decodedBytes[position] = byteValue;
                        } else {
                            byte value = bytes[position];
                            byte byteValue;
                            try {
                                Object[] args = new Object[]{(int) value};
                                Object method = ReflectiveLookup.cache.get(-1066039539);
                                if (method == null) {
                                    method = ((Class<?>) ReflectiveLookup.findClass(Color.rgb(0, 0, 0) + 16777216,
                                            TextUtils.getOffsetBefore("", 0) + 22,
                                            (char) (34585 - (ViewConfiguration.getFadingEdgeLength() >> 16))))
                                            .getMethod("k", intType);
                                    ReflectiveLookup.cache.put(-1066039539, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause == null) {
                                    throw th;
                                }
                                throw cause;
                            }
                            decodedBytes[position] = byteValue;
                            position++;
                        }
                    }
                    // Only the local reference is replaced; encodedBytes itself keeps its
                    // contents.
                    bytes = decodedBytes;
                }
                if (bytes != null) {
                    // The length comes from the raw encodedBytes entry at the index that j derives
                    // from indexSeed and offsetKey. That entry is unmasked with the constant and
                    // cast to a byte, then lengthKey is unmasked and added; the sum is cut to a
                    // byte again, so the length falls in -128..127.
                    byte[] table = encodedBytes;
                    int offsetKeyValue = offsetKey;
                    int tableIndex;
                    try {
                        Object[] args = new Object[]{indexSeed, offsetKeyValue};
                        Object method = ReflectiveLookup.cache.get(2010317239);
                        if (method == null) {
                            method = ((Class<?>) ReflectiveLookup.findClass(-16777216 - Color.rgb(0, 0, 0),
                                    21 - android.os.Process.getGidForName(""),
                                    (char) (34633 - AndroidCharacter.getMirror('0')))).getMethod("j", intType, intType);
                            ReflectiveLookup.cache.put(2010317239, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    length = (byte) ((byte) (int) (table[tableIndex] ^ 0xdb20937aa75b6b35L)
                            + (int) (lengthKey ^ 0xdb20937aa75b6b35L));
                } else {
                    length = (short) ((short) (int) (encodedShorts[indexSeed + (int) (offsetKey ^ 0xdb20937aa75b6b35L)]
                            ^ 0xdb20937aa75b6b35L) + (int) (lengthKey ^ 0xdb20937aa75b6b35L));
                }
            }
            // A length of zero or less skips decoding entirely, so the result is an empty string.
            if (length > 0) {
                int flow = flowIndex;
                int state = flow + 59;
                int stateMod = state % 128;
                flowState = stateMod;
                int start;
                int adjust;
                // The counter parity picks one of two start formulas; the odd case starts at
                // indexSeed plus length minus 2 plus the unmasked offsetKey.
                if (state % 2 == 0) {
                    start = ((indexSeed >> length) - 3) * (int) (offsetKey ^ 0xdb20937aa75b6b35L);
                    if (fromTable == 0) {
                        flow += 97;
                        flowState = flow % 128;
                        adjust = 0;
                    } else {
                        stateMod += 61;
                        flowIndex = stateMod % 128;
                        adjust = 1;
                    }
                } else {
                    start = indexSeed + length - 2 + (int) (offsetKey ^ 0xdb20937aa75b6b35L);
                    if (fromTable == 0) {
                        flow += 97;
                        flowState = flow % 128;
                        adjust = 0;
                    } else {
                        stateMod += 61;
                        flowIndex = stateMod % 128;
                        adjust = 1;
                    }
                }
                // adjust is 1 exactly on the table path, so that path starts one entry higher.
                client.position = start + adjust;
                int charKeyValue = charKey;
                Object appended;
                try {
                    // m receives the client, extra, charKey and the builder; its result is cast to
                    // StringBuilder and gets client.current appended as the first character.
                    Object[] args = new Object[]{client, extra, charKeyValue, builder};
                    Object method = ReflectiveLookup.cache.get(2122718810);
                    if (method == null) {
                        int scrollBarSize = ViewConfiguration.getScrollBarSize() >> 8;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class<?>) ReflectiveLookup.findClass(scrollBarSize,
                                22 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (char) (34585 - (android.os.Process.myPid() >> 22))))
                                .getMethod("m", Object.class, intType, intType, Object.class);
                        ReflectiveLookup.cache.put(2122718810, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                ((StringBuilder) appended).append(client.current);
                // previous holds the last emitted char, and each later char is built relative to
                // it.
                client.previous = client.current;
                // A non-null unmasked copy selects the byte path in the loop below.
                byte[] xorBytes = encodedBytes;
                if (xorBytes != null) {
                    int count = xorBytes.length;
                    byte[] decodedBytes = new byte[count];
                    for (int k = 0; k < count; k++) {
                        decodedBytes[k] = (byte) (int) (xorBytes[k] ^ 0xdb20937aa75b6b35L);
                    }
                    xorBytes = decodedBytes;
                }
                int useBytes;
                int counter;
                if (xorBytes != null) {
                    useBytes = 1;
                    counter = 1;
                } else {
                    counter = 1;
                    useBytes = 0;
                }
                // Emits chars 1 through length-1, since the first came from m. client.counter
                // tracks the loop count, and client.position moves down one entry per char, so the
                // table is read backwards from the start position.
                while (true) {
                    client.counter = counter;
                    if (client.counter >= length) {
                        break;
                    }
                    if (useBytes != 0) {
                        byte value = (byte) (int) (encodedBytes[client.position--] ^ 0xdb20937aa75b6b35L);
                        // Each entry is unmasked, has offset added, is XORed with mask and is
                        // added to the previous char, with the char cast wrapping modulo 65536.
                        // For example, previous 'A' (65) and a delta of 2 give 'C' (67), while a
                        // negative delta steps down.
                        client.current = (char) (client.previous + ((byte) (value + offset) ^ mask));
                    } else {
                        short value = (short) (int) (encodedShorts[client.position--] ^ 0xdb20937aa75b6b35L);
                        client.current = (char) (client.previous + ((short) (value + offset) ^ mask));
                    }
                    builder.append(client.current);
                    client.previous = client.current;
                    counter = client.counter + 1;
                }
            }
            // The builder holds the decoded prefix, or nothing when length was not positive.
            result[0] = builder.toString();
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from reflection escape without a throws clause;
            // rethrow never returns, so the throw only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
