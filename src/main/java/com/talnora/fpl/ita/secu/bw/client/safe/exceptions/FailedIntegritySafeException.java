package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

public class FailedIntegritySafeException extends SafeException {

    public FailedIntegritySafeException(String message) {
        super(message);
    }
}
