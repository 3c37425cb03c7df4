/*
 * Business exception for a failed key set migration that keeps the message and monitored method in
 * BusinessException, plus a final SDK return code for callers.
 */
package com.ta.android.business.exceptions;

import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.ta.android.monitoring.Monitor;

public class KeySetMigrationException extends BusinessException {

	private final ReturnCodeSDK returnCodeSDK;

	public KeySetMigrationException(String message, Monitor.Method method, ReturnCodeSDK returnCodeSDK) {
		super(message, method);
		this.returnCodeSDK = returnCodeSDK;
	}

	public ReturnCodeSDK getReturnCodeSDK() {
		return returnCodeSDK;
	}

}
