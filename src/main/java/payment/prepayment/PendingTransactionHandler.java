/*
 * Reacts to a Boolean signal from the init pre-payment fragment. On true, it either opens the
 * payment activity with the pre-payment flag set or, when the view model already holds pending
 * transactions, launches a coroutine that shows the already-pending dialog. A false value does
 * nothing.
 */
package payment.prepayment;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.quanofen.mobile.payee.views.activities.PaymentActivity;
import com.quanofen.mobile.payee.views.fragments.prepayment.InitPrePaymentFragment;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function1;

import java.util.Collection;

import kotlin.Unit;

public final class PendingTransactionHandler extends kotlin.jvm.internal.Lambda implements Function1 {

    public final InitPrePaymentFragment fragment;

    public PendingTransactionHandler(InitPrePaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        boolean noPendingTransaction;
        Boolean it = (Boolean)p0;
        // A null signal throws NullPointerException here, before any branch runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");

        if (it) {
            final Collection pendingTransactions = ((PaymentViewModel) fragment.paymentViewModelDelegate.getValue()).getPendingTransactionsLive().getValue();
            // A missing list and an empty list are both treated as having no pending transaction.
            if (pendingTransactions != null && !pendingTransactions.isEmpty()) {
                noPendingTransaction = false;
            } else {
                noPendingTransaction = true;
            }
            if (noPendingTransaction) {
                final Intent intent = new Intent(fragment.requireContext(), PaymentActivity.class);
                // Sets the pre-payment flag extra to true on the intent for the started activity.
                intent.putExtra("PAYMENT_IN_PREPAYMENT_MODE", true);
                fragment.startActivity(intent);
                return Unit.INSTANCE;
            }
            final String message = fragment.getString(R.string.prepayment_transaction_already_pending_description);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.prepa\u2026eady_pending_description)");
            final FragmentActivity activity = fragment.requireActivity();
            // Launched in the fragment's lifecycle scope, so the dialog code runs on the main
            // thread and the coroutine is cancelled if the fragment's lifecycle is destroyed
            // first. The null continuation is replaced when launch calls create.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PendingDialogCoroutine(activity, message, fragment, null));
        }
        return Unit.INSTANCE;
    }

}
