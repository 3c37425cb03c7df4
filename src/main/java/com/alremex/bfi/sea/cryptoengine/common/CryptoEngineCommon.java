package com.alremex.bfi.sea.cryptoengine.common;

/**
 * Common base of the crypto engines.
 */
public abstract class CryptoEngineCommon {
}
