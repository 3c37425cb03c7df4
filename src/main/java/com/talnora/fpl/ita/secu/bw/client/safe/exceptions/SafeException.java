/*
 * Base exception for safe operations whose constructors forward a message, a cause or both to
 * BlackWhiteException. The constructors that take a Logger pass on only the text and the
 * exception. The static NativeSafe logger is created when the class loads.
 */
package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

import blackwhite.wrapper.Logger;

import com.talnora.fpl.ita.secu.bw.client.exceptions.BlackWhiteException;

public class SafeException extends BlackWhiteException {

    private static final String NATIVE_SAFE_LOGGER_NAME = "NativeSafe";
    /**
     * Native Safe logger
     */
    private final static Logger NativeSafeLogger = new Logger(NATIVE_SAFE_LOGGER_NAME);

    public SafeException(String message) {

        super(message);
    }

    public SafeException() {
    }

    public SafeException(Logger SafeLogger, String moreInfo) {
        super(moreInfo);
    }

    public SafeException(String message, Throwable cause) {
        super(message, cause);
    }

    public SafeException(Logger SafeLogger, String moreExtraInfo, Exception e) {
        super(moreExtraInfo, e);
    }

    public SafeException(Exception e) {
        super(e);
    }

}
