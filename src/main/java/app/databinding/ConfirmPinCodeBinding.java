/*
 * Binds a layout whose root is a constraint layout holding an app bar and a toolbar, but binds no
 * data. The app bar is handed to SingleViewBinding as the container, setVariable returns true for
 * any id without storing the value, and a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.google.android.material.appbar.AppBarLayout;

import fr.ancv.beneficiaire.R;

public final class ConfirmPinCodeBinding extends SingleViewBinding {
  /**
   * Maps the two layout ids to slots 1 and 2 of the array that mapBindings fills; slot 0 is the
   * root.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts with every bit set, so hasPendingBindings reports work until the constructor's
   * invalidateAll narrows the flags to 1.
   */
  public long dirtyFlags = -1;

  public ConfirmPinCodeBinding(@NonNull DataBindingComponent context, @NonNull View viewRoot) {
    this(context, viewRoot, ViewDataBinding.mapBindings(context, viewRoot, 3, null, viewIdMap));
  }

  private ConfirmPinCodeBinding(DataBindingComponent context, View viewRoot, Object[] bindings) {
    super(context, viewRoot, (AppBarLayout) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(viewRoot);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  static {
    viewIdMap.put(R.id.appbar_layout_confirm_pin_code, 1);
    viewIdMap.put(R.id.toolbar_confirm_pin_code, 2);
  }
}
