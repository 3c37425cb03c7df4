package com.alremex.bfi.wta.protocol.exceptions;

import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;

/**
 * Failure found by the SDK's high level (bad parameter, missing step, network...): carries the
 * SDK code returned to the app.
 */
public class WTAHighException extends Exception {

	private static final long serialVersionUID = 1L;

	private final ReturnCodeSDK raison;

	public WTAHighException(final ReturnCodeSDK raison) {
		super(raison != null ? raison.getCode() + " " + raison.getLabel() : null);
		this.raison = raison;
	}

	public ReturnCodeSDK getraison() {
		return raison;
	}
}
