/*
 * Abstract binding with no observed fields that adds a refresh operation for subclasses to
 * implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshableBinding extends ViewDataBinding {
  public RefreshableBinding(final View root, final Object bindingComponent
      ) {
    super(bindingComponent, root, 0);
  }

  public abstract void refresh();
}
