package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

public class InternalSecureChannelSafeException extends SafeException {

    public InternalSecureChannelSafeException(String message) {
        super(message);
    }
}
