package blackwhite.wrapper;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import bwl.iqd;

import channel.CipherInterceptor;
import channel.ParameterMap;

import com.talnora.fpl.ita.secu.bw.client.BlackWhiteAPI;

import cryptoerrors.CryptoOperationException;
import errors.EncodingException;
import cryptoerrors.EncryptionException;
import cryptoerrors.InvalidContextException;
import cryptoerrors.InvalidDataException;
import cryptoerrors.InvalidParameterException;
import cryptoerrors.KeyAccessException;
import cryptoerrors.NativeCallException;
import cryptoerrors.PaddingException;

import unnamed.BlockDecoderState;

import keystore.KeyReference;

/**
 * Class that works as an abstraction of a native cipher context used to perform cipher operations
 * such as encode, decode, etc...
 */
public class CipherSession extends iqd implements CipherInterceptor {
    public long handle;

    public static final int[] seed = {};


    /**
     * Constructor
     *
     * @param config map with the parameters and or configuration to be used for encryption.
     * @param key {@link KeyReference} key to be used for the encryption
     */
    public CipherSession(final ParameterMap config,
      final KeyReference key) throws CryptoOperationException, KeyAccessException,
      NativeCallException, InvalidParameterException, EncodingException {
        synchronized (BlackWhiteAPI.lock) {
            handle = fqs(config.toBytesById(), null,
              key.getId(), 1);
        }
    }

    public static String decodeString(int[] ar, int len) {
        synchronized (BlockDecoderState.lock) {
            BlockDecoderState.index = 0; // times
            char[] buf = new char[4]; // temp
            char[] ret = new char[ar.length << 1];
            int[] key = (int[]) seed.clone(); // seed
            // each step decodes a block of two ints into four chars
            while (BlockDecoderState.index < ar.length) {
                buf[0] = (char) (ar[BlockDecoderState.index] >> 16);
                buf[1] = (char) ar[BlockDecoderState.index];
                buf[2] = (char) (ar[BlockDecoderState.index + 1] >> 16);
                buf[3] = (char) ar[BlockDecoderState.index + 1];
                BlockDecoderState.left = ((buf[0] << 16) + buf[1]);
                BlockDecoderState.right = ((buf[2] << 16) + buf[3]);
                BlockDecoderState.swapKey(key);
                for (int i = 0; i < 16; i += 1) {
                    BlockDecoderState.left ^= key[i];
                    BlockDecoderState.right = BlockDecoderState.roundFunction(BlockDecoderState.left) ^ BlockDecoderState.right;
                    int t = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = t;
                }
                int t = BlockDecoderState.left;
                BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = t;
                BlockDecoderState.right ^= key[16];
                BlockDecoderState.left ^= key[17];
                buf[0] = (char) (BlockDecoderState.left >>> 16);
                buf[1] = (char) BlockDecoderState.left;
                buf[2] = (char) (BlockDecoderState.right >>> 16);
                buf[3] = (char) BlockDecoderState.right;
                BlockDecoderState.swapKey(key);
                int pos = BlockDecoderState.index << 1;
                ret[pos] = buf[0];
                ret[pos + 1] = buf[1];
                ret[pos + 2] = buf[2];
                ret[pos + 3] = buf[3];
                BlockDecoderState.index += 2;
            }
            return new String(ret, 0, len);
        }
    }

    /**
     * Checks the state of the cipher context
     *
     * @return the result of the native check
     */
    public final boolean isReady() throws InvalidContextException, NativeCallException {
        final boolean isOk;

        if (-1 == handle) {
            throw new InvalidContextException(decodeString(new int[]{}, 38 - Drawable.resolveOpacity(0, 0)).intern());
        }

        synchronized (BlackWhiteAPI.lock) {
            isOk = xrb(handle, true);
        }

        return isOk;
    }

    /**
     * Finishes the cipher operation
     *
     * @return the result of the native call
     */
    public final boolean finish() throws InvalidContextException, NativeCallException {
        final boolean isCtxClean;

        if (-1 == handle) {
            throw new InvalidContextException(decodeString(new int[]{}, 38 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
        }

        synchronized (BlackWhiteAPI.lock) {
            isCtxClean = xuu(handle, 1L, true, null);
        }

        return isCtxClean;
    }

    /**
     * Resets the current cipher operation
     *
     * @return the result of the native call
     */
    public final boolean reset() throws InvalidContextException, NativeCallException {
        final boolean isCtxReset;

        if (-1 == handle) {
            throw new InvalidContextException(decodeString(new int[]{}, 38 + (KeyEvent.getMaxKeyCode() >> 16)).intern());
        }

        synchronized (BlackWhiteAPI.lock) {
            isCtxReset = xwh(handle);
        }

        return isCtxReset;
    }

    /**
     * Exports key that was used for the cipher
     *
     * @return {@code byte[]} array of bytes with the key
     */
    public final byte[] exportKey() throws InvalidContextException, NativeCallException, CryptoOperationException
    {
        final byte[] ret;

        if (-1 == handle) {
            throw new InvalidContextException(decodeString(new int[]{}, 38 + TextUtils.getTrimmedLength("")).intern());
        }

        synchronized (BlackWhiteAPI.lock) {
            ret = cln(handle, 1, null, null, 1L, 1, true, 1, true);
        }

        return ret;
    }

    /**
     * Perform the encryption on a cipher data and return the data encrypted on an byte array
     *
     * @param data {@code byte[]} array of bytes to be cipher
     * @return {@code byte[]} array of bytes with the cipher data
     */
    public final byte[] encrypt(final byte[] data)
      throws InvalidContextException, NativeCallException, InvalidDataException, KeyAccessException, EncryptionException,
      InvalidParameterException, CryptoOperationException, PaddingException {
        final byte[] data_encrypted;

        if (-1 == handle) {
            throw new InvalidContextException(decodeString(new int[]{}, 38 + TextUtils.indexOf("", "")).intern());
        }

        synchronized (BlackWhiteAPI.lock) {
            data_encrypted = ast(handle, data, null, 1L, null, null, 1, null, 1L, 1);
        }

        return data_encrypted;
    }


    /**
     * Perform the decryption on a decipher data and return the data decrypted on an byte array
     *
     * @param data {@code byte[]} array of bytes to be decipher
     * @return {@code byte[]} array of bytes with the decipher data
     */
    public final byte[] decrypt(final byte[] data)
      throws InvalidContextException, NativeCallException, InvalidDataException, KeyAccessException, InvalidParameterException,
      CryptoOperationException {
        final byte[] decrypted;

        if (-1 == handle) {
            throw new InvalidContextException(decodeString(new int[]{}, 38 + TextUtils.indexOf("", "", 0)).intern());
        }

        synchronized (BlackWhiteAPI.lock) {
            decrypted = dvu(handle, data, 1L, 1, true, 1, 1L, 1L, 1L, null);
        }

        return decrypted;
    }

}
