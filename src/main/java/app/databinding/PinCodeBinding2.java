/*
 * Base binding holding a confirm button and a PinCodeComponent view. NO_ID, which is 0, is passed
 * to the base class as the observed field count, so it tracks no observables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.views.pincode.PinCodeComponent;
import com.dd.morphingbutton.impl.CircularProgressButton;

public abstract class PinCodeBinding2 extends ViewDataBinding
{
	public static final int NO_ID = 0;

	public final PinCodeComponent pinCodeComponent;


	public PinCodeBinding2(Object bindingComponent, View view,
			CircularProgressButton confirmbutton,
			PinCodeComponent pinCodeComponent)
	{
		super(bindingComponent,view,NO_ID);

		this.confirmButton = confirmbutton;
		this.pinCodeComponent = pinCodeComponent;
	}

	public final CircularProgressButton confirmButton;


}
