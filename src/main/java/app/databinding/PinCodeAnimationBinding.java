/*
 * Wraps a layout whose root is itself a Lottie animation view and passes that view to
 * SingleViewBinding as the container. The pin code view model is accepted under id 14 but not
 * kept, and a rebind only clears the dirty flag, so the binding never changes the animation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.airbnb.lottie.LottieAnimationView;
import com.quanofen.mobile.payee.viewModel.PinCodeViewModel;

public final class PinCodeAnimationBinding extends SingleViewBinding {
  public long dirtyFlags = -1;

  public PinCodeAnimationBinding(@NonNull DataBindingComponent context, @NonNull View viewRoot) {
    // mapBindings with one slot returns the root in slot 0, which is why the root is cast to the
    // animation view.
    super(context, viewRoot, (LottieAnimationView) ViewDataBinding.mapBindings(context, viewRoot, 1, null, null)[0]);
    ((LottieAnimationView) container).setTag(null);
    setRootTag(viewRoot);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet;
    // 14: pin code view model, accepted but not stored
    if (14 == variableId) {
      PinCodeViewModel pinCodeViewModel = (PinCodeViewModel) value;
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The value 2 marks a full rebind; hasPendingBindings reads it and executeBindings clears
      // it.
      dirtyFlags = 2;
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
}
