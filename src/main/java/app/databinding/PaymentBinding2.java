/*
 * Declares the base type of a payment screen binding. It holds final references to an amount
 * input, several labels and a separator, plus a public payment view model field that subclasses
 * fill through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

public abstract class PaymentBinding2 extends ViewDataBinding {
  // views
  public final android.widget.EditText amountInput;
  public final android.widget.TextView titleView;
  public final android.widget.TextView descriptionView;
  public final android.widget.TextView beneficiaryView;
  public final android.widget.TextView dateView;
  public final android.widget.TextView referenceView;
  public final android.widget.TextView amountView;
  public final android.widget.TextView feesView;
  public final android.widget.TextView totalView;
  public final android.view.View separatorView;
  public final android.widget.TextView footerView;
  // variables
  public PaymentViewModel paymentViewModel;

  public abstract void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel);

  /**
   * Arguments follow field order. Views of the same type are interchangeable at compile time, so
   * the order must match what the subclass maps from the layout.
   */
  public PaymentBinding2(Object bindingComponent, @NonNull View root_,
      android.widget.EditText amountInput, android.widget.TextView titleView,
      android.widget.TextView descriptionView, android.widget.TextView beneficiaryView,
      android.widget.TextView dateView, android.widget.TextView referenceView,
      android.widget.TextView amountView, android.widget.TextView feesView,
      android.widget.TextView totalView, android.view.View separatorView,
      android.widget.TextView footerView) {
    // Reserves 10 local observable field slots, numbered 0 to 9, for subclasses.
    super(bindingComponent, root_, 10);
    this.amountInput = amountInput;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.beneficiaryView = beneficiaryView;
    this.dateView = dateView;
    this.referenceView = referenceView;
    this.amountView = amountView;
    this.feesView = feesView;
    this.totalView = totalView;
    this.separatorView = separatorView;
    this.footerView = footerView;
  }
}
