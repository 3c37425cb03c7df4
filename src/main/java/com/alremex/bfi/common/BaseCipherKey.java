/*
 * Encrypts and decrypts byte arrays with a JCE Cipher, built from the transformation and provider
 * given to the constructor and keyed with the first 16 bytes of trcKey. cipher draws a fresh IV
 * one block long, encrypts, and places the ciphertext between the two halves of that IV. decipher
 * reverses this: extractIV rebuilds the IV from both ends of the message, removeIV strips it, and
 * the middle is decrypted. The Cipher is created once and kept in cur_cipher, so every call on one
 * object re-inits the same instance. Failures inside the crypto steps come back as null and are
 * recorded through the monitoring event or the error reporter.
 */
package com.alremex.bfi.common;

import reporting.ErrorReporter;

import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class BaseCipherKey {
    protected Cipher cur_cipher = null;
    protected byte[] trcKey;
    private String provider;
    private String transformationAlgorithm;

    public BaseCipherKey(String transformationAlgorithm, String provider) {
        this.transformationAlgorithm = transformationAlgorithm;
        this.provider = provider;
    }

    public BaseCipherKey(byte[] key, String transformationAlgorithm, String provider) {
        trcKey = key;
        this.transformationAlgorithm = transformationAlgorithm;
        this.provider = provider;
    }

    /**
     * Copies bytes 0 to 15 of trcKey, so the key must be set and at least 16 bytes long or this
     * throws; any bytes past the 16th are ignored.
     */
    public byte[] getRawKey() {
        byte[] rawKey = new byte[16];
        for (int i = 0; i < 16; i++) {
            rawKey[i] = trcKey[i];
        }
        return rawKey;
    }

    /**
     * Rebuilds the IV from the layout that cipher writes: the first ivL/2 bytes and the last ivL/2
     * bytes of encMsg. With a 16-byte block and a 48-byte message, bytes 0 to 7 and 40 to 47 form
     * the IV.
     */
    public IvParameterSpec extractIV(int ivL, byte[] encMsg) {
        try {
            IvParameterSpec ret = null;

            ByteArrayOutputStream byteArray = new ByteArrayOutputStream(ivL);
            byteArray.write(encMsg, 0, (ivL / 2));
            int diff = encMsg.length - (ivL / 2);
            byteArray.write(encMsg, diff, (ivL / 2));
            ret = new IvParameterSpec(byteArray.toByteArray());

            return ret;

        } catch (Throwable $ex) {
            // Rethrows the caught throwable as it is, checked or not, without wrapping it.
            throw sneakyThrow($ex);
        }
    }

    /**
     * The instance is created on first use and then reused. If lookup throws one of the listed
     * exceptions, cur_cipher stays null and null is returned.
     */
    public Cipher getCipher() {
        if (cur_cipher == null) {
            try {
                cur_cipher = Cipher.getInstance(transformationAlgorithm, provider);
            } catch (
                    NoSuchAlgorithmException
                            | NoSuchPaddingException
                            | NoSuchProviderException exc2) {
            }
        }
        return cur_cipher;
    }

    public IvParameterSpec getIV(int ivL) {
        // Each call draws ivL new bytes from the seed generator, so every encryption gets its own
        // IV.
        byte[] iv_raw = SecureRandom.getSeed(ivL);
        IvParameterSpec iv_p = new IvParameterSpec(iv_raw);
        return iv_p;

    }

    public byte[] cipher(byte[] pt) {
        MonitorEvent event = Monitor.createEvent(Monitor.Tags.TACEC.getTag(), Monitor.Method.CIPHER);
        cur_cipher = getCipher();
        SecretKeySpec secretKey = new SecretKeySpec(getRawKey(), transformationAlgorithm);
        // The IV length equals the cipher's block size, and extractIV and removeIV rely on that
        // length when the message is read back.
        IvParameterSpec iv = getIV(cur_cipher.getBlockSize());

        try {
            cur_cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);

            byte[] encMsg = cur_cipher.doFinal(pt);

            // first half of the IV, the ciphertext, then the second half of the IV
            ByteArrayOutputStream byteArray = new ByteArrayOutputStream(encMsg.length + iv.getIV().length);
            byteArray.write(iv.getIV(), 0, (iv.getIV().length / 2));
            byteArray.write(encMsg, 0, encMsg.length);
            byteArray.write(iv.getIV(), (iv.getIV().length / 2), (iv.getIV().length / 2));

            return byteArray.toByteArray();
        } catch (Exception err) {
            ErrorReporter.report(err, event);
            return null;
        }
    }

    /**
     * Drops ivL/2 bytes at each end and keeps the middle. A 48-byte message with ivL 16 yields
     * bytes 8 to 39, which is 32 bytes.
     */
    public byte[] removeIV(int ivL, byte[] encMsg) throws IOException {
        ByteArrayOutputStream byteArray = new ByteArrayOutputStream(encMsg.length - ivL);
        byteArray.write(encMsg, ivL / 2, encMsg.length - ivL);
        return byteArray.toByteArray();
    }

    public byte[] decipher(byte[] ciphered) {
        MonitorEvent event = Monitor.createEvent(Monitor.Tags.TACEC.getTag(), Monitor.Method.DECIPHER);
        boolean succeeded = false;
        byte[] pt = null;
        try {
            cur_cipher = getCipher();
            SecretKeySpec secretKey = new SecretKeySpec(getRawKey(), transformationAlgorithm);

            IvParameterSpec iv = extractIV(cur_cipher.getBlockSize(), ciphered);

            try {
                pt = removeIV(cur_cipher.getBlockSize(), ciphered);
                cur_cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
                pt = cur_cipher.doFinal(pt);
                succeeded = true;
            } catch (IOException e1) {
                event.appendMessage(e1.getMessage());
            } catch (Exception err) {
                event.appendMessage(err.getMessage());
            }
        } finally {
            // Runs even when getRawKey or extractIV throws; that exception then propagates instead
            // of producing null. A caught failure leaves succeeded false, so null is returned.
            event.finish(succeeded);
        }
        return succeeded ? pt : null;
    }

    public void setTrcKey(byte[] _trcKey) {
        this.trcKey = _trcKey;
    }

    /**
     * Generic erasure lets a checked throwable leave a method that declares no checked exception
     * at the call site.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
