/*
 * Handles the result of requesting a one-time code by moving the shared view model forward,
 * showing a toast or switching to an error step. Like the activation result handler, it acts only
 * while the step is OTP or INIT. A successful request shows the code entry and sets the step to
 * OTP. A missing network only shows a toast, and fatal statuses end in ERROR_FROM_OTP with the
 * code entry hidden.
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

import com.quanofen.mobile.payee.data.repository.response.EndowmentOtpStatus;

import kotlin.Unit;

public final class PhoneOtpResultObserver extends Lambda implements Function1 {
    public final PhoneOTPEndowmentFragment fragment;

    public PhoneOtpResultObserver(PhoneOTPEndowmentFragment phoneOTPEndowmentFragment) {
        super(1);
        this.fragment = phoneOTPEndowmentFragment;
    }

    @Override
    public final Object invoke(Object o) {
        onOtpResult((EndowmentOtpStatus) o);
        return Unit.INSTANCE;
    }

    public final void onOtpResult(EndowmentOtpStatus endowmentOtpStatus) {
        EndowmentOtpStatus endowmentOtpStatus2 = endowmentOtpStatus;
        // Results that arrive after the flow reached FINISH or an error step are dropped. For
        // example, with step ERROR_FROM_OTP and status Ok, the method returns here without
        // reopening the code entry.
        if (fragment.getViewModel().step.getValue() != EndowmentViewModel.ActivationStep.OTP && fragment.getViewModel().step.getValue() != EndowmentViewModel.ActivationStep.INIT) {
            return;
        }
        if (endowmentOtpStatus2 == EndowmentOtpStatus.Ok) {
            EndowmentViewModel viewModel = fragment.getViewModel();
            // Here the show flag is posted before the step, the reverse of the activation handler.
            // A repeated Ok while already at OTP posts OTP again.
            viewModel.mutableShowOtp.postValue(Boolean.TRUE);
            viewModel.mutableStep.postValue(EndowmentViewModel.ActivationStep.OTP);
            return;
        }
        if (endowmentOtpStatus2 == EndowmentOtpStatus.NetworkNeeded) {
            FragmentActivity activity = fragment.requireActivity();
            String message = fragment.getString(R.string.generic_error_no_network);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.generic_error_no_network)");
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            return;
        }
        // Non-fatal statuses other than Ok and NetworkNeeded fall through with no effect. Fatal
        // ones lead to ERROR_FROM_OTP, for which the finish observer reads the view model's OTP
        // status to pick its texts.
        if (endowmentOtpStatus2.isFatal()) {
            EndowmentViewModel viewModel = fragment.getViewModel();
            viewModel.mutableStep.postValue(EndowmentViewModel.ActivationStep.ERROR_FROM_OTP);
            viewModel.mutableShowOtp.postValue(Boolean.FALSE);
        }
    }
}
