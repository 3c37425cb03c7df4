/*
 * One-argument Kotlin function that ignores its argument and sets the modif_payment_explain label
 * to the fixed modif_payment_description string, so every call writes the same text whatever value
 * arrives.
 */
package app.payment.finish;

import android.widget.TextView;


import com.quanofen.mobile.payee.views.fragments.payment.ModifPaymentFragment;

import fr.ancv.beneficiaire.R;

/**
 * Sets the explanatory label text when the observed payment amount changes.
 */
public final class ModifPaymentDescriptionBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final ModifPaymentFragment fragment;

    /**
     * The view found under that id must be a TextView, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object o) {
        ((TextView) fragment.findCachedViewById(R.id.modif_payment_explain))
                .setText(fragment.getString(R.string.modif_payment_description));
        return kotlin.Unit.INSTANCE;
    }

    public ModifPaymentDescriptionBinder(ModifPaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
