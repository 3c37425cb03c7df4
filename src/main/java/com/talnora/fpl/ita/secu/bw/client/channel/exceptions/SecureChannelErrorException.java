package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

/**
 * Base of the secure channel's error exceptions (not found, not ready, invalid argument or operation,
 * encoding, internal, pool...).
 */
public class SecureChannelErrorException extends SecureChannelException {

	public SecureChannelErrorException(String detailMessage) {
		super(detailMessage);
	}

	public SecureChannelErrorException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
