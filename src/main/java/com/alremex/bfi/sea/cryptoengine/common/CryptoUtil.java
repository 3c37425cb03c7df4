/*
 * Provides static helpers that encrypt and decrypt byte arrays, compute an HMAC, generate secret
 * keys and random bytes, and format bytes as text, all through JCA classes bound to a provider
 * named by a string. Every provider name, format pattern and failure message comes from the
 * private decodeString at call time rather than from a literal. Each crypto method opens a Monitor
 * event and marks it failed on the provider and padding errors it converts into
 * CryptoRuntimeException. All methods read and update the shared static counters, and the static
 * initializer must set keyMask before the first decodeString call.
 */
package com.alremex.bfi.sea.cryptoengine.common;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.support.decoding.cipherKey;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import unnamed.ReflectiveLookup;

/**
 * Security engine related utilities.
 */
public class CryptoUtil {
    // Counters driving the branch checks of the string decoder.
    private static int decodeBranch;
    private static int decodeToggle = 1;
    // Counters driving the branch checks of the public methods.
    private static int flowIndex = 1;
    private static int flowValue;

    /**
     * Set once in the static initializer from decodeString and interned; the public methods decode
     * their provider name again on each call instead of reading this field.
     */
    private static final String PROVIDER;

    /**
     * Decodes an obfuscated string; the result is stored in objArray[0].
     */
    private static void decodeString(String key, int d, Object[] objArray) {
        char[] keyChars;

        // A null key leaves keyChars null, and keyChars.length is read a few lines later.
        if (key != null) {
            int flow = decodeBranch + 79;
            decodeToggle = flow % 128;
            if (flow % 2 == 0) {
                key.toCharArray();
                throw null;
            }
            keyChars = key.toCharArray();
        } else
            keyChars = null;

        // k carries the per-call decoding state: seed takes d, and index is the loop cursor that
        // both passes reset to 0.
        cipherKey k = new cipherKey();
        k.seed = d;

        // First pass: each input char becomes a long, so intermediate values keep more than 16
        // bits until the second pass narrows them.
        long[] decodedString = new long[keyChars.length];
        k.index = 0;
        while (k.index < keyChars.length) {
            int position = k.index;
            char keyChar = keyChars[position];
            try {
                // Both reflective methods are resolved once, cached in the shared
                // ReflectiveLookup.cache under fixed integer keys, and reused by later calls.
                HashMap cache = ReflectiveLookup.cache;
                Object decoder = cache.get(1088627875);
                if (decoder == null) {
                    int offsetAfter = TextUtils.getOffsetAfter("", 0);
                    int size = View.resolveSize(0, 0) + 22;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    decoder = ((Class) ReflectiveLookup.resolveClass(offsetAfter, size,
                            (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 34585)))
                            .getMethod("", int.class, Object.class, Object.class);
                    cache.put(1088627875, decoder);
                }
                // The Method is invoked with a null receiver, so it must be static; it takes the
                // char and the shared k and returns a boxed Long.
                long value = (Long) ((Method) decoder).invoke(null, (int) keyChar, k, k);
                // Every decoded value is XORed with keyMask, so initKeyMask must have run first,
                // which the static initializer ensures by calling it before its own decodeString
                // call.
                decodedString[position] = value ^ (keyMask ^ 0xeec7ca2282ff1762L);

                // Nothing else in this loop changes k.index, so the loop moves forward only
                // through this cached call.
                Object advance = cache.get(1076938702);
                if (advance == null) {
                    advance = ((Class) ReflectiveLookup.resolveClass(ViewConfiguration.getPressedStateDuration() >> 16,
                            22 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (char) (34585 - (KeyEvent.getMaxKeyCode() >> 16))))
                            .getMethod("", Object.class, Object.class);
                    cache.put(1076938702, advance);
                }
                ((Method) advance).invoke(null, k, k);
            } catch (Throwable failure) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is unwrapped and rethrown as-is when
                // present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    // rethrow never returns; the throw keyword is there only so the compiler
                    // treats this path as ending.
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }
        }

        // Second pass: each long is narrowed to char, which keeps only its low 16 bits, e.g.
        // 0x12340041 becomes 'A' (0x0041).
        char[] newKeyChars = new char[keyChars.length];
        k.index = 0;
        while (k.index < keyChars.length) {
            int position = k.index;
            int flow = decodeBranch + 71;
            decodeToggle = flow % 128;
            newKeyChars[position] = (char) decodedString[position];
            try {
                HashMap cache = ReflectiveLookup.cache;
                Object advance = cache.get(1076938702);
                if (advance == null) {
                    // Both branches resolve the advance method with different arguments and store
                    // it under the same cache key as the first loop, so whichever runs first fills
                    // the entry.
                    if (flow % 2 == 0) {
                        float minVolume = AudioTrack.getMinVolume();
                        advance = ((Class) ReflectiveLookup.resolveClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                22 - (android.os.Process.myTid() >> 22),
                                (char) (TextUtils.indexOf("", '0', 0) + 34586)))
                                .getMethod("", Object.class, Object.class);
                    } else {
                        int blue = Color.blue(0);
                        long uptime = SystemClock.uptimeMillis();
                        advance = ((Class) ReflectiveLookup.resolveClass(blue, 23 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                                (char) (TextUtils.getOffsetBefore("", 0) + 34585)))
                                .getMethod("", Object.class, Object.class);
                    }
                    cache.put(1076938702, advance);
                }
                ((Method) advance).invoke(null, k, k);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }
            if (flow % 2 == 0) {
                throw null;
            }
        }

        String val = new String(newKeyChars);
        decodeBranch = (decodeToggle + 93) % 128;
        // The result is returned through the caller's one-element array rather than a return
        // value.
        objArray[0] = val;
    }

    private static long keyMask;

    static {
        // Runs before decodeString below because decoding XORs with keyMask; keyMask has no field
        // initializer, so this assignment is not overwritten.
        initKeyMask();

        Object[] objProvider = new Object[1];
        // Color.green(0) extracts the green byte of 0, which is 0, so d is 40637, the same value
        // cipher, decrypt, genSecretKey and one branch of hmac pass for their provider name.
        int d = Color.green(0) + 40637;
        decodeString("", d, objProvider);
        PROVIDER = ((String) objProvider[0]).intern();

        int flow = flowIndex + 67;
        flowValue = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
    }

    /**
     * Public, so any caller can reset keyMask at runtime; decodeString output depends on it.
     */
    public static void initKeyMask() {
        keyMask = -1505609280917869274L;
    }

    /**
     * Instances of this class should not be created.
     */
    private CryptoUtil() {
    }

    /**
     * Formats each byte with the pattern that decodeString returns and concatenates the pieces in
     * array order; an empty array yields an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < bytes.length) {
            int flow = flowValue + 27;
            flowIndex = flow % 128;
            byte b = bytes[i];
            if (flow % 2 == 0) {
                Object[] objHex = new Object[1];
                int d = 24258 >> Color.red(1);
                decodeString("", d, objHex);
                String strHex = ((String) objHex[0]).intern();

                Object[] objFormat = new Object[1];
                objFormat[1] = b;
                builder.append(String.format(strHex, objFormat));
                i += 42;
                continue;
            }
            Object[] objFormat = new Object[1];
            Object[] objHex = new Object[1];
            // Color.red(0) is 0, so d is 22469.
            int d = 22469 - Color.red(0);
            decodeString("", d, objHex);
            String strHex = ((String) objHex[0]).intern();

            objFormat[0] = b;
            builder.append(String.format(strHex, objFormat));
            i++;
        }
        String hex = builder.toString();
        int exit = flowIndex + 91;
        flowValue = exit % 128;
        if (exit % 2 != 0) {
            int trap = 2 / 0;
        }
        return hex;
    }

    /**
     * Always initializes in ENCRYPT_MODE; NoSuchAlgorithmException, InvalidKeyException and
     * InvalidAlgorithmParameterException propagate unchanged and do not mark the event failed.
     */
    public static byte[] cipher(final String cipherMode, final Key key,
                                final AlgorithmParameterSpec paramSpec, final byte[] binary)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        flowValue = (flowIndex + 81) % 128;
        final MonitorEvent me;
        me = Monitor.createEvent(Monitor.Tags.TACEC.getTag(),
                Monitor.Method.CIPHER);

        final byte[] ciphedBinary;
        try {
            Object[] obj = new Object[1];
            // getEdgeSlop returns a small pixel count, and any value below 65536 shifted right by
            // 16 is 0, giving d = 40637.
            int d = 40637 + (ViewConfiguration.getEdgeSlop() >> 16);
            decodeString("", d, obj);
            String strPROVIDER = ((String) obj[0]).intern();

            final Cipher cipher;
            // Requesting the cipher by provider name throws NoSuchProviderException when no
            // installed provider has that name, handled below with a decoded message.
            cipher = Cipher.getInstance(cipherMode, strPROVIDER);
            cipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);
            ciphedBinary = cipher.doFinal(binary);
        } catch (NoSuchPaddingException exc) {
            // The error text is attached and the event marked failed before the checked exception
            // is converted into the unchecked CryptoRuntimeException.
            me.appendMessage(exc.getMessage());
            me.fail();
            throw new CryptoRuntimeException(exc);
        } catch (NoSuchProviderException exc) {
            me.appendMessage(exc.getMessage());
            me.fail();
            Object[] objFail = new Object[1];
            int d = 12611 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            decodeString("", d, objFail);
            String strFail = ((String) objFail[0]).intern();

            throw new CryptoRuntimeException(strFail, exc);
        } catch (IllegalBlockSizeException exc) {
            me.appendMessage(exc.getMessage());
            me.fail();
            throw new CryptoRuntimeException(exc);

        } catch (BadPaddingException exc) {
            me.appendMessage(exc.getMessage());
            me.fail();
            throw new CryptoRuntimeException(exc);
        }
        flowIndex = (flowValue + 117) % 128;
        return ciphedBinary;
    }

    /**
     * Unlike cipher, every failure path ends the event with finish(false) and success ends it with
     * finish(true) after doFinal.
     */
    public static byte[] decrypt(final String cipherMode,
                                 final Key key, final AlgorithmParameterSpec paramSpec,
                                 final byte[] ciphedBinary)
            throws NoSuchAlgorithmException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException,
            InvalidAlgorithmParameterException {
        final Cipher cipher;
        final byte[] plainBinary;

        final MonitorEvent me;
        me = Monitor.createEvent(Monitor.Tags.TACEC.getTag(),
                Monitor.Method.DECRYPT);
        try {
            try {
                Object[] objDecrypt = new Object[1];
                int d = 40637 - (ViewConfiguration.getEdgeSlop() >> 16);
                decodeString("", d, objDecrypt);
                String strDecrypt = ((String) objDecrypt[0]).intern();

                cipher = Cipher.getInstance(cipherMode, strDecrypt);
            } catch (NoSuchPaddingException exc) {
                me.appendMessage(exc.getMessage());
                throw new CryptoRuntimeException(exc);
            } catch (NoSuchProviderException exc) {
                me.appendMessage(exc.getMessage());
                Object[] objFail = new Object[1];
                int d = 12611 + TextUtils.indexOf("", "", 0);
                decodeString("", d, objFail);
                String strFail = ((String) objFail[0]).intern();

                throw new CryptoRuntimeException(strFail, exc);
            }
        } catch (Throwable exc) {
            me.finish(false);
            throw exc;
        }
        flowValue = (flowIndex + 99) % 128;

        try {
            // The same mode string, key and parameter spec used to encrypt are needed here, e.g.
            // the same IV for a CBC transformation.
            cipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
            plainBinary = cipher.doFinal(ciphedBinary);
        } catch (Throwable exc) {
            me.finish(false);
            throw exc;
        }
        me.finish(true);
        flowValue = (flowIndex + 85) % 128;

        return plainBinary;
    }

    /**
     * A negative length fails with NegativeArraySizeException on allocation; zero returns an empty
     * array.
     */
    public static byte[] genRandomData(final int length) {
        int flow = flowValue + 85;
        flowIndex = flow % 128;
        // Every call shares the one lazily created SecureRandom instead of seeding a new
        // generator.
        final Random random = getSecureRandom();
        final byte[] result;

        result = new byte[length];
        random.nextBytes(result);
        if (flow % 2 == 0) {
            int trap = 68 / 0;
        }
        int exit = flowValue + 5;
        flowIndex = exit % 128;
        if (exit % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * length goes to KeyGenerator.init as the key size in bits; a size the algorithm does not
     * support makes init throw InvalidParameterException.
     */
    public static SecretKey genSecretKey(final String algo, final int length)
            throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator;
        MonitorEvent me;

        int flow = flowValue + 55;
        flowIndex = flow % 128;
        me = Monitor.createEvent(Monitor.Tags.TACEC.getTag(),
                Monitor.Method.GEN_SECRET_KEY);

        try {
            Object[] objGenerator = new Object[1];
            int d;
            // Drawable.resolveOpacity returns 0 for both argument pairs here, so both branches
            // give d = 40637.
            if (flow % 2 == 0) {
                d = 40637 - Drawable.resolveOpacity(0, 1);
            } else {
                d = Drawable.resolveOpacity(0, 0) + 40637;
            }
            decodeString("", d, objGenerator);
            String strGenerator = ((String) objGenerator[0]).intern();

            keyGenerator = KeyGenerator.getInstance(algo, strGenerator);
            keyGenerator.init(length);
        } catch (NoSuchProviderException exc) {
            me.appendMessage(exc.getMessage());
            me.fail();
            Object[] objFail = new Object[1];
            int d = 12611 - ExpandableListView.getPackedPositionGroup(0L);
            decodeString("", d, objFail);
            String strFail = ((String) objFail[0]).intern();

            throw new CryptoRuntimeException(strFail, exc);
        }

        flowIndex = (flowValue + 103) % 128;
        return keyGenerator.generateKey();
    }

    /**
     * Created on the first getSecureRandom call and reused afterward.
     */
    private static SecureRandom rng = null;

    private static SecureRandom getSecureRandom() {
        int flow = flowValue + 83;
        flowIndex = flow % 128;
        if (flow % 2 == 0) {
            SecureRandom current = rng;
            int trap = 59 / 0;
            if (current != null)
                return rng;
        } else if (rng != null)
            return rng;
        // Reached only when rng is still null, so the generator is built once and later calls
        // return the same object.
        rng = new SecureRandom();
        flowValue = (flowIndex + 57) % 128;
        return rng;
    }

    /**
     * The key must suit the requested MAC algorithm, or mac.init throws InvalidKeyException, which
     * propagates without marking the event failed.
     */
    public static byte[] hmac(final String type, final Key key,
                              final String value) throws NoSuchAlgorithmException,
            InvalidKeyException {
        final MonitorEvent me;
        final Mac mac;
        final byte[] digest;

        int flow = flowValue + 25;
        flowIndex = flow % 128;
        me = Monitor.createEvent(Monitor.Tags.TACEC.getTag(),
                Monitor.Method.HMAC);
        try {
            Object[] objHmacType = new Object[1];
            int d;
            if (flow % 2 == 0) {
                d = ViewConfiguration.getKeyRepeatDelay() * 528281;
            } else {
                d = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 40637;
            }
            decodeString("", d, objHmacType);
            String strHmacType = ((String) objHmacType[0]).intern();

            mac = Mac.getInstance(type, strHmacType);
            mac.init(key);
            // String.getBytes uses the platform default charset, so the digest depends on that
            // encoding of value.
            digest = mac.doFinal(value.getBytes());
        } catch (NoSuchProviderException exc) {
            me.appendMessage(exc.getMessage());
            me.fail();
            Object[] objFail = new Object[1];
            int d = 12611 - View.MeasureSpec.getMode(0);
            decodeString("", d, objFail);
            String strFail = ((String) objFail[0]).intern();

            throw new CryptoRuntimeException(strFail, exc);
        }
        flowIndex = (flowValue + 19) % 128;
        return digest;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked Throwable leaves the method without
        // being declared by callers.
        throw (T) thrown;
    }
}
