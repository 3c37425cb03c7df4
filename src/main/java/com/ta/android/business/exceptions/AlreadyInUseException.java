/*
 * Business exception that keeps the message and monitored method in BusinessException, plus an SDK
 * return code and a label taken from that method's upper-case name.
 */
package com.ta.android.business.exceptions;

import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.ta.android.monitoring.Monitor;

public class AlreadyInUseException extends BusinessException {

	private ReturnCodeSDK code;
	private String label;

	public AlreadyInUseException(String message, Monitor.Method method, ReturnCodeSDK code) {
		super(message, method);
		// The method must not be null, since its name is read here.
		this.label = method.getUpperCaseName();
		this.code = code;
	}
	
	
	public ReturnCodeSDK getCode() {
		return code;
	}
	
	public String getLabel() {
		return label;
	}

}
