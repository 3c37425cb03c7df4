/*
 * Abstract base for a password layout that keeps no views or observed fields of its own;
 * subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.PasswordViewModel;

public abstract class PasswordBinding2 extends ViewDataBinding {

    public abstract void setViewModel(PasswordViewModel passwordViewModel);

    public PasswordBinding2(Object obj, View view) {
        super(obj, view, 0);
    }
}
