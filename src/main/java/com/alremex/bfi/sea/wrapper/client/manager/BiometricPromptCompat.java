package com.alremex.bfi.sea.wrapper.client.manager;

import android.content.Context;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.sea.wrapper.client.manager.biometric.AbstractBiometricListener;
import com.alremex.bfi.sea.wrapper.client.manager.biometric.BiometricListenerDecryption;
import com.alremex.bfi.sea.wrapper.client.manager.biometric.BiometricListenerSignature;
import com.alremex.bfi.wta.high.client.IFingerprintCallback;
import com.alremex.bfi.wta.protocol.common.BiometricPromptConfiguration;
import com.ta.android.network.Network;

import java.security.Signature;

import javax.crypto.Cipher;

/**
 * Builds the biometric listeners of the fingerprint flows and starts their prompt with the key of
 * the fingerprint (a signature for the unregistration, a cipher for the authentication).
 */
public final class BiometricPromptCompat {

    private BiometricPromptCompat() {
    }

    /** Listener that deciphers the payload of an authentication once the fingerprint is accepted. */
    public static IAbstractListener listenerDecryption(Context context, IFingerprintCallback callback, Wrapper wrapper,
            String payload) {
        return new BiometricListenerDecryption(context, callback, wrapper, payload);
    }

    /** Listener that unregisters the fingerprint once the user confirmed it. */
    public static IAbstractListener listenerSignature(Context context, IFingerprintCallback callback, Wrapper wrapper,
            Network network, String message) {
        return new BiometricListenerSignature(context, callback, wrapper, network, message);
    }

    /** Starts the prompt of the listener with the signature of the fingerprint key. */
    public static IAbstractListener startListening(FragmentActivity activity, IAbstractListener listener,
            Signature signature, BiometricPromptConfiguration configuration) {
        return ((AbstractBiometricListener) listener).startListening(activity,
                new BiometricPrompt.CryptoObject(signature), configuration);
    }

    /** Starts the prompt of the listener with the cipher of the fingerprint key. */
    public static IAbstractListener startListening(FragmentActivity activity, IAbstractListener listener,
            Cipher cipher, BiometricPromptConfiguration configuration) {
        return ((AbstractBiometricListener) listener).startListening(activity,
                new BiometricPrompt.CryptoObject(cipher), configuration);
    }
}
