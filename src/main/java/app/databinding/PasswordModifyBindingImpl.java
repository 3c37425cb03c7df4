/*
 * Binds a password-change form to a PasswordViewModel in both directions. InverseBindingListener
 * watchers push text typed into the three TextInputEditText fields into the view model's
 * confirmPassword, oldPassword and newPassword LiveData. Changes to those LiveData, and to
 * resultStateLive, come back through onFieldChange as bits in dirtyFlags. executeBindings takes
 * and clears the bits, re-registers only the LiveData whose bits are set and rewrites the matching
 * fields. From the PasswordChangeStatus it also sets label visibilities, the reset message color
 * and each field's error state. The progress button's click launches modifyPassword in the view
 * model's scope.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quanofen.mobile.payee.viewModel.PasswordViewModel;
import com.quanofen.mobile.payee.views.fragments.password.PasswordModifyFinishFragment;
import com.dd.morphingbutton.impl.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import app.payee.coroutines.ModifyPasswordCoroutineKt;
import app.payee.coroutines.PasswordChangeStatus;
import callback.ClickListener;
import fr.ancv.beneficiaire.R;

public final class PasswordModifyBindingImpl extends PasswordFormBaseBinding implements ClickListener.Listener {
    // This form's names for the text views PasswordFormBaseBinding holds (same slots, in the same order).
    public final TextView labelPasswordReminder = labelView;
    /**
     * These copies, like the one above, run after the super constructor, so labelView, hintView
     * and messageView already hold the views.
     */
    public final TextView oldPasswordErrorLabel = hintView;
    public final TextView newPasswordResetMessage = messageView;
    public final InverseBindingListener confirmPasswordWatcher;
    /**
     * Bits: 1 resultStateLive, 2 confirmPassword, 4 oldPassword, 8 newPassword, 16 a new view
     * model, 32 a full rebind. Bits 64 and up are set inside executeBindings to record branches,
     * and bit 64 is read back there.
     */
    public long dirtyFlags;
    public final ClickListener mCallback1;
    public final InverseBindingListener newPasswordWatcher;
    public final InverseBindingListener oldPasswordWatcher;
    /**
     * Gives the four views without binding expressions, the heading label and the three
     * TextInputLayouts, slots 8 to 11 of the mapped array.
     */
    public static final SparseIntArray passwordViewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        passwordViewIds = sparseIntArray;
        sparseIntArray.put(R.id.labelModifyPassword, 8);
        sparseIntArray.put(R.id.pwd_old_value_layout, 9);
        sparseIntArray.put(R.id.pwd_new_value_layout, 10);
        sparseIntArray.put(R.id.pwd_new_value_confirmation_layout, 11);
    }

    public PasswordModifyBindingImpl(DataBindingComponent component, View view) {
        // Twelve slots: 0 is the root, 1 to 7 are the bound views passed to the superclass, and 8
        // to 11 come from passwordViewIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, passwordViewIds));
    }

    // Receives the views mapped before the superclass is built.
    private PasswordModifyBindingImpl(DataBindingComponent component, View view, Object[] o) {
        super(component, view, (TextView) o[5], (TextView) o[1], (TextView) o[4], (CircularProgressButton) o[7],
                (TextInputEditText) o[6], (TextInputEditText) o[3], (TextInputEditText) o[2]);
        // Attached to passwordField; copies its text into confirmPassword and skips the write when
        // there is no view model or the LiveData is null.
        this.oldPasswordWatcher = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(PasswordModifyBindingImpl.this.passwordField);
                PasswordViewModel passwordViewModel = PasswordModifyBindingImpl.this.mViewModel;
                if (passwordViewModel != null) {
                    androidx.lifecycle.MutableLiveData<String> liveField = passwordViewModel.confirmPassword;
                    if (liveField != null) {
                        liveField.setValue(text);
                    }
                }
            }
        };
        // Attached to newPasswordField; copies its text into oldPassword.
        this.newPasswordWatcher = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(PasswordModifyBindingImpl.this.newPasswordField);
                PasswordViewModel passwordViewModel = PasswordModifyBindingImpl.this.mViewModel;
                if (passwordViewModel != null) {
                    androidx.lifecycle.MutableLiveData<String> liveField = passwordViewModel.oldPassword;
                    if (liveField != null) {
                        liveField.setValue(text);
                    }
                }
            }
        };
        // Attached to oldPasswordField; copies its text into newPassword.
        this.confirmPasswordWatcher = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(PasswordModifyBindingImpl.this.oldPasswordField);
                PasswordViewModel passwordViewModel = PasswordModifyBindingImpl.this.mViewModel;
                if (passwordViewModel != null) {
                    androidx.lifecycle.MutableLiveData<String> liveField = passwordViewModel.newPassword;
                    if (liveField != null) {
                        liveField.setValue(text);
                    }
                }
            }
        };
        // invalidateAll below replaces this -1 with 32.
        this.dirtyFlags = -1L;
        TextView labelModifyPassword = (TextView) o[8];
        TextInputLayout confirmationLayout = (TextInputLayout) o[11];
        TextInputLayout newPasswordLayout = (TextInputLayout) o[10];
        TextInputLayout oldPasswordLayout = (TextInputLayout) o[9];
        // Clears the tags mapBindings used to find the seven bound views and the root, before the
        // root is tagged for this binding.
        this.labelPasswordReminder.setTag(null);
        this.oldPasswordErrorLabel.setTag(null);
        ((ConstraintLayout) o[0]).setTag(null);
        this.newPasswordResetMessage.setTag(null);
        this.progressButton.setTag(null);
        this.passwordField.setTag(null);
        this.newPasswordField.setTag(null);
        this.oldPasswordField.setTag(null);
        setRootTag(view);
        // ClickListener reports id 1 to onClick, which ignores it.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // callback.ClickListener.Listener
    public final void onClick(int position) {
        PasswordViewModel passwordViewModel = this.mViewModel;
        if (passwordViewModel != null) {
            // Each click launches one modifyPassword() run in the view model's scope. With no
            // view model, nothing happens.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(passwordViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ModifyPasswordCoroutineKt.modifyPassword(passwordViewModel, continuation));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 32 alone passes every mask in executeBindings, so all LiveData are re-registered,
            // every field is rewritten and the listeners and watchers are attached again.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object variable) {
        // Only variable id 12 is accepted; other ids return false.
        if (12 != i) {
            return false;
        }
        setViewModel((PasswordViewModel) variable);
        return true;
    }

    @Override // app.databinding.PasswordFormBaseBinding
    public final void setViewModel(PasswordViewModel passwordViewModel) {
        this.mViewModel = passwordViewModel;
        synchronized (this) {
            // Bit 16 is inside masks 49, 50, 52 and 56, so a new view model makes every LiveData
            // be re-read and re-registered.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field ids follow the registrations in executeBindings: 0 resultStateLive, 1
        // confirmPassword, 2 oldPassword, 3 newPassword. A change counts only with property id 0.
        switch (i) {
            case 0: {
                LiveData liveData = (LiveData) obj;
                boolean changed = false;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData liveField = (androidx.lifecycle.MutableLiveData) obj;
                // Local field 1 (confirmPassword) sets bit 2 through onNewPasswordChanged.
                return onNewPasswordChanged(i2);
            }
            case 2: {
                androidx.lifecycle.MutableLiveData liveField = (androidx.lifecycle.MutableLiveData) obj;
                // Local field 2 (oldPassword) sets bit 4.
                return onOldPasswordChanged(i2);
            }
            case 3: {
                androidx.lifecycle.MutableLiveData liveField = (androidx.lifecycle.MutableLiveData) obj;
                // Local field 3 (newPassword) sets bit 8 through onPasswordChanged.
                return onPasswordChanged(i2);
            }
            default:
                return false;
        }
    }

    /**
     * Marks bit 4 and reports the change handled only for property id 0; any other id changes
     * nothing.
     */
    public final boolean onOldPasswordChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 2 for property id 0 only.
     */
    public final boolean onNewPasswordChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 8 for property id 0 only.
     */
    public final boolean onPasswordChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Taken and cleared under the lock; bits set by callbacks during this pass wait for
            // the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PasswordViewModel passwordViewModel = this.mViewModel;
        // Stays null when mask 56 is clear or when newPassword is missing.
        String newPasswordText = null;
        PasswordChangeStatus passwordChangeStatus;
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        int i;
        String str;
        String str2;
        // 63 covers every bit from 1 to 32; with none set, all values keep their defaults and no
        // view is touched.
        if ((63 & j) != 0) {
            long j9 = j & 49;
            if (j9 != 0) {
                LiveData liveData6;
                if (passwordViewModel != null) {
                    liveData6 = passwordViewModel.resultStateLive;
                } else {
                    liveData6 = null;
                }
                // Local field 0 follows the current resultStateLive; a null view model drops the
                // registration.
                updateLiveDataRegistration(0, liveData6);
                if (liveData6 != null) {
                    passwordChangeStatus = (PasswordChangeStatus) liveData6.getValue();
                } else {
                    passwordChangeStatus = null;
                }
                // Each flag drives one field's error state. z drives passwordField, z2 drives
                // oldPasswordField (bound to newPassword), and z3 drives newPasswordField (bound to
                // oldPassword) plus the old-password error label.
                z = passwordChangeStatus == PasswordChangeStatus.NEW_PASSWORD_CONFIRMATION_FORMAT_INVALID;
                z2 = passwordChangeStatus == PasswordChangeStatus.NEW_PASSWORD_FORMAT_INVALID;
                if (passwordChangeStatus == PasswordChangeStatus.OLD_PASSWORD_KO) {
                    z3 = true;
                } else {
                    z3 = false;
                }
                if (passwordChangeStatus == PasswordChangeStatus.PASSWORD_NOT_SAME) {
                    z4 = true;
                } else {
                    z4 = false;
                }
                // Mark which branches were taken.
                if (j9 != 0) {
                    j |= z3 ? 2048 : 1024;
                }
                // Bit 64 records that the status is not PASSWORD_NOT_SAME, and it gates the
                // SAME_PASSWORD_AS_5_LAST test below.
                if ((j & 49) != 0) {
                    if (z4) {
                        j |= 128;
                    } else {
                        j |= 64;
                    }
                }
                // OLD_PASSWORD_KO shows the old-password error label with 0 (VISIBLE); any other
                // status hides it with 4 (INVISIBLE).
                i = z3 ? 0 : 4;
            } else {
                // These defaults are never applied, because the views they feed are updated only
                // under the same mask 49 that skipped this branch.
                passwordChangeStatus = null;
                i = 0;
                z3 = false;
                z2 = false;
                z = false;
                z4 = false;
            }
            // Mask 50 is bits 2, 16 and 32, so the confirmPassword text is read for passwordField
            // only when it, the model or everything changed.
            if ((50 & j) != 0) {
                LiveData liveData5;
                if (passwordViewModel != null) {
                    liveData5 = passwordViewModel.confirmPassword;
                } else {
                    liveData5 = null;
                }
                // Local field 1 follows confirmPassword, so its changes arrive as onFieldChange
                // case 1.
                updateLiveDataRegistration(1, liveData5);
                if (liveData5 != null) {
                    str = (String) liveData5.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // Mask 52: oldPassword feeds newPasswordField.
            if ((52 & j) != 0) {
                LiveData liveData4;
                if (passwordViewModel != null) {
                    liveData4 = passwordViewModel.oldPassword;
                } else {
                    liveData4 = null;
                }
                updateLiveDataRegistration(2, liveData4);
                if (liveData4 != null) {
                    str2 = (String) liveData4.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            // Mask 56: newPassword feeds oldPasswordField.
            if ((j & 56) != 0) {
                LiveData liveData3;
                if (passwordViewModel != null) {
                    liveData3 = passwordViewModel.newPassword;
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(3, liveData3);
                if (liveData3 != null) {
                    newPasswordText = (String) liveData3.getValue();
                }
            }
        } else {
            newPasswordText = null;
            passwordChangeStatus = null;
            str = null;
            str2 = null;
            i = 0;
            z3 = false;
            z2 = false;
            z = false;
            z4 = false;
        }
        boolean z5;
        // Trace: SAME_PASSWORD_AS_5_LAST leaves z4 false, so bit 64 is set and z5 becomes true.
        // PASSWORD_NOT_SAME sets bit 128 instead, leaving z5 false until z4 turns it true below.
        if ((j & 64) != 0 && passwordChangeStatus == PasswordChangeStatus.SAME_PASSWORD_AS_5_LAST) {
            z5 = true;
        } else {
            z5 = false;
        }
        long j10 = j & 49;
        int reminderVisibility;
        if (j10 != 0) {
            if (z4) {
                z5 = true;
            }
            if (j10 != 0) {
                j |= z5 ? 512 : 256;
            }
            // So the reminder label is visible (0) for those two statuses and invisible (4) for
            // any other, including null.
            reminderVisibility = z5 ? 0 : 4;
        } else {
            reminderVisibility = 0;
        }
        if ((j & 49) != 0) {
            this.labelPasswordReminder.setVisibility(reminderVisibility);
            this.oldPasswordErrorLabel.setVisibility(i);
            TextView textView3 = this.newPasswordResetMessage;
            // Throws if newPasswordResetMessage is null, before any color is set.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView3, "textView");
            int i3;
            if (passwordChangeStatus == null) {
                i3 = -1;
            } else {
                // 1 and 2: the two format errors the reminder message is about.
                i3 = passwordChangeStatus == PasswordChangeStatus.NEW_PASSWORD_FORMAT_INVALID ? 1 : passwordChangeStatus == PasswordChangeStatus.NEW_PASSWORD_CONFIRMATION_FORMAT_INVALID ? 2 : 0;
            }
            // Red for the two format errors; black for any other status and for null, which maps
            // to -1.
            if (i3 != 1 && i3 != 2) {
                Context context = textView3.getContext();
                textView3.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.black));
            } else {
                Context context2 = textView3.getContext();
                textView3.setTextColor(androidx.core.content.ContextCompat.getColor(context2, R.color.red));
            }
            PasswordModifyFinishFragment.BindingAdapters.setFieldErrorState(this.passwordField, z);
            PasswordModifyFinishFragment.BindingAdapters.setFieldErrorState(this.newPasswordField, z3);
            PasswordModifyFinishFragment.BindingAdapters.setFieldErrorState(this.oldPasswordField, z2);
        }
        if ((j & 32) != 0) {
            this.progressButton.setOnClickListener(this.mCallback1);
            // Watchers and the click listener are attached only in passes with bit 32, from
            // construction or invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, this.oldPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordField, null, null, null, this.newPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordField, null, null, null, this.confirmPasswordWatcher);
        }
        if ((j & 50) != 0) {
            // The adapter's setText skips a field whose text already matches, so the round trip
            // from a watcher through LiveData back to the same field does not reset it.
            TextViewBindingAdapter.setText(this.passwordField, str);
        }
        if ((j & 52) != 0) {
            TextViewBindingAdapter.setText(this.newPasswordField, str2);
        }
        if ((j & 56) != 0) {
            TextViewBindingAdapter.setText(this.oldPasswordField, newPasswordText);
        }
    }
}
