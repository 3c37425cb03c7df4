/*
 * Opens the pending-payment screen for a CurrentPayment, or tells the user there is none. A
 * non-null payment goes into the intent under NOTIFICATION_TRANSACTION_BUNDLE_ID, and
 * NotificationRedirectionActivity is started from the balance fragment. A null payment shows a
 * long toast with the no-pending-transaction text.
 */
package app.components;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.notify.CurrentPayment;

import com.quanofen.mobile.payee.views.activities.NotificationRedirectionActivity;
import com.quanofen.mobile.payee.views.fragments.connected.BalanceFragment;

import fr.ancv.beneficiaire.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationRedirectionHandler extends Lambda implements Function1 {
    public final BalanceFragment fragment;

    public NotificationRedirectionHandler(BalanceFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        CurrentPayment it = (CurrentPayment) obj;

        if (it != null) {
            Intent intent = new Intent(this.fragment.requireContext(), NotificationRedirectionActivity.class);
            // This putExtra call compiles only if CurrentPayment is Parcelable or Serializable.
            // The started activity must read it back under the same key.
            intent.putExtra("NOTIFICATION_TRANSACTION_BUNDLE_ID", it);
            this.fragment.startActivity(intent);
            Unit unit = Unit.INSTANCE;
        } else {
            Context activity = this.fragment.requireActivity();
            String message = this.fragment.getString(R.string.solde_error_no_pending_transaction);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.solde…r_no_pending_transaction)");
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
