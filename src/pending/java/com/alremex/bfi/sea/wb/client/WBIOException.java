package com.alremex.bfi.sea.wb.client;

/** Reading the white-box cipher's data failed. */
public class WBIOException extends java.io.IOException {

    public WBIOException(String message) {
        super(message);
    }
}
