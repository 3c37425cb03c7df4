/*
 * Updates the finish screen of an endowment fragment each time it receives a new activation step.
 * It is a one-argument Kotlin function object. Most steps set the action bar title, the
 * description text and the main button label, and some also set the loading animation and the
 * phone image. It finds every view through the fragment's cached view lookup. The two error steps
 * also read a status from the fragment's view model and choose their texts through the fragment's
 * mapping table. QUIT closes the host activity, and any step without a case is ignored.
 */
package endowment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.quanofen.mobile.payee.viewModel.EndowmentViewModel;
import com.quanofen.mobile.payee.views.activities.EndowmentActivity;
import com.quanofen.mobile.payee.views.animation.LoadingAnimation;
import com.quanofen.mobile.payee.views.fragments.endowment.FinishEndowmentFragment;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;


import com.quanofen.mobile.payee.data.repository.response.EndowmentActivationOtpStatus;
import com.quanofen.mobile.payee.data.repository.response.EndowmentOtpStatus;

import kotlin.Unit;

public final class FinishEndowmentStateObserver extends Lambda implements Function1 {
    /**
     * Every case reads this fragment's views, strings, view model and host activity. The fragment
     * must be attached, because requireActivity and requireContext throw otherwise.
     */
    public final FinishEndowmentFragment fragment;

    public FinishEndowmentStateObserver(FinishEndowmentFragment finishEndowmentFragment) {
        super(1);
        this.fragment = finishEndowmentFragment;
    }

    /**
     * Casts the argument to a step, so any other type throws ClassCastException, and returns Unit
     * because the callback yields no value.
     */
    @Override
    public final Object invoke(Object o) {
        onStepChanged((EndowmentViewModel.ActivationStep) o);
        return Unit.INSTANCE;
    }

    public final void onStepChanged(EndowmentViewModel.ActivationStep step) {
        EndowmentActivationOtpStatus activationStatus;
        EndowmentOtpStatus endowmentOtpStatus;
        TextView textView;
        ActionBar actionBar;
        // A null step leaves the screen unchanged. Without this check the switch on the enum would
        // throw NullPointerException.
        if (step == null) {
            return;
        }
        switch (step) {
            case FINISH:
                // Success sets both frame bounds of the animation view to 48, while the cancel and
                // most error branches call playEndFrame instead.
                LoadingAnimation loadingEndowmentView = (LoadingAnimation) fragment.findCachedViewById(R.id.loadingEndowmentView);
                loadingEndowmentView.getAnimationView().setMinAndMaxFrame(48, 48);
                // The cast assumes the host is EndowmentActivity. A null action bar only skips the
                // title; the texts below are still set.
                actionBar = ((EndowmentActivity) fragment.requireActivity()).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(fragment.getString(R.string.endowment_ok_title));
                }
                TextView textView2 = (TextView) fragment.findCachedViewById(R.id.finish_endowment_description);
                textView2.setText(fragment.getString(R.string.endowment_ok_label));
                Button button_endowment = (Button) fragment.findCachedViewById(R.id.button_endowment);
                button_endowment.setText(fragment.getString(R.string.endowment_ok_button));
                return;
            case QUIT:
                // Finishing the host activity closes this fragment together with it.
                fragment.requireActivity().finish();
                return;
            case ERROR_FROM_ACTIVATION:
                EndowmentViewModel endowmentViewModel = (EndowmentViewModel) fragment.viewModelLazy.getValue();
                activationStatus = (EndowmentActivationOtpStatus) endowmentViewModel.activationStatus.getValue();
                // The activation status is read when this step arrives, so it must already be set
                // by then. A null status gives index -1 and falls through to the generic error
                // texts.
                int statusIndex = activationStatus == null ? -1 : FinishEndowmentFragment.WhenMappings.$EnumSwitchMapping$1[activationStatus.ordinal()];
                // This is the default label. Only the index-1 branch replaces it, and the index-2
                // and index-3 branches return before it is used.
                int labelRes = R.string.endowment_generic_error_label;
                if (statusIndex == 1) {
                    LoadingAnimation loadingEndowmentView2 = (LoadingAnimation) fragment.findCachedViewById(R.id.loadingEndowmentView);
                    loadingEndowmentView2.playEndFrame();
                    actionBar = ((EndowmentActivity) fragment.requireActivity()).getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setTitle(fragment.getString(R.string.endowment_already_activated_title));
                    }
                    textView = (TextView) fragment.findCachedViewById(R.id.finish_endowment_description);
                    labelRes = R.string.endowment_already_activated_label;
                } else if (statusIndex == 2) {
                    LoadingAnimation loadingEndowmentView3 = (LoadingAnimation) fragment.findCachedViewById(R.id.loadingEndowmentView);
                    loadingEndowmentView3.playEndFrame();
                    actionBar = ((EndowmentActivity) fragment.requireActivity()).getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setTitle(fragment.getString(R.string.endowment_too_much_attempt_title));
                    }
                    ((TextView) fragment.findCachedViewById(R.id.finish_endowment_description)).setText(fragment.getString(R.string.endowment_too_much_attempt_label));
                    ((Button) fragment.findCachedViewById(R.id.button_endowment)).setText(fragment.getString(R.string.endowment_too_much_attempt_button));
                    ((ImageView) fragment.findCachedViewById(R.id.phoneEndowmentView)).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_retry));
                    return;
                } else {
                    // Index 3 shows only a long toast with the expired message. The title, the
                    // texts and the animation stay as they were.
                    if (statusIndex == 3) {
                        Toast.makeText(fragment.requireActivity(), R.string.endowment_expired_msg, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Any other index, including -1 for a null status, plays the end frame, shows
                    // the generic title and keeps the generic label chosen above.
                    LoadingAnimation loadingEndowmentView4 = (LoadingAnimation) fragment.findCachedViewById(R.id.loadingEndowmentView);
                    loadingEndowmentView4.playEndFrame();
                    actionBar = ((EndowmentActivity) fragment.requireActivity()).getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setTitle(fragment.getString(R.string.endowment_generic_error_title));
                    }
                    textView = (TextView) fragment.findCachedViewById(R.id.finish_endowment_description);
                }
                // The index-1 branch and the generic branch share this tail, which writes the
                // chosen label and turns the button into a quit button.
                textView.setText(fragment.getString(labelRes));
                Button button_endowment2 = (Button) fragment.findCachedViewById(R.id.button_endowment);
                button_endowment2.setText(fragment.getString(R.string.generic_button_quit));
                return;
            case ERROR_FROM_OTP:
                // Unlike the activation error case, the end frame plays for every OTP status,
                // before the status is examined.
                LoadingAnimation loadingEndowmentView5 = (LoadingAnimation) fragment.findCachedViewById(R.id.loadingEndowmentView);
                loadingEndowmentView5.playEndFrame();
                EndowmentViewModel endowmentViewModel2 = (EndowmentViewModel) fragment.viewModelLazy.getValue();
                endowmentOtpStatus = (EndowmentOtpStatus) endowmentViewModel2.otpStatus.getValue();
                // A null OTP status maps to -1. Index 1 gives the already-activated texts, index 2
                // the too-many-OTP texts, and -1 or any other index the generic error texts.
                int otpStatusIndex = endowmentOtpStatus == null ? -1 : FinishEndowmentFragment.WhenMappings.$EnumSwitchMapping$0[endowmentOtpStatus.ordinal()];
                actionBar = ((EndowmentActivity) fragment.requireActivity()).getSupportActionBar();
                if (otpStatusIndex == 1) {
                    if (actionBar != null) {
                        actionBar.setTitle(fragment.getString(R.string.endowment_already_activated_title));
                    }
                    TextView finish_endowment_description2 = (TextView) fragment.findCachedViewById(R.id.finish_endowment_description);
                    finish_endowment_description2.setText(fragment.getString(R.string.endowment_already_activated_label));
                } else if (otpStatusIndex != 2) {
                    if (actionBar != null) {
                        actionBar.setTitle(fragment.getString(R.string.endowment_generic_error_title));
                    }
                    TextView finish_endowment_description3 = (TextView) fragment.findCachedViewById(R.id.finish_endowment_description);
                    finish_endowment_description3.setText(fragment.getString(R.string.endowment_generic_error_label));
                } else {
                    if (actionBar != null) {
                        actionBar.setTitle(fragment.getString(R.string.endowment_too_much_otp_title));
                    }
                    TextView finish_endowment_description4 = (TextView) fragment.findCachedViewById(R.id.finish_endowment_description);
                    finish_endowment_description4.setText(fragment.getString(R.string.endowment_too_much_otp_label));
                }
                // All three OTP outcomes end with the same quit label on the button.
                Button button_endowment3 = (Button) fragment.findCachedViewById(R.id.button_endowment);
                button_endowment3.setText(fragment.getString(R.string.generic_button_quit));
                return;
            case CANCEL:
                // Cancel plays the end frame, then shows the cancel title and label with a quit
                // button.
                LoadingAnimation loadingEndowmentView6 = (LoadingAnimation) fragment.findCachedViewById(R.id.loadingEndowmentView);
                loadingEndowmentView6.playEndFrame();
                actionBar = ((EndowmentActivity) fragment.requireActivity()).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(fragment.getString(R.string.endowment_cancel_title));
                }
                TextView textView3 = (TextView) fragment.findCachedViewById(R.id.finish_endowment_description);
                textView3.setText(fragment.getString(R.string.endowment_cancel_label));
                Button button_endowment4 = (Button) fragment.findCachedViewById(R.id.button_endowment);
                button_endowment4.setText(fragment.getString(R.string.generic_button_quit));
                return;
            // CE leaves the loading animation untouched. It swaps in the phone image, which
            // replaces the retry image if the index-2 activation error set it earlier.
            case CE:
                actionBar = ((EndowmentActivity) fragment.requireActivity()).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(fragment.getString(R.string.endowment_ce_title));
                }
                TextView textView4 = (TextView) fragment.findCachedViewById(R.id.finish_endowment_description);
                textView4.setText(fragment.getString(R.string.endowment_ce_label));
                Button button_endowment5 = (Button) fragment.findCachedViewById(R.id.button_endowment);
                button_endowment5.setText(fragment.getString(R.string.generic_button_quit));
                ImageView phoneEndowmentView = (ImageView) fragment.findCachedViewById(R.id.phoneEndowmentView);
                phoneEndowmentView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_phone));
                return;
            // Any other step value is ignored and leaves the screen as it is.
            default:
                return;
        }
    }
}
