/*
 * Handles the outcome of activating with a one-time code, either by moving the shared view model
 * to a new step or by showing a toast. A result counts only while the view model's step is OTP or
 * INIT, so once the flow has reached a finish or error step any later result is dropped. Success
 * and fatal statuses post the next step and hide the code entry through the view model's mutable
 * fields. An incorrect code or a missing network leaves the step unchanged, so the user can try
 * again.
 */
package endowment;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.quanofen.mobile.payee.viewModel.EndowmentViewModel;
import com.quanofen.mobile.payee.views.fragments.endowment.PhoneOTPEndowmentFragment;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.quanofen.mobile.payee.data.repository.response.EndowmentActivationOtpStatus;

import kotlin.Unit;

public final class PhoneOtpActivationResultObserver extends Lambda implements Function1 {
    public final PhoneOTPEndowmentFragment fragment;

    public PhoneOtpActivationResultObserver(PhoneOTPEndowmentFragment phoneOTPEndowmentFragment) {
        super(1);
        this.fragment = phoneOTPEndowmentFragment;
    }

    @Override
    public final Object invoke(Object o) {
        onActivationResult((EndowmentActivationOtpStatus) o);
        return Unit.INSTANCE;
    }

    public final void onActivationResult(EndowmentActivationOtpStatus activationStatus) {
        EndowmentActivationOtpStatus activationStatus2 = activationStatus;
        // Guards against late results. For example, if the step is already FINISH and an
        // OtpIncorrect result arrives, the method returns before any toast appears.
        if (fragment.getViewModel().step.getValue() != EndowmentViewModel.ActivationStep.OTP && fragment.getViewModel().step.getValue() != EndowmentViewModel.ActivationStep.INIT) {
            return;
        }
        if (activationStatus2 == EndowmentActivationOtpStatus.Ok) {
            EndowmentViewModel viewModel = fragment.getViewModel();
            // The step is posted before the code-entry flag is cleared. postValue delivers both to
            // observers later on the main thread, not inside this call.
            viewModel.mutableStep.postValue(EndowmentViewModel.ActivationStep.FINISH);
            viewModel.mutableShowOtp.postValue(Boolean.FALSE);
            return;
        }
        if (activationStatus2 == EndowmentActivationOtpStatus.OtpIncorrect) {
            FragmentActivity activity = fragment.requireActivity();
            String message = fragment.getString(R.string.endowment_incorrect_otp);
            // Throws if the string lookup returned null, before the toast is built.
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.endowment_incorrect_otp)");
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            return;
        }
        if (activationStatus2 == EndowmentActivationOtpStatus.NetworkNeeded) {
            FragmentActivity activity2 = fragment.requireActivity();
            String message2 = fragment.getString(R.string.generic_error_no_network);
            Intrinsics.checkNotNullExpressionValue(message2, "getString(R.string.generic_error_no_network)");
            Toast.makeText(activity2, message2, Toast.LENGTH_LONG).show();
            return;
        }
        // Only statuses not handled above reach this check. Fatal ones move to
        // ERROR_FROM_ACTIVATION, the step for which the finish observer reads the view model's
        // activation status. Non-fatal ones fall through with no visible effect.
        if (activationStatus2.isFatal()) {
            EndowmentViewModel viewModel = fragment.getViewModel();
            viewModel.mutableStep.postValue(EndowmentViewModel.ActivationStep.ERROR_FROM_ACTIVATION);
            viewModel.mutableShowOtp.postValue(Boolean.FALSE);
        }
    }
}
