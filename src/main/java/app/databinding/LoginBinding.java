/*
 * Binds a login layout's remember-me checkbox and username field two ways to a LoginViewModel, and
 * enables both views from its formEnabled flag. Observable changes reach onFieldChange, which sets
 * a bit in dirtyFlags. requestRebind later runs executeBindings, which takes and clears the bits
 * under the lock and refreshes only the views whose bits are set. User edits flow the other way
 * through the two InverseBindingListener fields, which write the checkbox state and the text back
 * into the view model. The listeners are attached only on a pass with bit 0x10 set, and only
 * invalidateAll sets that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.LoginViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fr.ancv.beneficiaire.R;

public final class LoginBinding extends LoginBinding4 {
    /**
     * Maps layout ids of untagged views to their slot in the array that mapBindings fills; the
     * guideline takes slot 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public final InverseBindingListener rememberMeListener;
    public final InverseBindingListener usernameListener;
    /**
     * Bits of pending work: 0x1 formEnabled, 0x2 rememberMeEnabled, 0x4 usernameField, 0x8 view
     * model replaced, 0x10 full refresh including listener setup. Reads and writes are guarded by
     * this object's monitor.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        LoginBinding.sViewsWithIds.put(R.id.horizontal_guideline, 3);
    }

    public LoginBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Asks mapBindings for 4 slots: 0 is the root ConstraintLayout, 1 the EditText, 2 the
        // checkbox and 3 the guideline, matching the casts in the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, (ViewDataBinding.IncludedLayouts)null, LoginBinding.sViewsWithIds));
    }

    private LoginBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (AppCompatCheckBox)array[2], (EditText)array[1]);
        // Views without bound expressions are only type-checked
        final Guideline horizontalGuideline = (Guideline)array[3];
        // invalidateAll narrows -1 to 0x10. That bit alone still covers all bound expressions,
        // because every mask tested in executeBindings includes 0x10.
        this.dirtyFlags = -1L;
        // Runs when the user toggles the checkbox and copies the checked state into
        // rememberMeEnabled. It does nothing if the view model or that field is null, so a toggle
        // made before setViewModel is dropped.
        this.rememberMeListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final boolean checked = LoginBinding.this.checkBox.isChecked();
                final LoginViewModel mViewModel = LoginBinding.this.viewModel;
                int n = 0;
                if (mViewModel != null) {
                    n = ((true) ? 1 : 0);
                }
                if (n != 0) {
                    final ObservableBoolean loginDarkMode = mViewModel.rememberMeEnabled;
                    int n2 = 0;
                    if (loginDarkMode != null) {
                        n2 = ((true) ? 1 : 0);
                    }
                    if (n2 != 0) {
                        loginDarkMode.set(checked);
                    }
                }
            }
        };
        // Same pattern for the text field: on each text change the current text is stored in
        // usernameField, or dropped when the view model or the field is null.
        this.usernameListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String textValue = TextViewBindingAdapter.getTextString(LoginBinding.this.editText);
                final LoginViewModel mViewModel = LoginBinding.this.viewModel;
                int n = 0;
                if (mViewModel != null) {
                    n = ((true) ? 1 : 0);
                }
                if (n != 0) {
                    final ObservableField<String> usernameField = mViewModel.usernameField;
                    int n2 = 0;
                    if (usernameField != null) {
                        n2 = ((true) ? 1 : 0);
                    }
                    if (n2 != 0) {
                        usernameField.set(textValue);
                    }
                }
            }
        };
        // Clears the tags mapBindings used to find these views, now that fields hold them.
        this.checkBox.setTag((Object)null);
        this.editText.setTag((Object)null);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        // Lets the binding be found from its root view
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change reported while this pass
        // runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LoginViewModel viewModel = this.viewModel;
        boolean b = false;
        boolean b2 = false;
        String s = null;
        // 31 (0x1F) is the union of all five bits, so when no bit is set no view model field is
        // read.
        if ((31L & dirtyFlags) != 0x0L) {
            // 0x19 covers formEnabled, a view-model swap or a full refresh. With a null view
            // model, null is registered, which drops the previous observer, and b stays false, so
            // both views end up disabled.
            if ((dirtyFlags & 0x19L) != 0x0L) {
                ObservableBoolean loginDarkMode;
                if (viewModel != null) {
                    loginDarkMode = viewModel.formEnabled;
                }
                else {
                    loginDarkMode = null;
                }
                // updateRegistration ties local field id 0 to this observable, so its later
                // changes arrive as onFieldChange(0, ...).
                this.updateRegistration(0, loginDarkMode);
                if (loginDarkMode != null) {
                    b = loginDarkMode.get();
                }
            }
            // 0x1A covers rememberMeEnabled; a null view model or field leaves b2 false, which
            // unchecks the box.
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                ObservableBoolean loginDarkMode2;
                if (viewModel != null) {
                    loginDarkMode2 = viewModel.rememberMeEnabled;
                }
                else {
                    loginDarkMode2 = null;
                }
                this.updateRegistration(1, loginDarkMode2);
                if (loginDarkMode2 != null) {
                    b2 = loginDarkMode2.get();
                }
            }
            // 0x1C covers usernameField; a null view model, field or value leaves s null for the
            // text setter.
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                ObservableField<String> usernameField;
                if (viewModel != null) {
                    usernameField = viewModel.usernameField;
                }
                else {
                    usernameField = null;
                }
                this.updateRegistration(2, usernameField);
                if (usernameField != null) {
                    s = usernameField.get();
                }
            }
        }
        // Skips setChecked when the box already shows the model's value, so no redundant change
        // reaches the attached listener.
        if ((0x1AL & dirtyFlags) != 0x0L && this.checkBox.isChecked() != b2) {
            this.checkBox.setChecked(b2);
        }
        // Both views follow the single formEnabled value. For example, after setViewModel (flags
        // 0x8) the 0x19 mask matches, so both views are re-enabled or disabled.
        if ((0x19L & dirtyFlags) != 0x0L) {
            this.checkBox.setEnabled(b);
            this.editText.setEnabled(b);
        }
        // Only a full-refresh pass attaches listeners; a pass caused by one observable, such as
        // flags 0x4, skips this block.
        if ((0x10L & dirtyFlags) != 0x0L) {
            final CompoundButton checkBox = this.checkBox;
            final InverseBindingListener rememberMeListener = this.rememberMeListener;
            CompoundButton.OnCheckedChangeListener setCheckedChangeListener;
            if (rememberMeListener == null) {
                setCheckedChangeListener = null;
            }
            else {
                setCheckedChangeListener = (buttonView, isChecked) -> rememberMeListener.onChange();
            }
            checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)setCheckedChangeListener);
            // Passes usernameListener as the text-changed inverse listener, with no before, on or
            // after callbacks.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.usernameListener);
        }
        // The adapter's setText leaves the view alone when the text already matches, so the echo
        // of what the user typed does not reset the field.
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            TextViewBindingAdapter.setText(this.editText, s);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction until the first
            // executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x10 alone already makes every mask match.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Maps the local field ids registered in executeBindings (0 formEnabled, 1
        // rememberMeEnabled, 2 usernameField) to their dirty bits. It returns true only when a bit
        // was set, which tells the framework to schedule a rebind; unknown ids return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                final ObservableField<?> usernameField = (ObservableField<?>)o;
                return this.onChangeUsername(fieldId);
            }
            case 1: {
                final ObservableBoolean rememberMe = (ObservableBoolean)o;
                return this.onChangeRememberMe(fieldId);
            }
            case 0: {
                final ObservableBoolean formEnabled = (ObservableBoolean)o;
                // Only field id 0 sets the bit; a change reported with any other id is ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Variable id 8 is the only one this binding accepts; any other id returns false so the
        // caller knows the value was not used.
        if (8 == n) {
            this.setViewModel((LoginViewModel)o);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    /**
     * Called from onFieldChange for local field 2; sets 0x4 and returns true only for field id 0.
     */
    public final boolean onChangeUsername(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same as onChangeUsername but for rememberMeEnabled: bit 0x2, local field 1.
     */
    public final boolean onChangeRememberMe(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
