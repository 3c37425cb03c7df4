package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

public class InternalEncodingSafeException extends SafeException {

    public InternalEncodingSafeException(String message) {
        super(message);
    }
}
