/*
 * Abstract binding base for a PIN entry screen. It holds a submit Button, a TextView, a
 * PinCodeComponent, a WebView and the PinCodeViewModel field, and subclasses implement both
 * setters.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.quanofen.mobile.payee.viewModel.PinCodeViewModel;
import com.quanofen.mobile.payee.views.pincode.PinCodeComponent;

public abstract class PinCodeBinding extends ViewDataBinding {

  public final Button submitButton;

  public final TextView pinCodeText;

  public final PinCodeComponent pinCode;

  public final WebView webViewPrint;

  public PinCodeViewModel mPinCodeViewModel;

  public PinCodeBinding(Object _bindingComponent, View _root,
      Button submitButton, TextView pinCodeText, PinCodeComponent pinCode, WebView webViewPrint) {
    // 1 sizes the local field table, so a subclass can register one observable, under id 0.
    super(_bindingComponent, _root, 1);
    this.submitButton = submitButton;
    this.pinCodeText = pinCodeText;
    this.pinCode = pinCode;
    this.webViewPrint = webViewPrint;
  }

  public abstract void setViewModel(PaymentViewModel viewModel);

  public abstract void setPinCodeViewModel(PinCodeViewModel pinCodeViewModel);
}
