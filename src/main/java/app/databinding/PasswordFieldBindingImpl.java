/*
 * Binds a password-change layout to a PasswordViewModel. Six view model values set the submit
 * button's enabled state, the enabled state and text of both inputs, the error text colour and the
 * hint visibility, while two text watchers copy typed text back into the view model. Observed
 * values report through onFieldChange, which sets one bit per field; setPasswordViewModel and
 * invalidateAll set their own bits. executeBindings takes and clears the flags, recomputes only
 * the sections whose mask matches and applies them. The single click listener calls onSubmit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quanofen.mobile.payee.viewModel.PasswordViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import fr.ancv.beneficiaire.R;

public final class PasswordFieldBindingImpl extends PasswordBinding
  implements ClickListener.Listener{

  /**
   * Views with layout ids but no binding tag, placed in slots 6 to 10 after the root and tagged
   * views in slots 0 to 5; none of them is passed to the superclass.
   */
  public static final SparseIntArray sViewsWithIds;

  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_btn,6);
    sViewsWithIds.put(R.id.descriptionTitle,7);
    sViewsWithIds.put(R.id.titleNewPasswordId,8);
    sViewsWithIds.put(R.id.pwd_edittext,9);
    sViewsWithIds.put(R.id.pwd_confirm_edittext,10);
  }


  /**
   * Inverse listeners for two-way binding: passwordInput text goes to confirmPassword and
   * confirmPasswordInput text goes to oldPassword, the same pairs that executeBindings writes back
   * to the views.
   */
  public final InverseBindingListener passwordChangedListener;
  public final InverseBindingListener confirmChangedListener;


  /**
   * Bits: 1 errorTextColor, 2 loading, 4 confirmPassword, 8 showField, 16 oldPassword, 32 enabled,
   * 64 a new view model, 128 a full invalidation.
   */
  public long mDirtyFlags = -1L;
  public final ClickListener mCallback;

  /**
   *
   * @param bindingComponent the interface binding this one
   * @param root view of the binding
   */
  public PasswordFieldBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // 11 slots: the root and five tagged views in slots 0 to 5, and the five id-only views from
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,11,null,
        sViewsWithIds));
  }

  private PasswordFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root,(CircularProgressButton)bindings[5],
        (TextInputEditText)bindings[4],(TextInputEditText)bindings[1],
        (TextView)bindings[2],(TextView)bindings[3]);

    ((ScrollView)bindings[0])
        .setTag(null);
    // The binding tags served only to find these views, so each is cleared.
    this.progressSubmitButton.setTag(null);
    this.passwordInput.setTag(null);
    this.confirmPasswordInput.setTag(null);
    this.passwordErrorText.setTag(null);
    this.passwordHintText.setTag(null);

    setRootTag(root);

    this.passwordChangedListener = new InverseBindingListener()
    {
      @Override
      public void onChange()
      {
        // The typed text reaches the view model only when a view model and its confirmPassword are
        // both present; otherwise it stays only in the view.
        final var textString = TextViewBindingAdapter.getTextString(passwordInput);
        PasswordViewModel viewModel = PasswordFieldBindingImpl.this.passwordViewModel;
        if (viewModel != null)
        {
          MutableLiveData<String> confirmPassword = viewModel.confirmPassword;
          if (confirmPassword != null)
          {
            confirmPassword.setValue(textString);
          }
        }
      }
    };

    this.confirmChangedListener = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Same pattern for the second input, writing to oldPassword.
        final var textString = TextViewBindingAdapter.getTextString(confirmPasswordInput);
        PasswordViewModel viewModel = PasswordFieldBindingImpl.this.passwordViewModel;
        if (viewModel != null) {
          MutableLiveData<String> oldPassword = viewModel.oldPassword;
          if (oldPassword != null) {
            oldPassword.setValue(textString);
          }
        }
      }
    };

    // The only click listener, id 1, which is why onClick does not check the id.
    this.mCallback = new ClickListener(this, 1);
    this.invalidateAll();
  }


  /**
   *
   * Set {@link PasswordViewModel}
   *
   * @param viewModel the {@link PasswordViewModel} relative to the implementations
   *
   */
  @Override
  public final void setPasswordViewModel(PasswordViewModel viewModel)
  {
    this.passwordViewModel = viewModel;
    synchronized (this)
    {
      // Bit 64 makes every section recompute from the new view model, without reattaching
      // listeners.
      this.mDirtyFlags |= 64L;
    }
    this.notifyPropertyChanged(12);
    this.requestRebind();

  }

  /**
   *
   * @return <code>true</code> if rebinding is pending
   */
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }

  /**
   * Marks every binding as dirty and requests a rebind
   */
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 128 alone is enough, because every mask in executeBindings includes it; it is also the
      // only bit that attaches the click listener and text watchers.
      this.mDirtyFlags = 128L;
    }
    this.requestRebind();
  }

  /**
   *
   * @param variableId the dataBinding variable variableId of
   *                   the view model to bind
   *
   * @param viewModel  the {@link Object} to bind to
   *
   * @return {@code true} if the variable was set
   */
  @Override
  public final boolean setVariable(int variableId, Object viewModel)
  {
    // 12 matches the id sent by notifyPropertyChanged in setPasswordViewModel; any other id
    // returns false.
    var viewModelCond =
        12 == variableId;

    if (viewModelCond)
    {
      this.setPasswordViewModel((PasswordViewModel) viewModel);
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Local field 5, enabled; property id 0 sets bit 32, the submit button section.
   */
  public final boolean onChangeViewModelEnabled(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 32L;
      }

      return true;
    }

    return false;
  }

  /**
   * Local field 3, showField; bit 8 drives hint visibility.
   */
  public final boolean onChangeViewModelShowField(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
      }
      return true;
    }

    return false;
  }

  /**
   * Local field 1, loading; bit 2 drives the enabled state of both inputs.
   */
  public final boolean onChangeViewModelLoading(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }

    return false;
  }

  /**
   * Local field 4, oldPassword; bit 16 reapplies the confirmPasswordInput text.
   */
  public final boolean onChangeViewModelConfirmText(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 16L;
      }
      return true;
    }

    return false;
  }

  /**
   * Local field 2, confirmPassword; bit 4 reapplies the passwordInput text.
   */
  public final boolean onChangePasswordText(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
      }
      return true;
    }

    return false;
  }

  /**
   * Marks the binding of the changed observable field as dirty.
   *
   * @param dataBindingId index of the observed field
   * @param fieldId id of the changed property
   * @param viewModel the observed object
   *
   * @return {@code true} if the change was handled
   */
  @Override
  public final boolean onFieldChange(int dataBindingId, Object viewModel, int fieldId)
  {
    // dataBindingId is the local field index used in executeBindings: 0 errorTextColor, 1 loading,
    // 2 confirmPassword, 3 showField, 4 oldPassword, 5 enabled. Returning true lets the base class
    // schedule a rebind.
    switch (dataBindingId)
    {
      case 0:
        if (fieldId == 0)
        {
          synchronized (this)
          {
            this.mDirtyFlags |= 1L;
          }
          return true;
        }
        return false;
      case 1:
        return this.onChangeViewModelLoading(fieldId);
      case 2:
        return this.onChangePasswordText(fieldId);
      case 3:
        return this.onChangeViewModelShowField(fieldId);
      case 4:
        return this.onChangeViewModelConfirmText(fieldId);
      case 5:
        return this.onChangeViewModelEnabled(fieldId);
      default:
        return false;
    }
  }

  /**
   *
   * Execute of <code>this</code> bindings
   */
  @Override
  public final void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      // Copy and clear under the lock, so changes made during this pass trigger another one.
      dirty = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    PasswordViewModel viewModel = this.passwordViewModel;
    int errorTextColor;
    boolean inputsEnabled;
    String passwordText;
    int hintVisibility;
    String confirmText;
    boolean submitEnabled;

    if ((dirty & 255L) != 0L)
    {
      // 193 is 128|64|1. A missing view model or observable gives colour 0, which is fully
      // transparent.
      if ((dirty & 193L) != 0L)
      {
        ObservableInt textColor = viewModel != null
            ? viewModel.errorTextColor
            : null;
        this.updateRegistration(0, textColor);
        errorTextColor = textColor != null ? textColor.get() : 0;
      }
      else
      {
        errorTextColor = 0;
      }

      if ((dirty & 194L) != 0L)
      {
        LiveData loading = viewModel != null
            ? viewModel.loading
            : null;
        // A null LiveData or value unboxes to false, so the inputs stay enabled unless loading
        // holds true.
        this.updateLiveDataRegistration(1, loading);
        // inputs are disabled while loading
        inputsEnabled = ViewDataBinding.safeUnbox(
            !ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null));
      }
      else
      {
        inputsEnabled = false;
      }

      // 196 is 128|64|4: confirmPassword supplies the passwordInput text.
      if ((dirty & 196L) != 0L)
      {
        LiveData confirmPassword = viewModel != null
            ? viewModel.confirmPassword
            : null;
        this.updateLiveDataRegistration(2, confirmPassword);
        if (confirmPassword != null)
        {
          passwordText = (String) confirmPassword.getValue();
        }
        else
        {
          passwordText = null;
        }
      }
      else
      {
        passwordText = null;
      }

      long showFieldDirty = dirty & 200L;
      if (showFieldDirty != 0L)
      {
        ObservableBoolean showField = viewModel != null
            ? viewModel.showField
            : null;
        this.updateRegistration(3, showField);
        boolean showFieldValue = showField != null ? showField.get() : false;

        if (showFieldDirty != 0L)
        {
          dirty |= showFieldValue ? 512L : 256L;
        }

        // 0 is View.VISIBLE and 4 View.INVISIBLE, so a hidden hint keeps its space.
        hintVisibility = showFieldValue ? 0 : 4;
      }
      else
      {
        hintVisibility = 0;
      }

      // 208 is 128|64|16: oldPassword supplies the confirmPasswordInput text.
      if ((dirty & 208L) != 0L)
      {
        LiveData oldPassword = viewModel != null
            ? viewModel.oldPassword
            : null;
        this.updateLiveDataRegistration(4, oldPassword);
        if (oldPassword != null)
        {
          confirmText = (String) oldPassword.getValue();
        }
        else
        {
          confirmText = null;
        }
      }
      else
      {
        confirmText = null;
      }

      if ((dirty & 224L) != 0L)
      {
        LiveData enabled = viewModel != null
            ? viewModel.enabled
            : null;
        this.updateLiveDataRegistration(5, enabled);
        // 224 is 128|64|32. A null value unboxes to false, so the submit button stays disabled
        // until enabled holds true.
        submitEnabled = ViewDataBinding.safeUnbox(enabled != null ? (Boolean) enabled.getValue() : null);
      }
      else
      {
        submitEnabled = false;
      }
    }
    else
    {
      // Reached only when no flags are set, so none of these defaults is applied below.
      passwordText = null;
      confirmText = null;
      errorTextColor = 0;
      inputsEnabled = false;
      hintVisibility = 0;
      submitEnabled = false;
    }

    if ((dirty & 224L) != 0L)
    {
      this.progressSubmitButton.setEnabled(submitEnabled);
    }
    if ((dirty & 128L) != 0L)
    {
      this.progressSubmitButton.setOnClickListener(this.mCallback);
      // The null before, on and after callbacks mean only the inverse listener reacts to edits.
      TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordChangedListener);
      TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, this.confirmChangedListener);
    }
    if ((dirty & 196L) != 0L)
    {
      // The adapter's setText leaves the view alone when its text already matches, so writing back
      // the value a watcher just stored does not restart the cycle.
      TextViewBindingAdapter.setText(this.passwordInput, passwordText);
    }
    if ((dirty & 194L) != 0L)
    {
      // Both inputs share the single flag derived from loading.
      this.passwordInput.setEnabled(inputsEnabled);
      this.confirmPasswordInput.setEnabled(inputsEnabled);
    }
    if ((dirty & 208L) != 0L)
    {
      TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmText);
    }
    if ((dirty & 193L) != 0L)
    {
      this.passwordErrorText.setTextColor(errorTextColor);
    }
    if ((dirty & 200L) != 0L)
    {
      this.passwordHintText.setVisibility(hintVisibility);
    }
  }

  /**
   * Forwards the submit button click to the view model
   *
   * @param dataBindingId id of the clicked listener
   */
  @Override
  public final void onClick(final int dataBindingId)
  {
    PasswordViewModel viewModel = this.passwordViewModel;
    if (viewModel != null)
    {
      // With no view model set, the click does nothing.
      viewModel.onSubmit();
    }
  }

}
