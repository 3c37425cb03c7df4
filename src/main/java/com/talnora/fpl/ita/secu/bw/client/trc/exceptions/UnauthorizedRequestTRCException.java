/*
 * Builds an exception's message by decoding a stored prefix and joining it with the caller's text.
 * The constructor calls buildMessage, which derives an offset and a seed from Android view
 * settings and passes them to decode. decode fills a one-slot result array, and StringDecoder.join
 * combines that value with the message. Decoding walks the input one char at a time, calling four
 * cipher methods that are looked up by reflection and kept in the shared ReflectionCache map,
 * while a CipherState carries the position and current char between calls. Any failure is rethrown
 * unchecked through sneakyThrow.
 */
package com.talnora.fpl.ita.secu.bw.client.trc.exceptions;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.talnora.fpl.ita.secu.bw.client.internal.CipherState;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * Exception thrown when a request is not authorized.
 */
public class UnauthorizedRequestTRCException extends TRCException {
    private static int counter;
    private static int counterStep = 1;
    /**
     * The three masks are read only by decode's output step, where each is first XORed with the
     * same 64-bit constant and then folded into the per-char XOR.
     */
    private static int intMask = 560852069;
    private static long longMask = -6212497080220409184L;
    private static char charMask = '\uec65';

    public UnauthorizedRequestTRCException(final String message) {
        // The message is built in a static helper because no instance code may run before the
        // super call.
        super(buildMessage(message));
    }

    /**
     * Builds the exception message from the decoded prefix and the given message.
     */
    private static String buildMessage(String message) {
        StringBuilder builder = new StringBuilder();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Computes 1 minus the sign of the scroll friction, so a positive friction gives 0, zero
        // gives 1 and a negative value gives 2.
        int offset = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char seed = (char) View.resolveSize(0, 0);
        // decode hands back its string through this one-slot array instead of a return value.
        Object[] result = new Object[1];
        decode("", offset, "", seed,
                "",
                result);
        // The decoded prefix, the caller's message and the fresh builder go to StringDecoder.join,
        // whose result becomes the exception message.
        return StringDecoder.join((String) result[0], message, builder);
    }

    /**
     * Deobfuscates a string with a reflectively resolved cipher and stores it in result[0].
     */
    private static void decode(String mix, int offset, String key, char seed, String input, Object[] result) {
        try {
            // A null argument stays a null array, and the first length read on it throws
            // NullPointerException, which the outer catch rethrows unchecked.
            char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
            char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
            Object mixObject;
            if (mix != null) {
                counter = (counterStep + 19) % 128;
                mixObject = mix.toCharArray();
            } else {
                mixObject = mix;
            }
            char[] mixChars = (char[]) mixObject;
            CipherState state = new CipherState();
            // The key and mix are copied because the seed, the offset and every decoding step
            // change them in place.
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int mixLength = mixChars.length;
            char[] mixCopy = new char[mixLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(mixChars, 0, mixCopy, 0, mixLength);
            // The key needs at least one char and the mix at least three, or these writes throw
            // ArrayIndexOutOfBoundsException, which leaves decode unchecked.
            keyCopy[0] ^= seed;
            mixCopy[2] += (char) offset;
            int inputLength = inputChars.length;
            char[] output = new char[inputLength];
            state.index = 0;
            while (state.index < inputLength) {
                counter = (counterStep + 61) % 128;
                Throwable error;
                // The labelled block lets every reflective failure jump to one shared handler with
                // the caught throwable, while a successful step reaches continue and skips that
                // handler.
                failed: {
                    HashMap cache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] stateArgs = {state};
                        cache = ReflectionCache.cache;
                        // Each cipher method is resolved by reflection on first use and stored
                        // under a fixed int id in the shared cache, so later chars and later calls
                        // reuse it.
                        Object firstMethod = cache.get(649709385);
                        if (firstMethod == null) {
                            char classSeed = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                            firstMethod = ((Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0') + 62, TextUtils.getOffsetAfter("", 0),
                                    classSeed)).getMethod("", Object.class);
                            cache.put(649709385, firstMethod);
                        }
                        // The first two methods read the state and return the indices into the mix
                        // and key copies used for this step.
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, stateArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = cache.get(861060298);
                        if (secondMethod == null) {
                            char classSeed = (char) Color.green(0);
                            secondMethod = ((Class) ReflectionCache.resolveClass(61 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    android.os.Process.myPid() >> 22, classSeed)).getMethod("", Object.class);
                            cache.put(861060298, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // state.index % 4 cycles over the first four key chars, so the key must hold
                    // at least four; for example, index 5 reads keyCopy[1].
                    int keyProduct = keyCopy[state.index % 4] * 32718;
                    char mixChar = mixCopy[firstIndex];
                    Object[] updateArgs;
                    Object updateMethod;
                    try {
                        updateArgs = new Object[3];
                        updateArgs[2] = (int) mixChar;
                        updateArgs[1] = keyProduct;
                        updateArgs[0] = state;
                        updateMethod = cache.get(1279627436);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (updateMethod == null) {
                            char classSeed = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            updateMethod = ((Class) ReflectionCache.resolveClass(62
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    KeyEvent.normalizeMetaState(0), classSeed)).getMethod("", Object.class, intType, intType);
                            cache.put(1279627436, updateMethod);
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    int secondProduct = keyCopy[secondIndex] * 32718;
                    char secondMixChar = mixCopy[firstIndex];
                    char mixedChar;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) secondMixChar;
                        mixArgs[0] = secondProduct;
                        Object mixMethod = cache.get(-2082358533);
                        if (mixMethod == null) {
                            char classSeed = (char) Color.red(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            mixMethod = ((Class) ReflectionCache.resolveClass(62 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    -1 - TextUtils.indexOf("", '0', 0), classSeed)).getMethod("", intType, intType);
                            cache.put(-2082358533, mixMethod);
                        }
                        mixedChar = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // The mixed char replaces the mix entry at the second index, and the key entry
                    // there is overwritten with state.current, so each step changes what later
                    // steps read.
                    mixCopy[secondIndex] = mixedChar;
                    char currentChar = keyCopy[secondIndex] = state.current;
                    int index = state.index;
                    // Each output char is state.current XOR the input char XOR the three masks,
                    // each mask first XORed with the same 64-bit constant; the cast to char keeps
                    // only the low 16 bits.
                    output[index] = (char) (int) (currentChar ^ inputChars[index] ^ (longMask ^ 0x3f758dcb216dec65L)
                            ^ (int) (intMask ^ 0x3f758dcb216dec65L)
                            ^ (char) (int) (charMask ^ 0x3f758dcb216dec65L));
                    state.index = index + 1;
                    continue;
                }
                // Reflection wraps an error thrown by the invoked method in
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // underlying error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            String decoded = new String(output);
            counter = (counterStep + 107) % 128;
            result[0] = decoded;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves decode without a throws clause through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter is unchecked, so the compiler lets a checked
        // throwable pass, and the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
