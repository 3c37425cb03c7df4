/*
 * Binds an OperationViewModel to a layout so that the empty-state container shows only while there
 * is no operation and no raised error. Setting the view model, or a change in either watched
 * LiveData, sets a dirty bit and schedules a rebind. executeBindings then re-registers both
 * LiveData, reads their current values and sets the container's visibility. Bits: 1 means
 * operations changed, 2 means error changed, 4 means the view model was replaced and 8 means a
 * full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.quanofen.mobile.payee.viewModel.OperationViewModel;

import fr.ancv.beneficiaire.R;

import java.util.List;


public final class OperationBindingImpl extends OperationBindingBase {
    /**
     * Maps the recycler and error-label view ids to binding slots 2 and 3, so that mapBindings can
     * find views that carry no binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recycler_operations, 2);
        sparseIntArray.put(R.id.textErrorLabel, 3);
    }

    public OperationBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 is the root, 1 is the empty container, and 2 and 3 come from the id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private OperationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FrameLayout) bindings[1]);
        RecyclerView recyclerView = (RecyclerView) bindings[2];
        TextView textView = (TextView) bindings[3];
        // Clears the binding tags now that mapBindings has located these views.
        this.emptyContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and resets them under the lock, so a change that arrives
        // during this pass sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OperationViewModel operationViewModel = this.mViewModel;
        long viewModelDirty = dirtyFlags & 15L;
        List list = null;
        Boolean error;
        if (viewModelDirty != 0L) {
            LiveData operations;
            LiveData errorLive;
            if (operationViewModel != null) {
                operations = operationViewModel.operations;
                errorLive = operationViewModel.error;
            } else {
                errorLive = null;
                operations = null;
            }
            // Moves each slot's observer to the current view model's LiveData, or drops it when
            // the model is null.
            updateLiveDataRegistration(0, operations);
            updateLiveDataRegistration(1, errorLive);
            list = operations != null ? (List) operations.getValue() : null;
            error = errorLive != null ? (Boolean) errorLive.getValue() : null;
        } else {
            error = null;
        }
        if (viewModelDirty != 0L) {
            View emptyView = this.emptyContainer;
            // The empty view is hidden once there are operations or an error is shown.
            boolean hasContent = list != null && !list.isEmpty() || error != null && error.booleanValue();
            // 8 is View.GONE and 0 is View.VISIBLE. For example, an empty list with error false
            // leaves the container visible, while one operation hides it. A null error counts as
            // no error.
            emptyView.setVisibility(hasContent ? 8 : 0);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 is the operations LiveData and slot 1 is the error LiveData, matching the
        // registrations in executeBindings.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData liveData = (LiveData) obj;
            return onChangeModelLiveData(fieldId);
        }
        LiveData liveData = (LiveData) obj;
        // LiveData observers report field id 0 for any value change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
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
            // Overwrites rather than ORs the flags. Pending partial bits are folded into the full
            // pass because every branch tests the same mask, 15.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Variable id 11 is the only one this layout accepts.
        if (11 == variableId) {
            setViewModel((OperationViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(OperationViewModel operationViewModel) {
        this.mViewModel = operationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    public final boolean onChangeModelLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
