package com.alremex.bfi.sea.cryptoengine.common;

/** The crypto engine does not handle the given type. */
public class UnsupportedTypeException extends Exception {

    public UnsupportedTypeException(String message) {
        super(message);
    }
}
