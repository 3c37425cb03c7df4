package com.alremex.bfi.sea.cryptoengine.common;

/** A parameter the crypto engine needs is missing. */
public class MissingParameterException extends Exception {

    public MissingParameterException(String message) {
        super(message);
    }

    public MissingParameterException(String message, Throwable cause) {
        super(message, cause);
    }
}
