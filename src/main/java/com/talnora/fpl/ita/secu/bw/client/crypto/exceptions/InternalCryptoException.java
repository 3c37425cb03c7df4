package com.talnora.fpl.ita.secu.bw.client.crypto.exceptions;

import blackwhite.wrapper.Logger2;

public class InternalCryptoException extends CryptoException {
    private static final String NATIVE_CRYPTO_LOGGER_NAME = "NativeCrypto";
    private static final Logger2 NativeCryptoLogger;

    public InternalCryptoException(String message) {
        super(message);
    }

    public InternalCryptoException(String message, Exception cause) {
        super(NativeCryptoLogger, message, cause);
    }

    static {
        NativeCryptoLogger = new Logger2(NATIVE_CRYPTO_LOGGER_NAME);
    }
}
