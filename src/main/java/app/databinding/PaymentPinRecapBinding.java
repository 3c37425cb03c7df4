/*
 * Binds a payment recap screen that holds a web view, a pin pad and a submit button. Only the pin
 * code view model is stored. setPinCodeViewModel sets a dirty bit, and executeBindings hands the
 * model to the pin pad and observes its error LiveData, whose value decides whether the submit
 * button is enabled. A change of that LiveData reaches onFieldChange, which marks only the button
 * for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;


import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.quanofen.mobile.payee.viewModel.PinCodeViewModel;
import com.quanofen.mobile.payee.views.pincode.PinCodeComponent;

import fr.ancv.beneficiaire.R;

public final class PaymentPinRecapBinding extends PinCodeBinding {
  // This screen's name for the pin pad PinCodeBinding holds.
  public final PinCodeComponent pinCodeView = pinCode;
  /**
   * Maps six layout ids to slots 3 to 8. The pin pad and the submit button, in slots 1 and 2, are
   * not in the map, and slot 0 is the root scroll view.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Bits are 0x1 when the error LiveData changes, 0x4 for a new pin code view model and 0x8 for a
   * full rebind.
   */
  public long dirtyFlags = -1;

  static {
    viewIdMap.put(R.id.recap_webview, 3);
    viewIdMap.put(R.id.separation_bar, 4);
    viewIdMap.put(R.id.fragment_description, 5);
    viewIdMap.put(R.id.top_view, 6);
    viewIdMap.put(R.id.forgotpincode_label, 7);
    viewIdMap.put(R.id.bottom_view, 8);
  }

  public PaymentPinRecapBinding(@NonNull DataBindingComponent context, @NonNull View viewRoot) {
    this(context, viewRoot, ViewDataBinding.mapBindings(context, viewRoot, 9, null, viewIdMap));
  }

  private PaymentPinRecapBinding(DataBindingComponent context, View viewRoot, Object[] bindings) {
    super(context, viewRoot, (Button) bindings[2], (TextView) bindings[5], (PinCodeComponent) bindings[1],
        (WebView) bindings[3]);
    submitButton.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    pinCodeView.setTag(null);
    setRootTag(viewRoot);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    // 13: payment view model (accepted, not stored), 14: pin code view model
    if (13 == variableId) {
      PaymentViewModel viewModel = (PaymentViewModel) value;
    }
    else if (14 == variableId) {
      setPinCodeViewModel((PinCodeViewModel) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The payment view model is dropped, so this call binds nothing and requests no rebind.
   */
  @Override
  public final void setViewModel(@Nullable PaymentViewModel viewModel) {
  }

  @Override
  public final void setPinCodeViewModel(@Nullable PinCodeViewModel pinCodeViewModel) {
    this.mPinCodeViewModel = pinCodeViewModel;
    synchronized (this) {
      dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(14);
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 8;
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
    boolean changed = false;
    // Local field 0 is the only observed value; executeBindings registers it.
    if (localFieldId != 0) {
      return false;
    }
    // pinCodeViewModel.error changed
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean pinCodeViewModelError = false;
    LiveData<java.lang.Boolean> pinCodeViewModelError1 = null;
    PinCodeViewModel pinCodeViewModel = this.mPinCodeViewModel;

    if ((dirtyFlags & 0xd) != 0) {
        if (pinCodeViewModel != null) {
          // read pinCodeViewModel.error
          pinCodeViewModelError1 = pinCodeViewModel.error;
        }
        // Moves the observer to the current model's LiveData, or drops it when the model is null,
        // so a replaced model stops driving the button.
        updateLiveDataRegistration(0, pinCodeViewModelError1);

        // read ViewDataBinding.safeUnbox(pinCodeViewModel.error.getValue())
        pinCodeViewModelError = ViewDataBinding.safeUnbox(
            pinCodeViewModelError1 != null ? pinCodeViewModelError1.getValue() : null);
    }
    if ((dirtyFlags & 0xd) != 0) {
        // 0xd is 0x1, 0x4 and 0x8 together, so an error change alone updates the button. A null
        // model or a null LiveData value unboxes to false and disables the button.
        this.submitButton.setEnabled(pinCodeViewModelError);
    }
    if ((dirtyFlags & 0xc) != 0) {
        // 0xc leaves out 0x1, so an error change does not hand the model to the pin pad again. For
        // example, flags of 0x1 run only the button block.
        this.pinCodeView.setPinCodeViewModel(pinCodeViewModel);
    }
  }
}
