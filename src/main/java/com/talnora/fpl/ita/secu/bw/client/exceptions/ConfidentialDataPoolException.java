/*
 * Builds exception messages by decrypting int blocks with a Feistel routine that uses an 18-entry
 * round key: 16 rounds plus two final XORs. The cause constructor uses the decoded text alone,
 * interned, while the message constructor joins a decoded prefix and the caller's message through
 * StringDecoder.concat. decode first decodes keyData twice through one reflectively resolved
 * method. It then walks the data two ints at a time, writing four chars per pair. Resolved Method
 * objects are kept in the shared ReflectionCache.CACHE under fixed int keys, and the static
 * flowCounter and flowState are rewritten on every call and carry over between calls.
 */
package com.talnora.fpl.ita.secu.bw.client.exceptions;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.talnora.fpl.ita.secu.bw.client.internal.CipherState;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.StringDecoder;

public class ConfidentialDataPoolException extends BlackWhiteException {
    /**
     * Shared by all calls: the parity of flowCounter picks the branch of the key loop in decode,
     * and the later writes to it only affect the next call.
     */
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * Raw key: decode reads it twice and never assigns it, so every call starts from the same
     * values.
     */
    private static int[] keyData = {};

    public ConfidentialDataPoolException(Throwable cause) {
        super(decode(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31).intern(), cause);
    }

    public ConfidentialDataPoolException(String message) {
        super(StringDecoder.concat(decode(new int[]{}, 31 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                message, new StringBuilder()));
    }

    // Decrypts the given blocks with a 16-round Feistel cipher keyed by keyData; the
    // key preparation and round steps are looked up reflectively.
    private static String decode(int[] data, int length) {
        try {
            // state carries the block halves and the read position between this method and the
            // reflective steps, which receive it as an argument.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each input int yields two chars, so output holds up to data.length * 2 chars; the
            // length argument picks how many of them become the string.
            char[] output = new char[data.length * 2];
            int[] key = keyData;
            Class<Integer> intType = int.class;
            if (key != null) {
                int keyLength = key.length;
                int[] decodedKey = new int[keyLength];
                int index = 0;
                while (index < keyLength) {
                    // The parity of flowCounter + 33 picks the branch. With flowCounter 0, step is
                    // 33, flowState becomes 33 and the odd path runs. Both branches call the same
                    // cached method, so the value computed for key[index] is the same either way.
                    int step = flowCounter + 33;
                    flowState = step % 128;
                    if (step % 2 == 0) {
                        int value = key[index];
                        int decoded;
                        try {
                            Object[] args = {value};
                            HashMap cache = ReflectionCache.CACHE;
                            // The Method is resolved only on the first cache miss, with findClass
                            // arguments computed from framework calls; every later call reuses the
                            // cached method.
                            Object method = cache.get(1466770125);
                            if (method == null) {
                                char seed = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                method = ((Class) ReflectionCache.findClass(
                                        61 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        ViewConfiguration.getLongPressTimeout() >> 16, seed)).getMethod("", intType);
                                cache.put(1466770125, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Reflection wraps errors from the target in
                            // InvocationTargetException, so throwing the cause surfaces the
                            // target's own exception. Any Throwable that has a cause is unwrapped
                            // this way, not only that type.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        decodedKey[index] = decoded;
                        index--;
                    } else {
                        int value = key[index];
                        int decoded;
                        try {
                            Object[] args = {value};
                            HashMap cache = ReflectionCache.CACHE;
                            Object method = cache.get(1466770125);
                            if (method == null) {
                                char seed = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                method = ((Class) ReflectionCache.findClass(KeyEvent.keyCodeFromString("") + 61,
                                        KeyEvent.getDeadChar(0, 0), seed)).getMethod("", intType);
                                cache.put(1466770125, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        decodedKey[index] = decoded;
                        index++;
                    }
                }
                // From here on key is the decoded copy; keyData itself stays untouched.
                key = decodedKey;
            }
            // roundKeys has as many entries as keyData and is indexed up to 17 below, so keyData
            // needs at least 18 entries.
            int keyLength = key.length;
            int[] roundKeys = new int[keyLength];
            // keyData is decoded a second time through the same cached method, and this copy, not
            // key, supplies the values for roundKeys; key only sets the length.
            int[] storedKey = keyData;
            if (storedKey != null) {
                int storedLength = storedKey.length;
                int[] decodedStored = new int[storedLength];
                for (int index = 0; index < storedLength; index++) {
                    int value = storedKey[index];
                    int decoded;
                    try {
                        Object[] args = {value};
                        HashMap cache = ReflectionCache.CACHE;
                        Object method = cache.get(1466770125);
                        if (method == null) {
                            char seed = (char) Color.blue(0);
                            method = ((Class) ReflectionCache.findClass(61 - TextUtils.getCapsMode("", 0, 0),
                                    Color.green(0), seed)).getMethod("", intType);
                            cache.put(1466770125, method);
                        }
                        decoded = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decodedStored[index] = decoded;
                }
                // flowCounter is not read again in this call, so this write and the two below only
                // affect the branch choice in the next call.
                flowCounter = (flowState + 113) % 128;
                storedKey = decodedStored;
            }
            System.arraycopy(storedKey, 0, roundKeys, 0, keyLength);
            state.index = 0;
            flowCounter = (flowState + 55) % 128;
            // Each pass reads data[state.index] and data[state.index + 1], so one more int must
            // follow the current position; the reflective call at the end of the pass is what
            // moves state.index.
            while (state.index < data.length) {
                int position = state.index;
                flowCounter = (flowState + 99) % 128;
                int firstWord = data[position];
                // Splitting each int into high and low chars and rebuilding it is lossless because
                // char is unsigned: 0x00010002 gives high 1 and low 2, and (1 << 16) + 2 restores
                // 65538.
                char high1 = block[0] = (char) (firstWord >> 16);
                char low1 = block[1] = (char) firstWord;
                position++;
                int secondWord = data[position];
                char high2 = block[2] = (char) (secondWord >> 16);
                char low2 = block[3] = (char) secondWord;
                state.left = (high1 << 16) + low1;
                state.right = (high2 << 16) + low2;
                // The same roundKeys array goes through transformKey before and after every block
                // and is reused for the next block, so whatever that call does to it carries
                // forward.
                CipherState.transformKey(roundKeys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with roundKeys[round], applies roundFunction,
                    // and passes that value with the state to the cached step. The step's result
                    // becomes the new right half, and the old right half moves left.
                    int mixed = CipherState.roundFunction(state.left ^= roundKeys[round]);
                    int result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        HashMap cache = ReflectionCache.CACHE;
                        Object method = cache.get(1332778177);
                        if (method == null) {
                            char seed = (char) (android.os.Process.myPid() >> 22);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.findClass(
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 60,
                                    TextUtils.indexOf("", '0') + 1, seed))
                                    .getMethod("", Object.class, intType, Object.class, Object.class);
                            cache.put(1332778177, method);
                        }
                        result = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    state.left = state.right;
                    state.right = result;
                }
                // Undoing the last round's swap and then XORing the halves with roundKeys[16] and
                // roundKeys[17] finishes the block, as in Blowfish.
                int previousLeft = state.left;
                int previousRight = state.left = state.right;
                state.right = previousLeft;
                int finalRight = previousLeft ^ roundKeys[16];
                state.right = finalRight;
                int finalLeft = previousRight ^ roundKeys[17];
                state.left = finalLeft;
                // Unsigned shifts split each half back into two chars, high half first, matching
                // the order in which the input words were read.
                block[0] = (char) (finalLeft >>> 16);
                block[1] = (char) finalLeft;
                block[2] = (char) (finalRight >>> 16);
                block[3] = (char) finalRight;
                CipherState.transformKey(roundKeys);
                // The block is written at state.index * 2, the position its two input ints take in
                // the doubled output.
                int offset = state.index * 2;
                output[offset] = block[0];
                output[offset + 1] = block[1];
                output[offset + 2] = block[2];
                output[offset + 3] = block[3];
                // The cached two-argument step receives the state twice and is what advances
                // state.index; without it the loop would not move on.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    HashMap cache = ReflectionCache.CACHE;
                    Object method = cache.get(-2090189770);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char seed = (char) (1
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        method = ((Class) ReflectionCache.findClass((ViewConfiguration.getFadingEdgeLength() >> 16) + 61,
                                KeyEvent.keyCodeFromString(""), seed)).getMethod("", Object.class, Object.class);
                        cache.put(-2090189770, method);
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
            // length must not exceed output.length, or the String constructor throws.
            return new String(output, 0, length);
        } catch (Throwable thrown) {
            // Any failure, including checked reflection errors, is rethrown unchanged without
            // being declared.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape without a throws clause. The
     * RuntimeException return type only lets callers write throw rethrow(...), so the compiler
     * sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
