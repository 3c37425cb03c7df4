/*
 * Binds a payment status screen: two text views follow the view model's title and description
 * LiveData, and the confirm button routes clicks to navigation. setPaymentViewModel marks bit 2
 * and requests a rebind. executeBindings then re-registers the LiveData observers and sets the
 * text, while onFieldChange marks which LiveData changed so the next pass updates only that view.
 * On a click, the current status is looked up through WhenMappings, and a step is posted to the
 * action stream or the pre-payment step stream according to the mode.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import callback.ClickListener;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

import fr.ancv.beneficiaire.R;
import navigation.PaymentAction;
import navigation.PaymentStep;

public final class PaymentBindingImpl extends PaymentButtonsBinding implements ClickListener.Listener {
    /**
     * Slots 4 to 6 are id-mapped views that no field keeps; slots 1 to 3 have no id here and are
     * filled by mapBindings from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Built with id 1, but onClick does not read the id it receives, so every click takes the same
     * path.
     */
    public final ClickListener clickListener;
    // Bit 0: title changed, bit 1: description changed, bit 2: view model set, bit 3: initial binding.
    public long dirtyFlags;
    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewsWithIds = sparseIntArray).put(R.id.loadingPaymentView, 4);
        PaymentBindingImpl.sViewsWithIds.put(R.id.imgInfo, 5);
        PaymentBindingImpl.sViewsWithIds.put(R.id.review_popup, 6);
    }

    public PaymentBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, PaymentBindingImpl.sViewsWithIds));
    }

    private PaymentBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (Button)array[3], (TextView)array[2], (TextView)array[1]);
        this.dirtyFlags = -1L;
        this.confirmButton.setTag((Object)null);
        this.primaryTextView.setTag((Object)null);
        this.secondaryTextView.setTag((Object)null);
        ((ScrollView)array[0]).setTag((Object)null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    // Routes the current payment status to the next navigation step, depending on the payment mode.
    @Override
    public final void onClick(final int n) {
        // With no view model set, a click does nothing.
        final PaymentViewModel mPaymentViewModel = this.paymentViewModel;
        if (mPaymentViewModel != null) {
            final timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            final LiveData paymentStatus = mPaymentViewModel.getStatusLive();
            logger.d("launchPayment _paymentStatus %s", new Object[] { paymentStatus.getValue() });
            final PaymentViewModel.PaymentStatus status = (PaymentViewModel.PaymentStatus) paymentStatus.getValue();
            // A null status maps to -1 and falls to default, which does nothing. Otherwise the
            // enum ordinal goes through the switch mapping table below.
            final int index = status == null ? -1 : WhenMappings.$EnumSwitchMapping$0[status.ordinal()];
            // stepLive starts as the action stream and is swapped for the pre-payment stream in
            // pre-payment mode, so one postValue serves both.
            androidx.lifecycle.MutableLiveData stepLive = mPaymentViewModel.getPaymentAction();
            final androidx.lifecycle.MutableLiveData<PaymentStep> prePaymentStepLive = mPaymentViewModel.getPreAction();
            final LiveData paymentMode = mPaymentViewModel.getModeLive();
            switch (index) {
                case 1: {
                    Enum step;
                    if (paymentMode.getValue() == PaymentViewModel.PaymentMode.PRE_PAYMENT) {
                        step = PaymentStep.READ_QR_CODE;
                        stepLive = prePaymentStepLive;
                    } else {
                        step = PaymentAction.INIT;
                    }
                    stepLive.postValue(step);
                    return;
                }
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    // Cases 2 to 7 (SUCCESS through PAYMENT_MULTI_ERROR) leave the switch and post
                    // EXIT below.
                    break;
                case 8:
                // Example: BAD_PIN_CODE maps to 8, so in pre-payment mode CODE_PIN goes to the
                // pre-payment stream; otherwise PaymentAction.CODE_PIN goes to the action stream.
                case 9: {
                    Enum step;
                    if (paymentMode.getValue() == PaymentViewModel.PaymentMode.PRE_PAYMENT) {
                        step = PaymentStep.CODE_PIN;
                        stepLive = prePaymentStepLive;
                    } else {
                        step = PaymentAction.CODE_PIN;
                    }
                    stepLive.postValue(step);
                    return;
                }
                case 10:
                    // LOCKED_ACCOUNT (10) posts only a loading flag, with no navigation step.
                    mPaymentViewModel.getLoading().postValue(Boolean.TRUE);
                    return;
                case 11:
                    // INSUFFICIENT_BALANCE (11) exits only in pre-payment mode; in other modes the
                    // click posts nothing.
                    if (mPaymentViewModel.getMode().getValue() == PaymentViewModel.PaymentMode.PRE_PAYMENT) {
                        break;
                    }
                    return;
                case 12:
                    // The change-PIN step goes to the pre-payment step stream.
                    prePaymentStepLive.postValue(PaymentStep.CHANGE_PIN);
                    return;
                // Covers a null status (-1) and any status missing from the mapping table (0).
                default:
                    return;
            }
            // Reached only through a break: cases 2 to 7, and case 11 in pre-payment mode.
            Enum step;
            if (paymentMode.getValue() == PaymentViewModel.PaymentMode.PRE_PAYMENT) {
                step = PaymentStep.EXIT;
                stepLive = prePaymentStepLive;
            } else {
                step = PaymentAction.EXIT;
            }
            stepLive.postValue(step);
        }
    }

    /**
     * Status-to-case table of onClick (the view model's own table is not in the tree), as the finish
     * screen labels its button (PaymentStatusObserver): retry the load, quit, retry the PIN, log out
     * of a locked account, quit a failed pre-payment, change an expired PIN.
     */
    static final class WhenMappings {
        /**
         * Indexed by ordinal; entries for statuses not in the order list stay 0.
         */
        static final int[] $EnumSwitchMapping$0 = new int[PaymentViewModel.PaymentStatus.values().length];

        static {
            // The array position sets the case number: position 0 becomes case 1, so PIN_EXPIRED
            // at position 11 becomes case 12.
            PaymentViewModel.PaymentStatus[] order = {
                    PaymentViewModel.PaymentStatus.PAYMENT_LOADING_ERROR, PaymentViewModel.PaymentStatus.SUCCESS,
                    PaymentViewModel.PaymentStatus.CANCEL, PaymentViewModel.PaymentStatus.TERMINATE,
                    PaymentViewModel.PaymentStatus.LOADING_ERROR_FINAL, PaymentViewModel.PaymentStatus.PAYMENT_ALREADY_IN_PROGRESS_ERROR,
                    PaymentViewModel.PaymentStatus.PAYMENT_MULTI_ERROR, PaymentViewModel.PaymentStatus.BAD_PIN_CODE,
                    PaymentViewModel.PaymentStatus.ERROR_PAYMENT, PaymentViewModel.PaymentStatus.LOCKED_ACCOUNT,
                    PaymentViewModel.PaymentStatus.INSUFFICIENT_BALANCE, PaymentViewModel.PaymentStatus.PIN_EXPIRED};
            for (int i = 0; i < order.length; i++) {
                $EnumSwitchMapping$0[order[i].ordinal()] = i + 1;
            }
        }
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits for the next one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PaymentViewModel mPaymentViewModel = this.paymentViewModel;
        String description = null;
        String title;
        if ((dirtyFlags & 0xFL) != 0L) {
            // 0xD is bits 0, 2 and 3, so the title is recomputed when it changed, when the view
            // model changed, or on the first pass.
            if ((dirtyFlags & 0xDL) != 0L) {
                LiveData<String> liveData;
                if (mPaymentViewModel != null) {
                    liveData = mPaymentViewModel.getTitleLive();
                }
                else {
                    liveData = null;
                }
                // Registering under local field 0 ties title changes to onFieldChange with n of 0;
                // a null LiveData removes any earlier registration in that slot.
                this.updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    title = liveData.getValue();
                }
                else {
                    title = null;
                }
            }
            else {
                title = null;
            }
            // 0xE is bits 1, 2 and 3, the description's triggers; a title-only change (flags 1)
            // skips this, leaving description null but unapplied.
            if ((dirtyFlags & 0xEL) != 0L) {
                LiveData<String> liveData2;
                if (mPaymentViewModel != null) {
                    liveData2 = mPaymentViewModel.getDescriptionLive();
                }
                else {
                    liveData2 = null;
                }
                // Local field 1 routes description changes through onFieldChange to
                // onChangeLiveData, which sets bit 1.
                this.updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    description = liveData2.getValue();
                }
            }
        }
        else {
            title = null;
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.confirmButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            // The description goes to primaryTextView and the title to secondaryTextView.
            TextViewBindingAdapter.setText(this.primaryTextView, description);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(this.secondaryTextView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 3 is set, but masks 0xD and 0xE both include it, so this one bit refreshes
            // both texts and attaches the listener.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        // Local field 0 is the title LiveData and sets bit 0 only when the field id is 0; local
        // field 1 is the description and delegates; any other local field reports no change.
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            return this.onChangeLiveData(n2);
        }
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    public final boolean onChangeLiveData(final int n) {
        if (n == 0) {
            synchronized (this) {
                // Example: the description changes, so dirtyFlags becomes 2; on the next pass 2 &
                // 0xD is 0 and the title is skipped, while 2 & 0xE is 2 and the description is
                // refreshed.
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        final boolean b = true;
        if (n == 17) {
            this.setPaymentViewModel((PaymentViewModel)o);
            return b;
        }
        return false;
    }

    @Override
    public final void setPaymentViewModel(final PaymentViewModel mPaymentViewModel) {
        this.paymentViewModel = mPaymentViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass fetch both LiveData from the new model again and move the
            // observers to them.
            this.dirtyFlags |= 0x4L;
        }
        // Notifies property 17 to observers of this binding, then schedules the rebind that reads
        // the new model.
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }
}
