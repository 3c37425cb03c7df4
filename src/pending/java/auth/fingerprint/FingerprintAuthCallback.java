/*
 * Bridges platform fingerprint callbacks to the androidx biometric callback chain reached through
 * the owner. Errors, failures and successes are forwarded to owner.a.c, while help messages are
 * posted to live data on an e0_2 target held by a reference. Every method casts owner to a_2,
 * which always succeeds because the only constructor takes an a_2.
 */
package auth.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.e0_2;
import androidx.lifecycle.MutableLiveData;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    public final FingerprintHelper.AuthenticationCallbackBase owner;

    @java.lang.Override()
    public final void onAuthenticationError(int errMsgId, CharSequence errString) {
        ((androidx.biometric.a_2) owner).a.c.a(errMsgId, errString);
    }

    @java.lang.Override()
    public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // The target sits behind a Reference; if it has been cleared, the help message is dropped.
        Reference targetReference = ((e0_2.a_2) ((androidx.biometric.a_2) owner).a.c).a;
        if (targetReference.get() != null) {
            e0_2 target = (e0_2) targetReference.get();
            // The live data is created lazily on the first help message and reused afterwards.
            if (target.t == null) {
                target.t = new MutableLiveData<>();
            }
            e0_2.j(target.t, helpString);
        }
    }

    @java.lang.Override()
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // The platform crypto object is first turned into a CryptoResult, whose non-null field
        // then picks the prompt object, checked in the order cipher, signature, mac; a result
        // without a crypto object yields null.
        FingerprintHelper.CryptoResult cryptoResult = FingerprintHelper.FingerprintApi.toCryptoResult(
                FingerprintHelper.FingerprintApi.getCryptoObject(result));
        androidx.biometric.a_2 callback = (androidx.biometric.a_2) owner;
        BiometricPrompt.CryptoObject cryptoObject;
        if (cryptoResult != null) {
            Cipher cipher = cryptoResult.cipher;
            if (cipher != null) {
                cryptoObject = new BiometricPrompt.CryptoObject(cipher);
            } else {
                Signature signature = cryptoResult.signature;
                if (signature != null) {
                    cryptoObject = new BiometricPrompt.CryptoObject(signature);
                } else {
                    Mac mac = cryptoResult.mac;
                    if (mac != null) {
                        cryptoObject = new BiometricPrompt.CryptoObject(mac);
                    } else {
                        cryptoObject = null;
                    }
                }
            }
        } else {
            cryptoObject = null;
        }
        BiometricPrompt.AuthenticationResult authenticationResult = new BiometricPrompt.AuthenticationResult(cryptoObject, 2);
        callback.a.c.c(authenticationResult);
    }

    @java.lang.Override()
    public final void onAuthenticationFailed() {
        ((androidx.biometric.a_2) owner).a.c.b();
    }

    public FingerprintAuthCallback(androidx.biometric.a_2 owner) {
        super();
        this.owner = owner;
    }
}
