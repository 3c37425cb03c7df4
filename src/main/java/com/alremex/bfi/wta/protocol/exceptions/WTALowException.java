package com.alremex.bfi.wta.protocol.exceptions;

/**
 * Failure of a low level (crypto / safe / terminal information) step: carries the name of the
 * step that failed, which the callers map to an SDK code.
 */
public class WTALowException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String methodeLow;

	public WTALowException(final String methodeLow) {
		super(methodeLow);
		this.methodeLow = methodeLow;
	}

	public String getMethodeLow() {
		return methodeLow;
	}
}
