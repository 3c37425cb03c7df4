package app.ui.dialogs;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import fr.ancv.beneficiaire.R;

import java.util.concurrent.Executor;

import kotlinx.coroutines.k_2;

/**
 * Shows the biometric enrollment dialog and the biometric prompt on behalf of one
 * FragmentActivity.
 */
public final class BiometricHelper {
    public final FragmentActivity activity;

    public BiometricHelper(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    /**
     * The yes and no buttons run their callbacks. The never-ask-again button is added only when
     * its callback is non-null.
     */
    public final void showUnenrollDialog(int messageRes, kotlin.jvm.functions.Function0 positiveCallback, kotlin.jvm.functions.Function0 negativeCallback, kotlin.jvm.functions.Function0 neverAskAgainCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertController.AlertParams params = builder.a;
        params.e = activity.getString(R.string.biometry_enrollment_title);
        params.g = activity.getString(messageRes);
        params.c = R.drawable.ic_fingerprint;
        // Kind 0 makes each listener run the given callback instead of acting on an activity or
        // fragment.
        builder.d(R.string.biometry_unenrollment_yes, new PrePaymentDialogListener(0, positiveCallback));
        builder.b(R.string.biometry_unenrollment_no, new NegativeDialogListener(0, negativeCallback));
        params.n = false;
        if (neverAskAgainCallback != null) {
            CharSequence text = params.a.getText(R.string.biometry_enrollment_never_ask_again);
            params.l = text;
            params.m = new CallbackClickListener(neverAskAgainCallback);
        }
        builder.a().show();
    }

    /**
     * Returns the result that BiometricAuthCallback resumes the continuation with: Success,
     * Canceled or Failure.
     */
    public final Object authenticate(String subtitle, int descriptionRes, Integer errorMsgRes, kotlin.coroutines.Continuation<? super BiometricResult> continuation) {
        FragmentActivity fragmentActivity = activity;
        // BiometricPrompt delivers its callbacks on this executor.
        Executor executor = f3.a_2.b(fragmentActivity);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(executor, "getMainExecutor(activity)");
        k_2 cancellableContinuation = new k_2(1, ba.m0_2.j(continuation));
        cancellableContinuation.k();
        BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
        promptInfoBuilder.a = fragmentActivity.getString(R.string.biometry_connection_title);
        promptInfoBuilder.b = subtitle;
        promptInfoBuilder.c = fragmentActivity.getString(descriptionRes);
        // The callback holds this helper so that errorMsgRes can be resolved through the activity.
        BiometricPrompt biometricPrompt = new BiometricPrompt(fragmentActivity, executor, new BiometricAuthCallback(cancellableContinuation, errorMsgRes, this));
        BiometricManager biometricManager = BiometricManager.from(fragmentActivity);
        // Allow authenticators 15 only when the device can authenticate with them
        if (biometricManager.canAuthenticate(15) == 0) {
            promptInfoBuilder.e = 15;
        }
        promptInfoBuilder.d = fragmentActivity.getString(R.string.biometry_connection_cancel);
        // Shown only after every promptInfo field is set, because the info is built at this point.
        biometricPrompt.a(promptInfoBuilder.build(), null);
        Object result = cancellableContinuation.j();
        return result;
    }
}
