/*
 * Abstract base for a password form binding that holds a PasswordViewModel. It exposes label, hint
 * and message text views, a CircularProgressButton and three TextInputEditText fields. Subclasses
 * implement setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.PasswordViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class PasswordFormBaseBinding extends ViewDataBinding {
  public PasswordViewModel mViewModel;

  public final TextView labelView;

  public final TextView hintView;

  public final TextView messageView;

  public final CircularProgressButton progressButton;

  public final TextInputEditText passwordField;

  public final TextInputEditText newPasswordField;

  public final TextInputEditText oldPasswordField;

  public PasswordFormBaseBinding(final Object bindingComponent,
      final View root, final TextView labelView, final TextView hintView,
      final TextView messageView, final CircularProgressButton progressButton,
      final TextInputEditText passwordField, final TextInputEditText newPasswordField,
      final TextInputEditText oldPasswordField) {
    // Four observable fields are reserved, so a subclass may register up to four LiveData or
    // observable sources under local ids 0 to 3.
    super(bindingComponent, root, 4);
    this.labelView = labelView;
    this.hintView = hintView;
    this.messageView = messageView;
    this.progressButton = progressButton;
    this.passwordField = passwordField;
    this.newPasswordField = newPasswordField;
    this.oldPasswordField = oldPasswordField;
  }

  public abstract void setViewModel(final PasswordViewModel viewModel);
}
