package com.talnora.fpl.ita.secu.bw.client.trc.exceptions;

/**
 * TRC exception to be raised when no network connection is available
 */
public class NoNetworkTRCException extends TRCException {

    public NoNetworkTRCException(String errorMessage) {
        super(errorMessage);
    }

}
