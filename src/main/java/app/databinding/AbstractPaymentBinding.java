/*
 * Base for a data-binding class whose subclasses supply a payment view model setter; it passes
 * zero observable local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

public abstract class AbstractPaymentBinding extends ViewDataBinding
{
    public abstract void setViewModel(final PaymentViewModel p0);
    
    public AbstractPaymentBinding(final Object o, final View view) {
        super(o, view, 0);
    }
}
