package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

public class InternalCryptoSafeException extends SafeException {

    public InternalCryptoSafeException(String message) {
        super(message);
    }
}
