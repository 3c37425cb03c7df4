/*
 * Abstract base binding with no exposed views and zero observable slots. Subclasses receive a
 * payment view model and a pin code view model through the two setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.quanofen.mobile.payee.viewModel.PinCodeViewModel;

public abstract class PaymentBinding3 extends ViewDataBinding {
	public PaymentBinding3(final Object o, final View view) {
		super(o, view, 0);
	}

	public abstract void setPaymentViewModel(final PaymentViewModel paymentViewModel);

	public abstract void setPinCodeViewModel(final PinCodeViewModel pinCodeViewModel);
}
