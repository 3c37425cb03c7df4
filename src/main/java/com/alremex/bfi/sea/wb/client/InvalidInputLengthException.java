package com.alremex.bfi.sea.wb.client;

/** The white-box cipher's input has a length it does not accept. */
public class InvalidInputLengthException extends Exception {

    public InvalidInputLengthException(String message) {
        super(message);
    }
}
