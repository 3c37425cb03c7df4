/*
 * Keeps the password field and the view model's passwordField in step through two dirty bits. Bit
 * 1, set by setLoginViewModel, copies the stored value into the field; bit 2, set by
 * invalidateAll, attaches the text watcher whose listener copies each edit back.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanofen.mobile.payee.viewModel.LoginViewModel;

import fr.ancv.beneficiaire.R;

/**
 * Binding of fragment_password (what DataBinderMapperImpl builds for it, PasswordFragment inflates
 * it as LoginBinding3): the password field shows the view model's passwordField when bound, and
 * each edit is written back into it (LoginBinding3 observes no fields, so only the edits flow back).
 */
public final class LoginBinding2 extends LoginBinding3 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pwd_modify_old_field, 1);
    }

    public LoginViewModel mLoginViewModel;
    public long dirtyFlags;
    public final EditText passwordView;
    /**
     * Runs on every text change once attached; with no view model the edit is dropped. Writing
     * passwordField requests no pass, since onFieldChange never reports a change, so there is no
     * write-back loop.
     */
    public final InverseBindingListener passwordListener = () -> {
        if (mLoginViewModel != null) {
            mLoginViewModel.getPasswordField().set(TextViewBindingAdapter.getTextString(LoginBinding2.this.passwordView));
        }
    };

    public LoginBinding2(DataBindingComponent bindingComponent, View view) {
        super(view, bindingComponent);
        // Index 1 is the EditText keyed by pwd_modify_old_field; index 0 is the root view.
        this.passwordView = (EditText) ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds)[1];
        // Overwritten at once by invalidateAll, which sets the flags to 2.
        this.dirtyFlags = -1L;
        view.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLoginViewModel(LoginViewModel viewModel) {
        this.mLoginViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: setLoginViewModel called after invalidateAll leaves dirty at 3, so one pass
        // both writes the text and attaches the watcher. With a null view model the field keeps
        // its current text.
        if ((dirty & 1L) != 0L && mLoginViewModel != null) {
            TextViewBindingAdapter.setText(passwordView, mLoginViewModel.getPasswordField().get());
        }
        if ((dirty & 2L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(passwordView, null, null, null, passwordListener);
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
            // Assignment drops a pending bit 1: the next pass then attaches the watcher but does
            // not rewrite the text until setLoginViewModel runs again.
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
