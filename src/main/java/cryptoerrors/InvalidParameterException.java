package cryptoerrors;

import app.errors.SdkException;

/** Failure of a secure-channel cipher operation (blackwhite.wrapper.CipherSession). */
public class InvalidParameterException extends SdkException {

    public InvalidParameterException(String message) {
        super(message);
    }
}
