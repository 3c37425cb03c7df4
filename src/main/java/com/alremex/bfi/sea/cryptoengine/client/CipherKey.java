package com.alremex.bfi.sea.cryptoengine.client;

import com.alremex.bfi.common.BaseCipherKey;

/**
 * Cipher engine of the keys kept by the SDK (see BaseCipherKey for the ciphered layout).
 */
public class CipherKey extends BaseCipherKey {

    public CipherKey(byte[] key) {
        super(key, CryptoEngineClientConfig.getSkeyAlgorithmModePadding(), CryptoEngineClientConfig.getProvider());
    }
}
