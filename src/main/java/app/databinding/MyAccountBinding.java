/*
 * Declares the base type of an account screen binding. It holds final references to the screen's
 * inputs, spinner, buttons, labels and dividers, and a public field for the account view model.
 * Subclasses pass the views they locate in the layout to the constructor and implement
 * setMyAccountViewModel, which decides how the model reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.connected.MyAccountViewModel;

public abstract class MyAccountBinding extends ViewDataBinding {
  // views
  public final android.widget.EditText nameInput;
  public final android.widget.Spinner accountSpinner;
  public final android.widget.Button cancelButton;
  public final android.widget.Button saveButton;
  public final com.dd.morphingbutton.impl.CircularProgressButton submitButton;
  public final android.widget.EditText addressInput;
  public final android.widget.TextView titleView;
  public final android.widget.TextView subtitleView;
  public final android.widget.TextView balanceView;
  public final android.widget.TextView dateView;
  public final android.widget.TextView statusView;
  public final android.widget.TextView amountView;
  public final android.widget.TextView hintView;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final android.widget.TextView labelView;
  public final android.widget.TextView infoView;
  public final android.widget.TextView errorView;
  public final android.widget.EditText emailInput;
  public final android.view.View dividerTop;
  public final android.view.View dividerBottom;
  public final android.widget.TextView footerView;
  public final android.widget.TextView headerView;
  // variables
  public MyAccountViewModel myAccountViewModel;

  public abstract void setMyAccountViewModel(@Nullable MyAccountViewModel myAccountViewModel);

  /**
   * Takes the root plus one argument per view field, in field order. Swapping two views of the
   * same type would still compile and would bind the wrong view.
   */
  public MyAccountBinding(Object bindingComponent, @NonNull View root_,
      android.widget.EditText nameInput, android.widget.Spinner accountSpinner,
      android.widget.Button cancelButton, android.widget.Button saveButton,
      com.dd.morphingbutton.impl.CircularProgressButton submitButton,
      android.widget.EditText addressInput, android.widget.TextView titleView,
      android.widget.TextView subtitleView, android.widget.TextView balanceView,
      android.widget.TextView dateView, android.widget.TextView statusView,
      android.widget.TextView amountView, android.widget.TextView hintView,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView labelView,
      android.widget.TextView infoView, android.widget.TextView errorView,
      android.widget.EditText emailInput, android.view.View dividerTop,
      android.view.View dividerBottom, android.widget.TextView footerView,
      android.widget.TextView headerView) {
    // The third argument is ViewDataBinding's count of local observable fields, so subclasses can
    // register up to 11 observed values, numbered 0 to 10.
    super(bindingComponent, root_, 11);
    // Each reference is stored once, and because the fields are final a view cannot be replaced
    // after construction. Null arguments are stored as given.
    this.nameInput = nameInput;
    this.accountSpinner = accountSpinner;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.submitButton = submitButton;
    this.addressInput = addressInput;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.balanceView = balanceView;
    this.dateView = dateView;
    this.statusView = statusView;
    this.amountView = amountView;
    this.hintView = hintView;
    this.rootLayout = rootLayout;
    this.labelView = labelView;
    this.infoView = infoView;
    this.errorView = errorView;
    this.emailInput = emailInput;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.footerView = footerView;
    this.headerView = headerView;
  }
}
