package com.talnora.fpl.ita.secu.bw.client.trc.exceptions;

import com.talnora.fpl.ita.secu.bw.client.exceptions.BlackWhiteException;

/**
 * Base of the TRC part's exceptions (network, secure channel, crypto, argument errors).
 */
public class TRCException extends BlackWhiteException {

    public TRCException(String message) {
        super(message);
    }
}
