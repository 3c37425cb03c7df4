package com.ta.android.exception;

import java.io.IOException;

/** A request or response body could not be ciphered or deciphered by the secure channel. */
public class InterceptorException extends IOException {

    public InterceptorException(String message) {
        super(message);
    }
}
