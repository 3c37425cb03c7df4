package com.alremex.bfi.sea.wrapper.client.manager.biometric;

import android.content.Context;

import androidx.biometric.BiometricPrompt;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.high.client.FingerprintManagement;
import com.alremex.bfi.wta.high.client.IFingerprintCallback;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.ta.android.network.Network;

import reporting.ErrorReporter;

/**
 * Listener of a fingerprint unregistration: once the user confirmed it with the fingerprint (the
 * prompt unlocks the signing key), the fingerprint is unregistered on the server and on the device
 * and the callback receives the result.
 */
public class BiometricListenerSignature extends AbstractBiometricListener {

    private final Network network;

    /** Reason sent to the server. */
    private final String message;

    public BiometricListenerSignature(Context context, IFingerprintCallback callback, Wrapper wrapperSea,
            Network network, String message) {
        super(context, callback, wrapperSea);
        this.network = network;
        this.message = message;
    }

    @Override
    public void onAuthenticationSucceeded(final BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        wrapperSea.finishFingerprintListening();
        // runs on the prompt's executor (a background thread), so the request may block here
        SdkCommonResponse response =
                new FingerprintManagement(wrapperSea, context, network).unregisterFingerprint(message);
        if (callback != null) {
            callback.onAuthenticationFinish(response);
        }
    }

    @Override
    protected SdkCommonResponse onError(String errorMessage) {
        SdkCommonResponse response = new SdkCommonResponse();
        ErrorReporter.applyReturnCode(ReturnCodeSDK.ERROR_TECHNICAL, response);
        if (errorMessage != null) {
            response.setSdkReturnLabel(errorMessage);
        }
        return response;
    }
}
