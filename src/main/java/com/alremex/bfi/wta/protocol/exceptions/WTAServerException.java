package com.alremex.bfi.wta.protocol.exceptions;

import com.alremex.bfi.wta.protocol.codeError.CodeErrorGetter;

/**
 * The TA server answered an error: its return code and label, and the server method called.
 */
public class WTAServerException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String returnCode;

	private final String methode;

	private final String labelServer;

	public WTAServerException(final String returnCode, final String methode, final String labelServer) {
		super(methode + " " + returnCode + " " + labelServer);
		this.returnCode = returnCode;
		this.methode = methode;
		this.labelServer = labelServer;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public String getMethode() {
		return methode;
	}

	public String getLabelServer() {
		return labelServer;
	}

	/**
	 * The same error with its return code in the form {@link CodeErrorGetter#uniformCode(String)}
	 * gives (the form ServerCodeMap looks up).
	 */
	public WTAServerException uniformCode() {
		return new WTAServerException(new CodeErrorGetter().uniformCode(returnCode), methode, labelServer);
	}
}
