package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

public class UnknownKeysetSafeException extends SafeException {

    public UnknownKeysetSafeException(String message) {
        super(message);
    }
}
