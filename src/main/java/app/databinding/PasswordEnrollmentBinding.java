/*
 * Binds a password enrollment layout whose root is a ScrollView and whose other three views are
 * found by id but not kept, so no data is bound. setVariable accepts any id and stores nothing,
 * and executeBindings only clears the flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.ancv.beneficiaire.R;

public final class PasswordEnrollmentBinding extends GenericViewBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public PasswordEnrollmentBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 is the root ScrollView, and 1 to 3 come from viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private PasswordEnrollmentBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view);
        this.dirtyFlags = -1;
        ((ScrollView) objArr[0]).setTag(null);
        // The layout tags are needed only while mapBindings maps the views, so they are cleared
        // before the root is tagged with this binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every variable id and ignores the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.loadingPasswordView, 1);
        viewIds.put(R.id.titleNewPasswordId, 2);
        viewIds.put(R.id.enrollment_button, 3);
    }
}
