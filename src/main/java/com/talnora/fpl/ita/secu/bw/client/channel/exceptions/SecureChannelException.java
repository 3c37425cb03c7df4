/*
 * The base exception for secure-channel errors. Each constructor passes its arguments unchanged to
 * BlackWhiteException.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

import com.talnora.fpl.ita.secu.bw.client.exceptions.BlackWhiteException;

public class SecureChannelException extends BlackWhiteException {

	/**
	 * The Exception and Throwable overloads both just forward the cause; a call with an Exception
	 * argument resolves to this more specific one.
	 */
	public SecureChannelException(Exception cause) {
		super(cause);
	}

	public SecureChannelException(Throwable cause) {
		super(cause);
	}

	public SecureChannelException() {
		super();
	}

	public SecureChannelException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public SecureChannelException(String detailMessage) {
		super(detailMessage);
	}

}
