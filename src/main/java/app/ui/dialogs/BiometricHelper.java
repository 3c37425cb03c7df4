/*
 * Shows biometric UI from a FragmentActivity: a non-cancelable dialog asking whether to remove
 * enrollment, and an authenticate call with suspend-style signature. authenticate wraps the
 * caller's continuation in a cancellable one and passes it to BiometricAuthCallback. It then
 * returns that continuation's result, which stays a suspension marker until the callback resumes
 * it.
 */
package app.ui.dialogs;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import fr.ancv.beneficiaire.R;

import java.util.concurrent.Executor;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class BiometricHelper {
    public final FragmentActivity activity;

    public BiometricHelper(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    /**
     * The positive and negative callbacks run through kind 0 of their listeners; the neutral
     * never-ask-again button is added only when neverAskAgainCallback is non-null.
     */
    public final void showUnenrollDialog(int messageRes, kotlin.jvm.functions.Function0 positiveCallback, kotlin.jvm.functions.Function0 negativeCallback, kotlin.jvm.functions.Function0 neverAskAgainCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.biometry_enrollment_title));
        builder.setMessage(activity.getString(messageRes));
        builder.setIcon(R.drawable.ic_fingerprint);
        builder.setPositiveButton(R.string.biometry_unenrollment_yes, new PrePaymentDialogListener(0, positiveCallback));
        builder.setNegativeButton(R.string.biometry_unenrollment_no, new NegativeDialogListener(0, negativeCallback));
        // Back presses and taps outside cannot dismiss the dialog, so it closes only through a
        // button.
        builder.setCancelable(false);
        if (neverAskAgainCallback != null) {
            CharSequence text = builder.getContext().getText(R.string.biometry_enrollment_never_ask_again);
            builder.setNeutralButton(text, new CallbackClickListener(neverAskAgainCallback));
        }
        builder.create().show();
    }

    public final Object authenticate(String subtitle, int descriptionRes, Integer errorMsgRes, kotlin.coroutines.Continuation<? super BiometricResult> continuation) {
        // Prompt callbacks run on the main thread, so the continuation is resumed there.
        Executor executor = ContextCompat.getMainExecutor(activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(executor, "getMainExecutor(activity)");
        CancellableContinuationImpl<BiometricResult> cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        // Must run before the continuation is handed to the callback, so cancelling the caller's
        // coroutine reaches it while the prompt is showing.
        cancellableContinuation.initCancellability();
        BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
        promptInfoBuilder.setTitle(activity.getString(R.string.biometry_connection_title));
        promptInfoBuilder.setSubtitle(subtitle);
        promptInfoBuilder.setDescription(activity.getString(descriptionRes));
        BiometricPrompt biometricPrompt = new BiometricPrompt(activity, executor, new BiometricAuthCallback(cancellableContinuation, errorMsgRes, this));
        BiometricManager biometricManager = BiometricManager.from(activity);
        // Allow strong biometrics only when the device can authenticate with them
        if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
            promptInfoBuilder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        }
        // Pressing this button reports ERROR_NEGATIVE_BUTTON, which the callback turns into
        // Canceled.
        promptInfoBuilder.setNegativeButtonText(activity.getString(R.string.biometry_connection_cancel));
        biometricPrompt.authenticate(promptInfoBuilder.build());
        // Returns the result at once if the callback has already resumed, otherwise the suspension
        // marker.
        return cancellableContinuation.getResult();
    }
}
