package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

public class NoInternetSafeException extends SafeException {

    public NoInternetSafeException(String message) {
        super(message);
    }
}
