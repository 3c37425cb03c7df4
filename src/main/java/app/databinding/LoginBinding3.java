/*
 * Base binding for the login layout. It has no views or observed fields of its own; subclasses
 * provide the view model setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.LoginViewModel;

public abstract class LoginBinding3 extends ViewDataBinding {

    public abstract void setLoginViewModel(LoginViewModel viewModel);

    public LoginBinding3(View view, Object obj) {
        super(obj, view, 0);
    }
}
