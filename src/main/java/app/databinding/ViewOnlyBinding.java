/*
 * Abstract base for bindings that only hold views: it passes zero observed fields to
 * ViewDataBinding and adds nothing else.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBinding extends ViewDataBinding {
  public ViewOnlyBinding(final Object bindingComponent, final View root
      ) {
    super(bindingComponent, root, 0);
  }
}
