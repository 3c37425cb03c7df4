package com.alremex.bfi.sea.wb.client;

/** Unchecked form of an input of the wrong length. */
public class InvalidInputLengthRuntimeException extends RuntimeException {

    public InvalidInputLengthRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
