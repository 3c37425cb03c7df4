/*
 * Turns an amount-validation error from the payment view model into a long toast on the recap
 * fragment's activity. The WhenMappings table converts the enum value into a case number, and each
 * recognised error picks a string resource. Two of these strings are filled with a limit read from
 * the view model. A null error, or any constant absent from the table, shows nothing and still
 * returns Unit.
 */
package payment.prepayment;

import android.widget.Toast;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel.AmountError;
import com.quanofen.mobile.payee.views.fragments.prepayment.RecapPrePaymentFragment;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PaymentErrorObserver extends kotlin.jvm.internal.Lambda implements Function1 {

    public final RecapPrePaymentFragment fragment;

    public PaymentErrorObserver(RecapPrePaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        final AmountError error = (AmountError) p0;
        final int index;
        // A null error maps to -1, which matches no case, so no toast appears.
        if (error == null) {
            index = -1;
        } else {
            // Constants that were not set in the table keep the array default 0, so they also pass
            // through the switch without showing anything.
            index = WhenMappings.$EnumSwitchMapping$0[error.ordinal()];
        }
        switch (index) {
            case 1: {
                final String string = this.fragment.getString(R.string.modif_payment_error_amount);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "when (it) {\n            \u2026urn@observe\n            }");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the error arrives.
                Toast.makeText(this.fragment.requireActivity(), string, Toast.LENGTH_LONG).show();
                break;
            }
            case 2: {
                final String string2 = this.fragment.getString(R.string.modif_payment_error_over_solde);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "when (it) {\n            \u2026urn@observe\n            }");
                Toast.makeText(this.fragment.requireActivity(), string2, Toast.LENGTH_LONG).show();
                break;
            }
            case 3: {
                // The maximum amount from the view model fills the message's format argument.
                final String s = this.fragment.getString(R.string.modif_payment_error_over_max, this.fragment.getViewModel().getMaxAmount());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "when (it) {\n            \u2026urn@observe\n            }");
                Toast.makeText(this.fragment.requireActivity(), s, Toast.LENGTH_LONG).show();
                break;
            }
            case 4: {
                // The live minimum is read at this moment; if it has no value yet, null is passed
                // as the format argument.
                final String s2 = this.fragment.getString(R.string.modif_payment_error_minimum_amount, this.fragment.getViewModel().getMinimumAmountLive().getValue());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s2, "when (it) {\n            \u2026urn@observe\n            }");
                Toast.makeText(this.fragment.requireActivity(), s2, Toast.LENGTH_LONG).show();
                break;
            }

        }
        return Unit.INSTANCE;
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized by the enum's constant count, so every ordinal is a valid index.
            int[] mapping = new int[AmountError.values().length];
            // Each store is guarded, so a constant missing from the enum at runtime leaves its
            // slot at 0 instead of failing class initialisation.
            try {
                mapping[AmountError.ERROR_FORMAT.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[AmountError.ERROR_SOLDE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[AmountError.ERROR_AMOUNT_TRANSACTION.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[AmountError.ERROR_MINIMUM_AMOUNT.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }

}
