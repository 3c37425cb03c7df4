/*
 * Signals a key attestation failure through CryptoException. Callers either supply their own
 * logger or fall back to one shared static logger named NativeCrypto, which is created when the
 * class loads.
 */
package com.talnora.fpl.ita.secu.bw.client.crypto.exceptions;

import blackwhite.wrapper.Logger;

public class BlackAndWhiteKeyAttestationException extends CryptoException {
    private static final String NATIVE_CRYPTO_LOGGER_NAME = "NativeCrypto";
    private static final Logger NativeCryptoLogger = new Logger(NATIVE_CRYPTO_LOGGER_NAME);

    public BlackAndWhiteKeyAttestationException(Logger loggerName, String message, Exception cause) {
        super(loggerName, message, cause);
    }

    public BlackAndWhiteKeyAttestationException(Logger loggerName, String message) {
        super(loggerName, message);
    }

    public BlackAndWhiteKeyAttestationException(String message, Exception cause) {
        super(NativeCryptoLogger, message, cause);
    }

    public BlackAndWhiteKeyAttestationException(String message) {
        super(NativeCryptoLogger, message);
    }
}
