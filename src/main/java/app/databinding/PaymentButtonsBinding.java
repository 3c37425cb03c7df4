/*
 * Abstract binding that exposes a confirm button and two text views and holds a PaymentViewModel
 * for a subclass to bind them to.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

public abstract class PaymentButtonsBinding extends ViewDataBinding {
	public final Button confirmButton;
	public final TextView primaryTextView;
	public final TextView secondaryTextView;
	public PaymentViewModel paymentViewModel;

	public PaymentButtonsBinding(final Object o, final View view, final Button confirmButton,
								 final TextView primaryTextView, final TextView secondaryTextView) {
		// Reserves two observable slots for registrations on the view model.
		super(o, view, 2);
		this.confirmButton = confirmButton;
		this.primaryTextView = primaryTextView;
		this.secondaryTextView = secondaryTextView;
	}

	public abstract void setPaymentViewModel(final PaymentViewModel paymentViewModel);
}
