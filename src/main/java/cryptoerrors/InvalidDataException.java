package cryptoerrors;

import app.errors.SdkException;

/** Failure of a secure-channel cipher operation (blackwhite.wrapper.CipherSession). */
public class InvalidDataException extends SdkException {

    public InvalidDataException(String message) {
        super(message);
    }
}
