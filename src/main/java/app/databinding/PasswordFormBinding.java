/*
 * Binds a password entry form to a PasswordViewModel. The password field mirrors
 * viewModel.password in both directions and is disabled while loadingState is true; the confirm
 * button's enabled state follows submitEnabledState; errorText's visibility follows
 * otpButtonEnabled; and a click on the confirm button calls onSubmit. Each source is registered
 * under a local field id (0 loading, 1 password, 2 otp, 3 submit), and its changes set one dirty
 * bit; setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings reads and clears the
 * bits under the lock, then recomputes only the groups whose mask matches a set bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;

import com.quanofen.mobile.payee.viewModel.PasswordViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

import fr.ancv.beneficiaire.R;

public final class PasswordFormBinding extends PasswordFieldBinding implements ClickListener.Listener {
  // This form's name for the confirm button PasswordFieldBinding holds.
  public final CircularProgressButton root = confirmButton;
  /**
   * Gives slots 4 to 7 to views found by id that bind nothing; slots 1 to 3 are tagged views and
   * slot 0 is the ScrollView root.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Click callback for the confirm button. It is attached only when bit 0x20 is set, which the
   * constructor's invalidateAll ensures for the first pass.
   */
  public final ClickListener mCallback1;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_btn, 4);
    sViewsWithIds.put(R.id.descriptionTitle, 5);
    sViewsWithIds.put(R.id.imageView, 6);
    sViewsWithIds.put(R.id.descriptionText, 7);
  }

  public PasswordFormBinding(final DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  /**
   * The root field is assigned from confirmButton after the superclass constructor returns and
   * before this body runs. Inside this body the View parameter named root hides that field, so
   * this.root is the confirm button, while plain root is the layout root passed to setRootTag.
   */
  private PasswordFormBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
    super(bindingComponent, root
        , (EditText) bindings[2]
        , (CircularProgressButton) bindings[3]
        , (TextView) bindings[1]);
    // These casts check that the id-mapped views have the expected types; the locals are not kept.
    ImageView closeButton = (ImageView) bindings[4];
    TextView descriptionText = (TextView) bindings[7];
    TextView descriptionTitle = (TextView) bindings[5];
    ImageView imageView = (ImageView) bindings[6];
    ((ScrollView) bindings[0]).setTag(null);
    this.passwordField.setTag(null);
    this.root.setTag(null);
    this.errorText.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the first executeBindings can attach it; it carries source
    // id 1.
    mCallback1 = new ClickListener(this, 1);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x20 on its own is enough for a full pass, because every group mask in executeBindings
        // includes it.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int index) {
    switch (localFieldId) {
        // Field 0 is viewModel.loadingState. Only index 0, the whole-value change, sets bit 0x1,
        // and returning true makes ViewDataBinding schedule a rebind.
        case 0 :
        {
            LiveData viewModelLoadingState = (LiveData) object;
            if (index == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        case 1 :
        {
            MutableLiveData viewModelPassword = (MutableLiveData) object;
            return onChangeViewModelPassword(index);
        }
        case 2 :
        {
            ObservableBoolean viewModelOtpButtonEnabled = (ObservableBoolean) object;
            return onChangeViewModelOtpButtonEnabled(index);
        }
        case 3 :
        {
            LiveData viewModelSubmitEnabledState = (LiveData) object;
            return onChangeViewModelSubmitEnabledState(index);
        }
        default: 
          return false;
    }
  }

  /**
   * Sets 0x8 and returns from inside the lock; for any index other than 0 nothing is marked and no
   * rebind follows.
   */
  public final boolean onChangeViewModelSubmitEnabledState(int index) {
    if (index == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
            return true;
        }
    }
    return false;
  }

  public final boolean onChangeViewModelPassword(int index) {
    if (index == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
            return true;
        }
    }
    return false;
  }

  public final boolean onChangeViewModelOtpButtonEnabled(int index) {
    if (index == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
        // Id 12 is the view model; any other id returns false.
        case 12 :
        {
            setViewModel((PasswordViewModel) variable);
            break;
        }
        default:
        {
            variableSet = false;
        }
    }
      return variableSet;
  }

  @Override
  public final void setViewModel(PasswordViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        final PasswordViewModel viewModel = this.viewModel;
        boolean viewModelOtpButtonEnabledA = false;
        java.lang.Boolean viewModelLoadingStateAndroidxLifecycleLiveDataBooleanNull = false;
        java.lang.Boolean viewModelSubmitEnabledStateAndroidxLifecycleLiveDataBooleanNull = false;
        java.lang.Boolean viewModelLoadingStateAndroidxLifecycleLiveDataBoolean = null;
        java.lang.Boolean viewModelSubmitEnabledStateAndroidxLifecycleLiveDataBoolean = null;
        java.lang.String viewModelPasswordAndroidxLifecycleLiveDataString = null;
        LiveData<java.lang.Boolean> viewModelLoadingState = null;
        LiveData<java.lang.String> viewModelPassword = null;
        ObservableBoolean viewModelOtpButtonEnabled = null;
        int viewModelOtpButtonEnabledViewVISIBLEViewINVISIBLE = 0;
        LiveData<java.lang.Boolean> viewModelSubmitEnabledState = null;

        // Mask 0x31 means loadingState changed, a new view model was set, or a full invalidation
        // ran. Example: a loadingState holding null unboxes to false and is negated to true, so
        // the password field is enabled; a value of TRUE disables it.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.loadingState;
                }
                // Registering under id 0 ties this LiveData to onFieldChange case 0. Passing null
                // drops any earlier registration, so an old model's data stops dirtying this
                // binding.
                updateLiveDataRegistration(0, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateAndroidxLifecycleLiveDataBoolean = viewModelLoadingState.getValue();
                }


                // read !ViewDataBinding.safeUnbox(viewModel.loadingState.getValue())
                viewModelLoadingStateAndroidxLifecycleLiveDataBooleanNull = !ViewDataBinding.safeUnbox(viewModelLoadingStateAndroidxLifecycleLiveDataBoolean);
            // read ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModel.loadingState.getValue()))
            viewModelLoadingStateAndroidxLifecycleLiveDataBooleanNull = ViewDataBinding.safeUnbox(viewModelLoadingStateAndroidxLifecycleLiveDataBooleanNull);
        }
        // Mask 0x32 rereads the password text when the value changes, a new model is set, or a
        // full pass runs.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateLiveDataRegistration(1, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordAndroidxLifecycleLiveDataString = viewModelPassword.getValue();
                }
        }
        // Mask 0x34 covers otpButtonEnabled. With no model or a false value, errorText becomes
        // INVISIBLE, which keeps its space in the layout; only true shows it.
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.otpButtonEnabled
                    viewModelOtpButtonEnabled = viewModel.otpButtonEnabled;
                }
                // ObservableBoolean is an Observable, not LiveData, so it goes through
                // updateRegistration.
                updateRegistration(2, viewModelOtpButtonEnabled);


                if (viewModelOtpButtonEnabled != null) {
                    // read viewModel.otpButtonEnabled.a
                    viewModelOtpButtonEnabledA = viewModelOtpButtonEnabled.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelOtpButtonEnabledA) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.otpButtonEnabled.a ? View.VISIBLE : View.INVISIBLE
                viewModelOtpButtonEnabledViewVISIBLEViewINVISIBLE = (viewModelOtpButtonEnabledA) ? (View.VISIBLE) : (View.INVISIBLE);
        }
        // Mask 0x38: a null model or a null submitEnabledState value unboxes to false and disables
        // the confirm button.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.submitEnabledState
                    viewModelSubmitEnabledState = viewModel.submitEnabledState;
                }
                updateLiveDataRegistration(3, viewModelSubmitEnabledState);


                if (viewModelSubmitEnabledState != null) {
                    // read viewModel.submitEnabledState.getValue()
                    viewModelSubmitEnabledStateAndroidxLifecycleLiveDataBoolean = viewModelSubmitEnabledState.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.submitEnabledState.getValue())
                viewModelSubmitEnabledStateAndroidxLifecycleLiveDataBooleanNull = ViewDataBinding.safeUnbox(viewModelSubmitEnabledStateAndroidxLifecycleLiveDataBoolean);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The adapter skips text equal to what the field already shows, so echoing the value
            // that passwordListener just wrote back does not loop.
            TextViewBindingAdapter.setText(this.passwordField, viewModelPasswordAndroidxLifecycleLiveDataString);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.passwordField.setEnabled(viewModelLoadingStateAndroidxLifecycleLiveDataBooleanNull);
        }
        // The listeners are attached only on a full pass because they depend on no source; a later
        // invalidateAll attaches them again.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordListener);
            this.root.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.root.setEnabled(viewModelSubmitEnabledStateAndroidxLifecycleLiveDataBooleanNull);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.errorText.setVisibility(viewModelOtpButtonEnabledViewVISIBLEViewINVISIBLE);
        }
  }

  @Override
  public final void onClick(int sourceId) {
    // sourceId is not checked because this binding creates only one callback; without a view model
    // the click does nothing.
    final PasswordViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onSubmit();
    }
  }
  /**
   * Inverse half of the two-way password binding. The text watcher attached on the full pass calls
   * this after each edit, and it pushes the field text into viewModel.password with setValue,
   * which must run on the main thread. Nothing is written when the model or its password LiveData
   * is null.
   */
  public final InverseBindingListener passwordListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.password
      java.lang.String passwordFieldGetTextValue = TextViewBindingAdapter.getTextString(passwordField);
      final PasswordViewModel viewModel = PasswordFormBinding.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      java.lang.Boolean viewModelPasswordAndroidxLifecycleLiveDataNull = false;
      // viewModel.password
      MutableLiveData<java.lang.String> viewModelPassword = null;
      if (viewModelJavaLangObjectNull) {
        viewModelPassword = viewModel.password;

        // viewModel.password != null
        viewModelPasswordAndroidxLifecycleLiveDataNull = (viewModelPassword) != (null);
        if (viewModelPasswordAndroidxLifecycleLiveDataNull) {


            viewModelPassword.setValue(passwordFieldGetTextValue);
        }
      }
    }
  };
  /* flag mapping
        flag 0 (0x1L): viewModel.loadingState
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel.otpButtonEnabled
        flag 3 (0x8L): viewModel.submitEnabledState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.otpButtonEnabled.a ? View.VISIBLE : View.INVISIBLE, false branch
        flag 7 (0x80L): viewModel.otpButtonEnabled.a ? View.VISIBLE : View.INVISIBLE, true branch
    flag mapping end*/
}
