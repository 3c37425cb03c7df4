package com.alremex.bfi.wta.protocol.codeError;

/**
 * Kinds of network failure of a TA server call; the label is what ERROR_NETWORK carries
 * (see {@link CodeErrorGetter#getLabelErrorNetwork(Exception)}).
 */
public enum CodeErrorNetwork {

	TIMEOUT("The server did not answer in time"),
	NO_CONNECTION("The server cannot be reached"),
	SECURE_CONNECTION("The secure connection to the server failed"),
	HTTP_ERROR("The server answered an error"),
	UNKNOWN("A network problem is detected");

	private final String label;

	CodeErrorNetwork(final String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
