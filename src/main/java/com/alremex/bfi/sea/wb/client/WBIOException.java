package com.alremex.bfi.sea.wb.client;

/** Reading the white-box cipher's data failed (unchecked: closeLUTFile throws it undeclared). */
public class WBIOException extends RuntimeException {

    public WBIOException(String message) {
        super(message);
    }
}
