/*
 * Turns each payment status emitted for the recap pre-payment fragment into UI feedback: toasts,
 * the morphing button's progress or quit look, the retry-state helper, and re-enabling the amount
 * field. Each status is logged, converted to a case number through the WhenMappings table, and
 * dispatched by a switch. The button helper is a late-initialised fragment property, so the
 * branches that use it throw if it was never set. Initial, cancelled and terminated statuses
 * produce no feedback.
 */
package payment.prepayment;

import android.content.res.Resources;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;


import app.ui.dialog.MorphingButtonHelper;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel.PaymentStatus;
import com.quanofen.mobile.payee.views.fragments.prepayment.RecapPrePaymentFragment;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class RecapStatusObserver extends kotlin.jvm.internal.Lambda implements Function1 {

    public final RecapPrePaymentFragment fragment;

    public RecapStatusObserver(RecapPrePaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        final PaymentStatus status = (PaymentStatus) p0;
        // Logged before dispatch, so null statuses are recorded too.
        timber.log.Timber.Forest.d("status is %s", status);
        // Null gives -1 and an unmapped constant gives 0; both land in the default branch and show
        // the generic error toast.
        final int index = status == null ? -1 : WhenMappings.$EnumSwitchMapping$0[status.ordinal()];
        switch (index) {
            case 2: {
                // Calls the fragment's static retry-state helper before showing the generic error
                // toast.
                RecapPrePaymentFragment.applyRetryButtonState(this.fragment);
                final FragmentActivity owner = this.fragment.requireActivity();
                final String errorMessage = this.fragment.getString(R.string.generic_error_unhandled);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.generic_error_unhandled)");
                Toast.makeText(owner, errorMessage, Toast.LENGTH_LONG).show();
                break;
            }
            case 3: {
                final String balanceMessage = this.fragment.getString(R.string.finish_payment_error_solde_insufficient);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(balanceMessage, "getString(R.string.finis\u2026error_solde_insufficient)");
                Toast.makeText(this.fragment.requireActivity(), balanceMessage, Toast.LENGTH_LONG).show();
                // Throws UninitializedPropertyAccessException naming morphingButtonUtils if the
                // helper was never assigned.
                if (this.fragment.morphingButtonUtils == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }
                // Sizes are given in dp, converted with the system display density and truncated
                // to int. At density 2.0 the button becomes 440 by 100 pixels; at 1.5 it becomes
                // 330 by 75.
                this.fragment.morphingButtonUtils.morphToButton((int)(220 * Resources.getSystem().getDisplayMetrics().density), (int)(50 * Resources.getSystem().getDisplayMetrics().density), this.fragment.morphingButtonUtils.getColor(R.color.orange), this.fragment.morphingButtonUtils.getColor(R.color.orange), this.fragment.morphingButtonUtils.getColor(R.color.orange), this.fragment.morphingButtonUtils.getResourceString(R.string.generic_button_quit));
                break;
            }
            case 1: {
                final MorphingButtonHelper morphingButtonHelper = this.fragment.morphingButtonUtils;
                if (morphingButtonHelper == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                    throw null;
                }
                // The field is read and checked twice. Each read throws if the helper is unset;
                // otherwise the progress view uses white and orange.
                final int color = morphingButtonHelper.getColor(R.color.white);
                final MorphingButtonHelper morphingButtonHelper2 = this.fragment.morphingButtonUtils;
                if (morphingButtonHelper2 != null) {
                    morphingButtonHelper.showProgress(color, morphingButtonHelper2.getColor(R.color.orange));
                    break;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                throw null;
            }
            case 4: {
                // Applies the retry-state helper and shows the exceeded-amount toast, then
                // re-enables the amount field so another amount can be entered.
                RecapPrePaymentFragment.applyRetryButtonState(this.fragment);
                final FragmentActivity activity2 = this.fragment.requireActivity();
                final String exceedMessage = this.fragment.getString(R.string.finish_payment_error_exceed_label);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(exceedMessage, "getString(R.string.finis\u2026yment_error_exceed_label)");
                Toast.makeText(activity2, exceedMessage, Toast.LENGTH_LONG).show();
                ((EditText)this.fragment.getViewById(R.id.amount_edittext)).setEnabled(true);
                break;
            }
            default: {
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the status arrives.
                final FragmentActivity activity3 = this.fragment.requireActivity();
                final String defaultMessage = this.fragment.getString(R.string.generic_error_unhandled);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultMessage, "getString(R.string.generic_error_unhandled)");
                Toast.makeText(activity3, defaultMessage, Toast.LENGTH_LONG).show();
                break;
            }
            // Placed after default but matched by value, so these three statuses bypass the
            // generic error toast and do nothing.
            case 5:
            case 6:
            case 7: {
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized by the enum's constant count so any ordinal indexes the table; slots that are
            // not set stay 0.
            int[] mapping = new int[PaymentStatus.values().length];
            // Each guarded store leaves its slot at 0 if the constant is missing at runtime, which
            // sends that status to the default branch.
            try {
                mapping[PaymentStatus.MODIF_IN_PROGRESS.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PaymentStatus.MODIF_LOADING_ERROR.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PaymentStatus.INSUFFICIENT_BALANCE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PaymentStatus.INSUFFICIENT_REMAINING_AMOUNT.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PaymentStatus.INIT_PAYMENT.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PaymentStatus.CANCEL.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[PaymentStatus.TERMINATE.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }

}
