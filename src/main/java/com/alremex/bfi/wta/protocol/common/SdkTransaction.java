package com.alremex.bfi.wta.protocol.common;

/**
 * 
 * POJO Bean for a transaction of an SDK response
 * (SdkCommonResponse.sdkTransactionInfosList; no member of it is read by the app)
 * 
 */
public class SdkTransaction {

	public SdkTransaction() {
	}
}
