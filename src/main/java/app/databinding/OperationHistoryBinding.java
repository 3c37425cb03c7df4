/*
 * Binds a screen whose only held view is its CoordinatorLayout root; eight more views are found by
 * id, but none receives bound data. Variable 11 is accepted without being stored, so
 * executeBindings has nothing to push and only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.ancv.beneficiaire.R;

public final class OperationHistoryBinding extends CoordinatorLayoutBinding {
    // This screen's name for the root CoordinatorLayoutBinding holds.
    public final CoordinatorLayout rootLayout = coordinatorLayout;

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public OperationHistoryBinding(DataBindingComponent bindingComponent, View view) {
        // Nine slots: 0 is the root, and 1 to 8 come from viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIds));
    }

    private OperationHistoryBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (CoordinatorLayout) objArr[0]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next executeBindings.
            this.dirtyFlags = 2;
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
        // Returns true for id 11 without keeping the value; any other id returns false.
        if (11 != i) {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, and afterwards hasPendingBindings reports false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_operation_history, 1);
        viewIds.put(R.id.layoutFilterDate, 2);
        viewIds.put(R.id.textPeriod, 3);
        viewIds.put(R.id.dateBegin, 4);
        viewIds.put(R.id.dateEnd, 5);
        viewIds.put(R.id.cancelButton, 6);
        viewIds.put(R.id.operationViewTabId, 7);
        viewIds.put(R.id.operationViewFragmentPager, 8);
    }
}
