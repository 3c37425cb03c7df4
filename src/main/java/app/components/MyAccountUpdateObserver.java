/*
 * Reports the result of an account update as a long toast, with one message for each handled
 * ResponseCode. Ok confirms the update, NetworkNeeded shows the generic no-network text and Error
 * shows the update failure text. Null and any other code produce no toast.
 */
package app.components;

import android.content.Context;
import android.widget.Toast;

import app.payee.backend.ResponseCode;

import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;

import fr.ancv.beneficiaire.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyAccountUpdateObserver extends Lambda implements Function1 {
    public final MyAccountFragment fragment;

    public MyAccountUpdateObserver(MyAccountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ResponseCode responseCode = (ResponseCode) obj;

        // This null check must stay in front of the switch, since switching on a null enum throws
        // a NullPointerException.
        if (responseCode != null) {
            switch (responseCode) {
                case Ok:
                    // requireActivity throws IllegalStateException if the fragment is detached, so
                    // a result must arrive while the fragment is still attached.
                    Context activity = this.fragment.requireActivity();
                    String message = this.fragment.getString(R.string.my_account_update_ok);
                    // getString is treated as non-null. This Kotlin check throws at once, naming
                    // the expression, if it ever returns null.
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.my_account_update_ok)");
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    break;
                case NetworkNeeded:
                    Context activity2 = this.fragment.requireActivity();
                    String message2 = this.fragment.getString(R.string.generic_error_no_network);
                    Intrinsics.checkNotNullExpressionValue(message2, "getString(R.string.generic_error_no_network)");
                    Toast.makeText(activity2, message2, Toast.LENGTH_LONG).show();
                    break;
                case Error:
                    Context activity3 = this.fragment.requireActivity();
                    String message3 = this.fragment.getString(R.string.my_account_error_updating);
                    Intrinsics.checkNotNullExpressionValue(message3, "getString(R.string.my_account_error_updating)");
                    Toast.makeText(activity3, message3, Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
