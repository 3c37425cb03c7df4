/*
 * Binds a CoordinatorLayout root that holds a toolbar and a container. It finds both by id,
 * exposes the root through the superclass, and binds nothing. The view model is accepted under id
 * 12 but neither stored nor read, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


import com.quanofen.mobile.payee.viewModel.PasswordViewModel;

import fr.ancv.beneficiaire.R;

public final class ToolbarContainerBinding extends PasswordCoordinatorBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Slot 0 is the CoordinatorLayout root passed to the superclass; the toolbar and container
    // take slots 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_modify_password, 1);
    sViewsWithIds.put(R.id.container, 2);
  }

  public ToolbarContainerBinding(final DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ToolbarContainerBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
    super(bindingComponent, root
        , (CoordinatorLayout) bindings[0]);
    // The casts check the toolbar and container types when the binding is built; neither reference
    // is kept.
    FrameLayout container = (FrameLayout) bindings[2];
    Toolbar toolbar = (Toolbar) bindings[1];
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-pass flag. No method here sets 0x1 for the view model, since
        // setViewModel and setVariable leave the flags alone.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int index) {
    switch (localFieldId) {
        default: 
          return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
        // Id 12 is reported as handled, so callers see the variable as known, though its value is
        // dropped.
        case 12 :
        {
            PasswordViewModel viewModel = (PasswordViewModel) variable;
            break;
        }
        default:
        {
            variableSet = false;
        }
    }
      return variableSet;
  }

  @Override
  public final void setViewModel(PasswordViewModel ViewModel) {
    // this layout binds nothing from the view model
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
