/*
 * Abstract base for a layout rooted in a CoordinatorLayout. It exposes that layout and declares
 * setViewModel for a PasswordViewModel, registers no observable fields, and leaves any use of the
 * view model to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.PasswordViewModel;

public abstract class PasswordCoordinatorBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public PasswordCoordinatorBinding(final Object bindingComponent,
      final View root, final CoordinatorLayout coordinatorLayout
      ) {
    super(bindingComponent, root, 0);
    this.coordinatorLayout = coordinatorLayout;
  }

  public abstract void setViewModel(PasswordViewModel ViewModel);
}
