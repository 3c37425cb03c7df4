package com.alremex.bfi.wta.high.client;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

/**
 * Listener of a biometric (fingerprint) authentication started through FingerprintManagement /
 * AuthenticationFactor: the SDK's biometric listener (AbstractBiometricListener) reports the start
 * of the prompt, then success, a failed attempt, an error, or the end of the prompt, each with the
 * SDK response carrying the return code.
 */
public interface IFingerprintCallback {
    void onAuthenticationStart();

    void onAuthenticationSucceeded(SdkCommonResponse response);

    void onAuthenticationFailed(SdkCommonResponse response);

    void onAuthenticationError(SdkCommonResponse response);

    void onAuthenticationFinish(SdkCommonResponse response);
}
