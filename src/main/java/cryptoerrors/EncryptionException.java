package cryptoerrors;

import app.errors.SdkException;

/** Failure of a secure-channel cipher operation (blackwhite.wrapper.CipherSession). */
public class EncryptionException extends SdkException {

    public EncryptionException(String message) {
        super(message);
    }
}
