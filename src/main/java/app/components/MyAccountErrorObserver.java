/*
 * Maps a ResponseCode from an account operation to a long toast. NetworkNeeded shows the generic
 * no-network text, and Error shows the account update failure text. Null and any other code stay
 * silent. It matches BalanceErrorObserver except for the error string.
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

public final class MyAccountErrorObserver extends Lambda implements Function1 {
    public final MyAccountFragment fragment;

    public MyAccountErrorObserver(MyAccountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ResponseCode responseCode = (ResponseCode) obj;

        // Null is skipped first, because a switch on a null enum throws a NullPointerException.
        if (responseCode != null) {
            switch (responseCode) {
                case NetworkNeeded:
                    Context activity = this.fragment.requireActivity();
                    String message = this.fragment.getString(R.string.generic_error_no_network);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.generic_error_no_network)");
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    break;
                case Error:
                    Context activity2 = this.fragment.requireActivity();
                    // Any Error that reaches this observer is shown as an update failure, whatever
                    // operation produced it.
                    String message2 = this.fragment.getString(R.string.my_account_error_updating);
                    Intrinsics.checkNotNullExpressionValue(message2, "getString(R.string.my_account_error_updating)");
                    Toast.makeText(activity2, message2, Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
