/*
 * Turns BiometricPrompt callbacks into one BiometricResult that resumes a suspended coroutine.
 * Success resumes with Success, and cancel or negative-button errors resume with Canceled. Any
 * other error resumes with a Failure carrying either a chosen message or the system text. Single
 * failed attempts are not overridden, so the prompt stays open and the continuation keeps waiting.
 */
package app.ui.dialogs;

import androidx.biometric.BiometricPrompt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final CancellableContinuation<BiometricResult> continuation;
    /**
     * Optional string resource id for the failure message; null keeps the system error text.
     */
    public final Integer errorMsgRes;
    /**
     * Used only to reach the activity for resolving errorMsgRes.
     */
    public final BiometricHelper helper;

    public BiometricAuthCallback(CancellableContinuationImpl<BiometricResult> continuation2, Integer num, BiometricHelper biometricHelper) {
        this.continuation = continuation2;
        this.errorMsgRes = num;
        this.helper = biometricHelper;
    }

    @Override
    public final void onAuthenticationError(int i, CharSequence errString) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errString, "errString");
        super.onAuthenticationError(i, errString);
        // A system cancel or the negative button ends as a cancel instead of a failure
        if (i == BiometricPrompt.ERROR_CANCELED || i == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            continuation.resumeWith(BiometricResult.Canceled.instance);
            return;
        }
        // When errorMsgRes is given, it replaces the system text for every other error code.
        String errorMsg = this.errorMsgRes != null ? this.helper.activity.getString(this.errorMsgRes.intValue()) : errString.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorMsg, "if (errorMsgRes != null)\u2026                        }");
        continuation.resumeWith(new BiometricResult.Failure(errorMsg));
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        super.onAuthenticationSucceeded(result);
        // Nothing from the result, such as a crypto object, is passed on.
        this.continuation.resumeWith(BiometricResult.Success.instance);
    }
}
