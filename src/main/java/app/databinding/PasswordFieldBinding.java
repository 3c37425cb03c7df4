package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.PasswordViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

/**
 * Base for a password entry screen with one input field, a submit button and an error label.
 */
public abstract class PasswordFieldBinding extends ViewDataBinding
{
  public final CircularProgressButton confirmButton;

  public final TextView errorText;

  public final EditText passwordField;

  public PasswordViewModel viewModel;

  public abstract void setViewModel(PasswordViewModel viewModel);

  /**
   *
   * @param bindingComponent the interface binding this one
   * @param view root View of the screen
   * @param passwordField main enter field
   * @param confirmButton submit button
   * @param errorText error label
   */
  public PasswordFieldBinding(Object bindingComponent, View view,
                                 EditText passwordField, CircularProgressButton confirmButton, TextView errorText)
  {
    // Reserves 4 observable slots for the implementation.
    super(bindingComponent, view, 4);
    this.passwordField = passwordField;
    this.confirmButton = confirmButton;
    this.errorText = errorText;

  }


}
