package com.alremex.bfi.sea.cryptoengine.common;

/** A crypto operation failed; wraps the checked exception of the JCA call. */
public class CryptoRuntimeException extends RuntimeException {

    public CryptoRuntimeException(Throwable cause) {
        super(cause);
    }

    public CryptoRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
