/*
 * Fixes SdkRequest's type parameter to BiometricPromptConfiguration, so a key and its prompt
 * configuration travel together as one request value.
 */
package com.alremex.bfi.wta.protocol.common;

/**
 * 
 * SdkRequest facility class for BiometricPromptConfiguration
 * 
 */

public class SdkBiometricPromptConfigurationRequest extends SdkRequest<BiometricPromptConfiguration> {

	public SdkBiometricPromptConfigurationRequest(String labelKey,
			BiometricPromptConfiguration configuration) {
		super(labelKey, configuration);
	}

	public SdkBiometricPromptConfigurationRequest() {
	}
}
