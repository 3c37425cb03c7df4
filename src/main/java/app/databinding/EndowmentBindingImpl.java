/*
 * Binds an endowment screen's loading state and its button to an EndowmentViewModel. setViewModel
 * and the loading LiveData callback record changes as dirtyFlags bits and request a rebind.
 * executeBindings takes those bits, re-registers the loading LiveData and swaps the visibility of
 * the loading animation and the icon. A button click reaches onClick through ClickListener. From
 * the current activation step, it restarts the OTP request, sets the step to QUIT, or does
 * nothing.
 */
package app.databinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quanofen.mobile.payee.model.EndowmentItem;
import com.quanofen.mobile.payee.viewModel.EndowmentViewModel;
import com.quanofen.mobile.payee.views.animation.LoadingAnimation;

import androidx.lifecycle.ViewModelKt;
import app.payee.coroutines.AskOtpForEndowmentJob;
import callback.ClickListener;
import fr.ancv.beneficiaire.R;
import com.quanofen.mobile.payee.data.repository.response.EndowmentActivationOtpStatus;

public final class EndowmentBindingImpl extends EndowmentBinding2 implements ClickListener.Listener {
    /**
     * Gives the description view, which has no binding expression, slot 4 in the array that
     * mapBindings fills.
     */
    public static final SparseIntArray endowmentViewIds;
    public final ClickListener clickListener;
    /**
     * Bit 1 marks a change in the loading LiveData, bit 2 a new view model and bit 4 a full
     * rebind; the -1 set at construction is replaced by 4 in invalidateAll.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        endowmentViewIds = sparseIntArray;
        sparseIntArray.put(R.id.finish_endowment_description, 4);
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
            // Assigns rather than ORs, because bit 4 alone passes both checks in executeBindings,
            // so the click listener and both visibilities are rebound.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // callback.ClickListener.Listener
    public final void onClick(int i) {
        EndowmentViewModel endowmentViewModel = this.mViewModel;
        if (endowmentViewModel != null) {
            // Maps the step to a code: OTP 1, FINISH 2, CE 3, the two error steps 4 and 5, any
            // other step 0 and null -1. Codes 0 and -1 leave the click with no effect.
            EndowmentViewModel.ActivationStep activationStep = (EndowmentViewModel.ActivationStep) endowmentViewModel.currentStep.getValue();
            int i2 = activationStep == null ? -1 : switch (activationStep) {
                case OTP -> 1;
                case FINISH -> 2;
                case CE -> 3;
                case ERROR_FROM_OTP -> 4;
                case ERROR_FROM_ACTIVATION -> 5;
                default -> 0;
            };
            androidx.lifecycle.MutableLiveData<EndowmentViewModel.ActivationStep> stepLive = endowmentViewModel.stepLive;
            // OTP with TooMuchAttempt resets the flags and asks for a new OTP; OTP with any other
            // status, and codes 2 to 5, fall through to QUIT.
            if (i2 != 1) {
                if (i2 != 2 && i2 != 3 && i2 != 4 && i2 != 5) {
                    return;
                }
            } else if (endowmentViewModel.activationStatus.getValue() == EndowmentActivationOtpStatus.TooMuchAttempt) {
                // tooMuchAttempt changes at once, while the error and message flags are posted and
                // land on a later main-thread pass.
                endowmentViewModel.tooMuchAttempt.setValue(Boolean.TRUE);
                endowmentViewModel.errorShown.postValue(Boolean.FALSE);
                endowmentViewModel.messageShown.postValue(Boolean.FALSE);
                endowmentViewModel.phoneFlow.setValue("");
                // The step and the reset fields change before currentItem is read, so a missing
                // item or id still leaves the step at OTP with no request launched.
                stepLive.setValue(EndowmentViewModel.ActivationStep.OTP);
                EndowmentItem endowmentItem = EndowmentViewModel.currentItem;
                if (endowmentItem != null) {
                    Number id = endowmentItem.getId();
                    if (id != null) {
                        long longValue = id.longValue();
                        // Starts AskOtpForEndowmentJob in the view model's scope with the item id,
                        // so the job is cancelled along with the view model.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(endowmentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AskOtpForEndowmentJob(endowmentViewModel, longValue).execute((kotlin.coroutines.Continuation) continuation));
                        return;
                    }
                    return;
                }
                return;
            }
            stepLive.setValue(EndowmentViewModel.ActivationStep.QUIT);
        }
    }

    public EndowmentBindingImpl(DataBindingComponent component, View view) {
        // Five slots: 0 is the root ScrollView, 1 the loading animation, 2 the icon, 3 the button
        // and 4 the description from endowmentViewIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, endowmentViewIds));
    }

    // Receives the views mapped before the superclass is built.
    private EndowmentBindingImpl(DataBindingComponent component, View view, Object[] o) {
        super(component, view, (Button) o[3], (LoadingAnimation) o[1], (ImageView) o[2]);
        TextView descriptionView = (TextView) o[4];
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.loadingAnimation.setTag(null);
        ((ScrollView) o[0]).setTag(null);
        this.iconView.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object variable) {
        // Only variable id 4 is accepted; any other id returns false.
        if (4 != i) {
            return false;
        }
        setViewModel((EndowmentViewModel) variable);
        return true;
    }

    @Override // app.databinding.EndowmentBinding2
    public final void setViewModel(EndowmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings re-read loading from the new view model, or
            // drop the registration when the model is null.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object localFieldObject, int i2) {
        boolean changed = false;
        // Only local field 0, the loading LiveData, is observed, and only property id 0 sets bit
        // 1.
        if (i != 0) {
            return false;
        }
        LiveData liveData = (LiveData) localFieldObject;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that arrives during the bind
            // sets bits for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EndowmentViewModel endowmentViewModel = this.mViewModel;
        long j3 = 7 & j;
        int i = 0;
        int i2;
        if (j3 != 0) {
            LiveData liveData2;
            if (endowmentViewModel != null) {
                liveData2 = endowmentViewModel.loading;
            } else {
                liveData2 = null;
            }
            updateLiveDataRegistration(0, liveData2);
            Boolean loadingValue;
            if (liveData2 != null) {
                loadingValue = (Boolean) liveData2.getValue();
            } else {
                loadingValue = null;
            }
            boolean displayLoadingData = ViewDataBinding.safeUnbox(loadingValue);
            // Mark which visibility branch was taken.
            if (j3 != 0) {
                if (displayLoadingData) {
                    j = j | 16 | 64;
                } else {
                    j = j | 8 | 32;
                }
            }
            // Loading true gives the animation 4 (INVISIBLE) and the icon 0 (VISIBLE); false or
            // null gives the animation 0 and the icon 4.
            int loadingVisibility = displayLoadingData ? 4 : 0;
            if (!displayLoadingData) {
                i = 4;
            }
            i2 = i;
            i = loadingVisibility;
        } else {
            i2 = 0;
        }
        // After construction the flags are 4, and setViewModel makes them 6, so the first pass
        // both attaches the click listener and sets the visibilities.
        if ((j & 4) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
        if ((j & 7) != 0) {
            this.loadingAnimation.setVisibility(i);
            this.iconView.setVisibility(i2);
        }
    }
}
