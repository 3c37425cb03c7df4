/*
 * Root checked exception for this package; each constructor passes its message and cause unchanged
 * to java.lang.Exception, so subclasses keep standard cause chaining.
 */
package com.talnora.fpl.ita.secu.bw.client.exceptions;

public class BlackWhiteException extends java.lang.Exception {

    public BlackWhiteException() {
    }

    public BlackWhiteException(String message) {
        super(message);
    }

    public BlackWhiteException(String message, Throwable cause) {
        super(message, cause);
    }

    public BlackWhiteException(Throwable cause) {
        super(cause);
    }
}
