package com.alremex.bfi.sea.cryptoengine.client;

/**
 * Platform the crypto engine runs on: it selects where the white-box tables are read from.
 */
public enum Platform {
    Generic,
    Android
}
