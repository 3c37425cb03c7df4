/*
 * Reflects the pending payments list in the UI. It logs the list, shows the payment banner only
 * when the list has items, and passes the item count to the host activity's notification badge.
 */
package app.components;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.ancv.beneficiaire.R;
import timber.log.Timber;

import com.quanofen.mobile.payee.views.activities.ConnectedActivity;
import com.quanofen.mobile.payee.views.fragments.connected.BalanceFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentBannerUpdater extends Lambda implements Function1 {
    public final BalanceFragment fragment;

    public PaymentBannerUpdater(BalanceFragment balanceFragment) {
        super(1);
        this.fragment = balanceFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List payments = (List) obj;

        Timber.d(payments.toString());
        ConstraintLayout bandeauPayment = (ConstraintLayout) this.fragment.findCachedViewById(R.id.bandeauPayment);
        Intrinsics.checkNotNullExpressionValue(bandeauPayment, "bandeauPayment");
        // For example, two payments make the banner VISIBLE and send 2 to the badge, while an
        // empty list hides the banner with GONE and sends 0. The cast to ConnectedActivity that
        // follows throws if the fragment has a different host.
        bandeauPayment.setVisibility(!payments.isEmpty() ? View.VISIBLE : View.GONE);
        ((ConnectedActivity) this.fragment.requireActivity()).updateNotificationBadge(payments.size());

        return Unit.INSTANCE;
    }
}
