package com.alremex.bfi.wta.protocol.common;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.wrapper.client.Wrapper;

/**
 * 
 * Gives the terminal information sent with each TA server request, read from the SEA wrapper
 * (null when it can't be read).
 * 
 */
public class TermInfosWrapper {

	private final Wrapper wrapperSea;

	public TermInfosWrapper(Wrapper wrapperSea) {
		this.wrapperSea = wrapperSea;
	}

	/**
	 * @return the terminal information, without the device security report
	 */
	public SEATerminalInformation getSeaTerminalInformation() {
		return wrapperSea.getSeaTerminalInformation();
	}

	/**
	 * @return the terminal information with the device security (TRC) report
	 */
	public SEATerminalInformation getSeaTerminalInformationWithTRC() {
		return wrapperSea.getSeaTerminalInformationWithTRC();
	}
}
