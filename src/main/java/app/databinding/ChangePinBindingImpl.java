/*
 * Binds the change-PIN view model to its screen. The title LiveData fills descriptionText, the
 * message LiveData fills messageText, and a click on submitButton moves the view model's
 * pinStepLive according to its current operation state. Changes are recorded as bits in
 * mDirtyFlags: 1 for title, 2 for message, 4 for view model and 8 for everything. Setters and
 * LiveData callbacks set bits and request a rebind. executeBindings reads and clears the bits
 * under the lock, then updates only the views whose bits are set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickListener;
import com.quanofen.mobile.payee.viewModel.ChangePinViewModel;

import fr.ancv.beneficiaire.R;
import app.payee.coroutines.OperationState;
import app.payee.coroutines.PinStep;

public final class ChangePinBindingImpl extends ChangePinBinding implements ClickListener.Listener {
    /**
     * Maps the ids of views that have no bound expression to slots 4 to 6 of the mapped view
     * array, so mapBindings also collects them. Slots 0 to 3 hold the root and the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * Forwards clicks to onClick with id 1. It is attached to submitButton when bit 8 is set.
     */
    public final ClickListener clickCallback;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.close_btn, 4);
        sparseIntArray.put(R.id.loadingEnrollmentView, 5);
        sparseIntArray.put(R.id.horizontal_guideline, 6);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 appears in every mask that executeBindings tests (13, 14 and 8). Setting it
            // alone therefore refreshes both texts and attaches the click listener.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the title LiveData and slot 1 is the message LiveData, matching the
        // registrations in executeBindings. A field id other than 0 is ignored and returns false,
        // so no rebind follows.
        switch (i) {
            case 0:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                return onChangeConfirmPinText(i2);
        }
        return false;
    }

    /**
     * Sets bit 2, which only mask 14 contains, so the next pass refreshes messageText alone.
     */
    public final boolean onChangeConfirmPinText(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 2 is the only one this binding accepts. The same id is announced through
        // notifyPropertyChanged when the view model is set.
        if (2 != i) {
            return false;
        }
        setChangePinViewModel((ChangePinViewModel) obj);
        return true;
    }


    @Override
    public final void setChangePinViewModel(ChangePinViewModel viewModel) {
        this.changePinViewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in both masks 13 and 14, so a new view model re-reads both LiveData values
            // and moves both observer registrations to the new instances.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        String text;
        String text2;
        LiveData liveData;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ChangePinViewModel viewModel = this.changePinViewModel;
        // 15 is 1|2|4|8, meaning any change that can affect either text.
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.getTitle();
                } else {
                    liveData = null;
                }
                // Moves the slot 0 observer onto the current title LiveData, or drops it when
                // there is none, so later title changes reach onFieldChange case 0.
                updateLiveDataRegistration(0, liveData);
                // With no view model or no value yet, the text is null.
                text = (String) (liveData != null ? liveData.getValue() : null);
            } else {
                text = null;
            }
            if ((j & 14) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.getMessage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                text2 = (String) (liveData != null ? liveData.getValue() : null);
            } else {
                text2 = null;
            }
        } else {
            text2 = null;
            text = null;
        }
        if ((j & 8) != 0) {
            this.submitButton.setOnClickListener(this.clickCallback);
        }
        // Example: a title change gives j = 1. Only mask 13 matches, so descriptionText is
        // rewritten and messageText and the listener are left alone.
        if ((j & 14) != 0) {
            TextViewBindingAdapter.setText(this.messageText, text2);
        }
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, text);
        }
    }

    @Override
    public final void onClick(int i) {
        PinStep value;
        ChangePinViewModel changePinViewModel = this.changePinViewModel;
        // With no view model the click is ignored.
        if ((changePinViewModel != null ? 1 : 0) != 0) {
            OperationState operationState = changePinViewModel.stateLive.getValue();
            int ordinal;
            if (operationState != null) {
                // Maps the state through the switch table. A null state yields -1.
                // The when-table of the view model is lost: the two error states go back to the old pin, success finishes.
                ordinal = switch (operationState) { case ERROR_PIN_CODE -> 1; case ERROR -> 2; case SUCCESS -> 3; default -> 0; };
            } else {
                ordinal = -1;
            }
            MutableLiveData<PinStep> mutableLiveData = changePinViewModel.pinStepLive;
            // A null state gives -1 and any unlisted state gives 0. Both reach the return, so
            // pinStepLive keeps its value.
            if (ordinal != 1 && ordinal != 2) {
                if (ordinal != 3) {
                    return;
                }
                value = PinStep.FINISH;
            } else {
                value = PinStep.OLD_PIN;
            }
            mutableLiveData.setValue(value);
        }
    }

    public ChangePinBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 7 is the slot count: the root, the three bound views and the three id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ChangePinBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 3 is the button, slot 2 the message text and slot 1 the description text.
        super(dataBindingComponent, view, (Button) objArr[3], (TextView) objArr[2], (TextView) objArr[1]);
        // invalidateAll below overwrites this with 8 and requests the first bind.
        this.mDirtyFlags = -1;
        // Clearing the tags removes the markers used to locate the views while mapping.
        this.submitButton.setTag((Object) null);
        this.messageText.setTag((Object) null);
        this.descriptionText.setTag((Object) null);
        ((ScrollView) objArr[0]).setTag((Object) null);
        setRootTag(view);
        // Created before invalidateAll, so the first executeBindings attaches a non-null listener.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }
}
