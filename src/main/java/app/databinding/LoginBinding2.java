package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.quanofen.mobile.payee.viewModel.LoginViewModel;

/**
 * Binding of fragment_password (what DataBinderMapperImpl builds for it, PasswordFragment inflates
 * it as LoginBinding3): the view model is stored; no expression reads it.
 */
public final class LoginBinding2 extends LoginBinding3 {
    public LoginViewModel mLoginViewModel;
    public long dirtyFlags;

    public LoginBinding2(DataBindingComponent bindingComponent, View view) {
        super(view, bindingComponent);
        this.dirtyFlags = -1L;
        view.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLoginViewModel(LoginViewModel viewModel) {
        this.mLoginViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof LoginViewModel) {
            setLoginViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }
}
