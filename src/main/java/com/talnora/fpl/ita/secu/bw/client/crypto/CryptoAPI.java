package com.talnora.fpl.ita.secu.bw.client.crypto;

import blackwhite.wrapper.KeyHandle;

import com.talnora.fpl.ita.secu.bw.client.BlackWhiteAPI;
import com.talnora.fpl.ita.secu.bw.client.crypto.algo.AlgorithmIdentifier;
import com.talnora.fpl.ita.secu.bw.client.crypto.dictionnaries.KeyUsage;
import com.talnora.fpl.ita.secu.bw.client.exceptions.NotInitializedBlackWhiteAPIException;

import keys.SeedKey;

import wxi.mtw;

/**
 * Crypto entry point of the BlackWhite API (one instance, BlackWhiteAPI.cryptoInstance): key
 * operations done by the native layer, which keeps the keys and hands back references to them.
 */
public final class CryptoAPI {

    /**
     * Derives a key from the seed with the given algorithm, for the given usage.
     *
     * @return reference to the derived key, held by the native layer
     */
    public SeedKey deriveKey(AlgorithmIdentifier algorithm, KeyUsage usage, byte[] seed)
            throws NotInitializedBlackWhiteAPIException {
        if (!BlackWhiteAPI.isInitialized()) {
            throw new NotInitializedBlackWhiteAPIException();
        }
        long handle;
        synchronized (BlackWhiteAPI.lock) {
            handle = mtw.deriveKey(algorithm.getId(), usage.getId(), seed);
        }
        return new KeyHandle(handle);
    }
}
