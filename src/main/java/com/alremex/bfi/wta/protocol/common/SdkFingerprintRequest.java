package com.alremex.bfi.wta.protocol.common;

import com.alremex.bfi.wta.high.client.IFingerprintCallback;

/**
 * 
 * SdkRequest facility class for the fingerprint authentication callbacks
 * 
 */

public class SdkFingerprintRequest extends SdkRequest<IFingerprintCallback> {

	public SdkFingerprintRequest(String labelKey,
			IFingerprintCallback callback) {
		super(labelKey, callback);
	}

	public SdkFingerprintRequest() {
	}
}
