package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

public class InvalidArgumentSafeException extends SafeException {

    public InvalidArgumentSafeException(String message) {
        super(message);
    }
}
