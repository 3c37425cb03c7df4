package cryptoerrors;

import app.errors.SdkException;

/** Failure of a secure-channel cipher operation (blackwhite.wrapper.CipherSession). */
public class KeyAccessException extends SdkException {

    public KeyAccessException(String message) {
        super(message);
    }
}
