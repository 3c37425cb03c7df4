package com.alremex.bfi.sea.cryptoengine.client;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Key derivation from the challenge key: KDF2 (ISO-18033-2) over SHA-256, as the SDK derives its keys
 * (KDF2_SHA_256): block i = SHA-256(shared || i as 4 bytes big-endian || iv), i from 1.
 */
public class TADeriveData {

    private final byte[] shared;
    private final byte[] iv;

    public TADeriveData(byte[] shared, byte[] iv) {
        this.shared = shared;
        this.iv = iv;
    }

    /**
     * Writes len derived bytes into out from off.
     */
    public int generateBytes(byte[] out, int off, int len) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        int written = 0;
        int counter = 1;
        while (written < len) {
            digest.update(shared);
            digest.update(ByteBuffer.allocate(4).putInt(counter++).array());
            if (iv != null) {
                digest.update(iv);
            }
            byte[] block = digest.digest();
            int n = Math.min(block.length, len - written);
            System.arraycopy(block, 0, out, off + written, n);
            written += n;
        }
        return len;
    }
}
