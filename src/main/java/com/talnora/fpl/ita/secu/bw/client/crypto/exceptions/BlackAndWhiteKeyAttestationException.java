package com.talnora.fpl.ita.secu.bw.client.crypto.exceptions;

import blackwhite.wrapper.Logger2;

public class BlackAndWhiteKeyAttestationException extends CryptoException {
    private static final String NATIVE_CRYPTO_LOGGER_NAME = "NativeCrypto";
    private static final Logger2 NativeCryptoLogger = new Logger2(NATIVE_CRYPTO_LOGGER_NAME);

    public BlackAndWhiteKeyAttestationException(Logger2 loggerName, String message, Exception cause) {
        super(loggerName, message, cause);
    }

    public BlackAndWhiteKeyAttestationException(Logger2 loggerName, String message) {
        super(loggerName, message);
    }

    public BlackAndWhiteKeyAttestationException(String message, Exception cause) {
        super(NativeCryptoLogger, message, cause);
    }

    public BlackAndWhiteKeyAttestationException(String message) {
        super(NativeCryptoLogger, message);
    }
}
