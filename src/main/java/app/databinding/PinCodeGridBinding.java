/*
 * Declares the base type of a pin pad binding: a clear button, a grid, six dot images, and a
 * public pin code view model that subclasses set through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.PinCodeViewModel;

public abstract class PinCodeGridBinding extends ViewDataBinding {
  // views
  public final android.widget.ImageView clearButton;
  public final android.widget.GridView gridView;
  public final android.widget.ImageView pinDot1;
  public final android.widget.ImageView pinDot2;
  public final android.widget.ImageView pinDot3;
  public final android.widget.ImageView pinDot4;
  public final android.widget.ImageView pinDot5;
  public final android.widget.ImageView pinDot6;
  // variables
  public PinCodeViewModel pinCodeViewModel;

  public abstract void setPinCodeViewModel(@Nullable PinCodeViewModel pinCodeViewModel);

  /**
   * The dots are passed in order 1 to 6; PinCodeGridBindingImpl fills them from slots 1 to 6 of
   * its mapped array.
   */
  public PinCodeGridBinding(Object bindingComponent, @NonNull View root_,
      android.widget.ImageView clearButton, android.widget.GridView gridView,
      android.widget.ImageView pinDot1, android.widget.ImageView pinDot2,
      android.widget.ImageView pinDot3, android.widget.ImageView pinDot4,
      android.widget.ImageView pinDot5, android.widget.ImageView pinDot6) {
    // Two local observable field slots, which PinCodeGridBindingImpl uses for the view model's two
    // lists.
    super(bindingComponent, root_, 2);
    this.clearButton = clearButton;
    this.gridView = gridView;
    this.pinDot1 = pinDot1;
    this.pinDot2 = pinDot2;
    this.pinDot3 = pinDot3;
    this.pinDot4 = pinDot4;
    this.pinDot5 = pinDot5;
    this.pinDot6 = pinDot6;
  }
}
