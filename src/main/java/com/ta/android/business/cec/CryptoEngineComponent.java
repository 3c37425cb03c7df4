package com.ta.android.business.cec;

import com.talnora.fpl.ita.secu.bw.client.crypto.CryptoAPI;
import keys.SeedKey;


import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import reporting.ErrorReporter;

import com.decoder.state.DecodeCursor;
import com.decoder.state.ReverseCursor;
import com.alremex.ta.security.blackandwhite.BlackAndWhiteAPIManager;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import com.talnora.fpl.ita.secu.bw.client.crypto.algo.AlgorithmIdentifier;
import com.talnora.fpl.ita.secu.bw.client.crypto.dictionnaries.KeyUsage;
import com.talnora.fpl.ita.secu.bw.client.exceptions.BlackWhiteException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.ReflectiveLookup;

import unnamed.StringDecoder;

public final class CryptoEngineComponent {

    private static int decodeCounter;
    private static int decodeState = 1;
    private static int flowCounter = 1;
    private static int flowState;

    private final String PROVIDER;
    private final String AES_ALGORITHM;
    private final String SHA_256;
    private final String SHA_1;
    private final String HMAC;

    private static char[] shuffleTable = {};
    private static char[] substitutionTable = {};
    private static int substitutionSeed = 9449046;
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;

    private BlackAndWhiteAPIManager blackAndWhiteManager;

    /**
     * Decodes the provider and algorithm names used by this engine.
     */
    public CryptoEngineComponent() {
        int[] providerLayout = {};
        Object[] decoded = new Object[1];
        deobfuscateShuffled(providerLayout, "", true, decoded);
        PROVIDER = ((String) decoded[0]).intern();

        int aesOffset = 127 - View.combineMeasuredStates(0, 0);
        Object[] decoded1 = new Object[1];
        deobfuscateSubstituted(null, null, aesOffset, "", decoded1);
        AES_ALGORITHM = ((String) decoded1[0]).intern();

        int sha256Offset = 175 - AndroidCharacter.getMirror('0');
        Object[] decoded2 = new Object[1];
        deobfuscateSubstituted(null, null, sha256Offset, "", decoded2);
        SHA_256 = ((String) decoded2[0]).intern();

        int sha1Offset = 127 - Color.alpha(0);
        Object[] decoded3 = new Object[1];
        deobfuscateSubstituted(null, null, sha1Offset, "", decoded3);
        SHA_1 = ((String) decoded3[0]).intern();

        int[] hmacLayout = {};
        Object[] decoded4 = new Object[1];
        deobfuscateShuffled(hmacLayout, "", true, decoded4);
        HMAC = ((String) decoded4[0]).intern();
    }

    private final char[] DIGITS = new char[] {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f' };

    public static final int DEFAULT = 2;

    public final int WRAP = 0;

    public final byte[] decodeB64(String value) {
        int counter = flowCounter + 37;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            return decodeB64(value, 4);
        }
        return decodeB64(value, DEFAULT);
    }

    public final byte[] decodeB64(String value, int flags) {
        MonitorEvent result = Monitor.createEvent(Monitor.Tags.SDK.getTag(),
                Monitor.Method.DECODE_B64, false);

        if (value == null) {
            int counter = flowCounter + 79;
            flowState = counter % 128;
            Object message;
            if (counter % 2 != 0) {
                int offset = Color.argb(0, 1, 1, 0) + 16;
                Object[] decoded = new Object[1];
                deobfuscateSubstituted(null, null, offset, "", decoded);
                message = decoded[0];
            } else {
                int offset = 127 - Color.argb(0, 0, 0, 0);
                Object[] decoded = new Object[1];
                deobfuscateSubstituted(null, null, offset, "", decoded);
                message = decoded[0];
            }
            StringDecoder.failWithMessage((String) message, result);
            flowState = (flowCounter + 113) % 128;
            return null;
        }
        return Base64.decode(value, flags);
    }

    public final String encodeB64(byte[] digest) {
        int counter = flowState + 5;
        flowCounter = counter % 128;
        int parity = counter % 2;
        return encodeB64(digest, DEFAULT);
    }

    public final String encodeB64(byte[] digest, int flags) {
        flowCounter = (flowState + 21) % 128;
        MonitorEvent result = Monitor.createEvent(Monitor.Tags.SDK.getTag(),
                Monitor.Method.ENCODE_B64, false);

        String res;
        if (digest == null) {
            int counter = flowCounter + 123;
            flowState = counter % 128;
            int parity = counter % 2;
            res = null;
            Object message;
            if (parity != 0) {
                int offset = 30 >>> TextUtils.indexOf("", "", 0);
                Object[] decoded = new Object[1];
                deobfuscateSubstituted(null, null, offset, "", decoded);
                message = decoded[0];
            } else {
                int offset = 127 - TextUtils.indexOf("", "", 0);
                Object[] decoded = new Object[1];
                deobfuscateSubstituted(null, null, offset, "", decoded);
                message = decoded[0];
            }
            StringDecoder.failWithMessage((String) message, result);
        } else {
            res = Base64.encodeToString(digest, flags);
        }
        flowState = (flowCounter + 63) % 128;
        return res;
    }

    public final byte[] hash(byte[] toHash) {
        int counter = flowCounter + 91;
        flowState = counter % 128;
        return hash(toHash, counter % 2 != 0);
    }

    public final byte[] hash(byte[] pValue, boolean pInput) {
        flowState = (flowCounter + 67) % 128;
        MonitorEvent result = Monitor.createEvent(Monitor.Tags.SDK.getTag(),
                Monitor.Method.HASH, false);

        if (pValue == null) {
            int offset = TextUtils.indexOf("", "", 0, 0) + 127;
            Object[] decoded = new Object[1];
            deobfuscateSubstituted(null, null, offset, "", decoded);
            StringDecoder.failWithMessage((String) decoded[0], result);
            return null;
        }

        MessageDigest messageSH;
        if (pInput) {
            int counter = flowCounter + 1;
            flowState = counter % 128;
            int parity = counter % 2;
            try {
                String algorithm;
                if (parity != 0) {
                    int offset = 54 / (ViewConfiguration.getEdgeSlop() / 39);
                    Object[] decoded = new Object[1];
                    deobfuscateSubstituted(null, null, offset, "", decoded);
                    algorithm = ((String) decoded[0]).intern();
                } else {
                    int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 127;
                    Object[] decoded = new Object[1];
                    deobfuscateSubstituted(null, null, offset, "", decoded);
                    algorithm = ((String) decoded[0]).intern();
                }
                messageSH = MessageDigest.getInstance(algorithm);
            } catch (NoSuchAlgorithmException E) {
                result.appendMessage(E.getMessage());
                result.fail();
                return null;
            }
        } else {
            try {
                int offset = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] decoded = new Object[1];
                deobfuscateSubstituted(null, null, offset, "", decoded);
                messageSH = MessageDigest.getInstance(((String) decoded[0]).intern());
            } catch (NoSuchAlgorithmException E) {
                result.appendMessage(E.getMessage());
                result.fail();
                return null;
            }
        }
        return messageSH.digest(pValue);
    }

    public final String sign(byte[] message, byte[] key) {
        MonitorEvent result = Monitor.createEvent(Monitor.Tags.TACEC.getTag(),
                Monitor.Method.SIGN);
        if (message == null) {
            int counter = flowCounter + 91;
            flowState = counter % 128;
            Object text;
            if (counter % 2 != 0) {
                float minVolume = AudioTrack.getMinVolume();
                int offset = (minVolume > 2.0F ? 1 : minVolume == 2.0F ? 0 : -1) * 117;
                Object[] decoded = new Object[1];
                deobfuscateSubstituted(null, null, offset, "", decoded);
                text = decoded[0];
            } else {
                float minVolume = AudioTrack.getMinVolume();
                int offset = 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] decoded = new Object[1];
                deobfuscateSubstituted(null, null, offset, "", decoded);
                text = decoded[0];
            }
            StringDecoder.failWithMessage((String) text, result);
            return null;
        }
        if (key == null) {
            int[] layout = {};
            Object[] decoded = new Object[1];
            deobfuscateShuffled(layout, "", true, decoded);
            StringDecoder.failWithMessage((String) decoded[0], result);
            flowCounter = (flowState + 117) % 128;
            return null;
        }

        try {
            int[] keyLayout = {};
            Object[] decodedKeyAlgorithm = new Object[1];
            deobfuscateShuffled(keyLayout, "", true, decodedKeyAlgorithm);
            SecretKeySpec keySpec = new SecretKeySpec(key, ((String) decodedKeyAlgorithm[0]).intern());
            int[] macLayout = {};
            Object[] decodedMacAlgorithm = new Object[1];
            deobfuscateShuffled(macLayout, "", true, decodedMacAlgorithm);
            Mac mac = Mac.getInstance(((String) decodedMacAlgorithm[0]).intern());
            mac.init(keySpec);
            String res = Base64.encodeToString(mac.doFinal(message), Base64.DEFAULT);
            result.appendMessage(res);
            result.success();
            return res;
        } catch (NoSuchAlgorithmException | InvalidKeyException E) {
            result.appendMessage(E.getMessage());
            result.fail();
            return null;
        }
    }

    public CryptoEngineComponent(BlackAndWhiteAPIManager blackAndWhiteManager) {
        int[] providerLayout = {};
        Object[] decoded = new Object[1];
        deobfuscateShuffled(providerLayout, "", true, decoded);
        PROVIDER = ((String) decoded[0]).intern();

        int aesOffset = 127 - View.resolveSize(0, 0);
        Object[] decoded1 = new Object[1];
        deobfuscateSubstituted(null, null, aesOffset, "", decoded1);
        AES_ALGORITHM = ((String) decoded1[0]).intern();

        int sha256Offset = 127 - View.combineMeasuredStates(0, 0);
        Object[] decoded2 = new Object[1];
        deobfuscateSubstituted(null, null, sha256Offset, "", decoded2);
        SHA_256 = ((String) decoded2[0]).intern();

        int sha1Offset = 126 - TextUtils.indexOf("", '0');
        Object[] decoded3 = new Object[1];
        deobfuscateSubstituted(null, null, sha1Offset, "", decoded3);
        SHA_1 = ((String) decoded3[0]).intern();

        int[] hmacLayout = {};
        Object[] decoded4 = new Object[1];
        deobfuscateShuffled(hmacLayout, "", true, decoded4);
        HMAC = ((String) decoded4[0]).intern();

        this.blackAndWhiteManager = blackAndWhiteManager;
    }

    public final String formatHash(final byte[] hash) {
        int counter = flowState + 31;
        flowCounter = counter % 128;
        int parity = counter % 2;
        String hashStr = null;
        if (parity == 0) {
            Monitor.createEvent(Monitor.Tags.TACEC.getTag(), Monitor.Method.FORMAT_HASH);
            throw null;
        }
        MonitorEvent result = Monitor.createEvent(Monitor.Tags.TACEC.getTag(),
                Monitor.Method.FORMAT_HASH);
        if (hash == null) {
            int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
            Object[] decoded = new Object[1];
            deobfuscateSubstituted(null, null, offset, "", decoded);
            StringDecoder.failWithMessage((String) decoded[0], result);
            flowCounter = (flowState + 35) % 128;
        } else {
            StringBuilder hexString = new StringBuilder(hash.length * 2);
            int length = hash.length;
            int index = 0;
            while (index < length) {
                int step = flowState + 7;
                flowCounter = step % 128;
                if (step % 2 == 0) {
                    byte aHash = hash[index];
                    int[] layout = {};
                    Object[] decoded = new Object[1];
                    deobfuscateShuffled(layout, "", true, decoded);
                    String format = ((String) decoded[0]).intern();
                    Object[] args = new Object[0];
                    args[1] = aHash & 0x417f;
                    hexString.append(String.format(format, args));
                    index += 68;
                    continue;
                }
                Object[] args = new Object[1];
                byte aHash = hash[index];
                int[] layout = {};
                Object[] decoded = new Object[1];
                deobfuscateShuffled(layout, "", true, decoded);
                String format = ((String) decoded[0]).intern();
                args[0] = aHash & 0xFF;
                hexString.append(String.format(format, args));
                index++;
            }
            hashStr = hexString.toString();
        }
        flowState = (flowCounter + 117) % 128;
        return hashStr;
    }

    public final char[] encodeHex(final byte[] data) {
        MonitorEvent result = Monitor.createEvent(Monitor.Tags.SDK.getTag(),
                Monitor.Method.ENCODE_HEX, false);
        char[] out;
        if (data == null) {
            flowState = (flowCounter + 85) % 128;
            int offset = KeyEvent.getDeadChar(0, 0) + 127;
            Object[] decoded = new Object[1];
            out = null;
            deobfuscateSubstituted(null, null, offset, "", decoded);
            StringDecoder.failWithMessage((String) decoded[0], result);
        } else {
            int l = data.length;
            out = new char[l << 1];
            for (int i = 0, j = 0; i < l; i++) {
                flowState = (flowCounter + 107) % 128;
                out[j++] = DIGITS[(0xF0 & data[i]) >>> 4];
                out[j++] = DIGITS[0x0F & data[i]];
            }
        }
        flowCounter = (flowState + 117) % 128;
        return out;
    }

    public final byte[] decodeHex(final char[] data) {
        flowCounter = (flowState + 67) % 128;
        MonitorEvent result = Monitor.createEvent(Monitor.Tags.SDK.getTag(),
                Monitor.Method.DECODE_HEX, false);
        byte[] out = null;

        if (data == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            int offset = 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            deobfuscateSubstituted(null, null, offset, "", decoded);
            StringDecoder.failWithMessage((String) decoded[0], result);
        } else {
            int len = data.length;

            if ((len & 0x01) != 0) {
                int[] layout = {};
                Object[] decoded = new Object[1];
                deobfuscateShuffled(layout, "", false, decoded);
                throw new IllegalArgumentException(((String) decoded[0]).intern());
            }
            out = new byte[len >> 1];
            flowCounter = (flowState + 93) % 128;
            for (int i = 0, j = 0; j < len; i++) {
                int f = Character.digit(data[j], 16) << 4;
                j++;
                f = f | Character.digit(data[j], 16);
                j++;
                out[i] = (byte) (f & 0xFF);
            }
        }

        return out;
    }

    public final byte[] generateSeed() throws Exception {
        int counterBase = flowCounter;
        final byte[] seed = new byte[] {
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
        new SecureRandom().nextBytes(seed);
        int counter = counterBase + 81;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            int unreachable = 38 / 0;
        }
        return seed;
    }

    public final byte[] getEncryptedSeed(byte[] publicKey, byte[] seed)
            throws CertificateException, NoSuchPaddingException,
            NoSuchAlgorithmException, NoSuchProviderException,
            InvalidKeyException {

        /**
         * Get Encrypted seed : RSA Encryption
         */
        byte[] encryptedSeed;
        try {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset = 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] decodedType = new Object[1];
            deobfuscateSubstituted(null, null, offset, "", decodedType);
            CertificateFactory factory = CertificateFactory
                    .getInstance(((String) decodedType[0]).intern());

            X509Certificate x509C = (X509Certificate) factory
                    .generateCertificate(new ByteArrayInputStream(publicKey));

            PublicKey publicKeyC = x509C.getPublicKey();
            int[] transformationLayout = {};
            Object[] decodedTransformation = new Object[1];
            deobfuscateShuffled(transformationLayout, "", true, decodedTransformation);
            String transformation = ((String) decodedTransformation[0]).intern();
            int[] providerLayout = {};
            Object[] decodedProvider = new Object[1];
            deobfuscateShuffled(providerLayout, "", true, decodedProvider);
            Cipher cipher = Cipher.getInstance(transformation, ((String) decodedProvider[0]).intern());

            cipher.init(Cipher.ENCRYPT_MODE, publicKeyC);
            encryptedSeed = cipher.doFinal(seed);

        } catch (CertificateException | NoSuchAlgorithmException
                | NoSuchPaddingException | InvalidKeyException
                | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
            return null;
        }

        int counter = flowState + 101;
        flowCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return encryptedSeed;
    }

    public final Cipher getCipher() {
        flowCounter = (flowState + 121) % 128;
        MonitorEvent monitorEvent = Monitor.createEvent(
                Monitor.Tags.TACEC.getTag(), Monitor.Method.GET_CIPHER);
        float maxVolume = AudioTrack.getMaxVolume();
        int algorithmOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126;
        Object[] decodedAlgorithm = new Object[1];
        deobfuscateSubstituted(null, null, algorithmOffset, "", decodedAlgorithm);
        monitorEvent.appendMessage(((String) decodedAlgorithm[0]).intern());
        int[] providerLayout = {};
        Object[] decodedProvider = new Object[1];
        deobfuscateShuffled(providerLayout, "", true, decodedProvider);
        monitorEvent.appendMessage(((String) decodedProvider[0]).intern());
        Cipher cipher;
        try {
            int transformationOffset = 127 - TextUtils.getTrimmedLength("");
            Object[] decodedTransformation = new Object[1];
            deobfuscateSubstituted(null, null, transformationOffset, "", decodedTransformation);
            String transformation = ((String) decodedTransformation[0]).intern();
            int[] layout = {};
            Object[] decodedName = new Object[1];
            deobfuscateShuffled(layout, "", true, decodedName);
            cipher = Cipher.getInstance(transformation, ((String) decodedName[0]).intern());
        } catch (NoSuchAlgorithmException | NoSuchProviderException
                | NoSuchPaddingException exE) {
            monitorEvent.appendMessage(exE.getMessage());
            monitorEvent.fail();
            return null;
        }
        flowCounter = (flowState + 107) % 128;
        return cipher;
    }

    private IvParameterSpec generateIV(int pSize) {
        flowState = (flowCounter + 85) % 128;
        MonitorEvent monitorEvent = Monitor.createEvent(
                Monitor.Tags.TACEC.getTag(), Monitor.Method.GENERATE_IV);

        byte[] initVect = SecureRandom.getSeed(pSize);

        if (initVect == null) {
            flowState = (flowCounter + 5) % 128;
            int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
            Object[] decoded = new Object[1];
            deobfuscateSubstituted(null, null, offset, "", decoded);
            StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
            return null;
        }

        return new IvParameterSpec(initVect);
    }

    /**
     * Splits the IV in two halves placed before and after the encrypted data.
     */
    private byte[] addIV(byte[] stream, IvParameterSpec iv) {
        MonitorEvent monitorEvent = Monitor.createEvent(
                Monitor.Tags.TACEC.getTag(), Monitor.Method.ADD_IV);

        if (stream == null) {
            int counter = flowCounter + 107;
            flowState = counter % 128;
            Object message;
            if (counter % 2 != 0) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int offset = (elapsedRealtimeNanos < 1L ? -1 : elapsedRealtimeNanos == 1L ? 0 : 1) * 109;
                Object[] decoded = new Object[1];
                deobfuscateSubstituted(null, null, offset, "", decoded);
                message = decoded[0];
            } else {
                int offset = 126 + Long.compare(SystemClock.elapsedRealtimeNanos(), 0L);
                Object[] decoded = new Object[1];
                deobfuscateSubstituted(null, null, offset, "", decoded);
                message = decoded[0];
            }
            StringDecoder.failWithMessage((String) message, monitorEvent);
            return null;
        }

        if (iv == null) {
            flowCounter = (flowState + 19) % 128;
            int offset = (ViewConfiguration.getTapTimeout() >> 16) + 127;
            Object[] decoded = new Object[1];
            deobfuscateSubstituted(null, null, offset, "", decoded);
            StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
            return null;
        }
        if (iv.getIV() == null) {
            flowState = (flowCounter + 63) % 128;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126;
            Object[] decoded = new Object[1];
            deobfuscateSubstituted(null, null, offset, "", decoded);
            StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
            return null;
        }

        byte[] initVector = iv.getIV();
        ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream(
                stream.length + initVector.length);

        byteArrayStream.write(initVector, 0, initVector.length / 2);

        int index = initVector.length / 2;

        byteArrayStream.write(stream, 0, stream.length);

        byteArrayStream.write(initVector, index, initVector.length / 2);

        return byteArrayStream.toByteArray();
    }

    private byte[] getKey(byte[] encryptedKey, int keyLength) {
        flowState = (flowCounter + 61) % 128;
        MonitorEvent monitorEvent = Monitor.createEvent(
                Monitor.Tags.TACEC.getTag(), Monitor.Method.GET_KEY);
        if (encryptedKey == null) {
            flowState = (flowCounter + 93) % 128;
            int[] layout = {};
            Object[] decoded = new Object[1];
            deobfuscateShuffled(layout, "", true, decoded);
            StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
            return null;
        }
        if (encryptedKey.length < keyLength) {
            int[] prefixLayout = {};
            Object[] prefix = new Object[1];
            deobfuscateShuffled(prefixLayout, "", true, prefix);
            String prefixText = ((String) prefix[0]).intern();
            int[] infixLayout = {};
            Object[] infix = new Object[1];
            deobfuscateShuffled(infixLayout, "", true, infix);
            monitorEvent.appendMessage(prefixText
                    + encryptedKey.length
                    + ((String) infix[0]).intern()
                    + keyLength);
            monitorEvent.fail();
            return null;
        }

        byte[] key = new byte[keyLength];

        for (int indexKey = 0; indexKey < keyLength; indexKey++) {
            key[indexKey] = encryptedKey[indexKey];
        }
        monitorEvent.success();

        return key;
    }

    private IvParameterSpec extractIV(byte[] stream, int sizeIV) {
        int counter = flowState + 15;
        flowCounter = counter % 128;
        if (counter % 2 == 0) {
            Monitor.createEvent(Monitor.Tags.TACEC.getTag(), Monitor.Method.EXTRACT_IV);
            throw null;
        }
        MonitorEvent monitorEvent = Monitor.createEvent(
                Monitor.Tags.TACEC.getTag(), Monitor.Method.EXTRACT_IV);

        if (stream == null) {
            flowState = (flowCounter + 15) % 128;
            float maxVolume = AudioTrack.getMaxVolume();
            int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126;
            Object[] decoded = new Object[1];
            deobfuscateSubstituted(null, null, offset, "", decoded);
            StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
            flowState = (flowCounter + 103) % 128;
            return null;
        }
        if (stream.length < sizeIV) {
            int[] prefixLayout = {};
            Object[] prefix = new Object[1];
            deobfuscateShuffled(prefixLayout, "", false, prefix);
            String prefixText = ((String) prefix[0]).intern();
            int[] infixLayout = {};
            Object[] infix = new Object[1];
            deobfuscateShuffled(infixLayout, "", true, infix);
            monitorEvent.appendMessage(prefixText
                    + stream.length
                    + ((String) infix[0]).intern()
                    + sizeIV);
            monitorEvent.fail();
            return null;
        }

        ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream(
                sizeIV);
        byteArrayStream.write(stream, 0, sizeIV / 2);
        byteArrayStream.write(stream, stream.length - (sizeIV / 2),
                sizeIV / 2);
        byte[] initVector = byteArrayStream.toByteArray();

        IvParameterSpec iv = new IvParameterSpec(initVector);
        monitorEvent.appendMessage(encodeB64(initVector));
        monitorEvent.success();

        return iv;
    }

    private byte[] removeIV(byte[] stream, int sizeIV) {
        int counter = flowState + 61;
        flowCounter = counter % 128;
        int parity = counter % 2;
        byte[] streamWithoutIV = null;
        if (parity == 0) {
            Monitor.createEvent(Monitor.Tags.TACEC.getTag(), Monitor.Method.REMOVE_IV);
            throw null;
        }
        MonitorEvent monitorEvent = Monitor.createEvent(
                Monitor.Tags.TACEC.getTag(), Monitor.Method.REMOVE_IV);

        if (stream == null) {
            int step = flowCounter + 45;
            flowState = step % 128;
            Object message;
            if (step % 2 != 0) {
                float complexToFraction = TypedValue.complexToFraction(1, 0.0F, 0.0F);
                int offset = 93 / (complexToFraction > 2.0F ? 1 : complexToFraction == 2.0F ? 0 : -1);
                Object[] decoded = new Object[1];
                deobfuscateSubstituted(null, null, offset, "", decoded);
                message = decoded[0];
            } else {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int offset = 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] decoded = new Object[1];
                deobfuscateSubstituted(null, null, offset, "", decoded);
                message = decoded[0];
            }
            StringDecoder.failWithMessage((String) message, monitorEvent);

        } else if (stream.length < sizeIV) {
            int[] prefixLayout = {};
            Object[] prefix = new Object[1];
            deobfuscateShuffled(prefixLayout, "", false, prefix);
            String prefixText = ((String) prefix[0]).intern();
            int[] infixLayout = {};
            Object[] infix = new Object[1];
            deobfuscateShuffled(infixLayout, "", true, infix);
            monitorEvent.appendMessage(prefixText
                    + stream.length
                    + ((String) infix[0]).intern()
                    + sizeIV);
            monitorEvent.fail();

        } else {
            ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream(
                    stream.length - sizeIV);

            byteArrayStream.write(stream, sizeIV / 2, stream.length - sizeIV);
            streamWithoutIV = byteArrayStream.toByteArray();
            flowState = (flowCounter + 59) % 128;
        }
        int step = flowCounter + 23;
        flowState = step % 128;
        if (step % 2 != 0) {
            int unreachable = 62 / 0;
        }
        return streamWithoutIV;
    }

    public final byte[] encryptWithKey(byte[] data, byte[] encryptedKey) {
        MonitorEvent monitorEvent = Monitor.createEvent(
                Monitor.Tags.TACEC.getTag(),
                Monitor.Method.ENCRYPT_WITH_KEY);
        Cipher cipher = getCipher();

        if (data == null) {
            int counter = flowState + 59;
            flowCounter = counter % 128;
            if (counter % 2 == 0) {
                int offset = 41 >> TextUtils.getOffsetAfter("", 1);
                Object[] decoded = new Object[1];
                deobfuscateSubstituted(null, null, offset, "", decoded);
                StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
                return null;
            }
            int offset = TextUtils.getOffsetAfter("", 0) + 127;
            Object[] decoded = new Object[1];
            deobfuscateSubstituted(null, null, offset, "", decoded);
            StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
            return null;
        } else if (encryptedKey == null) {
            flowState = (flowCounter + 47) % 128;
            int[] layout = {};
            Object[] decoded = new Object[1];
            deobfuscateShuffled(layout, "", true, decoded);
            StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
            return null;
        }

        if (cipher == null) {
            int offset = 127 - Color.blue(0);
            Object[] decoded = new Object[1];
            deobfuscateSubstituted(null, null, offset, "", decoded);
            StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
            flowState = (flowCounter + 67) % 128;
            return null;
        }

        byte[] key = getKey(encryptedKey, 16);
        if (key == null) {
            int[] layout = {};
            Object[] decoded = new Object[1];
            deobfuscateShuffled(layout, "", true, decoded);
            StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
            return null;
        }
        int keyAlgorithmOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
        Object[] decodedKeyAlgorithm = new Object[1];
        deobfuscateSubstituted(null, null, keyAlgorithmOffset, "", decodedKeyAlgorithm);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key,
                ((String) decodedKeyAlgorithm[0]).intern());

        IvParameterSpec iv = generateIV(cipher.getBlockSize());

        if (iv == null) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
            Object[] decoded = new Object[1];
            deobfuscateSubstituted(null, null, offset, "", decoded);
            StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
            flowState = (flowCounter + 61) % 128;
            return null;
        }

        try {
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);

            return addIV(cipher.doFinal(data), iv);
        } catch (Exception E) {
            ErrorReporter.report(E, monitorEvent);
            return null;
        }
    }

    public final byte[] decryptWithKey(byte[] stream, byte[] encryptedKey) {
        MonitorEvent monitorEvent = Monitor.createEvent(
                Monitor.Tags.TACEC.getTag(),
                Monitor.Method.DECRYPT_WITH_KEY);
        Cipher cipher = getCipher();

        if (stream == null) {
            int counter = flowState + 91;
            flowCounter = counter % 128;
            if (counter % 2 == 0) {
                int offset = 103 % (ViewConfiguration.getMaximumFlingVelocity() >>> 44);
                Object[] decoded = new Object[1];
                deobfuscateSubstituted(null, null, offset, "", decoded);
                StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
                return null;
            }
            int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
            Object[] decoded = new Object[1];
            deobfuscateSubstituted(null, null, offset, "", decoded);
            StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
            return null;

        } else if (encryptedKey == null) {
            int counter = flowCounter + 57;
            flowState = counter % 128;
            if (counter % 2 != 0) {
                int[] layout = {};
                Object[] decoded = new Object[1];
                deobfuscateShuffled(layout, "", true, decoded);
                StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
                return null;
            }
            int[] layout = {};
            Object[] decoded = new Object[1];
            deobfuscateShuffled(layout, "", true, decoded);
            StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
            return null;
        }

        if (cipher == null) {
            int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127;
            Object[] decoded = new Object[1];
            deobfuscateSubstituted(null, null, offset, "", decoded);
            StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
            flowCounter = (flowState + 29) % 128;
            return null;
        }
        byte[] key = getKey(encryptedKey, 16);
        if (key == null) {
            int offset = 127 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] decoded = new Object[1];
            deobfuscateSubstituted(null, null, offset, "", decoded);
            StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
            return null;
        }
        int keyAlgorithmOffset = 127 - View.MeasureSpec.getSize(0);
        Object[] decodedKeyAlgorithm = new Object[1];
        deobfuscateSubstituted(null, null, keyAlgorithmOffset, "", decodedKeyAlgorithm);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key,
                ((String) decodedKeyAlgorithm[0]).intern());

        IvParameterSpec iv = extractIV(stream, cipher.getBlockSize());

        stream = removeIV(stream, cipher.getBlockSize());

        if (iv == null) {
            flowCounter = (flowState + 113) % 128;
            int offset = 127 - (android.os.Process.myPid() >> 22);
            Object[] decoded = new Object[1];
            deobfuscateSubstituted(null, null, offset, "", decoded);
            StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
            flowCounter = (flowState + 67) % 128;
            return null;
        } else if (stream == null) {
            int[] layout = {};
            Object[] decoded = new Object[1];
            deobfuscateShuffled(layout, "", true, decoded);
            StringDecoder.failWithMessage((String) decoded[0], monitorEvent);
            return null;
        }

        try {
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);

            return cipher.doFinal(stream);

        } catch (Exception E) {
            ErrorReporter.report(E, monitorEvent);
            return null;
        }
    }

    public final String getVersion() {
        flowCounter = (flowState + 37) % 128;
        int offset = 127 - TextUtils.indexOf("", "", 0);
        Object[] decoded = new Object[1];
        deobfuscateSubstituted(null, null, offset, "", decoded);
        String version = ((String) decoded[0]).intern();
        int counter = flowState + 37;
        flowCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return version;
    }

    public final String getWhiteBoxVersion() {
        flowState = (flowCounter + 25) % 128;
        int[] layout = {};
        Object[] decoded = new Object[1];
        deobfuscateShuffled(layout, "", false, decoded);
        String version = ((String) decoded[0]).intern();
        flowState = (flowCounter + 99) % 128;
        return version;
    }

    public final SeedKey generateDerivationKey(byte[] seed) throws IntegrityException {
        flowCounter = (flowState + 99) % 128;
        MonitorEvent result = Monitor.createEvent(Monitor.Tags.SDK.getTag(),
                Monitor.Method.DECODE_HEX, false);

        if (seed == null) {
            int messageOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 127;
            Object[] decodedMessage = new Object[1];
            deobfuscateSubstituted(null, null, messageOffset, "", decodedMessage);
            result.appendMessage(((String) decodedMessage[0]).intern());

            result.fail();
            int errorOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
            Object[] decodedError = new Object[1];
            deobfuscateSubstituted(null, null, errorOffset, "", decodedError);
            throw new IntegrityException(
                    ((String) decodedError[0]).intern(),
                    Monitor.Method.GENERATE_DERIVATION_KEY, null);
        }

        SeedKey key;
        try {
            CryptoAPI cryptoAPI = blackAndWhiteManager.getCryptoAPI();
            key = ((CryptoAPI) cryptoAPI)
                    .deriveKey(AlgorithmIdentifier.KDF2_SHA_256,
                            KeyUsage.KEY_DERIVATION,
                            seed);
            result.success();
        } catch (BlackWhiteException E) {
            result.appendMessage(E.getClass().getName());
            result.appendMessage(E.getMessage());
            result.fail();

            throw new IntegrityException(E.getMessage(),
                    Monitor.Method.GENERATE_DERIVATION_KEY, null);
        }

        flowState = (flowCounter + 53) % 128;
        return key;
    }

    /**
     * Decodes an obfuscated string from the shuffled character table into out[0].
     */
    private static void deobfuscateShuffled(int[] layout, String mask, boolean reverse, Object[] out) {
        try {
            Object maskSource = mask;
            int counter = decodeCounter + 89;
            decodeState = counter % 128;
            if (counter % 2 == 0) {
                int unreachable = 28 / 0;
                if (mask != null) {
                    maskSource = mask.getBytes("");
                }
            } else if (mask != null) {
                maskSource = mask.getBytes("");
            }
            byte[] maskBytes = (byte[]) maskSource;
            DecodeCursor cursor = new DecodeCursor();
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] table = shuffleTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        decodeState = (decodeCounter + 99) % 128;
                        char encoded = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            HashMap cache = ReflectiveLookup.cache;
                            Object method = cache.get(-1066009748);
                            if (method == null) {
                                int green = Color.green(0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectiveLookup.findClass(green,
                                        23 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 34585)))
                                        .getMethod("", intType);
                                cache.put(-1066009748, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedTable[index] = charValue;
                    }
                    table = decodedTable;
                }
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    int parity = decodeCounter + 67;
                    decodeState = parity % 128;
                    char[] masked;
                    char previous;
                    if (parity % 2 == 0) {
                        masked = new char[length];
                        cursor.index = 0;
                        previous = '\u0001';
                    } else {
                        masked = new char[length];
                        cursor.index = 0;
                        previous = '\0';
                    }
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            decodeState = (decodeCounter + 79) % 128;
                            chars = masked;
                            break;
                        }
                        if (maskBytes[position] == 1) {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                HashMap cache = ReflectiveLookup.cache;
                                Object method = cache.get(-367091586);
                                if (method == null) {
                                    int threadBits = android.os.Process.myTid() >> 22;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectiveLookup.findClass(threadBits,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 21,
                                            (char) (34586 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                            .getMethod("", intType, intType);
                                    cache.put(-367091586, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            masked[position] = charValue;
                        } else {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                HashMap cache = ReflectiveLookup.cache;
                                Object method = cache.get(520412095);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectiveLookup.findClass((zoomControlsTimeout < 0L ? -1
                                            : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                            22 - ExpandableListView.getPackedPositionGroup(0L),
                                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 34585)))
                                            .getMethod("", intType, intType);
                                    cache.put(520412095, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            masked[position] = charValue;
                        }
                        previous = masked[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            HashMap cache = ReflectiveLookup.cache;
                            Object method = cache.get(295218429);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectiveLookup.findClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22,
                                        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 34585)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(295218429, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                int start;
                if (rotation > 0) {
                    char[] rotated = new char[length];
                    start = 0;
                    System.arraycopy(chars, 0, rotated, 0, length);
                    int split = length - rotation;
                    System.arraycopy(rotated, 0, chars, split, rotation);
                    System.arraycopy(rotated, rotation, chars, 0, split);
                } else {
                    start = 0;
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.index = start;
                        start = cursor.index;
                        if (start >= length) {
                            break;
                        }
                        reversed[start] = chars[length - start - 1];
                        start++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            break;
                        }
                        decodeCounter = (decodeState + 49) % 128;
                        chars[position] -= layout[2];
                        position++;
                        cursor.index = position;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes an obfuscated string through the substitution table into out[0].
     */
    private static void deobfuscateSubstituted(int[] codes, String text, int offset, String data, Object[] out) {
        try {
            Object source = data;
            int counter = decodeCounter + 17;
            decodeState = counter % 128;
            if (counter % 2 == 0) {
                int unreachable = 63 / 0;
                if (data != null) {
                    source = data.getBytes("");
                }
            } else if (data != null) {
                source = data.getBytes("");
            }
            byte[] bytes = (byte[]) source;
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            ReverseCursor cursor = new ReverseCursor();
            char[] table = substitutionTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        decodeCounter = (decodeState + 101) % 128;
                        char encoded = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            HashMap cache = ReflectiveLookup.cache;
                            Object method = cache.get(-1065711838);
                            if (method == null) {
                                int first = TextUtils.indexOf("", '0', 0, 0) + 1;
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectiveLookup.findClass(first,
                                        23 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (34585 - Color.blue(0)))).getMethod("", intType);
                                cache.put(-1065711838, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedTable[index] = charValue;
                    }
                    table = decodedTable;
                }
                int seed = substitutionSeed;
                int key;
                try {
                    Object[] args = {seed};
                    HashMap cache = ReflectiveLookup.cache;
                    Object method = cache.get(-1065622465);
                    if (method == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int first = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                        int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 22;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectiveLookup.findClass(first, second,
                                (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 34585)))
                                .getMethod("", intType);
                        cache.put(-1065622465, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                if (!decodeFromBytes) {
                    if (decodeFromChars) {
                        char[] decoded = new char[cursor.length = chars.length];
                        cursor.index = 0;
                        while (true) {
                            int index = cursor.index;
                            int last = cursor.length;
                            if (index >= last) {
                                out[0] = new String(decoded);
                                return;
                            }
                            last--;
                            decoded[index] = (char) (table[chars[last - index] - offset] - key);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                HashMap cache = ReflectiveLookup.cache;
                                Object method = cache.get(-369501692);
                                if (method == null) {
                                    method = ((Class) ReflectiveLookup.findClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 22,
                                            (char) (34584 - TextUtils.lastIndexOf("", '0', 0))))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(-369501692, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        }
                    }
                    char[] decoded = new char[cursor.length = codes.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int last = cursor.length;
                        if (index >= last) {
                            break;
                        }
                        decodeState = (decodeCounter + 17) % 128;
                        last--;
                        decoded[index] = (char) (table[codes[last - index] - offset] - key);
                        index++;
                        cursor.index = index;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                char[] decoded = new char[cursor.length = bytes.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int last = cursor.length;
                    if (index >= last) {
                        out[0] = new String(decoded);
                        return;
                    }
                    int parity = decodeState + 25;
                    decodeCounter = parity % 128;
                    if (parity % 2 != 0) {
                        decoded[index] = (char) (table[bytes[last >>> index] >>> offset] * key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            HashMap cache = ReflectiveLookup.cache;
                            Object method = cache.get(-369501692);
                            if (method == null) {
                                method = ((Class) ReflectiveLookup.findClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                        22 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        (char) (KeyEvent.normalizeMetaState(0) + 34585)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-369501692, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    } else {
                        last--;
                        decoded[index] = (char) (table[bytes[last - index] + offset] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            HashMap cache = ReflectiveLookup.cache;
                            Object method = cache.get(-369501692);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int first = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                int second = (KeyEvent.getMaxKeyCode() >> 16) + 22;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectiveLookup.findClass(first, second,
                                        (char) (34586 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-369501692, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
