/*
 * Abstract binding holding a text view, a second view and an untyped view model slot, which
 * subclasses such as EndowmentBindingImpl2 fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingPaymentBinding extends ViewDataBinding
{
    public Object viewModel;
    public final View secondaryView;
    public final TextView textView;
    
    public LoadingPaymentBinding(final Object o, final View view, final TextView textView, final View secondaryView) {
        super(o, view, 0);
        this.textView = textView;
        this.secondaryView = secondaryView;
    }
}
