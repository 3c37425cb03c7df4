/*
 * Binds a loading layout rooted in a ScrollView that has no binding expressions. Four views are
 * found by id and type-checked, the root's tag is cleared, and the binding marks itself dirty and
 * requests a rebind. executeBindings only clears the dirty flags, so hasPendingBindings is true
 * only from construction until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


import com.quanofen.mobile.payee.views.animation.LoadingAnimation;

import fr.ancv.beneficiaire.R;

public final class PasswordLoadingBinding extends ViewOnlyBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Maps ids to slots 1 to 4 of the five-slot array from mapBindings; slot 0 is the ScrollView
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.descriptionTitle, 1);
    sViewsWithIds.put(R.id.loadingPasswordView, 2);
    sViewsWithIds.put(R.id.titleNewPasswordId, 3);
    sViewsWithIds.put(R.id.enrollment_button, 4);
  }

  public PasswordLoadingBinding(final DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PasswordLoadingBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
    super(bindingComponent, root);
    // The casts check each view's type when the binding is built; the references are not kept, so
    // no field exposes these views.
    TextView descriptionTitle = (TextView) bindings[1];
    Button enrollmentButton = (Button) bindings[4];
    LoadingAnimation loadingPasswordView = (LoadingAnimation) bindings[2];
    TextView titleNewPassword = (TextView) bindings[3];
    ((ScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The only flag; any nonzero value counts as a pending binding.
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
  public final boolean setVariable(int variableId, Object variable)  {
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
