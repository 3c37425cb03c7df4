/*
 * Moves data kept by an older release in a private SharedPreferences file, plus per-profile
 * challenge-key files, into the SafeTA store and then removes the old preference entries.
 * migrate() opens the preferences and, when a marker entry holds a value, runs migrateLegacy,
 * which parses a packed profile map, deciphers each profile's value with trcKey through the crypto
 * engine and hands it to migrateProfile. migrateProfile creates the profile, copies its challenge
 * key, runs processData for three further entries and deletes the key file. Preference keys, file
 * names and separators are decoded at run time by decodeIntString and decodeCharString, whose
 * helper methods are found by reflection and cached. Progress and failures go to Monitor events,
 * and a SafeException reaches callers of migrate() as IntegrityException.
 */
package com.ta.android.business.safe.migration;

import unnamed.StringPrefixHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.strings.cipher.BlockCipherState;
import com.strings.cipher.CharPairState;
import com.alremex.bfi.sea.cryptoengine.client.CipherChallengeKey;
import com.alremex.bfi.sea.protocol.common.SEASessionKeyData;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.google.gson.Gson;
import com.ta.android.business.Business;
import com.ta.android.business.cec.CryptoEngineComponent;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.business.protocol.TerminalInformationFactory;
import com.ta.android.business.safe.SafeTA;
import com.ta.android.business.safe.exception.SafeException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.crypto.spec.SecretKeySpec;

import unnamed.ReflectiveLookup;
import unnamed.StringDecoder;

public class LegacyMigration {

    // Counters driving the opaque branches of the string decoders.
    private static int decoderStep;

    private static int decoderTurn = 1;

    // Keys of the pair-wise string decoder.
    private static char teaKeyD;
    private static char teaKeyC;
    private static char teaKeyB;
    /**
     * Masked block-key words. decodeIntString unmasks every entry through a reflectively loaded
     * method before use and then reads round keys 0 to 17, so a table used on non-empty input
     * needs at least 18 entries.
     */
    private static int[] blockKeyTable;

    private static char teaKeyA;
    // Counters driving the opaque branches of the migration methods.
    private static int flowStep = 1;
    /**
     * Preference keys and other constants, each decoded once in the static block below and
     * interned, so repeated uses share one instance per text.
     */
    private static final String challengeAlgorithm;
    private static final String fileNameChallengeKey;
    private static final String migrated;
    private static final String tmpSeaIds;
    private static final String hashTrcLevel1;
    private static final String randomIds;
    private static final String tempRandomId;
    private static final String tempSeaId;
    private static final String seaIds;
    private static final String tempSessionKey;
    private static final String endEnrolmentDetails;
    private static final String fingerprintStatus;
    private static final String appName;
    private static final String randomIdsCiphered;
    private static final String currentSeaId;
    private static final String sessionKeys;
    private static final String publicKeyInB64;
    private static int flowTurn;

    /**
     * Null until migrate() assigns it. migrateLegacy and processData dereference it, so they work
     * only after migrate() has opened the legacy file.
     */
    private SharedPreferences oldSharedPreferences;
    private final String TAG;
    private Context context;
    private SafeTA safe;
    /**
     * Key used by decipherData for every stored value and by retrieveChallengeKey to build the
     * challenge-key cipher. migrateLegacy stops before touching any profile when it is null.
     */
    private final byte[] trcKey;
    private TerminalInformationFactory tif;
    private final CryptoEngineComponent cec;

    static {
        // Runs before any decode because both decoders read the key fields it sets. The counters
        // with initialisers above are already set at this point, since static initialisers run in
        // textual order.
        initDecoderKeys();
        // Each constant uses a fresh one-element array as an out parameter: the decoder returns
        // nothing and writes its result into slot 0.
        Object[] out = new Object[1];
        float maxVolume = AudioTrack.getMaxVolume();
        decodeIntString(new int[]{}, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7, out);
        challengeAlgorithm = ((String) out[0]).intern();
        out = new Object[1];
        decodeCharString("", 12 - TextUtils.indexOf("", "", 0, 0), out);
        fileNameChallengeKey = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntString(new int[]{}, (android.os.Process.myPid() >> 22) + 9, out);
        migrated = ((String) out[0]).intern();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        out = new Object[1];
        decodeCharString("", 8 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), out);
        tmpSeaIds = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntString(new int[]{}, 13 - TextUtils.getOffsetBefore("", 0), out);
        hashTrcLevel1 = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntString(new int[]{}, View.MeasureSpec.getMode(0) + 9, out);
        randomIds = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntString(new int[]{}, TextUtils.indexOf("", '0', 0) + 13, out);
        tempRandomId = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntString(new int[]{}, 9 - TextUtils.indexOf("", "", 0, 0), out);
        tempSeaId = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntString(new int[]{}, 6 - Drawable.resolveOpacity(0, 0), out);
        seaIds = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntString(new int[]{}, 14 - (android.os.Process.getThreadPriority(0) + 20 >> 6), out);
        tempSessionKey = ((String) out[0]).intern();
        out = new Object[1];
        decodeCharString("", TextUtils.getTrimmedLength("") + 19, out);
        endEnrolmentDetails = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntString(new int[]{}, 16 - TextUtils.indexOf("", '0', 0), out);
        fingerprintStatus = ((String) out[0]).intern();
        out = new Object[1];
        decodeCharString("", Color.alpha(0) + 7, out);
        appName = ((String) out[0]).intern();
        out = new Object[1];
        decodeCharString("", 17 - TextUtils.getTrimmedLength(""), out);
        randomIdsCiphered = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntString(new int[]{}, 12 - TextUtils.getOffsetBefore("", 0), out);
        currentSeaId = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntString(new int[]{}, 10 - TextUtils.lastIndexOf("", '0', 0), out);
        sessionKeys = ((String) out[0]).intern();
        out = new Object[1];
        decodeCharString("", MotionEvent.axisFromString("") + 15, out);
        publicKeyInB64 = ((String) out[0]).intern();
        int step = flowStep + 35;
        flowTurn = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Only stores its collaborators and decodes the log tag. No preferences or files are touched
     * until migrate() is called.
     */
    public LegacyMigration(Context context, SafeTA safe, byte[] trcKey, TerminalInformationFactory tif, CryptoEngineComponent cec) {
        Object[] out = new Object[1];
        decodeCharString("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3, out);
        TAG = ((String) out[0]).intern();
        this.context = context;
        this.safe = safe;
        this.trcKey = trcKey;
        this.tif = tif;
        this.cec = cec;
    }

    /**
     * Turns a hex string into plaintext: hex to bytes, decryption with trcKey, then bytes to
     * String in the platform default charset. A null input and a failed decryption both report
     * through the monitor event and return null, which callers treat as missing data rather than
     * as an error.
     */
    private String decipherData(String data) {
        int step = flowStep + 103;
        flowTurn = step % 128;
        MonitorEvent event;
        if (step % 2 != 0) {
            event = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.DECIPHER_DATA, false);
        } else {
            event = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.DECIPHER_DATA, false);
        }
        // processData passes null here when a profile has no entry under a key, so the case is
        // logged, not thrown.
        if (data == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] out = new Object[1];
            decodeIntString(new int[]{}, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17, out);
            StringDecoder.reportFailure((String) out[0], event);
            return null;
        }
        byte[] bytes = cec.decodeHex(data.toCharArray());
        byte[] decrypted = cec.decryptWithKey(bytes, trcKey);
        if (decrypted == null) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] out = new Object[1];
            decodeIntString(new int[]{}, 9 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), out);
            StringDecoder.reportFailure((String) out[0], event);
            return null;
        }
        String result = new String(decrypted);
        flowStep = (flowTurn + 1) % 128;
        return result;
    }

    /**
     * Deletes the challenge-key file once its content has been copied into the store. The name is
     * the profileId followed by two decoded suffixes. migrateProfile calls this only after
     * retrieveChallengeKey has read the file, and the boolean from delete() is ignored, so a
     * missing file is not an error.
     */
    private void deleteFileChallengeKey(String profileId) {
        Context context = this.context;
        StringBuilder builder = StringPrefixHelper.startWith(profileId);
        Object[] out = new Object[1];
        decodeIntString(new int[]{879522247, 1895276688}, -TextUtils.lastIndexOf("", '0', 0), out);
        builder.append(((String) out[0]).intern());
        out = new Object[1];
        decodeCharString("", 12 - TextUtils.getOffsetBefore("", 0), out);
        context.getFileStreamPath(builder.append(((String) out[0]).intern()).toString()).delete();
        flowTurn = (flowStep + 31) % 128;
    }

    /**
     * Sets the four char keys read by decodeCharString and the masked table read by
     * decodeIntString. It is public, so calling it again resets them to these same values.
     */
    public static void initDecoderKeys() {
        teaKeyC = '\uf625';
        teaKeyD = '\u15e2';
        teaKeyA = '\u6fb2';
        teaKeyB = '\u1b77';
        blockKeyTable = new int[]{};
    }

    // Decodes an obfuscated string stored as char pairs and puts its first length chars into out[0].
    private static void decodeCharString(String encoded, int length, Object[] out) {
        // Reads the input two chars at a time, so an odd number of chars fails with
        // ArrayIndexOutOfBoundsException on the second char of the last pair. Any throwable,
        // checked or not, leaves through rethrowUnchecked.
        try {
            int step = decoderStep + 85;
            decoderTurn = step % 128;
            Object source;
            if (step % 2 == 0) {
                // Deliberately throws ArithmeticException.
                int trap = 88 / 0;
                source = encoded == null ? encoded : encoded.toCharArray();
            } else {
                source = encoded == null ? encoded : encoded.toCharArray();
            }
            // A null input reaches this cast as null and fails on chars.length with
            // NullPointerException.
            char[] chars = (char[]) source;
            CharPairState state = new CharPairState();
            char[] decoded = new char[chars.length];
            state.index = 0;
            char[] pair = new char[2];
            // state.index changes only through the reflective call at the end of each pass, so the
            // loop moves forward only through that call.
            while (state.index < chars.length) {
                int position = state.index;
                pair[0] = chars[position];
                position++;
                pair[1] = chars[position];
                decoderTurn = (decoderStep + 45) % 128;
                // The round sum starts at 58224 and drops by 40503 after each of the 16 rounds:
                // 58224, 17721, -22782 and so on, down to -589824 after the last one. It is an
                // int, so it goes negative without any cast.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // Precedence makes this (first + sum) ^ ((first << 4) + k), where k is the low
                    // 16 bits of teaKeyA XOR the long constant, kept by the (char) cast. The mixed
                    // value, first >>> 5 and teaKeyB go to the reflective step that produces the
                    // new second char.
                    int firstMix = first + sum ^ (first << 4) + (char) (int) (teaKeyA ^ 0x9354f4b493413655L);
                    int firstShift = first >>> 5;
                    char firstKey = teaKeyB;
                    Class<Integer> intType = int.class;
                    char firstResult;
                    try {
                        // Arguments are boxed into an Object array for Method.invoke, and the
                        // result comes back as a Character that is unboxed.
                        Object[] args = {(int) second, firstMix, firstShift, (int) firstKey};
                        HashMap cache = ReflectiveLookup.methodCache;
                        // Methods are looked up once and cached under an int id in a shared
                        // HashMap. Both halves of the round use id -952764825, so whichever half
                        // runs first fills the entry and the other reuses it, and later decodes
                        // skip the class load and getMethod.
                        Object method = cache.get(-952764825);
                        if (method == null) {
                            int maxFling = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                            int classIndex = 21 - (byte) KeyEvent.getModifierMetaStateMask();
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectiveLookup.loadClass(maxFling, classIndex,
                                    (char) (34586 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1))))
                                    .getMethod("", intType, intType, intType, intType);
                            cache.put(-952764825, method);
                        }
                        firstResult = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // pair[1] must be updated before the second half is computed, because the
                    // second half mixes the new value, not the old one.
                    pair[1] = firstResult;
                    char other = pair[0];
                    int secondMix = firstResult + sum ^ (firstResult << 4) + (char) (int) (teaKeyC ^ 0x9354f4b493413655L);
                    int secondShift = firstResult >>> 5;
                    char secondKey = teaKeyD;
                    char secondResult;
                    try {
                        Object[] args = {(int) other, secondMix, secondShift, (int) secondKey};
                        HashMap cache = ReflectiveLookup.methodCache;
                        Object method = cache.get(-952764825);
                        if (method == null) {
                            method = ((Class) ReflectiveLookup.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                    (byte) KeyEvent.getModifierMetaStateMask() + 23,
                                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 34585)))
                                    .getMethod("", intType, intType, intType, intType);
                            cache.put(-952764825, method);
                        }
                        secondResult = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    pair[0] = secondResult;
                    sum -= 40503;
                }
                // After the 16 rounds the pair is written back at the position it was read from,
                // so output position equals input position.
                int index = state.index;
                decoded[index] = pair[0];
                decoded[index + 1] = pair[1];
                try {
                    Object[] args = {state, state};
                    HashMap cache = ReflectiveLookup.methodCache;
                    Object method = cache.get(-858721585);
                    if (method == null) {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectiveLookup.loadClass(1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                22 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 34585)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-858721585, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Keeps only the first length chars. length must lie between 0 and the decoded length;
            // otherwise new String throws StringIndexOutOfBoundsException.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // rethrowUnchecked lets checked throwables from the reflective calls leave a method
            // that declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes an obfuscated string stored as int blocks and puts its first length chars into out[0].
    private static void decodeIntString(int[] encoded, int length, Object[] out) {
        // Each input int yields two output chars, so decoded holds twice as many chars as there
        // are ints. The input is consumed in blocks of two ints.
        try {
            BlockCipherState cipher = new BlockCipherState();
            char[] block = new char[4];
            char[] decoded = new char[encoded.length * 2];
            int[] keys = blockKeyTable;
            Class<Integer> intType = int.class;
            // Unmasks each entry of the key table through a cached reflective method into a new
            // array, so blockKeyTable itself stays masked for the next call. Only the length of
            // this first unmasked array is used afterwards.
            if (keys != null) {
                int count = keys.length;
                int[] unmasked = new int[count];
                int i = 0;
                while (i < count) {
                    int step = decoderStep + 3;
                    decoderTurn = step % 128;
                    if (step % 2 == 0) {
                        int masked = keys[i];
                        int value;
                        try {
                            Object[] args = {masked};
                            HashMap cache = ReflectiveLookup.methodCache;
                            Object method = cache.get(-1067231179);
                            if (method == null) {
                                int trimmedLength = TextUtils.getTrimmedLength("");
                                int classIndex = 70 - AndroidCharacter.getMirror('0');
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectiveLookup.loadClass(trimmedLength, classIndex,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 34584)))
                                        .getMethod("", intType);
                                cache.put(-1067231179, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        unmasked[i] = value;
                        continue;
                    }
                    int masked = keys[i];
                    int value;
                    try {
                        Object[] args = {masked};
                        HashMap cache = ReflectiveLookup.methodCache;
                        Object method = cache.get(-1067231179);
                        if (method == null) {
                            method = ((Class) ReflectiveLookup.loadClass(Color.alpha(0), View.resolveSize(0, 0) + 22,
                                    (char) (34585 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))))
                                    .getMethod("", intType);
                            cache.put(-1067231179, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    unmasked[i] = value;
                    i++;
                }
                keys = unmasked;
            }
            // The table is unmasked a second time into source and copied into roundKeys. That
            // gives a working copy that swapKeyOrder can reorder without touching blockKeyTable.
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] source = blockKeyTable;
            if (source != null) {
                int sourceCount = source.length;
                int[] unmasked = new int[sourceCount];
                for (int i = 0; i < sourceCount; i++) {
                    decoderStep = (decoderTurn + 93) % 128;
                    int masked = source[i];
                    int value;
                    try {
                        Object[] args = {masked};
                        HashMap cache = ReflectiveLookup.methodCache;
                        Object method = cache.get(-1067231179);
                        if (method == null) {
                            method = ((Class) ReflectiveLookup.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                    22 - TextUtils.indexOf("", "", 0, 0),
                                    (char) (34584 - TextUtils.lastIndexOf("", '0')))).getMethod("", intType);
                            cache.put(-1067231179, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    unmasked[i] = value;
                }
                source = unmasked;
            }
            // Copies keyCount entries. Both arrays come from the same blockKeyTable, so their
            // lengths match.
            System.arraycopy(source, 0, roundKeys, 0, keyCount);
            cipher.index = 0;
            while (cipher.index < encoded.length) {
                int position = cipher.index;
                int firstWord = encoded[position];
                // Splits each int into its upper and lower 16 bits and reassembles them. For
                // 0x12345678, high is 0x1234, low is 0x5678 and left is 0x12345678 again. A
                // negative word also comes back unchanged, because 0xFFFF << 16 already sets the
                // sign bits.
                char high = block[0] = (char) (firstWord >> 16);
                char low = block[1] = (char) firstWord;
                position++;
                int secondWord = encoded[position];
                char nextHigh = block[2] = (char) (secondWord >> 16);
                char nextLow = block[3] = (char) secondWord;
                cipher.left = (high << 16) + low;
                cipher.right = (nextHigh << 16) + nextLow;
                // roundKeys is reordered here, and the rounds below read it in that reordered
                // state. It is reordered again after the block is written out.
                BlockCipherState.swapKeyOrder(roundKeys);
                // Each of the 16 rounds XORs left with its round key and passes the result through
                // roundFunction and a reflective step. It then moves right into left and the
                // step's result into right.
                for (int round = 0; round < 16; round++) {
                    int mixed = BlockCipherState.roundFunction(cipher.left ^= roundKeys[round]);
                    int next;
                    try {
                        Object[] args = {cipher, mixed, cipher, cipher};
                        HashMap cache = ReflectiveLookup.methodCache;
                        Object method = cache.get(-2058382972);
                        if (method == null) {
                            int beforeOffset = TextUtils.getOffsetBefore("", 0);
                            float zeroLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectiveLookup.loadClass(beforeOffset,
                                    22 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 34585)))
                                    .getMethod("", Object.class, intType, Object.class, Object.class);
                            cache.put(-2058382972, method);
                        }
                        next = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    cipher.left = cipher.right;
                    cipher.right = next;
                }
                // After the last round the halves are swapped back and XORed with roundKeys[16]
                // and roundKeys[17], so the key table must hold at least 18 entries.
                int left = cipher.left;
                int right = cipher.left = cipher.right;
                cipher.right = left;
                int finalRight = left ^ roundKeys[16];
                cipher.right = finalRight;
                int finalLeft = right ^ roundKeys[17];
                cipher.left = finalLeft;
                block[0] = (char) (finalLeft >>> 16);
                block[1] = (char) finalLeft;
                block[2] = (char) (finalRight >>> 16);
                block[3] = (char) finalRight;
                BlockCipherState.swapKeyOrder(roundKeys);
                // Output goes to char offset 2 × cipher.index, so a block that starts at int 2
                // fills chars 4 to 7.
                int offset = cipher.index * 2;
                decoded[offset] = block[0];
                decoded[offset + 1] = block[1];
                decoded[offset + 2] = block[2];
                decoded[offset + 3] = block[3];
                // cipher.index changes only through this reflective call, so the block loop moves
                // forward only through it.
                try {
                    Object[] args = {cipher, cipher};
                    HashMap cache = ReflectiveLookup.methodCache;
                    Object method = cache.get(-1523441706);
                    if (method == null) {
                        method = ((Class) ReflectiveLookup.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1, 22 - Color.blue(0),
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 34585)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-1523441706, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // As in decodeCharString, length selects a prefix of the decoded chars and must not
            // exceed encoded.length * 2.
            String text = new String(decoded, 0, length);
            int step = decoderTurn + 107;
            decoderStep = step % 128;
            if (step % 2 != 0) {
                // Deliberately throws ArithmeticException.
                int trap = 19 / 0;
                out[0] = text;
                return;
            }
            out[0] = text;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Treats a profile as enroled when the store holds a challenge key for it. A null first lookup
     * returns false at once. A true result needs the second lookup to be non-null as well, so it
     * reflects the key that migrateProfile sets just before processData runs.
     */
    private boolean isEnroled(String profileId) throws SafeException {
        String challengeKey = safe.getChallengeKey(profileId);
        boolean enroled = false;
        if (challengeKey != null) {
            int step = flowStep + 15;
            flowTurn = step % 128;
            if (step % 2 != 0) {
                safe.getChallengeKey(profileId);
                throw null;
            }
            if (safe.getChallengeKey(profileId) != null) {
                int nextStep = flowStep + 79;
                flowTurn = nextStep % 128;
                if (nextStep % 2 == 0) {
                    enroled = true;
                }
            }
            return enroled;
        }
        return false;
    }

    /**
     * Parses the profile map, migrates every profile, copies the current identifier and only then
     * removes the legacy keys. A missing map or a null trcKey marks the event failed and returns
     * normally, leaving the legacy data in place. A profile whose value cannot be deciphered stops
     * the run with IntegrityException, so no legacy key is removed and profiles already migrated
     * in this pass stay in the store.
     */
    private void migrateLegacy() throws SafeException, IntegrityException {
        flowStep = (flowTurn + 47) % 128;
        MonitorEvent event = Monitor.createEvent(Monitor.Tags.TASAF.getTag(), Monitor.Method.MIGRATE_LEGACY);
        // The editor gets no changes until removeLegacyData, so on an early return or an exception
        // it is dropped and nothing is written.
        SharedPreferences.Editor editor = this.oldSharedPreferences.edit();
        try {
            SharedPreferences oldSharedPreferences = this.oldSharedPreferences;
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] out = new Object[1];
            decodeCharString("", (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 16, out);
            Map<String, String> map = stringToHashMap(oldSharedPreferences.getString(((String) out[0]).intern(), null));
            if (map == null) {
                out = new Object[1];
                decodeIntString(new int[]{}, 18 - TextUtils.getCapsMode("", 0, 0), out);
                event.appendMessage(((String) out[0]).intern());
                event.fail();
                return;
            } else if (trcKey == null) {
                out = new Object[1];
                decodeIntString(new int[]{}, 12 - (ViewConfiguration.getEdgeSlop() >> 16), out);
                event.appendMessage(((String) out[0]).intern());
                event.fail();
                return;
            } else {
                // HashMap iteration order is unspecified, so profiles are migrated in no fixed
                // order, and the first profile that cannot be deciphered aborts the ones after it.
                Iterator<String> iterator = map.keySet().iterator();
                while (iterator.hasNext()) {
                    flowTurn = (flowStep + 111) % 128;
                    String profileId = iterator.next();
                    String data = decipherData(map.get(profileId));
                    if (data != null) {
                        migrateProfile(profileId, data);
                        continue;
                    }
                    out = new Object[1];
                    decodeIntString(new int[]{}, 14 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), out);
                    event.appendMessage(((String) out[0]).intern());
                    event.fail();
                    out = new Object[1];
                    decodeIntString(new int[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 29, out);
                    String message = new StringBuilder().append(((String) out[0]).intern()).append(profileId).toString();
                    // The message ends with the profileId, so the exception identifies the profile
                    // that failed.
                    throw new IntegrityException(message, Monitor.Method.MIGRATE_LEGACY, ReturnCodeSDK.MIGRATION_FAILURE);
                }
            }
            float complexValue = TypedValue.complexToFloat(0);
            out = new Object[1];
            decodeIntString(new int[]{}, (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 12, out);
            String currentIdentifier = oldSharedPreferences.getString(((String) out[0]).intern(), null);
            // The identifier is copied only when one is stored; otherwise this code does not call
            // setCurrentIdentifier.
            if (currentIdentifier != null) {
                flowStep = (flowTurn + 59) % 128;
                safe.setCurrentIdentifier(currentIdentifier);
            }
            removeLegacyData(editor);
            event.success();
        } catch (SafeException e) {
            event.appendMessage(e.getMessage());
            event.fail();
            throw e;
        } catch (IntegrityException e) {
            event.appendMessage(e.getMessage());
            event.fail();
            throw e;
        }
    }

    /**
     * Creates the profile from the deciphered data, copies its challenge key, migrates three
     * further entries and finally deletes the key file. The challenge key must be set before
     * processData runs, because processData calls isEnroled, which checks for that key, to decide
     * whether to copy a session key and which enrolment status to record. When no key file can be
     * read, setChallengeKey is skipped and the profile counts as not enroled.
     */
    private void migrateProfile(String profileId, String data) throws SafeException {
        MonitorEvent event = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.MIGRATE_PROFILE, false);
        try {
            safe.createProfile(profileId, data);
            String challengeKey = retrieveChallengeKey(profileId);
            if (challengeKey != null) {
                flowStep = (flowTurn + 11) % 128;
                safe.setChallengeKey(profileId, challengeKey);
                flowTurn = (flowStep + 3) % 128;
            }
            Object[] out = new Object[1];
            decodeIntString(new int[]{}, TextUtils.lastIndexOf("", '0') + 18, out);
            processData(((String) out[0]).intern(), profileId);
            out = new Object[1];
            decodeIntString(new int[]{}, ImageFormat.getBitsPerPixel(0) + 12, out);
            processData(((String) out[0]).intern(), profileId);
            out = new Object[1];
            decodeCharString("", 19 - (ViewConfiguration.getScrollBarSize() >> 8), out);
            processData(((String) out[0]).intern(), profileId);
            // Because this step comes last, the file is deleted only after its key has been copied
            // and the three entries processed. A SafeException before this point leaves the file
            // in place.
            deleteFileChallengeKey(profileId);
        } catch (SafeException e) {
            event.appendMessage(e.getMessage());
            event.fail();
            throw e;
        }
    }

    /**
     * Reads the packed map stored under key, deciphers this profile's value and routes it by key
     * to one of three handlers: session key, fingerprint status or enrolment status. A missing
     * map, a missing entry and a failed decryption all give a null value, which the handlers treat
     * as absent data rather than as an error. An unrecognised key is only noted on the event, and
     * the event still ends as a success.
     */
    private void processData(String key, String profileId) throws SafeException {
        flowTurn = (flowStep + 117) % 128;
        MonitorEvent event = Monitor.createEvent(Monitor.Tags.TASAF.getTag(), Monitor.Method.PROCESS_DATA);
        event.appendMessage(key);
        SharedPreferences oldSharedPreferences = this.oldSharedPreferences;
        String firstPart = null;
        Map<String, String> map = stringToHashMap(oldSharedPreferences.getString(key, null));
        String stored;
        if (map != null) {
            stored = map.get(profileId);
        } else {
            flowTurn = (flowStep + 117) % 128;
            stored = null;
        }
        String value = decipherData(stored);
        try {
            int type;
            Object[] out;
            // Dispatch compares the hash first and then confirms with equals, so a different key
            // that shares one of these hashes still falls to type -1.
            switch (key.hashCode()) {
                case -1745982986:
                    out = new Object[1];
                    decodeIntString(new int[]{}, 17 - (ViewConfiguration.getFadingEdgeLength() >> 16), out);
                    type = key.equals(((String) out[0]).intern()) ? 1 : -1;
                    break;
                case -22746710:
                    out = new Object[1];
                    decodeIntString(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11, out);
                    type = key.equals(((String) out[0]).intern()) ? 0 : -1;
                    break;
                case 305894841:
                    out = new Object[1];
                    decodeCharString("", TextUtils.lastIndexOf("", '0', 0) + 20, out);
                    type = key.equals(((String) out[0]).intern()) ? 2 : -1;
                    break;
                default:
                    type = -1;
                    break;
            }
            if (type == 0) {
                // A session key is copied only for a profile that is not yet enroled. The JSON is
                // parsed into SEASessionKeyData and serialised again with Gson, so only the fields
                // that class maps are kept, and a null parse result stores nothing.
                if (!isEnroled(profileId) && value != null) {
                    Gson gson = new Gson();
                    SEASessionKeyData sessionKeyData = gson.fromJson(value, SEASessionKeyData.class);
                    if (sessionKeyData != null) {
                        flowTurn = (flowStep + 19) % 128;
                        safe.setSessionKey(profileId, gson.toJson(sessionKeyData));
                    }
                }
            } else if (type == 1) {
                if (value != null) {
                    flowStep = (flowTurn + 61) % 128;
                    out = new Object[1];
                    decodeCharString("", TextUtils.indexOf("", "", 0) + 2, out);
                    // String.split takes a regular expression, and the value must yield at least
                    // three parts. parts[2] selects the status and parts[1] and parts[0] are
                    // passed on; fewer parts throw ArrayIndexOutOfBoundsException.
                    String[] parts = value.split(((String) out[0]).intern());
                    String status;
                    out = new Object[1];
                    decodeIntString(new int[]{}, 10 - (ViewConfiguration.getFadingEdgeLength() >> 16), out);
                    // The first match gives REGISTERED, the second gives INITIALISED and anything
                    // else gives UNKNOWN. The enum names are stored as strings.
                    if (parts[2].equals(((String) out[0]).intern())) {
                        status = Business.Status.REGISTERED.name();
                    } else {
                        out = new Object[1];
                        decodeIntString(new int[]{}, 10 - Color.blue(0), out);
                        if (!parts[2].equals(((String) out[0]).intern())) {
                            status = Business.Status.UNKNOWN.name();
                        } else {
                            int step = flowTurn + 93;
                            flowStep = step % 128;
                            if (step % 2 == 0) {
                                Business.Status.INITIALISED.name();
                                throw null;
                            }
                            status = Business.Status.INITIALISED.name();
                        }
                    }
                    safe.setFingerprintStatus(profileId, status, parts[1], parts[0]);
                }
            } else if (type == 2) {
                // The default details are the SDK version followed by a decoded suffix, and they
                // are used only when no value is stored.
                StringBuilder builder = new StringBuilder().append(tif.getSDKVersion());
                out = new Object[1];
                decodeIntString(new int[]{}, TextUtils.getOffsetBefore("", 0) + 9, out);
                String details = builder.append(((String) out[0]).intern()).toString();
                String status;
                // A stored value means the profile was enrolled: its second part replaces the
                // details and its first part is passed on, so it needs at least two parts. Without
                // a value the status falls back to the challenge-key check, and firstPart stays
                // null.
                if (value != null) {
                    out = new Object[1];
                    decodeCharString("", 2 - Color.alpha(0), out);
                    String[] parts = value.split(((String) out[0]).intern());
                    status = Business.Status.REGISTERED.name();
                    details = parts[1];
                    firstPart = parts[0];
                } else {
                    status = isEnroled(profileId) ? Business.Status.REGISTERED.name()
                            : Business.Status.INITIALISED.name();
                }
                safe.setEnrollmentStatus(profileId, status, details, firstPart);
            } else {
                out = new Object[1];
                decodeIntString(new int[]{}, 14 - TextUtils.getTrimmedLength(""), out);
                event.appendMessage(((String) out[0]).intern());
            }
        } catch (SafeException e) {
            event.appendMessage(e.getMessage());
            event.fail();
            throw e;
        }
        event.success();
    }

    /**
     * Removes fourteen legacy keys through the editor supplied by migrateLegacy and applies them
     * together. apply() updates the in-memory preferences at once and writes to disk in the
     * background without reporting a result.
     */
    private void removeLegacyData(SharedPreferences.Editor editor) {
        flowStep = (flowTurn + 13) % 128;
        Object[] out;
        float maxVolume = AudioTrack.getMaxVolume();
        out = new Object[1];
        decodeCharString("", 15 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), out);
        editor.remove(((String) out[0]).intern());
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        out = new Object[1];
        decodeIntString(new int[]{}, 15 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), out);
        editor.remove(((String) out[0]).intern());
        out = new Object[1];
        decodeIntString(new int[]{}, 10 - TextUtils.indexOf("", '0', 0, 0), out);
        editor.remove(((String) out[0]).intern());
        out = new Object[1];
        decodeIntString(new int[]{}, 6 - KeyEvent.keyCodeFromString(""), out);
        editor.remove(((String) out[0]).intern());
        out = new Object[1];
        decodeIntString(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12, out);
        editor.remove(((String) out[0]).intern());
        float minVolume = AudioTrack.getMinVolume();
        out = new Object[1];
        decodeIntString(new int[]{}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9, out);
        editor.remove(((String) out[0]).intern());
        out = new Object[1];
        decodeIntString(new int[]{}, 12 - (ViewConfiguration.getPressedStateDuration() >> 16), out);
        editor.remove(((String) out[0]).intern());
        float complexValue = TypedValue.complexToFloat(0);
        out = new Object[1];
        decodeIntString(new int[]{}, 9 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), out);
        editor.remove(((String) out[0]).intern());
        long threadTime = SystemClock.currentThreadTimeMillis();
        out = new Object[1];
        decodeCharString("", 18 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), out);
        editor.remove(((String) out[0]).intern());
        out = new Object[1];
        decodeCharString("", 7 - (ViewConfiguration.getScrollBarSize() >> 8), out);
        editor.remove(((String) out[0]).intern());
        out = new Object[1];
        decodeIntString(new int[]{}, 13 - (ViewConfiguration.getWindowTouchSlop() >> 8), out);
        editor.remove(((String) out[0]).intern());
        out = new Object[1];
        decodeIntString(new int[]{}, TextUtils.getOffsetAfter("", 0) + 17, out);
        editor.remove(((String) out[0]).intern());
        out = new Object[1];
        decodeCharString("", 19 - Color.green(0), out);
        editor.remove(((String) out[0]).intern());
        out = new Object[1];
        decodeCharString("", 9 - (ViewConfiguration.getJumpTapTimeout() >> 16), out);
        editor.remove(((String) out[0]).intern());
        editor.apply();
        int step = flowTurn + 29;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Reads the profile's challenge-key file from the app's private files, deciphers it with a
     * CipherChallengeKey built on trcKey and returns the key encoded by cec.encodeB64. Only
     * IOException is caught: a missing or unreadable file marks the event failed and returns null,
     * which migrateProfile takes to mean there is no key to copy.
     */
    private String retrieveChallengeKey(String profileId) {
        MonitorEvent event = Monitor.createEvent(Monitor.Tags.TASAF.getTag(), Monitor.Method.RETRIEVE_CHALLENGE_KEY);
        String challengeKey = null;
        try {
            byte[] trcKey = this.trcKey;
            CipherChallengeKey cipherChallengeKey = new CipherChallengeKey(trcKey);
            Context context = this.context;
            StringBuilder builder = new StringBuilder().append(profileId);
            Object[] out = new Object[1];
            decodeIntString(new int[]{879522247, 1895276688}, -TextUtils.indexOf("", '0', 0), out);
            builder.append(((String) out[0]).intern());
            out = new Object[1];
            decodeCharString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12, out);
            InputStream stream = context.openFileInput(builder.append(((String) out[0]).intern()).toString());
            // A single read fills at most 48 bytes and its count is not checked. A shorter file
            // leaves the rest of the buffer zero, and a longer one is cut off at 48 bytes.
            byte[] buffer = new byte[48];
            stream.read(buffer);
            stream.close();
            byte[] key = cipherChallengeKey.decipherKey(buffer);
            out = new Object[1];
            decodeIntString(new int[]{}, 8 - TextUtils.indexOf("", ""), out);
            String algorithm = ((String) out[0]).intern();
            // SecretKeySpec only pairs the key bytes with an algorithm name, and getEncoded
            // returns those same bytes, so the name does not change what is encoded.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, algorithm);
            challengeKey = cec.encodeB64(secretKeySpec.getEncoded());
            event.success();
            flowStep = (flowTurn + 107) % 128;
        } catch (IOException e) {
            event.appendMessage(e.getMessage());
            event.fail();
        }
        int step = flowTurn + 61;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return challengeKey;
    }

    /**
     * Parses a packed string into a map. StringTokenizer splits it into entries wherever any one
     * of the decoded delimiter chars occurs, skipping empty entries, and each entry is split by a
     * decoded regular expression into key and value. Null input gives null. A later entry with the
     * same key replaces the earlier one and parts after the second are dropped. An entry without
     * the separator, or with an empty value (split drops trailing empty strings), throws
     * ArrayIndexOutOfBoundsException.
     */
    private HashMap<String, String> stringToHashMap(String data) {
        HashMap<String, String> map;
        if (data != null) {
            map = new HashMap<>();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] out = new Object[1];
            decodeIntString(new int[]{1005245507, 1284605748}, elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1, out);
            String delimiters = ((String) out[0]).intern();
            StringTokenizer tokenizer = new StringTokenizer(data, delimiters);
            while (tokenizer.hasMoreTokens()) {
                flowStep = (flowTurn + 101) % 128;
                String token = tokenizer.nextToken();
                out = new Object[1];
                decodeIntString(new int[]{-1965800741, -2103057826}, -(byte) KeyEvent.getModifierMetaStateMask(), out);
                String[] entry = token.split(((String) out[0]).intern());
                map.put(entry[0], entry[1]);
            }
        } else {
            map = null;
        }
        flowTurn = (flowStep + 73) % 128;
        return map;
    }

    /**
     * Public entry point. It opens the legacy preferences and runs migrateLegacy only when a
     * marker entry holds a value. A SafeException becomes IntegrityException with
     * MIGRATION_FAILURE, while an IntegrityException from migrateLegacy passes through without
     * being logged on this method's event.
     */
    public void migrate() throws IntegrityException {
        flowStep = (flowTurn + 77) % 128;
        String tag = Monitor.Tags.SDK.getTag();
        Monitor.Method method = Monitor.Method.MIGRATE;
        boolean hasLegacyData = false;
        MonitorEvent event = Monitor.createEvent(tag, method, false);
        Context context = this.context;
        Object[] out = new Object[1];
        decodeCharString("", 65 - AndroidCharacter.getMirror('0'), out);
        // Mode 0 is MODE_PRIVATE. The assignment also fills oldSharedPreferences, which
        // migrateLegacy and processData read later.
        SharedPreferences preferences = oldSharedPreferences = context.getSharedPreferences(((String) out[0]).intern(), 0);
        out = new Object[1];
        decodeIntString(new int[]{}, Color.rgb(0, 0, 0) + 16777228, out);
        if (preferences.getString(((String) out[0]).intern(), null) != null) {
            flowTurn = (flowStep + 111) % 128;
            hasLegacyData = true;
        }
        if (hasLegacyData) {
            flowTurn = (flowStep + 81) % 128;
            try {
                migrateLegacy();
            } catch (SafeException e) {
                event.appendMessage(e.getMessage());
                event.fail();
                throw new IntegrityException(e.getMessage(), Monitor.Method.MIGRATE, ReturnCodeSDK.MIGRATION_FAILURE);
            }
            flowTurn = (flowStep + 49) % 128;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to a type variable is unchecked and erased, so nothing is checked at run time
        // and the original throwable is thrown as it is. The RuntimeException return type only
        // lets callers write throw, so the compiler sees that the call does not return normally.
        throw (T) thrown;
    }

}
