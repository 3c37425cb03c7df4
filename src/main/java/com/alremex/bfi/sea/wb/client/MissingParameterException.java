package com.alremex.bfi.sea.wb.client;

/** A parameter the white-box cipher needs is missing. */
public class MissingParameterException extends Exception {

    public MissingParameterException(String message) {
        super(message);
    }

    public MissingParameterException(String message, Throwable cause) {
        super(message, cause);
    }
}
