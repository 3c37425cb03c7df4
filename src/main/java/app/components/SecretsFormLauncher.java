/*
 * When the flag is false, opens SecretsFormActivity with the ISREQUIRED extra set to true. When
 * the flag is true, it does nothing.
 */
package app.components;

import android.content.Intent;

import com.quanofen.mobile.payee.views.activities.SecretsFormActivity;
import com.quanofen.mobile.payee.views.fragments.connected.BalanceFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SecretsFormLauncher extends Lambda implements Function1 {
    public final BalanceFragment fragment;

    public SecretsFormLauncher(BalanceFragment balanceFragment) {
        super(1);
        this.fragment = balanceFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;

        // A null flag throws a NullPointerException on unboxing here. The extra is read by the
        // started activity under the same key.
        if (!it.booleanValue()) {
            Intent intent = new Intent(this.fragment.requireContext(), SecretsFormActivity.class);
            intent.putExtra("ISREQUIRED", true);
            this.fragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
