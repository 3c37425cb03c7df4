package com.ta.android.business.exceptions;

import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.ta.android.monitoring.Monitor;

/** A check of the SDK's protected data or channel failed; carries the return code to report. */
public class IntegrityException extends BusinessException {

	private final ReturnCodeSDK returnCodeSDK;

	public IntegrityException(String message, Monitor.Method method, ReturnCodeSDK returnCodeSDK) {
		super(message, method);
		this.returnCodeSDK = returnCodeSDK;
	}

	public ReturnCodeSDK getReturnCodeSDK() {
		return returnCodeSDK;
	}
}
