package com.alremex.bfi.wta.protocol.common;

/**
 * SdkRequest facility class for String values
 */
public class SdkDataRequest extends SdkRequest<String> {

	public SdkDataRequest(String key, String value) {
		super(key, value);
	}

	public SdkDataRequest() {
	}
}
