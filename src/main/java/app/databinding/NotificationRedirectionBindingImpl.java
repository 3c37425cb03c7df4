/*
 * Binds a layout with no expressions to a NotificationRedirectionViewModel. The model is stored,
 * but nothing is observed or written to views, so a rebind only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.NotificationRedirectionViewModel;


public final class NotificationRedirectionBindingImpl extends NotificationRedirectionBinding {
    public long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object localFieldObject, int i2) {
        // No LiveData or observable is registered, so a field change is never reported as handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (9 != variableId) {
            return false;
        }
        // The layout does not read the view model; only its type is checked.
        setViewModel((NotificationRedirectionViewModel) variable);
        return true;
    }

    public NotificationRedirectionBindingImpl(DataBindingComponent component, View view) {
        // One slot, the root ConstraintLayout; no id-only views are mapped.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    // Receives the views mapped before the superclass is built.
    private NotificationRedirectionBindingImpl(DataBindingComponent component, View view, Object[] o) {
        super(view, component);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) o[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // app.databinding.NotificationRedirectionBinding
    public final void setViewModel(NotificationRedirectionViewModel viewModel) {
        // Sets no dirty bit and requests no rebind, since executeBindings has nothing that depends
        // on the model.
        this.mViewModel = viewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Clears the flags without touching any view.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 keeps hasPendingBindings true until the requested pass clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
