/*
 * Maps each payment status the fragment observes onto its finish screen: the info image, the
 * loading animation, the payment button's visibility and label, and whether the action bar is
 * enabled. Every call first hides the image and shows the animation, and the matching case then
 * adjusts from there. Retryable failures enable the action bar and label the button retry or
 * change PIN, ending failures disable it and label it quit, and success either offers biometric
 * activation or goes straight to the review check.
 */
package app.payment.finish;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.payee.coroutines.PaymentConfirmAction;
import app.payee.coroutines.PaymentRetryAction;
import app.payee.backend.BiometricKeyState;
import app.ui.dialogs.BiometricHelper;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.quanofen.mobile.payee.views.animation.LoadingAnimation;
import com.quanofen.mobile.payee.views.fragments.payment.FinishPaymentFragment;

import fr.ancv.beneficiaire.R;

/**
 * Receives the payment status and sets up the UI accordingly (button visibility,
 * loading animation, action bar state, etc.).
 */
public final class PaymentStatusObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Fragment whose cached views, action bar and view model every case reads and changes in
     * place.
     */
    public final FinishPaymentFragment fragment;

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for any argument that is not a PaymentStatus, while
        // null passes the cast.
        PaymentViewModel.PaymentStatus paymentStatus = (PaymentViewModel.PaymentStatus) o;
        timber.log.Timber.Forest.d("initObserverBinding paymentStatus %s", paymentStatus);
        // This reset runs before the null check, so even a null status leaves the image hidden and
        // the animation visible.
        fragment.findCachedView(R.id.imgInfo).setVisibility(View.GONE);
        fragment.findCachedView(R.id.loadingPaymentView).setVisibility(View.VISIBLE);
        if (paymentStatus == null) {
            return kotlin.Unit.INSTANCE;
        }
        // Switching on a non-null enum; statuses with no case reach default and keep only the
        // reset above.
        switch (paymentStatus) {
            case IN_PROGRESS:
                timber.log.Timber.Forest.d("markPaymentInProgress", new Object[0]);
                ((LoadingAnimation) fragment.findCachedView(R.id.loadingPaymentView)).restart();
                // Restarting the animation and hiding the button leaves the user no action while
                // the payment runs, and the action bar is disabled as well.
                fragment.findCachedView(R.id.button_payment).setVisibility(View.GONE);
                fragment.setActionBarEnabled(false);
                return kotlin.Unit.INSTANCE;
            case SUCCESS:
                // Success never touches the animation or the button here; all three conditions
                // must hold for the dialog, otherwise the review check runs directly.
                PaymentViewModel vm = fragment.getViewModel();
                // Offer biometric payment activation when it is available, the key is in a known state
                // and it is not enabled yet.
                if (vm.getSecureSharedPreferences().context.getSharedPreferences("shared_pref_ancv", Context.MODE_PRIVATE)
                        .getBoolean("shared_pref_biometric_payment_available", false)
                        && kotlin.collections.SetsKt.setOf(new BiometricKeyState[]{
                                BiometricKeyState.ALREADY_INITIALIZED,
                                BiometricKeyState.NOT_REGISTERED,
                                BiometricKeyState.KEY_INVALIDATED}).contains(vm.getRegistrationState())
                        && !fragment.getViewModel().getSecureSharedPreferences().context
                        .getSharedPreferences("shared_pref_ancv", Context.MODE_PRIVATE)
                        .getBoolean("shared_pref_biometric_payment_enabled", false)) {
                    PaymentViewModel vm2 = fragment.getViewModel();
                    BiometricHelper helper = new BiometricHelper(fragment.requireActivity());
                    // Both the accepting and the dismissing actions call showReviewIfEligible, so
                    // the dialog path, if those actions run, leads to the same review check as the
                    // non-dialog path below.
                    FinishPaymentAction yes = new FinishPaymentAction(fragment);
                    FinishPaymentDismissAction no = new FinishPaymentDismissAction(fragment);
                    // no is passed twice, directly and inside PaymentConfirmAction, while yes
                    // reaches the dialog only through PaymentRetryAction together with the helper.
                    helper.showUnenrollDialog(
                            R.string.biometry_post_payment_activation_dialog_message,
                            new PaymentRetryAction(vm2, helper, yes),
                            no,
                            new PaymentConfirmAction(vm2, no));
                    return kotlin.Unit.INSTANCE;
                }
                fragment.showReviewIfEligible();
                return kotlin.Unit.INSTANCE;
            // PIN_EXPIRED, BAD_PIN_CODE and the three payment error cases share one pattern: the
            // animation's success flag becomes FALSE, the action bar is enabled and the button
            // shows again; only the label differs, change PIN code here and retry for the others.
            case PIN_EXPIRED:
                timber.log.Timber.Forest.d("markPaymentErrorExpiredPinCode", new Object[0]);
                ((LoadingAnimation) fragment.findCachedView(R.id.loadingPaymentView)).success = Boolean.FALSE;
                fragment.setActionBarEnabled(true);
                fragment.findCachedView(R.id.button_payment).setVisibility(View.VISIBLE);
                ((Button) fragment.findCachedView(R.id.button_payment)).setText(
                        fragment.requireContext().getString(R.string.finish_payment_error_change_pin_code));
                return kotlin.Unit.INSTANCE;
            // Cancel is the only case that undoes the reset: after playing the end frame it shows
            // the info image and makes the animation invisible, then offers a quit button with the
            // action bar disabled.
            case CANCEL:
                timber.log.Timber.Forest.d("markPaymentAsCancel", new Object[0]);
                ((LoadingAnimation) fragment.findCachedView(R.id.loadingPaymentView)).playEndFrame();
                fragment.findCachedView(R.id.imgInfo).setVisibility(View.VISIBLE);
                fragment.findCachedView(R.id.loadingPaymentView).setVisibility(View.INVISIBLE);
                fragment.setActionBarEnabled(false);
                fragment.findCachedView(R.id.button_payment).setVisibility(View.VISIBLE);
                ((Button) fragment.findCachedView(R.id.button_payment)).setText(
                        fragment.requireContext().getString(R.string.generic_button_quit));
                return kotlin.Unit.INSTANCE;
            case BAD_PIN_CODE:
                timber.log.Timber.Forest.d("markPaymentErrorPinCode", new Object[0]);
                ((LoadingAnimation) fragment.findCachedView(R.id.loadingPaymentView)).success = Boolean.FALSE;
                fragment.setActionBarEnabled(true);
                fragment.findCachedView(R.id.button_payment).setVisibility(View.VISIBLE);
                ((Button) fragment.findCachedView(R.id.button_payment)).setText(
                        fragment.requireContext().getString(R.string.generic_button_retry));
                return kotlin.Unit.INSTANCE;
            // TERMINATE and LOADING_ERROR_FINAL fall through to one block of end frame, disabled
            // action bar and quit button; LOCKED_ACCOUNT and INSUFFICIENT_BALANCE below repeat the
            // same steps under a different log tag.
            case TERMINATE:
            case LOADING_ERROR_FINAL:
                timber.log.Timber.Forest.d("markPaymentTerminate", new Object[0]);
                ((LoadingAnimation) fragment.findCachedView(R.id.loadingPaymentView)).playEndFrame();
                fragment.setActionBarEnabled(false);
                fragment.findCachedView(R.id.button_payment).setVisibility(View.VISIBLE);
                ((Button) fragment.findCachedView(R.id.button_payment)).setText(
                        fragment.requireContext().getString(R.string.generic_button_quit));
                return kotlin.Unit.INSTANCE;
            case ERROR_PAYMENT:
            case PAYMENT_MULTI_ERROR:
            case PAYMENT_LOADING_ERROR:
                timber.log.Timber.Forest.d("markPaymentError", new Object[0]);
                ((LoadingAnimation) fragment.findCachedView(R.id.loadingPaymentView)).success = Boolean.FALSE;
                fragment.setActionBarEnabled(true);
                fragment.findCachedView(R.id.button_payment).setVisibility(View.VISIBLE);
                ((Button) fragment.findCachedView(R.id.button_payment)).setText(
                        fragment.requireContext().getString(R.string.generic_button_retry));
                return kotlin.Unit.INSTANCE;
            // Unlike the other cases that set the success flag to FALSE, an already running
            // payment keeps the action bar disabled and offers quit instead of retry.
            case PAYMENT_ALREADY_IN_PROGRESS_ERROR:
                timber.log.Timber.Forest.d("markPaymentAlreadyInProgress", new Object[0]);
                ((LoadingAnimation) fragment.findCachedView(R.id.loadingPaymentView)).success = Boolean.FALSE;
                fragment.setActionBarEnabled(false);
                fragment.findCachedView(R.id.button_payment).setVisibility(View.VISIBLE);
                ((Button) fragment.findCachedView(R.id.button_payment)).setText(
                        fragment.requireContext().getString(R.string.generic_button_quit));
                return kotlin.Unit.INSTANCE;
            case LOCKED_ACCOUNT:
                timber.log.Timber.Forest.d("markPaymentLogout", new Object[0]);
                ((LoadingAnimation) fragment.findCachedView(R.id.loadingPaymentView)).playEndFrame();
                fragment.setActionBarEnabled(false);
                fragment.findCachedView(R.id.button_payment).setVisibility(View.VISIBLE);
                ((Button) fragment.findCachedView(R.id.button_payment)).setText(
                        fragment.requireContext().getString(R.string.generic_button_quit));
                return kotlin.Unit.INSTANCE;
            case INSUFFICIENT_BALANCE:
                timber.log.Timber.Forest.d("markPrePaymentFailed", new Object[0]);
                ((LoadingAnimation) fragment.findCachedView(R.id.loadingPaymentView)).playEndFrame();
                fragment.setActionBarEnabled(false);
                fragment.findCachedView(R.id.button_payment).setVisibility(View.VISIBLE);
                ((Button) fragment.findCachedView(R.id.button_payment)).setText(
                        fragment.requireContext().getString(R.string.generic_button_quit));
                return kotlin.Unit.INSTANCE;
            // Statuses not listed, if any, keep only the reset done at the top.
            default:
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * super(1) records the lambda's arity as one, matching invoke(Object).
     */
    public PaymentStatusObserver(FinishPaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
