/*
 * Abstract binding holding one input field, four labels and a payment view model, with the setter
 * left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

public abstract class PaymentDetailsBinding extends ViewDataBinding
{
    public final TextView firstLabel;
    public final EditText inputField;
    public final TextView fourthLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public PaymentViewModel viewModel;
    
    /**
     * The constructor takes inputField first, then the four labels in order, which differs from
     * the order the fields are declared in.
     */
    public PaymentDetailsBinding(final Object o, final View view, final EditText inputField, final TextView firstLabel, final TextView secondLabel, final TextView thirdLabel, final TextView fourthLabel) {
        // Six is the number of observable local fields ViewDataBinding reserves for a subclass to
        // register.
        super(o, view, 6);
        this.inputField = inputField;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }
    
    public abstract void setViewModel(final PaymentViewModel p0);
}
