package cryptoerrors;

import app.errors.SdkException;

/** Failure of a secure-channel cipher operation (blackwhite.wrapper.CipherSession). */
public class NativeCallException extends SdkException {

    public NativeCallException(String message) {
        super(message);
    }
}
