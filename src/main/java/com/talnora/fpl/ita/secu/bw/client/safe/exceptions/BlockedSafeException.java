package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

public class BlockedSafeException extends SafeException {

    public BlockedSafeException(String message) {
        super(message);
    }
}
