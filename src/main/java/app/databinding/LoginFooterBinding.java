package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.LoginViewModel;

/**
 * Base binding of fragment_splash_screen (LoginFooterBindingImpl): takes the view before the
 * binding component, like LoginBinding3, and observes no fields.
 */
public abstract class LoginFooterBinding extends ViewDataBinding {

    public LoginFooterBinding(View view, Object bindingComponent) {
        super(bindingComponent, view, 0);
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
