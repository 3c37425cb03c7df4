package cryptoerrors;

import app.errors.SdkException;

/** Failure of a secure-channel cipher operation (blackwhite.wrapper.CipherSession). */
public class InvalidContextException extends SdkException {

    public InvalidContextException(String message) {
        super(message);
    }
}
