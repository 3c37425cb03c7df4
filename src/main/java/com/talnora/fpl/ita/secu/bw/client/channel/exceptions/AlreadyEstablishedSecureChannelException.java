/*
 * Builds each exception message from a fixed text that decode produces at run time, combined with
 * the caller's text. decode takes its input as bytes, chars or ints. It maps each element through
 * charTable shifted by offset and lowered by a key, and walks the input from its last element to
 * its first. Several steps call methods found through ReflectionCache.lookup and stored in the
 * shared ReflectionCache.cache map under fixed int keys, so a later call with the same key reuses
 * the stored Method. Errors from those calls reach the constructor's caller as the original error.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.talnora.fpl.ita.secu.bw.client.internal.DecodePosition;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.StringDecoder;

public class AlreadyEstablishedSecureChannelException extends SecureChannelErrorException {
    /**
     * Rewritten on each decode and kept in 0..127 by the % 128; the decoded text does not depend
     * on them.
     */
    private static int branchSeed;
    private static int branchCounter = 1;
    /**
     * Supplies the characters indexed during decode; each entry is first passed through a
     * reflected method, so the raw values are not what ends up in the text.
     */
    private static char[] charTable = {};
    /**
     * Checked first and not reassigned in this class, so decode takes the byte path; decodeChars
     * is consulted only when this is false.
     */
    private static boolean decodeBytes = true;
    /**
     * Turned into the subtracted key by another reflected call before use.
     */
    private static int tableKey = -1895116697;
    private static boolean decodeChars = true;

    public AlreadyEstablishedSecureChannelException(String str) {
        super(message(str));
    }

    private static String message(String str) {
        StringBuilder builder = new StringBuilder();
        int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
        Object[] result = new Object[1];
        // Only byteInput is passed, so the byte branch does the work; result[0] carries the text
        // back because decode returns void.
        decode(null, offset, null, "", result);
        // The decoded text, the caller's str and a fresh builder go to StringDecoder.concat, whose
        // return value becomes the message handed to SecureChannelErrorException.
        return StringDecoder.concat((String) result[0], str, builder);
    }

    // Decodes one of the inputs through the character table and stores the text in result[0].
    private static void decode(String charInput, int offset, int[] intInput, String byteInput, Object[] result) {
        try {
            branchSeed = (branchCounter + 101) % 128;
            // ISO-8859-1 turns each char up to U+00FF into one byte, so bytes.length equals the
            // string length; Java bytes are signed, so chars from U+0080 become negative before
            // offset is added.
            byte[] bytes = (byte[]) (byteInput != null ? byteInput.getBytes("ISO-8859-1") : byteInput);
            char[] chars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
            DecodePosition cursor = new DecodePosition();
            char[] table = AlreadyEstablishedSecureChannelException.charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decoding: {
                // Each table entry is replaced by the char a cached reflected method returns for
                // it; building mappedTable leaves the static charTable untouched, so each call
                // starts from the same values.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mappedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char tableChar = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) tableChar};
                            HashMap cache = ReflectionCache.cache;
                            Object method = cache.get(1466591379);
                            if (method == null) {
                                char lookupKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                method = ((Class) ReflectionCache.lookup(TextUtils.indexOf("", "", 0, 0) + 61, View.MeasureSpec.getSize(0),
                                        lookupKey)).getMethod("", intType);
                                cache.put(1466591379, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Any error here, including the InvocationTargetException that
                            // Method.invoke wraps around a target's error, leaves the labelled
                            // block and is handled after it.
                            break decoding;
                        }
                        mappedTable[index] = charValue;
                    }
                    table = mappedTable;
                }
                int key = AlreadyEstablishedSecureChannelException.tableKey;
                int mappedKey;
                try {
                    Object[] args = {key};
                    HashMap cache = ReflectionCache.cache;
                    Object method = cache.get(1466531797);
                    if (method == null) {
                        char lookupKey = (char) TextUtils.getOffsetBefore("", 0);
                        method = ((Class) ReflectionCache.lookup((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 61,
                                ViewConfiguration.getMaximumFlingVelocity() >> 16, lookupKey)).getMethod("", intType);
                        cache.put(1466531797, method);
                    }
                    mappedKey = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                if (AlreadyEstablishedSecureChannelException.decodeBytes) {
                    // One output char per input byte; cursor.length records that count for the
                    // reflected step below.
                    char[] decoded = new char[cursor.length = bytes.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int last = cursor.length;
                        if (position >= last) {
                            break;
                        }
                        last--;
                        // last - position reads the input from its end: for three bytes, positions
                        // 0, 1 and 2 read bytes 2, 1 and 0, so the output is the mapped input
                        // reversed.
                        decoded[position] = (char) (table[bytes[last - position] + offset] - mappedKey);
                        try {
                            // Nothing else in this loop changes cursor.position, so the loop
                            // advances and ends only through this reflected call on cursor, whose
                            // Method shares its cache key with the char path.
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            HashMap cache = ReflectionCache.cache;
                            Object method = cache.get(-1425469649);
                            if (method == null) {
                                char lookupKey = (char) TextUtils.getTrimmedLength("");
                                method = ((Class) ReflectionCache.lookup(61 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 1, lookupKey))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-1425469649, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        branchCounter = (branchSeed + 65) % 128;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                if (decodeChars) {
                    int seed = branchSeed + 43;
                    branchCounter = seed % 128;
                    char[] decoded;
                    // Both branches allocate the same array, so the parity of seed does not change
                    // the output.
                    if (seed % 2 == 0) {
                        decoded = new char[cursor.length = chars.length];
                    } else {
                        decoded = new char[cursor.length = chars.length];
                    }
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int last = cursor.length;
                        if (position >= last) {
                            break;
                        }
                        last--;
                        decoded[position] = (char) (table[chars[last - position] - offset] - mappedKey);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            HashMap cache = ReflectionCache.cache;
                            Object method = cache.get(-1425469649);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                char lookupKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                method = ((Class) ReflectionCache.lookup(61 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        View.MeasureSpec.makeMeasureSpec(0, 0), lookupKey))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-1425469649, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        branchCounter = (branchSeed + 39) % 128;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // This path advances cursor.position itself instead of through a reflected call.
                char[] decoded = new char[cursor.length = intInput.length];
                cursor.position = 0;
                while (true) {
                    int position = cursor.position;
                    int last = cursor.length;
                    if (position >= last) {
                        break;
                    }
                    last--;
                    decoded[position] = (char) (table[intInput[last - position] - offset] - mappedKey);
                    position++;
                    cursor.position = position;
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps errors thrown by the target, so the cause is thrown when present
            // to report the original error.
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
     * The unchecked cast to the type parameter lets a checked Throwable leave decode undeclared;
     * the method never returns, and the return type only allows the throw rethrow(...) form.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
