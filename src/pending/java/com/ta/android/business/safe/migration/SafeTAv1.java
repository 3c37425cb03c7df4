/*
 * A Safe whose name and monitoring text are decoded at runtime by a private routine instead of
 * being stored as literals. The constructor decodes the name through safeName before handing it to
 * the base class. The public decrypt decodes a monitor event name, opens an event, then
 * Base64-decodes the input and passes the bytes to the SafeAPI from getSafe. getSafe creates that
 * API lazily and keeps it in isafeAPI. Static counters are advanced in most methods, shared by
 * every instance and not synchronized.
 */
package com.ta.android.business.safe.migration;

import callbacks.AuthenticateDependencies;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.engine.CryptoEngineClient;
import com.alremex.ta.security.blackandwhite.BlackAndWhiteAPIManager;
import com.alremex.ta.security.blackandwhite.exception.BlackAndWhiteException;
import com.ta.android.business.cec.CryptoEngineComponent;
import com.ta.android.business.safe.Safe;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import com.talnora.fpl.ita.secu.bw.client.SafeAPI;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.SafeException;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ReflectiveLookup;

public class SafeTAv1 extends Safe {
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * offsetKey, mixKey and seedKey are never written. They are combined with one shared 64-bit
     * constant to derive index offsets and character counts, or passed to helpers.
     */
    private static int offsetKey = 971242558;
    /**
     * byteTable and shortTable hold encoded values. The decode reads byteTable when it is non-null
     * and falls back to shortTable otherwise.
     */
    private static short[] shortTable;
    private static int mixKey = -1487181008;
    private static int seedKey = 1652852775;
    /**
     * lastState and currentState are counters advanced modulo 128 by the public methods. Each
     * written value lies in 0..127.
     */
    private static int lastState;
    private static int currentState = 1;
    private static byte[] byteTable = {};
    /**
     * Public and filled lazily by getSafe, so it may be null until the first getSafe call.
     */
    public AuthenticateDependencies isafeAPI;

    /**
     * The name is computed in a static method because it must exist before super runs.
     */
    public SafeTAv1(Context context, BlackAndWhiteAPIManager blackAndWhiteAPIManager) {
        super(context, safeName(), blackAndWhiteAPIManager);
    }

    // Decodes the name handed to the base Safe.
    private static String safeName() {
        // The five decode parameters come from platform calls. The result is interned so that
        // equal names share one String.
        byte xorKey = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
        short addend = (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 5);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int start = 1632069876 + (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        int seed = 975183169 - ImageFormat.getBitsPerPixel(0);
        long threadTimeMillis = SystemClock.currentThreadTimeMillis();
        int countKey = -5 - (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1);
        Object[] out = new Object[1];
        decrypt(xorKey, addend, start, seed, countKey, out);
        return ((String) out[0]).intern();
    }

    /**
     * Produces a string in out[0]. A helper first turns countKey and mixKey into a character
     * count, and a count of -1 means the count is read from a table instead. One helper call then
     * fixes the first character, and the rest are read backwards from a table. Each later
     * character is previous + ((value + addend) ^ xorKey). For example, previous 65 ('A'), value +
     * addend of 3 and xorKey 0 give 68 ('D').
     */
    private static void decrypt(byte xorKey, short addend, int start, int seed, int countKey, Object[] out) {
        try {
            CryptoEngineClient client = new CryptoEngineClient();
            StringBuilder builder = new StringBuilder();
            int mix = mixKey;
            Throwable failure;
            failed: {
                Object[] countArgs;
                HashMap cache;
                Object countMethod;
                try {
                    countArgs = new Object[2];
                    countArgs[1] = mix;
                    countArgs[0] = countKey;
                    cache = ReflectiveLookup.cache;
                    countMethod = cache.get(2010317239);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                Class<Integer> intType = int.class;
                int count;
                try {
                    if (countMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        countMethod = ((Class) ReflectiveLookup.resolveClass(
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 22,
                                (char) (34585 - TextUtils.getOffsetAfter("", 0)))).getMethod("", intType, intType);
                        cache.put(2010317239, countMethod);
                    }
                    count = (Integer) ((Method) countMethod).invoke(null, countArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                int fromTable;
                // -1 acts as a sentinel that selects the table-driven count below. Any other value
                // is used as the count directly.
                if (count == -1) {
                    cursorA = (cursorB + 93) % 128;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int step = cursorA + 5;
                        cursorB = step % 128;
                        int length;
                        byte[] decoded;
                        if (step % 2 == 0) {
                            length = table.length;
                            decoded = new byte[length];
                        } else {
                            length = table.length;
                            decoded = new byte[length];
                        }
                        // Every byte passes through a reflectively resolved helper into a fresh
                        // array, leaving byteTable itself unchanged.
                        for (int index = 0; index < length; index++) {
                            cursorA = (cursorB + 79) % 128;
                            byte value = table[index];
                            byte byteValue;
                            try {
                                Object[] byteArgs = {(int) value};
                                HashMap byteCache = ReflectiveLookup.cache;
                                Object byteMethod = byteCache.get(-1066039539);
                                if (byteMethod == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    int volumeSign = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                                    int nameLength = TextUtils.indexOf("", "") + 22;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    byteMethod = ((Class) ReflectiveLookup.resolveClass(volumeSign, nameLength,
                                            (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 34586))).getMethod("", intType);
                                    byteCache.put(-1066039539, byteMethod);
                                }
                                byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            decoded[index] = byteValue;
                        }
                        table = decoded;
                    }
                    // On the byte path the count is narrowed to a byte, so it falls in -128..127.
                    // On the short path it is narrowed to a short.
                    if (table != null) {
                        cursorA = (cursorB + 17) % 128;
                        byte[] rawTable = byteTable;
                        int offset = offsetKey;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = offset;
                            indexArgs[0] = start;
                            HashMap indexCache = ReflectiveLookup.cache;
                            Object indexMethod = indexCache.get(2010317239);
                            if (indexMethod == null) {
                                int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                                float minVolume = AudioTrack.getMinVolume();
                                indexMethod = ((Class) ReflectiveLookup.resolveClass(packedPositionType,
                                        22 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (char) (TextUtils.lastIndexOf("", '0') + 34586))).getMethod("", intType, intType);
                                indexCache.put(2010317239, indexMethod);
                            }
                            tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        count = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0xdb20937aa75b6b35L)
                                + (int) (mixKey ^ 0xdb20937aa75b6b35L));
                    } else {
                        count = (short) ((short) (int) (shortTable[start + (int) (offsetKey ^ 0xdb20937aa75b6b35L)]
                                ^ 0xdb20937aa75b6b35L) + (int) (mixKey ^ 0xdb20937aa75b6b35L));
                    }
                }
                // A count of zero or less skips decoding, and the builder receives no characters.
                if (count > 0) {
                    int step = (cursorB + 37) % 128;
                    cursorA = step;
                    // The start index combines start, count and an offset derived from offsetKey.
                    // The table path adds 1, and reading then moves downward from that index.
                    int index = start + count - 2 + (int) (offsetKey ^ 0xdb20937aa75b6b35L);
                    int extra;
                    if (fromTable != 0) {
                        step += 107;
                        cursorA = ((cursorB = step % 128) + 77) % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    client.index = index + extra;
                    int seedValue = seedKey;
                    Object appended;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = builder;
                        appendArgs[2] = seedValue;
                        appendArgs[1] = seed;
                        appendArgs[0] = client;
                        HashMap appendCache = ReflectiveLookup.cache;
                        Object appendMethod = appendCache.get(2122718810);
                        if (appendMethod == null) {
                            appendMethod = ((Class) ReflectiveLookup.resolveClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                    22 - (KeyEvent.getMaxKeyCode() >> 16), (char) (Color.alpha(0) + 34585)))
                                    .getMethod("", Object.class, intType, intType, Object.class);
                            appendCache.put(2122718810, appendMethod);
                        }
                        // The append helper gets client, seed, seedKey and builder. Its return
                        // value, cast to StringBuilder, then receives client.current, so the
                        // helper must leave a character there.
                        appended = ((Method) appendMethod).invoke(null, appendArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    ((StringBuilder) appended).append(client.current);
                    // previous carries the last character forward, because each later character is
                    // an offset from the one before.
                    client.previous = client.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        // This copy decodes each byte with a direct XOR against the shared
                        // constant, not through the helper used for the count.
                        for (int tablePosition = 0; tablePosition < length; tablePosition++) {
                            decoded[tablePosition] = (byte) (int) (table[tablePosition] ^ 0xdb20937aa75b6b35L);
                        }
                        table = decoded;
                    }
                    int position;
                    int useBytes;
                    if (table != null) {
                        cursorB = (cursorA + 109) % 128;
                        position = 1;
                        useBytes = 1;
                    } else {
                        position = 1;
                        useBytes = 0;
                    }
                    // Positions run from 1 to count - 1, so this loop adds count - 1 characters.
                    // For example, a count of 4 visits positions 1, 2 and 3.
                    while (true) {
                        client.position = position;
                        if (client.position >= count) {
                            break;
                        }
                        if (useBytes != 0) {
                            // The post-decrement reads the current index and then moves one entry
                            // down, so table entries are consumed in reverse.
                            byte value = (byte) (int) (byteTable[client.index--] ^ 0xdb20937aa75b6b35L);
                            client.current = (char) (client.previous + ((byte) (value + addend) ^ xorKey));
                        } else {
                            short value = (short) (int) (shortTable[client.index--] ^ 0xdb20937aa75b6b35L);
                            client.current = (char) (client.previous + ((short) (value + addend) ^ xorKey));
                        }
                        builder.append(client.current);
                        client.previous = client.current;
                        position = client.position + 1;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Helper failures reach here. An exception wrapped by Method.invoke is unwrapped
            // through getCause before it is thrown.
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
     * Delegates to the base clear and advances lastState.
     */
    @Override
    public void clear() {
        int step = currentState + 89;
        lastState = step % 128;
        if (step % 2 != 0) {
            super.clear();
            throw null;
        }
        super.clear();
    }

    @Override
    public String decrypt(String encoded) throws SafeException {
        byte xorKey = (byte) (KeyEvent.getMaxKeyCode() >> 16);
        short addend = (short) (-89 - View.MeasureSpec.getMode(0));
        int start = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1632069884;
        int seed = 975183168 - TextUtils.indexOf("", '0');
        int countKey = -6 - ExpandableListView.getPackedPositionType(0L);
        Object[] name = new Object[1];
        decrypt(xorKey, addend, start, seed, countKey, name);
        MonitorEvent monitorEvent = Monitor.createEvent(((String) name[0]).intern(), Monitor.Method.DECRYPT);
        String plain;
        done: {
            try {
                // Keeps the checked SafeException catch below valid.
                if (false) {
                    throw (SafeException) null;
                }
                // The input is Base64-decoded with flags 0 and decrypted by the SafeAPI. The bytes
                // become a String in the platform default charset. The result of getSafe is cast
                // to SafeAPI, which fails with ClassCastException for any other implementation.
                if (encoded != null) {
                    CryptoEngineComponent cec = this.cec;
                    byte[] encrypted = cec.decodeB64(encoded, 0);
                    byte[] decrypted = ((SafeAPI) getSafe()).decrypt(encrypted);
                    plain = new String(decrypted);
                    break done;
                }
                // For null input a decoded message is added to the event, the event is marked
                // failed, and control falls through to return null.
                byte messageXorKey = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0));
                short messageAddend = (short) (-125 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                int messageStart = 1632069887 + View.resolveSizeAndState(0, 0, 0);
                int messageSeed = 975183186 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int messageCountKey = (ViewConfiguration.getFadingEdgeLength() >> 16) - 6;
                Object[] message = new Object[1];
                decrypt(messageXorKey, messageAddend, messageStart, messageSeed, messageCountKey, message);
                monitorEvent.appendMessage(((String) message[0]).intern());
                monitorEvent.fail();
            } catch (SafeException e) {
                monitorEvent.appendMessage(e.getMessage());
                monitorEvent.fail();
                throw e;
            } catch (BlackAndWhiteException e) {
                monitorEvent.appendMessage(e.getMessage());
                monitorEvent.fail();
                return null;
            }
            lastState = (currentState + 69) % 128;
            return null;
        }
        // Only the successful path reaches here and returns the decrypted text.
        lastState = (currentState + 19) % 128;
        return plain;
    }

    /**
     * Returns the base class's get result for key.
     */
    public Object getElement(String key) throws com.ta.android.business.safe.exception.SafeException {
        currentState = (lastState + 63) % 128;
        Object element = get(key);
        int step = lastState + 103;
        currentState = step % 128;
        if (step % 2 == 0) {
            int trap = 91 / 0;
        }
        return element;
    }

    /**
     * Creates the SafeAPI through BlackAndWhiteAPIManager on the first call that finds isafeAPI
     * null, then returns the stored instance.
     */
    public AuthenticateDependencies getSafe() throws BlackAndWhiteException {
        int step = lastState + 11;
        currentState = step % 128;
        if (step % 2 == 0) {
            AuthenticateDependencies current = this.isafeAPI;
            int trap = 96 / 0;
            if (current == null) {
                this.isafeAPI = BlackAndWhiteAPIManager.initSafeAPI();
                lastState = (currentState + 19) % 128;
            }
        } else if (this.isafeAPI == null) {
            this.isafeAPI = BlackAndWhiteAPIManager.initSafeAPI();
            lastState = (currentState + 19) % 128;
        }
        return this.isafeAPI;
    }

    /**
     * Delegates to the base remove and returns its result unchanged.
     */
    public boolean removeElement(String key) {
        lastState = (currentState + 95) % 128;
        boolean remove = remove(key);
        currentState = (lastState + 93) % 128;
        return remove;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable leave without a throws clause, and the method
        // never returns normally.
        throw (T) thrown;
    }
}
