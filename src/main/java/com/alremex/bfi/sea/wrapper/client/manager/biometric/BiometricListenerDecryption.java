/*
 * Turns a successful fingerprint prompt into a deciphered server payload: the prompt's cipher
 * decodes the Base64 text, and the plain bytes, read as UTF-8, become the single data entry of an
 * OK response passed to the callback's finish method. Any failure in those steps is reported
 * through the callback's error method instead, with a technical error response built by onError.
 */
package com.alremex.bfi.sea.wrapper.client.manager.biometric;

import android.content.Context;
import android.util.Base64;

import androidx.biometric.BiometricPrompt;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.high.client.IFingerprintCallback;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.crypto.Cipher;

import reporting.ErrorReporter;

/**
 * Listener of a fingerprint authentication: once the fingerprint is accepted, the cipher of the
 * fingerprint key (unlocked by the prompt) deciphers the payload the server sent for this
 * authentication, and the callback receives it as the response's data.
 */
public class BiometricListenerDecryption extends AbstractBiometricListener {

    /** Base64 payload, ciphered with the public fingerprint key. */
    private final String payload;

    public BiometricListenerDecryption(Context context, IFingerprintCallback callback, Wrapper wrapperSea,
            String payload) {
        super(context, callback, wrapperSea);
        this.payload = payload;
    }

    @Override
    public void onAuthenticationSucceeded(final BiometricPrompt.AuthenticationResult result) {
        // The parent's handling runs first, then the wrapper is told listening is over, both
        // before the payload is touched, so they happen even when deciphering fails.
        super.onAuthenticationSucceeded(result);
        wrapperSea.finishFingerprintListening();

        SdkCommonResponse response;
        try {
            // A result without a crypto object gives null here; the resulting exception is caught
            // below like any cipher failure.
            Cipher cipher = result.getCryptoObject().getCipher();
            byte[] clear = cipher.doFinal(Base64.decode(payload, Base64.NO_WRAP));
            SdkDataResponse data = new SdkDataResponse();
            data.setValue(new String(clear, StandardCharsets.UTF_8));
            ArrayList<SdkDataResponse> dataList = new ArrayList<>();
            dataList.add(data);
            response = new SdkCommonResponse();
            ErrorReporter.applyReturnCode(ReturnCodeSDK.OK, response);
            response.setSdkDataResponseList(dataList);
        } catch (Exception e) {
            // The exception message becomes the label; a null message leaves the label unset.
            response = onError(e.getMessage());
            if (callback != null) {
                callback.onAuthenticationError(response);
            }
            // Returning here keeps the error case from also calling onAuthenticationFinish.
            return;
        }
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
