/*
 * Concrete binding for a layout whose only mapped view is a root ConstraintLayout and which binds
 * no variables. Its dirty flag is its only state: invalidateAll sets it, requestRebind schedules a
 * pass, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class ConstraintBinding extends ScreenBinding {
    public long mDirtyFlags = -1L;

    public ConstraintBinding(DataBindingComponent bindingComponent, View view) {
        // One binding slot, which holds the root view; no view-id lookup table is passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private ConstraintBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Replaces the initial -1 flag with 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
