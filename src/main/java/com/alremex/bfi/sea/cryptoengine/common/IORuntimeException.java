package com.alremex.bfi.sea.cryptoengine.common;

/** Reading or writing the crypto engine's data failed. */
public class IORuntimeException extends RuntimeException {

    public IORuntimeException(Throwable cause) {
        super(cause);
    }
}
