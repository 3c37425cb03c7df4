/*
 * Abstract base for a PIN code layout that keeps its PinCodeComponent view and the view model set
 * through the subclass's setViewModel; it observes no fields (count 0).
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.PinCodeViewModel;
import com.quanofen.mobile.payee.views.pincode.PinCodeComponent;

public abstract class PinCodeBinding3 extends ViewDataBinding {
    public final PinCodeComponent pinCodeComponent;
    public PinCodeViewModel viewModel;

    public abstract void setViewModel(PinCodeViewModel pinCodeViewModel);

    public PinCodeBinding3(Object obj, View view, PinCodeComponent layoutPinCode) {
        super(obj, view, 0);
        this.pinCodeComponent = layoutPinCode;
    }
}
