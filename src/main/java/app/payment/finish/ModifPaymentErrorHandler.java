/*
 * Turns an amount error reported by the payment view model into a long toast over the fragment's
 * activity. The error constant picks the string resource. The over-maximum and minimum messages
 * fill a placeholder with a value read from the view model at that moment. A null error shows
 * nothing, and every call returns Unit.
 */
package app.payment.finish;

import android.widget.Toast;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.quanofen.mobile.payee.views.fragments.payment.ModifPaymentFragment;

import fr.ancv.beneficiaire.R;

/** Payment error handling */
public final class ModifPaymentErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Supplies the strings, the activity for the toast, and the view model the limit values are
     * read from.
     */
    public final ModifPaymentFragment fragment;

    public ModifPaymentErrorHandler(ModifPaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the argument is neither null nor an AmountError.
        PaymentViewModel.AmountError value = (PaymentViewModel.AmountError) obj;
        String string;
        // Null is skipped, and a value matching no case below also leaves without a toast.
        if (value != null) {
            switch (value) {
                case ERROR_FORMAT:
                    string = fragment.getString(R.string.modif_payment_error_amount);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.modif_payment_error_amount)");
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the error arrives.
                    Toast.makeText(fragment.requireActivity(), string, Toast.LENGTH_LONG).show();
                    break;
                case ERROR_SOLDE:
                    string = fragment.getString(R.string.modif_payment_error_over_solde);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.modif_payment_error_over_solde)");
                    Toast.makeText(fragment.requireActivity(), string, Toast.LENGTH_LONG).show();
                    break;
                case ERROR_AMOUNT_TRANSACTION:
                    // getMaxAmount() is read on each error, so the message shows the maximum
                    // current at that moment rather than one cached earlier.
                    string = fragment.getString(R.string.modif_payment_error_over_max, fragment.getViewModel().getMaxAmount());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(\n             …fAmount\n                )");
                    Toast.makeText(fragment.requireActivity(), string, Toast.LENGTH_LONG).show();
                    break;
                case ERROR_MINIMUM_AMOUNT:
                    // minimumAmountLive.getValue() is read when the error arrives, and the result fills
                    // the message placeholder.
                    string = fragment.getString(R.string.modif_payment_error_minimum_amount,
                            fragment.getViewModel().getMinimumAmountLive().getValue());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(\n             …t.value\n                )");
                    Toast.makeText(fragment.requireActivity(), string, Toast.LENGTH_LONG).show();
                    break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
