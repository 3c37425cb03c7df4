package cryptoerrors;

import app.errors.SdkException;

/** Failure of a secure-channel cipher operation (blackwhite.wrapper.CipherSession). */
public class PaddingException extends SdkException {

    public PaddingException(String message) {
        super(message);
    }
}
