package com.alremex.bfi.sea.wb.client;

/** Unchecked form of a missing parameter of the white-box cipher. */
public class MissingParameterRuntimeException extends RuntimeException {

    public MissingParameterRuntimeException(Throwable cause) {
        super(cause);
    }
}
