/*
 * Serves as one click listener for several screens: the index picks how target is cast and which
 * action runs. Index 0 hides the login alert banner and records that it was shown, 1 hands the
 * click to BalanceFragment, 2 opens the QR code screen, and any other index passes the clicked
 * view to the hosting PaymentActivity. The target must be of the type its index expects, or the
 * cast throws ClassCastException.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.quanofen.mobile.payee.views.activities.GenerateQRCodeActivity;
import com.quanofen.mobile.payee.views.activities.LoginActivity;
import com.quanofen.mobile.payee.views.activities.PaymentActivity;
import com.quanofen.mobile.payee.views.fragments.connected.BalanceFragment;
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;
import com.quanofen.mobile.payee.views.fragments.prepayment.RecapPrePaymentFragment;
import fr.ancv.beneficiaire.R;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatchListener implements View.OnClickListener {

    /**
     * Screen or fragment the action works on; its runtime type is fixed by index.
     */
    public final Object target;
    public final int index;

    public ClickDispatchListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View arg) {

        switch (index) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) target;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                ((ConstraintLayout) loginActivity.findViewCached(R.id.loginAlertBanner)).setVisibility(View.GONE);

                // The preferences must be set before the click; otherwise the path below throws an
                // uninitialized property exception, and the throw null after it is never reached.
                SharedPreferences sharedPreferences = loginActivity.sharedPreferences;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("AUTHENT_BANNER_DISPLAYED_KEY", true);
                    // apply writes the flag in the background without blocking the click.
                    edit.apply();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;

            case 1:
                BalanceFragment.startEndowmentActivity((BalanceFragment) target, arg);
                return;
            case 2:
                MyAccountFragment fragment = (MyAccountFragment) target;
                int i2 = MyAccountFragment.DEFAULT_CODE;
                fragment.getClass();
                // The intent is built from the clicked view's context.
                Intent intent = new Intent(arg.getContext(), GenerateQRCodeActivity.class);
                fragment.startActivity(intent);
                return;
            default:
                PaymentActivity activity;
                RecapPrePaymentFragment recapPrePaymentFragment = (RecapPrePaymentFragment) target;
                Intrinsics.checkNotNullParameter(recapPrePaymentFragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached.
                FragmentActivity fragmentActivity = recapPrePaymentFragment.requireActivity();
                if (fragmentActivity instanceof PaymentActivity) {
                    activity = (PaymentActivity) fragmentActivity;
                } else {
                    activity = null;
                }
                // When the host is any other activity, the click is ignored.
                if (activity != null) {
                    Intrinsics.checkNotNullExpressionValue(arg, "it");
                    activity.modifyPayment(arg);
                    return;
                }
                return;
        }
    }
}
