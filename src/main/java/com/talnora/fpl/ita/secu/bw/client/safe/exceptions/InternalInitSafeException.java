package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

public class InternalInitSafeException extends SafeException {

    public InternalInitSafeException(String message) {
        super(message);
    }
}
