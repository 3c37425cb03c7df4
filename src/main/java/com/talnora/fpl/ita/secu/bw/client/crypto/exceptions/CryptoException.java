/*
 * Exception for cryptographic failures whose message-taking constructors log it at error level
 * while it is built, to a shared NativeCrypto logger or a caller-supplied one; the no-argument and
 * cause-only constructors log nothing.
 */
package com.talnora.fpl.ita.secu.bw.client.crypto.exceptions;

import blackwhite.wrapper.Logger;

import app.errors.SdkException;

/**
 * Exception thrown while manipulating cryptographic materials.
 */
public class CryptoException extends SdkException {

    private static final String NATIVE_CRYPTO_LOGGER_NAME = "NativeCrypto";

    private static final Logger NativeCryptoLogger = new Logger(NATIVE_CRYPTO_LOGGER_NAME);

    public CryptoException() {
        super();
    }

    public CryptoException(String message) {
        super(message);
        NativeCryptoLogger.error(message, this);
    }

    public CryptoException(Exception e) {
        super(e);
    }

    public CryptoException(Logger logger, String message) {
        super(message);
        // A null logger makes this constructor throw NullPointerException.
        logger.error(message, this);
    }

    public CryptoException(Logger logger, String message, Exception e) {
        super(message, e);
        logger.error(message, this);
    }
}
