/*
 * Binds a layout whose root is a ConstraintLayout and which has no binding expressions, so the
 * class keeps only the dirty-flag bookkeeping that ViewDataBinding expects. The constructor maps
 * one view, clears its tag, marks the binding dirty and requests a rebind. executeBindings then
 * just clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


public final class ConstraintRootBinding extends ScreenBinding2 {
  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x1, the
   * only flag this layout has.
   */
  public long mDirtyFlags = -1L;

  public ConstraintRootBinding(final DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private ConstraintRootBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
    super(root, bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
