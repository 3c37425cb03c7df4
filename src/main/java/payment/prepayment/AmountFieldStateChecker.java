/*
 * One-argument Kotlin function object bound to a recap fragment. When invoked with a Boolean, it
 * reads whether the fragment's amount field is enabled, compares that state with the argument, and
 * returns Unit.
 */
package payment.prepayment;

import android.widget.EditText;

import com.quanofen.mobile.payee.views.fragments.prepayment.RecapPrePaymentFragment;

import kotlin.jvm.functions.Function1;

import fr.ancv.beneficiaire.R;

import kotlin.Unit;

public final class AmountFieldStateChecker extends kotlin.jvm.internal.Lambda implements Function1 {

    public final RecapPrePaymentFragment fragment;

    public AmountFieldStateChecker(RecapPrePaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        kotlin.jvm.internal.Intrinsics.areEqual(((EditText)this.fragment.getViewById(R.id.amount_edittext)).isEnabled(), (Boolean)p0);
        return Unit.INSTANCE;
    }

}
