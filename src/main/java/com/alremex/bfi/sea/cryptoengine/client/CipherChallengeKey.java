package com.alremex.bfi.sea.cryptoengine.client;

import com.alremex.bfi.common.BaseCipherKey;

/**
 * Cipher engine of the challenge key stored on the device (see BaseCipherKey for the ciphered layout).
 */
public class CipherChallengeKey extends BaseCipherKey {

    public CipherChallengeKey(byte[] key) {
        super(key, CryptoEngineClientConfig.getSkeyAlgorithmModePadding(), CryptoEngineClientConfig.getProvider());
    }

    /**
     * Deciphers a stored challenge key.
     *
     * @param cipheredKey first half of the IV, the ciphered key, then the second half of the IV
     * @return the challenge key, or null when deciphering fails
     */
    public byte[] decipherKey(byte[] cipheredKey) {
        return decipher(cipheredKey);
    }
}
