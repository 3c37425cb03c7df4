package com.alremex.bfi.wta.protocol.codeError;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/**
 * Normalizes return codes and maps them to the SDK's codes.
 */
public class CodeErrorGetter {

	/**
	 * Gives a code in the form the SDK compares: a one-digit numeric code gets its leading zero
	 * ("7" is "07", "0" is "00"); any other code is returned as it is, null as "".
	 */
	public String uniformCode(final String code) {
		if (code == null) {
			return "";
		}
		final String trimmed = code.trim();
		if (trimmed.length() == 1 && Character.isDigit(trimmed.charAt(0))) {
			return "0" + trimmed;
		}
		return trimmed;
	}

	/**
	 * The first SDK code (declaration order) holding this code; ERROR_TECHNICAL when none does.
	 */
	public ReturnCodeSDK getErrorCodeHigh(final String code) {
		final String uniform = uniformCode(code);
		for (final ReturnCodeSDK returnCode : ReturnCodeSDK.values()) {
			if (returnCode.getCode().equals(uniform)) {
				return returnCode;
			}
		}
		return ReturnCodeSDK.ERROR_TECHNICAL;
	}

	/**
	 * The kind of network failure an exception of a server call stands for.
	 */
	public CodeErrorNetwork getLabelErrorNetwork(final Exception e) {
		Throwable cause = e;
		while (cause != null) {
			if (cause instanceof SocketTimeoutException || cause instanceof InterruptedIOException) {
				return CodeErrorNetwork.TIMEOUT;
			}
			if (cause instanceof UnknownHostException || cause instanceof ConnectException
					|| cause instanceof NoRouteToHostException) {
				return CodeErrorNetwork.NO_CONNECTION;
			}
			if (cause instanceof SSLException) {
				return CodeErrorNetwork.SECURE_CONNECTION;
			}
			if (cause.getCause() == cause) {
				break;
			}
			cause = cause.getCause();
		}
		final String message = e != null ? e.getMessage() : null;
		if (message != null && message.matches("\\d{3}")) {
			return CodeErrorNetwork.HTTP_ERROR;
		}
		return CodeErrorNetwork.UNKNOWN;
	}
}
