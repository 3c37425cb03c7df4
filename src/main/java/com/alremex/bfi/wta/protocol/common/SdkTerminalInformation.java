package com.alremex.bfi.wta.protocol.common;

/**
 * 
 * POJO Bean for the terminal information of an SDK response
 * (SdkCommonResponse.seaTerminalInformation; no member of it is read by the app)
 * 
 */
public class SdkTerminalInformation {

	public SdkTerminalInformation() {
	}
}
