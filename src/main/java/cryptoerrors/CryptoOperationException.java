package cryptoerrors;

import app.errors.SdkException;

/** Failure of a secure-channel cipher operation (blackwhite.wrapper.CipherSession). */
public class CryptoOperationException extends SdkException {

    public CryptoOperationException(String message) {
        super(message);
    }
}
