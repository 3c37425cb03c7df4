package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

/**
 * Thrown by SecureChannelSuite.fromId for a suite id it does not know; the message is that id.
 */
public class NotSupportedSecureChannelSuiteException extends SecureChannelErrorException {

    public NotSupportedSecureChannelSuiteException(String message) {
        super(message);
    }
}
