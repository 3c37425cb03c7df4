/*
 * Binds a loading screen that has no binding expressions. It finds the loading animation, the
 * message text, the retry button and a guideline by id, hands the first three to
 * LoadingButtonBinding, and otherwise keeps only dirty-flag bookkeeping. The constructor maps five
 * slots, clears the root's tag, marks everything dirty and requests a rebind. executeBindings just
 * clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


import com.quanofen.mobile.payee.views.animation.LoadingAnimation;

import fr.ancv.beneficiaire.R;

public final class LoadingEnrollmentBinding extends LoadingButtonBinding {
  /**
   * Maps view ids to slots in the array that mapBindings returns; slot 0 is the root
   * ConstraintLayout, so the ids here start at slot 1.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingEnrollmentView, 1);
    // The security SDK's "message" id; the SDK's resources are merged into the app's, so it is
    // R.id.message, and the message view in the layout must carry that id.
    sViewsWithIds.put(R.id.message, 2);
    sViewsWithIds.put(R.id.error_retry, 3);
    sViewsWithIds.put(R.id.horizontal_guideline, 4);
  }

  public LoadingEnrollmentBinding(final DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LoadingEnrollmentBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
    // Slot order differs from argument order: slot 3 is the retry button, slot 1 the animation and
    // slot 2 the message view, matching the ids in sViewsWithIds.
    super(bindingComponent, root
        , (Button) bindings[3]
        , (LoadingAnimation) bindings[1]
        , (TextView) bindings[2]);
    // The cast checks the guideline's type when the binding is built; the reference is not kept.
    Guideline horizontalGuideline = (Guideline) bindings[4];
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
