/*
 * Signals an internal crypto failure through CryptoException. The constructor with a cause passes
 * a shared NativeCrypto logger, while the message-only constructor uses the superclass's
 * message-only form. The static block creates that logger at class load, before any instance can
 * be built.
 */
package com.talnora.fpl.ita.secu.bw.client.crypto.exceptions;

import blackwhite.wrapper.Logger;

public class InternalCryptoException extends CryptoException {
    private static final String NATIVE_CRYPTO_LOGGER_NAME = "NativeCrypto";
    private static final Logger NativeCryptoLogger;

    public InternalCryptoException(String message) {
        super(message);
    }

    public InternalCryptoException(String message, Exception cause) {
        super(NativeCryptoLogger, message, cause);
    }

    static {
        NativeCryptoLogger = new Logger(NATIVE_CRYPTO_LOGGER_NAME);
    }
}
