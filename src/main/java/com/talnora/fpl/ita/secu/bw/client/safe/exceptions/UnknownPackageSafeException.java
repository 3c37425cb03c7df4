package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

public class UnknownPackageSafeException extends SafeException {

    public UnknownPackageSafeException(String message) {
        super(message);
    }
}
