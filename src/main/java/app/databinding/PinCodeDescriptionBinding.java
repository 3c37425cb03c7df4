/*
 * Binds a pin-code screen rooted in a ScrollView that has no binding expressions. The continue
 * button and the PinCodeComponent go to the superclass, while a description text and a guideline
 * are only type-checked. The constructor clears the root's tag, marks the binding dirty and
 * requests a rebind; executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


import com.quanofen.mobile.payee.views.pincode.PinCodeComponent;
import com.dd.morphingbutton.impl.CircularProgressButton;

import fr.ancv.beneficiaire.R;

public final class PinCodeDescriptionBinding extends PinCodeBinding2 {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Slot 0 is the root and the ids map to slots 1 to 4. The constructor must read the same
    // slots, for example slot 3 for the continue button and slot 2 for the pin-code component.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_description, 1);
    sViewsWithIds.put(R.id.pinCodeComponent, 2);
    sViewsWithIds.put(R.id.continue_button, 3);
    sViewsWithIds.put(R.id.horizontal_guideline, 4);
  }

  public PinCodeDescriptionBinding(final DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PinCodeDescriptionBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
    super(bindingComponent, root
        , (CircularProgressButton) bindings[3]
        , (PinCodeComponent) bindings[2]);
    // Reading these slots checks their types when the binding is built; neither is stored.
    TextView fragmentDescription = (TextView) bindings[1];
    Guideline horizontalGuideline = (Guideline) bindings[4];
    ((ScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces the all-bits -1 starting value with the single flag 0x1.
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
