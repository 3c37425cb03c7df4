/*
 * Binds an EndowmentViewModel to a scrolling screen with a title, subtitle, code input, phone
 * field, error text, two clickable texts and a progress submit button. setViewModel, or a change
 * in one of the model's LiveData fields or its phoneFlow state flow, sets a dirty bit.
 * executeBindings takes and clears the bits under the lock, re-registers each observed source
 * under its field id, and updates only the views whose mask overlaps. Text typed in the code field
 * goes back through InputValueListener into phoneFlow, and its new value comes round to decide
 * whether the submit button is enabled. The two clickable texts reach the view model through
 * onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import com.quanofen.mobile.payee.viewModel.EndowmentViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;
import fr.ancv.beneficiaire.R;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EndowmentBinding4 extends EndowmentBinding3 implements ClickListener.Listener {

    /**
     * Maps the four layout ids that have no field here to slots 9 to 12 of the mapBindings array.
     */
    public static final SparseIntArray viewIds;
    public final ClickListener firstCallback;
    public final InverseBindingListener inputListener;
    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 follow observed fields 0 to 6, 128 marks the view model and
     * 256 a full rebind. 512/1024 and 2048/4096 record the outcomes of the error-visibility and
     * code-length tests.
     */
    public long dirtyFlags;
    public final ClickListener secondCallback;

    // Pushes the text typed in the code field back into the view model.
    private class InputValueListener implements InverseBindingListener {
        private InputValueListener() {
        }

        @Override
        public void onChange() {
            // Runs through the text watcher attached in executeBindings after each edit; with no
            // view model or no flow the text is dropped and the field just keeps what was typed.
            String text = TextViewBindingAdapter.getTextString(EndowmentBinding4.this.firstInput);
            EndowmentViewModel endowmentViewModel = EndowmentBinding4.this.viewModel;
            if (endowmentViewModel != null) {
                MutableStateFlow flow = endowmentViewModel.phoneFlow;
                if (flow != null) {
                    flow.setValue(text);
                }
            }
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the observed field id passed to the registration calls in executeBindings, and i2
        // is the property id. Only 0, meaning the whole value changed, sets a bit; any other id
        // returns false, so nothing is rebound. Case 0 is the title LiveData.
        switch (i) {
            case 0:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                return onChangeErrorVisible(i2);
            case 2:
                return onChangeBusy(i2);
            case 3:
                return onChangeSubtitle(i2);
            case 4:
                return onChangeFlowText(i2);
            case 5:
                return onChangeInputLocked(i2);
            case 6:
                return onChangeBeneficiaryPhone(i2);
            default:
                return false;
        }
    }

    public EndowmentBinding4(DataBindingComponent bindingComponent, View view) {
        // Thirteen slots: nine tagged views at 0 to 8 go to the super constructor (0 is the root
        // ScrollView), and four come from viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, viewIds));
    }

    private EndowmentBinding4(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[2], (TextView) objArr[1], (CircularProgressButton) objArr[8], (TextView) objArr[4], (TextView) objArr[7], (EditText) objArr[6], (EditText) objArr[3], (TextView) objArr[5]);
        // The listener must exist before invalidateAll, because the full rebind that follows hands
        // it to the code field's text watcher.
        this.inputListener = new InputValueListener();
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.submitButton.setTag(null);
        ((ScrollView) objArr[0]).setTag(null);
        this.messageView.setTag(null);
        this.hintView.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.errorView.setTag(null);
        setRootTag(view);
        // The numbers are the ids onClick switches on: 1 for the message text and 2 for the hint
        // text.
        this.firstCallback = new ClickListener(this, 1);
        this.secondCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 256, so this bit alone re-reads all
            // sources and reattaches the listeners.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 4, the view model, is accepted; any other id returns false and changes
        // nothing.
        if (4 != i) {
            return false;
        }
        setViewModel((EndowmentViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(EndowmentViewModel endowmentViewModel) {
        this.viewModel = endowmentViewModel;
        synchronized (this) {
            // Bit 128 is part of every field mask, so a new model re-reads and re-registers all of
            // its sources. With a null model each registration is given null and the views receive
            // null or false defaults.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EndowmentViewModel endowmentViewModel = this.viewModel;
        boolean z = false;
        String str;
        int i;
        String str2;
        String str3;
        boolean z2;
        boolean z3;
        String str4;
        // 511 covers bits 1 to 256; if none of them is set no source is read and every value keeps
        // its default.
        if ((511 & j) != 0) {
            if ((j & 385) != 0) {
                LiveData liveData;
                if (endowmentViewModel != null) {
                    liveData = endowmentViewModel.title;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    str = (String) liveData.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((j & 386) != 0) {
                LiveData liveData2;
                if (endowmentViewModel != null) {
                    liveData2 = endowmentViewModel.errorVisible;
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(1, liveData2);
                // safeUnbox turns a null Boolean into false, so a missing value hides the error.
                boolean m = ViewDataBinding.safeUnbox(liveData2 != null ? (Boolean) liveData2.getValue() : null);
                if ((j & 386) != 0) {
                    if (m) {
                        j |= 1024;
                    } else {
                        j |= 512;
                    }
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden error text still keeps
                // its place in the layout.
                if (m) {
                    i = 0;
                } else {
                    i = 4;
                }
            } else {
                i = 0;
            }
            if ((j & 392) != 0) {
                LiveData liveData3;
                if (endowmentViewModel != null) {
                    liveData3 = endowmentViewModel.subtitle;
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(3, liveData3);
                if (liveData3 != null) {
                    str2 = (String) liveData3.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            if ((j & 404) != 0) {
                MutableStateFlow flow;
                if (endowmentViewModel != null) {
                    flow = endowmentViewModel.phoneFlow;
                } else {
                    flow = null;
                }
                // The flag is raised only while the flow is registered, and the finally block
                // lowers it even if registration throws.
                this.mInStateFlowRegisterObserver = true;
                try {
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, flow);
                } finally {
                    this.mInStateFlowRegisterObserver = false;
                }
                if (flow != null) {
                    str3 = (String) flow.getValue();
                } else {
                    str3 = null;
                }
                // The code counts as complete at exactly six characters, and null counts as length
                // 0. For example "12345" gives false and "123456" gives true.
                if ((str3 != null ? str3.length() : 0) == 6) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if ((j & 404) != 0) {
                    if (z2) {
                        j |= 4096;
                    } else {
                        j |= 2048;
                    }
                }
            } else {
                z2 = false;
                str3 = null;
            }
            if ((j & 416) != 0) {
                LiveData liveData4;
                if (endowmentViewModel != null) {
                    liveData4 = endowmentViewModel.inputLocked;
                } else {
                    liveData4 = null;
                }
                updateLiveDataRegistration(5, liveData4);
                // The input is enabled when inputLocked is false or null, and disabled only while
                // it is true.
                z3 = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(liveData4 != null ? (Boolean) liveData4.getValue() : null));
            } else {
                z3 = false;
            }
            if ((j & 448) != 0) {
                LiveData liveData5;
                if (endowmentViewModel != null) {
                    liveData5 = endowmentViewModel.mutableBeneficiaryPhone;
                } else {
                    liveData5 = null;
                }
                updateLiveDataRegistration(6, liveData5);
                if (liveData5 != null) {
                    str4 = (String) liveData5.getValue();
                } else {
                    str4 = null;
                }
            } else {
                str4 = null;
            }
        } else {
            z3 = false;
            z2 = false;
            i = 0;
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
        }
        boolean z4;
        // Bit 2048 is set above only when the code is not six characters long, so busy is read and
        // registered only on such passes. With a full code the button is enabled without it.
        if ((j & 2048) != 0) {
            LiveData liveData6;
            if (endowmentViewModel != null) {
                liveData6 = endowmentViewModel.busy;
            } else {
                liveData6 = null;
            }
            updateLiveDataRegistration(2, liveData6);
            // Example: with the code "123" and busy true, z4 is false, so the button is disabled;
            // a null busy counts as false and enables it.
            z4 = !ViewDataBinding.safeUnbox(liveData6 != null ? (Boolean) liveData6.getValue() : null);
        } else {
            z4 = false;
        }
        long j2 = 404 & j;
        if (j2 != 0) {
            // Enabled when the code has six characters, otherwise only when not busy.
            z = z2 ? true : z4;
        }
        if ((j & 385) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
        if ((392 & j) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, str2);
        }
        if (j2 != 0) {
            this.submitButton.setEnabled(z);
        }
        // Bit 256 comes only from invalidateAll, so the click listeners and the text watcher are
        // attached once per full rebind rather than on every change.
        if ((j & 256) != 0) {
            this.messageView.setOnClickListener(this.firstCallback);
            this.hintView.setOnClickListener(this.secondCallback);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.inputListener);
        }
        // Mask 400 leaves out the busy bit, so a busy change doesn't rewrite the field. setText
        // also skips text equal to what is shown, so the echo from phoneFlow doesn't reset what
        // was just typed.
        if ((j & 400) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, str3);
        }
        if ((416 & j) != 0) {
            this.firstInput.setEnabled(z3);
        }
        if ((j & 448) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, str4);
        }
        if ((j & 386) != 0) {
            this.errorView.setVisibility(i);
        }
    }

    /**
     * Each onChange method sets its own bit only for property id 0 and returns false otherwise,
     * which reports that nothing needs rebinding.
     */
    public final boolean onChangeErrorVisible(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeBusy(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeSubtitle(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeFlowText(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChangeInputLocked(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeBeneficiaryPhone(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public final void onClick(int i) {
        if (i != 1) {
            if (i == 2) {
                EndowmentViewModel endowmentViewModel = this.viewModel;
                if (endowmentViewModel != null) {
                    endowmentViewModel.resetState();
                }
            }
        } else {
            EndowmentViewModel endowmentViewModel2 = this.viewModel;
            if (endowmentViewModel2 != null) {
                endowmentViewModel2.messageCodeRequested.postValue(Boolean.TRUE);
                endowmentViewModel2.stepLive.setValue(EndowmentViewModel.ActivationStep.CE);
            }
        }
    }

    static {
        // Slots 9 to 12 get ids here but no field in this binding.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.separatorId, 9);
        viewIds.put(R.id.explicationId, 10);
        viewIds.put(R.id.textPhoneNumber, 11);
        viewIds.put(R.id.transitions_container, 12);
    }
}
