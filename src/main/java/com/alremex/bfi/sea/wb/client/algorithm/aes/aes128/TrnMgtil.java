/*
 * Implements the AES ShiftRows step on a 16-byte state, and a private character decoder that
 * builds the error text when the length is wrong. shiftRows builds its result in a copy of the
 * input, moving bytes column by column. On a length mismatch it decodes a prefix and a suffix with
 * decode and throws InvalidInputLengthException carrying the actual length between them. decode
 * XORs each message character with a key stream produced by helpers resolved by reflection, whose
 * Method objects live in the shared ReflectiveLookup.methodCache. The static counters are read and
 * written by every call without synchronization and never influence the bytes produced.
 */
package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import reporting.ErrorReporter;

import com.strings.cipher.DecipherState;
import com.alremex.bfi.sea.wb.client.InvalidInputLengthException;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ReflectiveLookup;

public class TrnMgtil {
    /**
     * Counters advanced by decode on each call and per character; their values only feed each
     * other.
     */
    private static int decodeCounter;
    private static int decodeSeed = 1;
    /**
     * AES-128 block size in bytes, and the only state length shiftRows accepts.
     */
    private static final int AES128_LENGTH = 16;
    private static int flowCounter = 1;
    /**
     * keyChar, keyInt and keyLong are never written here, so the XOR terms decode builds from them
     * form one fixed value applied to every output character.
     */
    private static char keyChar = '\u5e60';
    private static int keyInt = -1225499040;
    private static long keyLong = 3774512197515726982L;
    private static int flowState;

    /**
     * Only static members, so instances are never needed.
     */
    private TrnMgtil () {
        super();
    }

    /**
     * <p>Applies the ShiftRows step to a 16-byte state.</p>
     *
     * @param state 16-byte state
     * @return shifted copy of the state
     * @throws InvalidInputLengthException when the state is not 16 bytes long
     */
    public static byte[] shiftRows(
            final byte[] state
    ) throws InvalidInputLengthException {
        final int height = 4;
        byte[] output;
        if (state.length == AES128_LENGTH) {
            // The copy keeps the caller's array unchanged; every one of the 16 slots is then
            // overwritten by the loop.
            output = state.clone();
            for (int j = 0; j < height; j++) {
                // Counter bookkeeping only; the bytes written are the same whatever these values
                // are.
                flowCounter = ((flowState = (flowCounter + 85) % 128) + 73) % 128;
                for (int i = 0; i < height; i++) {
                    // Index r + 4*c is row r, column c, so row i is rotated left by i: for i = 1,
                    // j = 0, output[1] takes state[5], the row 1 byte from column 1.
                    output[i + (height * j)] = state[(i % height) + (height * ((j + i) % height))];
                }
            }
            int check = flowState + 61;
            flowCounter = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
        } else {
            StringBuilder message = new StringBuilder();
            // The prefix parameters are derived from platform values at run time.
            int prefixShift = 1351392315 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            char prefixMask = (char) Gravity.getAbsoluteGravity(0, 0);
            Object[] prefix = new Object[1];
            decode(prefixShift, prefixMask, "", "", "", prefix);
            // The message so far is the decoded prefix followed by the actual length, for example
            // the prefix then "15" for a 15-byte input.
            StringBuilder withLength = message.append(((String) prefix[0]).intern()).append(state.length);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int suffixShift = -663986811 - Long.signum(globalActionKeyTimeout);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char suffixMask = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] suffix = new Object[1];
            decode(suffixShift, suffixMask, "", "", "", suffix);
            // The decoded suffix and the prefix-plus-length builder are joined by
            // ErrorReporter.appendAndGet to form the exception text.
            throw new InvalidInputLengthException(
                    ErrorReporter.appendAndGet((String) suffix[0], withLength)
            );
        }
        return output;
    }

    /**
     * Decodes messageSource into result[0], which serves as an out parameter. All three sources
     * must be non-null. The key needs at least four characters once the message has four or more,
     * and the IV needs at least three. keyMask and ivShift perturb the key and IV before decoding
     * starts.
     */
    private static void decode(int ivShift, char keyMask, String messageSource, String ivSource, String keySource, Object[] result) {
        try {

            char[] basicKey = keySource != null ? keySource.toCharArray() : null;

            char[] chars;
            if (ivSource != null) {
                decodeCounter = (decodeSeed + 47) % 128;
                chars = ivSource.toCharArray();
            } else {
                chars = null;
            }

            char[] paramMessageChars;
            if (messageSource != null) {
                paramMessageChars = messageSource.toCharArray();
                decodeSeed = (decodeCounter + 9) % 128;
            } else {
                paramMessageChars = null;
            }
            DecipherState algorithm = new DecipherState();
            // The loop overwrites entries in key and iv, so it works on these separate arrays.
            char[] key = new char[basicKey.length];
            char[] iv = new char[chars.length];
            System.arraycopy(basicKey, 0, key, 0, key.length);
            System.arraycopy(chars, 0, iv, 0, iv.length);
            // Only key[0] and iv[2] are adjusted, so other positions of the key and IV are used as
            // given.
            key[0] = (char) (key[0] ^ keyMask);
            iv[2] = (char) (iv[2] + (char) ivShift);
            char[] paramMessage = new char[paramMessageChars.length];
            algorithm.position = 0;
            while (algorithm.position < paramMessage.length) {
                decodeCounter = (decodeSeed + 9) % 128;
                try {
                    // The per-character steps run in helpers that are resolved by reflection and cached
                    Object[] positionArgs = {algorithm};
                    HashMap methods = ReflectiveLookup.methodCache;
                    // Each helper is looked up under a fixed integer id; on a miss its class is
                    // resolved and the Method is cached, so later characters skip the lookup.
                    Object ivIndexMethod = methods.get(-1219513214);
                    if (ivIndexMethod == null) {
                        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        ivIndexMethod = ((Class) ReflectiveLookup.resolveClass(quartSec > 0.0 ? 1
                                        : quartSec == 0.0 ? 0 : -1,
                                Long.signum(elapsedRealtimeNanos) + 21,
                                (char) (34586 - Long.signum(uptimeMillis))))
                                .getMethod("", Object.class);
                        methods.put(-1219513214, ivIndexMethod);
                    }
                    // The helper derives from the decoder state which IV slot feeds this
                    // character.
                    int ivIndex = (Integer) ((Method) ivIndexMethod).invoke(null, positionArgs);
                    Object[] keyIndexArgs = {algorithm};
                    Object keyIndexMethod = methods.get(-1642215040);
                    if (keyIndexMethod == null) {
                        keyIndexMethod = ((Class) ReflectiveLookup.resolveClass(KeyEvent.getDeadChar(0, 0),
                                (android.os.Process.myTid() >> 22) + 22,
                                (char) (34585 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
                                .getMethod("", Object.class);
                        methods.put(-1642215040, keyIndexMethod);
                    }
                    int keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, keyIndexArgs);

                    // The key character used cycles with position modulo 4, for example positions
                    // 0 and 4 both use key[0].
                    int keyMix = key[algorithm.position % 4] * 32718;
                    char ivChar = iv[ivIndex];
                    Object[] mixArgs = {algorithm, keyMix, (int) ivChar};
                    Object mixMethod = methods.get(1609870369);
                    if (mixMethod == null) {
                        mixMethod = ((Class) ReflectiveLookup.resolveClass(Color.alpha(0),
                                22 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (char) (34585 - (ViewConfiguration.getEdgeSlop() >> 16))))
                                .getMethod("", Object.class, int.class, int.class);
                        methods.put(1609870369, mixMethod);
                    }
                    ((Method) mixMethod).invoke(null, mixArgs);

                    int swapMix = key[keyIndex] * 32718;
                    char swapChar = iv[ivIndex];
                    Object[] swapArgs = {swapMix, (int) swapChar};
                    Object swapMethod = methods.get(-1682248594);
                    if (swapMethod == null) {
                        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        swapMethod = ((Class) ReflectiveLookup.resolveClass(quartSec > 0.0 ? 1
                                        : quartSec == 0.0 ? 0 : -1, KeyEvent.normalizeMetaState(0) + 22,
                                (char) (34585 - (android.os.Process.myPid() >> 22)))).getMethod("", int.class, int.class);
                        methods.put(-1682248594, swapMethod);
                    }
                    // The swap helper's result replaces the IV slot at keyIndex, so later
                    // characters see an updated IV.
                    iv[keyIndex] = (Character) ((Method) swapMethod).invoke(null, swapArgs);

                    // The helper's result is written back into the key and also becomes this
                    // character's key stream value.
                    char current = key[keyIndex] = algorithm.result;
                    int position = algorithm.position;
                    paramMessage[position] = (char) (int) (current ^ paramMessageChars[position] ^ (keyLong ^ 0x606c9d86b6f45e60L)
                            ^ (int) (keyInt ^ 0x606c9d86b6f45e60L) ^ (char) (int) (keyChar ^ 0x606c9d86b6f45e60L));
                    // The position advances only after a character is written, so an exception
                    // leaves the rest of the output unset.
                    algorithm.position = position + 1;
                } catch (Throwable throwable) {
                    // Unwraps exceptions thrown inside the reflectively invoked helpers
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            result[0] = new String(paramMessage);
        } catch (Throwable pp) {
            // Any failure, checked or not, leaves through rethrow unchanged.
            throw rethrow(pp);
        }
    }

    /**
     * The cast to T is erased, so the throwable is rethrown as it is; the RuntimeException return
     * type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T {
        throw (T) paramThrowable;
    }
}
