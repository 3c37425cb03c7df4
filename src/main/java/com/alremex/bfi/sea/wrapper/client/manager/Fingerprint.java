/*
 * Manages a key pair in a platform key store and lets a biometric prompt authorise the private
 * key, either as a decrypting cipher or as a signature. generateFingerprintKeys creates the pair
 * and returns the public key. checkFingerprintKeys tests that the private key still initialises an
 * OAEP decryption, and deleteFingerprintKeys removes it. startListeningFingerprint opens the
 * prompt and keeps the listener it returns until stopListeningFingerprint,
 * finishFingerprintListening or cancelAuthent act on it. The store type, algorithm, padding, alias
 * and message strings are built at run time by two private decoders, which resolve their steps by
 * reflection and cache the resolved methods. Each key operation records its outcome on a
 * monitoring event and rethrows failures as WTALowException, or as ConfigurationException for
 * InvalidKeyException in the check and start paths.
 */
package com.alremex.bfi.sea.wrapper.client.manager;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import com.decoder.state.DecoderState;
import com.strings.cipher.DecipherState;
import com.alremex.bfi.sea.wrapper.client.exception.ConfigurationException;
import com.alremex.bfi.sea.wrapper.client.manager.biometric.AbstractBiometricListener;
import com.alremex.bfi.sea.wrapper.client.manager.biometric.BiometricListenerDecryption;
import com.alremex.bfi.sea.wrapper.client.manager.biometric.BiometricListenerSignature;
import com.alremex.bfi.wta.protocol.common.BiometricPromptConfiguration;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.MGF1ParameterSpec;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.security.auth.x500.X500Principal;

import unnamed.ReflectiveLookup;

import unnamed.StringDecoder;

public class Fingerprint {

    /**
     * Every update of these two counters is a non-negative sum taken mod 128, so both stay in
     * 0..127. The decoders advance them by fixed steps, and decodeIndexed branches on the parity
     * of such a step.
     */
    private static int decodeCounter;
    private static int decodeCounterNext = 1;
    /**
     * Kept in the same mod-128 way by the public methods, where several control choices depend on
     * whether a counter plus a constant is even.
     */
    private static int flowCounter;
    /**
     * Masked key values. decodeKeyed XORs each one with the same 64-bit constant at use time and
     * folds all three results into every output character.
     */
    private static int xorKeyInt = -1225499040;
    private static long xorKeyLong = 6948101527046479456L;
    private static char xorKeyChar = '\u5cd7';
    private static int flowCounterNext = 1;
    /**
     * Source characters for decodeIndexed. Each call transforms the whole table and then slices
     * out its own range, so every string from that decoder comes from this one shared table.
     */
    private static char[] charTable = {};
    private final String ANDROID_KEY_STORE;
    private final String CIPHER_ALGORITHM;
    /**
     * Key size in bits, passed to the key generation spec in generateFingerprintKeys.
     */
    private final int KEY_SIZE;
    private final String KEY_ALIAS;
    private final String SIGN_ALGORITHM;
    /**
     * Each key operation opens, loads and assigns a new store here before using it, so no method
     * relies on an earlier one having run.
     */
    private KeyStore keyStore;

    /**
     * Listener for the active prompt session. While it is non-null, startListeningFingerprint
     * refuses a new session. stopListeningFingerprint and finishFingerprintListening clear it;
     * cancelAuthent leaves it set.
     */
    private IAbstractListener listener;

    public Fingerprint(){
        // Each decoder returns its string through a one-element array. The result is interned so
        // that equal names share one instance.
        Object[] alias = new Object[1];
        decodeKeyed((ViewConfiguration.getDoubleTapTimeout() >> 16) - 1616086894, (char) (View.MeasureSpec.getSize(0) + 6392), "", "", "", alias);
        this.KEY_ALIAS = ((String) alias[0]).intern();
        Object[] storeType = new Object[1];
        decodeKeyed((ViewConfiguration.getTouchSlop() >> 8) - 153672067, (char) (Color.argb(0, 0, 0, 0) + 27602), "", "", "", storeType);
        this.ANDROID_KEY_STORE = ((String) storeType[0]).intern();
        // The offset and key for this decode come from platform calls. The key passes through a
        // sign test that yields -1, 0 or 1 before the char cast.
        int size = View.MeasureSpec.getSize(0);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] cipherName = new Object[1];
        decodeKeyed(size, (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), "", "", "", cipherName);
        this.CIPHER_ALGORITHM = ((String) cipherName[0]).intern();
        this.KEY_SIZE = 2048;
        Object[] signName = new Object[1];
        decodeIndexed(new int[]{}, "", false, signName);
        this.SIGN_ALGORITHM = ((String) signName[0]).intern();
        // keyStore and listener stay null until a key operation or startListeningFingerprint sets
        // them.
        this.keyStore = null;
        this.listener = null;
    }

    // Decodes an obfuscated string with a keyed stream whose steps are resolved by reflection.
    private static void decodeKeyed(int offset, char key, String data, String keyTable, String seed, Object[] out) {
        try {
            decodeCounterNext = (decodeCounter + 41) % 128;
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            char[] tableChars;
            if (keyTable != null) {
                decodeCounterNext = (decodeCounter + 79) % 128;
                tableChars = keyTable.toCharArray();
                decodeCounter = (decodeCounterNext + 49) % 128;
            } else {
                tableChars = null;
            }
            char[] dataChars = data != null ? data.toCharArray() : null;
            // state carries the running position and the result of the last step between the
            // reflected calls.
            DecipherState state = new DecipherState();
            int seedLength = seedChars.length;
            // The working copies of seed and table are changed on every step. The output at each
            // position therefore depends on all earlier positions, so characters must be produced
            // strictly in order.
            char[] seedCopy = new char[seedLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // key and offset perturb the starting state: key is XORed into the first seed
            // character and offset is added to the third table character.
            seedCopy[0] ^= key;
            tableCopy[2] += (char) offset;
            int dataLength = dataChars.length;
            char[] result = new char[dataLength];
            state.position = 0;
            while (state.position < dataLength) {
                try {
                    // Each reflected method is looked up once, stored in
                    // ReflectiveLookup.methodCache under a fixed int key, and reused by later
                    // iterations and later calls.
                    HashMap cache = ReflectiveLookup.methodCache;
                    Object firstIndexMethod = cache.get(-1219513214);
                    if (firstIndexMethod == null) {
                        firstIndexMethod = ((Class) ReflectiveLookup.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                ExpandableListView.getPackedPositionGroup(0L) + 22,
                                (char) (34585 - KeyEvent.keyCodeFromString("")))).getMethod("", Object.class);
                        cache.put(-1219513214, firstIndexMethod);
                    }
                    // The reflected methods compute this step's first and second indices from
                    // state. These pick the table and seed slots read and written below.
                    int firstIndex = (Integer) ((Method) firstIndexMethod).invoke(null, state);
                    Object secondIndexMethod = cache.get(-1642215040);
                    if (secondIndexMethod == null) {
                        secondIndexMethod = ((Class) ReflectiveLookup.loadClass(Color.blue(0), TextUtils.indexOf("", "", 0, 0) + 22,
                                (char) (34585 - ExpandableListView.getPackedPositionType(0L))))
                                .getMethod("", Object.class);
                        cache.put(-1642215040, secondIndexMethod);
                    }
                    int secondIndex = (Integer) ((Method) secondIndexMethod).invoke(null, state);
                    // The step method is driven by two values: the seed character at position mod
                    // 4 scaled by a fixed factor, and the table character at the first index. It
                    // updates state, including state.result.
                    int mixed = seedCopy[state.position % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    Object stepMethod = cache.get(1609870369);
                    Class<Integer> intType = int.class;
                    if (stepMethod == null) {
                        int indexOf = TextUtils.indexOf("", "", 0, 0);
                        int classLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        stepMethod = ((Class) ReflectiveLookup.loadClass(indexOf, classLength,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 34586))).getMethod("", Object.class, intType, intType);
                        cache.put(1609870369, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, state, mixed, (int) tableChar);
                    // Two values are combined into the new table entry at the second index: the
                    // scaled seed character at that index and the table character at the first
                    // index. state.result then replaces that seed slot, which feeds later
                    // positions.
                    int mixedSecond = seedCopy[secondIndex] * 32718;
                    char tableCharSecond = tableCopy[firstIndex];
                    Object combineMethod = cache.get(-1682248594);
                    if (combineMethod == null) {
                        combineMethod = ((Class) ReflectiveLookup.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                22 - ExpandableListView.getPackedPositionType(0L),
                                (char) (34585 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                                .getMethod("", intType, intType);
                        cache.put(-1682248594, combineMethod);
                    }
                    char combined = (Character) ((Method) combineMethod).invoke(null, mixedSecond, (int) tableCharSecond);
                    tableCopy[secondIndex] = combined;
                    char current = seedCopy[secondIndex] = state.result;
                    int position = state.position;
                    // The output character is state.result XOR the data character XOR the three
                    // unmasked key values. The final char cast keeps only the low 16 bits of the
                    // long expression.
                    result[position] = (char) (int) (current ^ dataChars[position] ^ (xorKeyLong ^ 0x606c9d86b6f45e60L)
                            ^ (int) (xorKeyInt ^ 0x606c9d86b6f45e60L)
                            ^ (char) (int) (xorKeyChar ^ 0x606c9d86b6f45e60L));
                    state.position = position + 1;
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves the decoder through rethrowUnchecked, so
            // callers receive it without declaring it.
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes an obfuscated string from the shared char table: slice, unmask, rotate, reverse and shift.
    private static void decodeIndexed(int[] params, String mask, boolean reverse, Object[] out) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            DecoderState iv = new DecoderState();
            // params holds start, length, shift and rotation in that order. length sizes every
            // working array below.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            Class<Integer> intType = int.class;
            try {
                // Each table character goes through the one-argument reflected method into a fresh
                // array. charTable itself keeps its contents.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decoded = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char current = table[i];
                        HashMap cache = ReflectiveLookup.methodCache;
                        Object method = cache.get(-1066009748);
                        if (method == null) {
                            int scrollBarSize = ViewConfiguration.getScrollBarSize() >> 8;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectiveLookup.loadClass(scrollBarSize, 23 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (34585 - (ViewConfiguration.getWindowTouchSlop() >> 8))))
                                    .getMethod("", intType);
                            cache.put(-1066009748, method);
                        }
                        decoded[i] = (Character) ((Method) method).invoke(null, (int) current);
                    }
                    table = decoded;
                }
                char[] chars = new char[length];
                // The slice table[start, start + length) is the raw text of this string; all later
                // stages work on it.
                System.arraycopy(table, start, chars, 0, length);
                // Mask bytes choose, per position, between two reflected two-argument transforms;
                // a byte value of 1 selects the first. Each transform receives the current
                // character and the previous output character, which starts as '\0', so each
                // output depends on the one before it.
                if (maskBytes != null) {
                    decodeCounterNext = (decodeCounter + 69) % 128;
                    char[] unmasked = new char[length];
                    iv.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = iv.index;
                        if (index >= length) {
                            chars = unmasked;
                            break;
                        }
                        if (maskBytes[index] == 1) {
                            decodeCounterNext = (decodeCounter + 31) % 128;
                            char current = chars[index];
                            HashMap cache = ReflectiveLookup.methodCache;
                            Object method = cache.get(-367091586);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectiveLookup.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                        22 - View.resolveSizeAndState(0, 0, 0), (char) (Color.alpha(0) + 34585)))
                                        .getMethod("", intType, intType);
                                cache.put(-367091586, method);
                            }
                            unmasked[index] = (Character) ((Method) method).invoke(null, (int) current, (int) previous);
                        } else {
                            char current = chars[index];
                            HashMap cache = ReflectiveLookup.methodCache;
                            Object method = cache.get(520412095);
                            if (method == null) {
                                int drawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectiveLookup.loadClass(drawingCacheSize,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 23, (char) (34585 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))))
                                        .getMethod("", intType, intType);
                                cache.put(520412095, method);
                            }
                            unmasked[index] = (Character) ((Method) method).invoke(null, (int) current, (int) previous);
                        }
                        // The character just produced becomes previous for the next position. The
                        // loop ends only through the reflected advance method moving iv.index
                        // forward.
                        previous = unmasked[iv.index];
                        HashMap cache = ReflectiveLookup.methodCache;
                        Object advanceMethod = cache.get(295218429);
                        if (advanceMethod == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int first = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
                            int second = (android.os.Process.myTid() >> 22) + 22;
                            float maxVolume = AudioTrack.getMaxVolume();
                            advanceMethod = ((Class) ReflectiveLookup.loadClass(first, second,
                                    (char) (34586 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(295218429, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, iv, iv);
                    }
                }
                // Left rotation by rotation places. For "abcde" with rotation 2, split is 3:
                // copy[2..5) fills chars[0..3) and copy[0..2) fills chars[3..5), giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // On the branch taken when the step is even, position i takes chars[length - 1 -
                // i], so "abc" becomes "cba". The reversed array then replaces chars.
                if (reverse) {
                    decodeCounter = (decodeCounterNext + 33) % 128;
                    char[] reversed = new char[length];
                    iv.index = 0;
                    while (true) {
                        int index = iv.index;
                        if (index >= length) {
                            break;
                        }
                        int step = decodeCounterNext + 31;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            reversed[index] = chars[length >> index];
                            index--;
                        } else {
                            reversed[index] = chars[length - index - 1];
                            index++;
                        }
                        iv.index = index;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the shift, from each character, starting at index 0 or 1 as
                // the counter parity decides. A shift of 3 turns 'd' into 'a'.
                if (shift > 0) {
                    int step = decodeCounterNext + 35;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        iv.index = 1;
                    } else {
                        iv.index = 0;
                    }
                    while (true) {
                        int index = iv.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        iv.index = index;
                        decodeCounter = (decodeCounterNext + 87) % 128;
                    }
                }
                out[0] = new String(chars);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Tells the registered listener that authentication was cancelled and, for an
     * AbstractBiometricListener, also cancels its running authentication. Returns false and does
     * nothing when no listener is registered. The field stays set, so startListeningFingerprint
     * keeps returning false until stop or finish clears it.
     */
    public boolean cancelAuthent() {
        flowCounterNext = (flowCounter + 109) % 128;
        boolean bool = false;
        if(this.listener != null){
            this.listener.onCanceled();
            if(this.listener instanceof AbstractBiometricListener){
                ((AbstractBiometricListener)this.listener).cancelAuthentication();
                flowCounter = (flowCounterNext + 21) % 128;
            }
            bool = true;
        }
        return bool;
    }

    /**
     * Checks that the key stored under the decoded alias prefix followed by uniqueKey can
     * initialise an OAEP decryption. Nothing is decrypted, so success only shows that the cipher
     * accepts the key.
     */
    public void checkFingerprintKeys(String uniqueKey) throws WTALowException, ConfigurationException {
        MonitorEvent event = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.CHECK_FINGERPRINT_KEYS);
        try {
            Object[] storeType = new Object[1];
            decodeKeyed(-153672067 - KeyEvent.keyCodeFromString(""), (char) (TextUtils.getOffsetBefore("", 0) + 27602), "", "", "", storeType);
            this.keyStore = KeyStore.getInstance(((String) storeType[0]).intern());
            // load(null) initialises a provider-backed store without a stream or password, the
            // usual form for platform key stores.
            this.keyStore.load(null);
            Object[] digest = new Object[1];
            decodeIndexed(new int[]{}, null, true, digest);
            String digestName = ((String) digest[0]).intern();
            int mgfOffset = ViewConfiguration.getDoubleTapTimeout() >> 16;
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] mgf = new Object[1];
            decodeKeyed(mgfOffset, (char) (49266 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)), "", "", "", mgf);
            String mgfName = ((String) mgf[0]).intern();
            // The OAEP parameters are the decoded digest and mask generation names, MGF1 with
            // SHA-1, and the default empty label. startListeningFingerprint builds a spec of the
            // same form for its cipher.
            OAEPParameterSpec spec = new OAEPParameterSpec(digestName, mgfName, MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
            Object[] cipherName = new Object[1];
            decodeKeyed(TextUtils.indexOf("", "", 0), (char) Color.red(0), "", "", "", cipherName);
            Cipher cip1 = Cipher.getInstance(((String) cipherName[0]).intern());
            long aliasTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int aliasOffset = -1616086893 - (aliasTimeout < 0L ? -1 : aliasTimeout == 0L ? 0 : 1);
            Object[] aliasPrefix = new Object[1];
            decodeKeyed(aliasOffset, (char) (6392 - (ViewConfiguration.getPressedStateDuration() >> 16)), "", "", "", aliasPrefix);
            // Keys in such a store are read with a null password. A wrong key type or a rejected
            // key surfaces in the cast or in init.
            cip1.init(Cipher.DECRYPT_MODE, (PrivateKey) this.keyStore.getKey(((String) aliasPrefix[0]).intern() + uniqueKey, null), spec);
            event.success();
        } catch (InvalidKeyException e) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int messageOffset = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
            float fractionKey = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] message = new Object[1];
            decodeKeyed(messageOffset, (char) (fractionKey > 0.0F ? 1 : fractionKey == 0.0F ? 0 : -1), "", "", "", message);
            event.appendMessage(((String) message[0]).intern());
            event.appendMessage(e.getMessage());
            event.fail();
            throw new ConfigurationException(e.getMessage());
        } catch (Exception e) {
            event.appendMessage(e.getMessage());
            event.fail();
            throw new WTALowException(e.getMessage());
        }
        int step = flowCounter + 111;
        flowCounterNext = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Removes the entry stored under the decoded alias prefix followed by uniqueKey. Any failure
     * marks the event failed, without adding a message, and is rethrown as WTALowException.
     */
    public void deleteFingerprintKeys(String uniqueKey) throws WTALowException {
        MonitorEvent event = Monitor.createEvent(Monitor.Tags.TABUS.getTag(), Monitor.Method.DELETE_FINGERPRINT_KEYS);
        try {
            Object[] storeType = new Object[1];
            decodeKeyed(-153672067 - KeyEvent.normalizeMetaState(0), (char) (27602 - KeyEvent.normalizeMetaState(0)), "", "", "", storeType);
            this.keyStore = KeyStore.getInstance(((String) storeType[0]).intern());
            this.keyStore.load(null);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int aliasOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1616086895;
            Object[] aliasPrefix = new Object[1];
            decodeKeyed(aliasOffset, (char) ((android.os.Process.myTid() >> 22) + 6392), "", "", "", aliasPrefix);
            this.keyStore.deleteEntry(((String) aliasPrefix[0]).intern() + uniqueKey);
            event.success();
        } catch (Exception e) {
            event.fail();
            throw new WTALowException(e.getMessage());
        }
        flowCounterNext = (flowCounter + 123) % 128;
    }

    /**
     * Drops the registered listener without calling stopListening on it, unlike
     * stopListeningFingerprint. Only this object's reference is released, after which a new
     * session can start.
     */
    public void finishFingerprintListening(){
        int step = flowCounterNext + 123;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            listener = null;
            int unused = 92 / 0;
            return;
        }
        listener = null;
    }

    /**
     * Creates a key pair in the platform store under an alias built from a decoded prefix and
     * uniqueKey, and returns its public key. The private key stays inside the store.
     */
    public PublicKey generateFingerprintKeys(String uniqueKey) throws WTALowException {
        MonitorEvent event = Monitor.createEvent(Monitor.Tags.TABUS.getTag(), Monitor.Method.GENERATE_FINGERPRINT_KEYS);
        StringBuilder aliasBuilder = new StringBuilder();
        int aliasOffset = (ViewConfiguration.getEdgeSlop() >> 16) - 1616086894;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] aliasPrefix = new Object[1];
        decodeKeyed(aliasOffset, (char) (6392 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)), "", "", "", aliasPrefix);
        // StringDecoder.concat receives the prefix, uniqueKey and the builder. Its result serves
        // both as the key's alias and in the certificate subject below.
        String uniqueKeyFinal = StringDecoder.concat((String) aliasPrefix[0], uniqueKey, aliasBuilder);
        PublicKey publicKey;
        try {
            Object[] storeType = new Object[1];
            decodeKeyed(-153672067 - View.getDefaultSize(0, 0), (char) (View.combineMeasuredStates(0, 0) + 27602), "", "", "", storeType);
            KeyStore instance = KeyStore.getInstance(((String) storeType[0]).intern());
            keyStore = instance;
            instance.load(null);

            Object[] algorithm = new Object[1];
            decodeKeyed((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 997636513, (char) (25207 - Color.green(0)), "", "", "", algorithm);
            String algorithmName = ((String) algorithm[0]).intern();
            Object[] provider = new Object[1];
            decodeKeyed(-153672067 - Drawable.resolveOpacity(0, 0), (char) (27601 - (byte) KeyEvent.getModifierMetaStateMask()), "", "", "", provider);
            // The algorithm and the provider name are both decoded. getInstance throws
            // NoSuchAlgorithmException or NoSuchProviderException when either is unknown, and the
            // handler below catches both.
            KeyPairGenerator keyPGen = KeyPairGenerator.getInstance(algorithmName, ((String) provider[0]).intern());
            // The key is limited to decryption and signing, which matches the cipher and signature
            // that startListeningFingerprint builds from it.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(uniqueKeyFinal, KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN);

            // Digests
            Object[] firstDigest = new Object[1];
            decodeIndexed(new int[]{}, null, true, firstDigest);
            String first = ((String) firstDigest[0]).intern();
            Object[] secondDigest = new Object[1];
            decodeKeyed(TextUtils.lastIndexOf("", '0', 0, 0) + 704707322, (char) View.MeasureSpec.getSize(0), "", "", "", secondDigest);
            String second = ((String) secondDigest[0]).intern();
            Object[] thirdDigest = new Object[1];
            decodeIndexed(new int[]{}, "", false, thirdDigest);
            // Only these three digests are authorised. A signature or OAEP spec that uses another
            // digest is rejected when initialised with this key.
            String[] sigHashs = {first, second, ((String) thirdDigest[0]).intern()};

            builder.setDigests(sigHashs);

            // Encryption
            Object[] encryptionPadding = new Object[1];
            decodeKeyed(394596739 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (ViewConfiguration.getPressedStateDuration() >> 16), "", "", "", encryptionPadding);
            // Exactly one encryption padding is authorised, and below exactly one signature
            // padding.
            String[] encPadds = {((String) encryptionPadding[0]).intern()};
            builder.setEncryptionPaddings(encPadds);

            // Signature
            Object[] signaturePadding = new Object[1];
            decodeIndexed(new int[]{}, "", false, signaturePadding);
            String[] signatPad = {((String) signaturePadding[0]).intern()};
            Object[] subjectPrefix = new Object[1];
            builder
                    .setSignaturePaddings(signatPad)
                    .setKeySize(KEY_SIZE);
            decodeIndexed(new int[]{}, "", false, subjectPrefix);
            builder
                    .setCertificateSubject(new X500Principal(((String) subjectPrefix[0]).intern() + uniqueKeyFinal))
                    .setUserAuthenticationRequired(true);

            keyPGen.initialize(builder.build());

            publicKey = keyPGen.generateKeyPair().getPublic();
            event.success();
        } catch (NoSuchAlgorithmException
                 | CertificateException
                 | InvalidAlgorithmParameterException
                 | IOException
                 | KeyStoreException
                 | NoSuchProviderException e) {

            // The cause message goes only to the event; the thrown WTALowException carries the
            // method's upper-case name. Exceptions outside the caught list, such as runtime
            // exceptions, pass through without marking the event.
            event.appendMessage(e.getMessage());
            event.fail();
            throw new WTALowException(Monitor.Method.GENERATE_FINGERPRINT_KEYS.getUpperCaseName());
        }
        int step = (flowCounter = (flowCounterNext + 93) % 128) + 9;
        flowCounterNext = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return publicKey;
    }

    /**
     * Prepares an OAEP decrypting cipher and, if possible, a signature from the private key stored
     * under the decoded alias prefix followed by txCode. It then hands one of them to the
     * biometric prompt, chosen by the listener's type. Returns false while a session is
     * registered, true otherwise.
     */
    public boolean startListeningFingerprint(FragmentActivity activity, String txCode, IAbstractListener listener, BiometricPromptConfiguration androidConfig) throws WTALowException, ConfigurationException {
        MonitorEvent event = Monitor.createEvent(Monitor.Tags.TABUS.getTag(), Monitor.Method.START_LISTENING_FINGERPRINT);

        try{
            int storeOffset = -153672067 - (android.os.Process.myPid() >> 22);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] storeType = new Object[1];
            decodeKeyed(storeOffset, (char) (27603 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), "", "", "", storeType);
            keyStore = KeyStore.getInstance(((String) storeType[0]).intern());
            keyStore.load(null);
            Object[] digest = new Object[1];
            decodeIndexed(new int[]{}, null, true, digest);
            String digestName = ((String) digest[0]).intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int mgfOffset = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] mgf = new Object[1];
            decodeKeyed(mgfOffset, (char) (49265 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "", "", "", mgf);
            String mgfName = ((String) mgf[0]).intern();
            OAEPParameterSpec spec = new OAEPParameterSpec(digestName, mgfName, MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
            float complexToFloat = TypedValue.complexToFloat(0);
            int cipherOffset = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
            float pointLength = PointF.length(0.0F, 0.0F);
            Object[] cipherName = new Object[1];
            decodeKeyed(cipherOffset, (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), "", "", "", cipherName);
            Cipher decryptMode = Cipher.getInstance(((String) cipherName[0]).intern());
            Object[] aliasPrefix = new Object[1];
            decodeKeyed((ViewConfiguration.getKeyRepeatDelay() >> 16) - 1616086894, (char) (6392 - TextUtils.getCapsMode("", 0, 0)), "", "", "", aliasPrefix);
            // The same private key serves both the cipher and the signature. txCode plays the role
            // that uniqueKey plays in the other key methods.
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(((String) aliasPrefix[0]).intern() + txCode, null);
            decryptMode.init(Cipher.DECRYPT_MODE, privateKey, spec);

            // sign stays null if the signature cannot be created or initialised. That failure only
            // adds a decoded message to the event, so decryption sessions still start and a
            // signature listener receives null.
            Signature sign = null;

            try {
                Object[] signName = new Object[1];
                decodeIndexed(new int[]{}, "", false, signName);
                sign = Signature.getInstance(((String) signName[0]).intern());
                sign.initSign(privateKey);
            } catch (Exception e) {
                Object[] message = new Object[1];
                decodeKeyed(ViewConfiguration.getMaximumDrawingCacheSize() >> 24, (char) Color.red(0), "", "", "", message);
                event.appendMessage(((String) message[0]).intern());
            }
            // The busy check runs after the key setup, so key errors are still thrown while a
            // session is active. The field is tested here, not the listener parameter that shadows
            // it.
            if(this.listener !=null){
                event.fail();
                return false;
            }
            int step = flowCounter + 107;
            flowCounterNext = step % 128;
            if (step % 2 == 0) {
                int unused = 31 / 0;
            }
            // The parameter's type picks the object to authorise: a Signature for
            // BiometricListenerSignature, a Cipher for BiometricListenerDecryption. If it is
            // neither type, no prompt starts, the field stays null and the method still reports
            // success.
            if (listener instanceof BiometricListenerSignature) {
                this.listener = BiometricPromptCompat.startListening(activity, listener, sign, androidConfig);
            }
            if (listener instanceof BiometricListenerDecryption) {
                this.listener = BiometricPromptCompat.startListening(activity, listener, decryptMode, androidConfig);
                flowCounterNext = (flowCounter + 25) % 128;
            }
            event.success();
        }catch (InvalidKeyException e){
            event.appendMessage(e.getMessage());

            event.fail();
            throw new ConfigurationException(e.getMessage());
        }catch (IOException | CertificateException| NoSuchAlgorithmException | KeyStoreException | NoSuchPaddingException | UnrecoverableEntryException e){
            event.appendMessage(e.getMessage());
            event.fail();
            throw new WTALowException(e.getMessage());
        }catch (RuntimeException e){
            event.appendMessage(e.getMessage());
            event.fail();
            throw new WTALowException(e.getMessage());
        }catch (Exception e){
            event.appendMessage(e.getMessage());
            event.fail();
            throw new WTALowException(e.getMessage());
        }
        int step = flowCounter + 77;
        flowCounterNext = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return true;
    }

    /**
     * Stops the registered listener, clears it and returns true. With no listener, the event and a
     * decoded message go to StringDecoder.reportFailure and false is returned.
     */
    public boolean stopListeningFingerprint() {
        int step = flowCounterNext + 39;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            Monitor.createEvent(Monitor.Tags.TABUS.getTag(), Monitor.Method.STOP_LISTENING_FINGERPRINT);
            throw null;
        }
        MonitorEvent event = Monitor.createEvent(Monitor.Tags.TABUS.getTag(), Monitor.Method.STOP_LISTENING_FINGERPRINT);
        if (listener != null) {
            flowCounterNext = (flowCounter + 23) % 128;
            listener.stopListening();
            listener = null;
            event.success();
            return true;
        }
        Object[] message = new Object[1];
        decodeIndexed(new int[]{}, "", false, message);
        StringDecoder.reportFailure((String) message[0], event);
        return false;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception passes through unchanged.
        // The method never returns; its RuntimeException return type only lets callers write throw
        // rethrowUnchecked(...) to end a path.
        throw (T) thrown;
    }
}
