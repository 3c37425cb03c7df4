/*
 * Binds a payment screen to a PaymentViewModel. Five LiveData values and one ObservableField are
 * read into an amount EditText and four TextViews, and text typed into the amount field is written
 * back to the view model's amount input. Observable changes reach onFieldChange, which sets one
 * bit in dirtyFlags. requestRebind then runs executeBindings, which takes and clears the bits
 * under the lock and re-reads only the sources whose mask matches. The text watcher is installed
 * only on a full-refresh pass (bit 0x80), and the amount field is enabled only while the
 * submitting value is not true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fr.ancv.beneficiaire.R;

public final class PaymentBinding extends PaymentDetailsBinding {
    // This screen's names for the views PaymentDetailsBinding holds (same slots, in the same order).
    public final EditText amountField = inputField;
    /**
     * These initializers run after the superclass constructor returns, so each alias already holds
     * the view passed up from the mapped array.
     */
    public final TextView balanceText = firstLabel;
    public final TextView referenceSource = secondLabel;
    public final TextView storeField = thirdLabel;
    public final TextView storeReference = fourthLabel;
    /**
     * Layout ids of untagged views and their slots, 6 through 21, in the mapped array; slots 0 to
     * 5 hold the root and the tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    public final InverseBindingListener amountListener;
    /**
     * Pending-work bits: 0x1 balance text, 0x2 reference source, 0x4 amount input, 0x8 submitting,
     * 0x10 amount display, 0x20 merchant text, 0x40 view model replaced, 0x80 full refresh. Reads
     * and writes are guarded by this object's monitor.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        PaymentBinding.sViewsWithIds.put(R.id.solde_layout, 6);
        PaymentBinding.sViewsWithIds.put(R.id.modif_payment_explain, 7);
        PaymentBinding.sViewsWithIds.put(R.id.modif_payment__title, 8);
        PaymentBinding.sViewsWithIds.put(R.id.modif_payment_container, 9);
        PaymentBinding.sViewsWithIds.put(R.id.amount_container, 10);
        PaymentBinding.sViewsWithIds.put(R.id.amount_title, 11);
        PaymentBinding.sViewsWithIds.put(R.id.euro, 12);
        PaymentBinding.sViewsWithIds.put(R.id.separation_bar, 13);
        PaymentBinding.sViewsWithIds.put(R.id.amount_transaction_title, 14);
        PaymentBinding.sViewsWithIds.put(R.id.separator_1, 15);
        PaymentBinding.sViewsWithIds.put(R.id.remains_container, 16);
        PaymentBinding.sViewsWithIds.put(R.id.remains_title, 17);
        PaymentBinding.sViewsWithIds.put(R.id.separator_2, 18);
        PaymentBinding.sViewsWithIds.put(R.id.store_container, 19);
        PaymentBinding.sViewsWithIds.put(R.id.store_title, 20);
        PaymentBinding.sViewsWithIds.put(R.id.continue_button, 21);
    }

    public PaymentBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Requests 22 slots, one more than the highest index, 21, in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 22, (IncludedLayouts)null, PaymentBinding.sViewsWithIds));
    }

    private PaymentBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (EditText)array[2], (TextView)array[1], (TextView)array[3], (TextView)array[4], (TextView)array[5]);
        // Views without bound expressions are only type-checked
        final ConstraintLayout amountContainer = (ConstraintLayout)array[10];
        final TextView amountTitle = (TextView)array[11];
        final TextView amountTransactionTitle = (TextView)array[14];
        final CircularProgressButton continueButton = (CircularProgressButton)array[21];
        final TextView euro = (TextView)array[12];
        final ConstraintLayout modifPaymentContainer = (ConstraintLayout)array[9];
        final TextView modifPaymentExplain = (TextView)array[7];
        final TextView modifPaymentTitle = (TextView)array[8];
        final ConstraintLayout remainsContainer = (ConstraintLayout)array[16];
        final TextView remainsTitle = (TextView)array[17];
        final View separationBar = (View)array[13];
        final View separator1 = (View)array[15];
        final View separator2 = (View)array[18];
        final ConstraintLayout soldeLayout = (ConstraintLayout)array[6];
        final ConstraintLayout storeContainer = (ConstraintLayout)array[19];
        final TextView storeTitle = (TextView)array[20];
        // invalidateAll below narrows -1 to 0x80. Every mask in executeBindings includes 0x80, so
        // that single bit refreshes everything.
        this.dirtyFlags = -1L;
        // Called on each text change in the amount field. It stores the text in the view model's
        // amount input, or drops it when the view model or getAmountInput() is null.
        this.amountListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String textValue = TextViewBindingAdapter.getTextString(PaymentBinding.this.amountField);
                final PaymentViewModel mViewModel = PaymentBinding.this.viewModel;
                int n = 0;
                if (mViewModel != null) {
                    n = ((true) ? 1 : 0);
                }
                if (n != 0) {
                    final ObservableField<String> amountInput = mViewModel.getAmountInput();
                    int n2 = 0;
                    if (amountInput != null) {
                        n2 = ((true) ? 1 : 0);
                    }
                    if (n2 != 0) {
                        amountInput.set(textValue);
                    }
                }
            }
        };
        // Clears the tags mapBindings used to locate these views, now that fields hold them.
        this.amountField.setTag((Object)null);
        this.balanceText.setTag((Object)null);
        this.referenceSource.setTag((Object)null);
        ((ScrollView)array[0]).setTag((Object)null);
        this.storeField.setTag((Object)null);
        this.storeReference.setTag((Object)null);
        // Lets the binding be found from its root view
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Taking and zeroing the flags under the lock lets changes that arrive during this pass
        // set new bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PaymentViewModel viewModel = this.viewModel;
        String s = null;
        String value2 = null;
        String value3 = null;
        boolean b = false;
        String s4 = null;
        String value = null;
        if ((255L & dirtyFlags) != 0x0L) {
            // 0xC1 covers the balance text, a model swap or a full refresh. A null model registers
            // null, which removes the observer on the previous LiveData, and leaves s null.
            if ((dirtyFlags & 0xC1L) != 0x0L) {
                LiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBalanceTextLive();
                }
                else {
                    liveData = null;
                }
                // LiveData is observed only while a LifecycleOwner is set on this binding. Without
                // one, values are still read on each pass, but later changes do not call
                // onFieldChange.
                this.updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    s = liveData.getValue();
                }
            }
            // 0xC2 reads the reference-source LiveData; its value is written to storeField below.
            if ((dirtyFlags & 0xC2L) != 0x0L) {
                LiveData<String> liveData2;
                if (viewModel != null) {
                    liveData2 = viewModel.getReferenceSourceLive();
                }
                else {
                    liveData2 = null;
                }
                this.updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    value2 = liveData2.getValue();
                }
            }
            // 0xC4 reads the two-way amount input, which is an ObservableField, so it uses
            // updateRegistration rather than the LiveData variant.
            if ((dirtyFlags & 0xC4L) != 0x0L) {
                ObservableField<String> amountInput;
                if (viewModel != null) {
                    amountInput = viewModel.getAmountInput();
                }
                else {
                    amountInput = null;
                }
                this.updateRegistration(2, amountInput);
                if (amountInput != null) {
                    value3 = amountInput.get();
                }
            }
            // Worked values: submitting true gives safeUnbox(true) = true, negated to false, so
            // the field is disabled. A false value, a null value or a null LiveData unboxes to
            // false and leaves the field enabled.
            if ((dirtyFlags & 0xC8L) != 0x0L) {
                LiveData<Boolean> liveData3;
                if (viewModel != null) {
                    liveData3 = viewModel.getSubmittingLive();
                }
                else {
                    liveData3 = null;
                }
                this.updateLiveDataRegistration(3, liveData3);
                // The amount can only be edited while nothing is being submitted
                b = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(liveData3 != null ? liveData3.getValue() : null));
            }
            // 0xD0 reads the amount display text, which is shown in referenceSource.
            if ((dirtyFlags & 0xD0L) != 0x0L) {
                LiveData<String> liveData4;
                if (viewModel != null) {
                    liveData4 = viewModel.getAmountDisplayLive();
                }
                else {
                    liveData4 = null;
                }
                this.updateLiveDataRegistration(4, liveData4);
                if (liveData4 != null) {
                    s4 = liveData4.getValue();
                }
            }
            // 0xE0 reads the merchant text, which is shown in storeReference.
            if ((dirtyFlags & 0xE0L) != 0x0L) {
                LiveData<String> liveData5;
                if (viewModel != null) {
                    liveData5 = viewModel.getMerchantTextLive();
                }
                else {
                    liveData5 = null;
                }
                this.updateLiveDataRegistration(5, liveData5);
                if (liveData5 != null) {
                    value = liveData5.getValue();
                }
            }
        }
        // The adapter's setText skips text that already matches, so the echo of a value the user
        // typed does not reset the field.
        if ((dirtyFlags & 0xC4L) != 0x0L) {
            TextViewBindingAdapter.setText(this.amountField, value3);
        }
        if ((dirtyFlags & 0xC8L) != 0x0L) {
            this.amountField.setEnabled(b);
        }
        // Only the full-refresh pass installs amountListener; a pass from one observable, such as
        // flags 0x8, leaves the current watcher in place.
        if ((0x80L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.amountField, null, null, null, this.amountListener);
        }
        // Example: a balance change alone sets 0x1, which matches only this mask and 0xC1 above,
        // so only balanceText is rewritten.
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            TextViewBindingAdapter.setText(this.balanceText, s);
        }
        if ((dirtyFlags & 0xD0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.referenceSource, s4);
        }
        if ((dirtyFlags & 0xC2L) != 0x0L) {
            TextViewBindingAdapter.setText(this.storeField, value2);
        }
        if ((dirtyFlags & 0xE0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.storeReference, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including after construction until the first pass.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x80 alone matches every mask.
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Routes local field ids 0 to 5, as registered in executeBindings, to their bits. True
        // tells the framework to schedule a rebind; false means nothing changed for this binding.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 5: {
                final LiveData<?> merchant = (LiveData<?>)o;
                return this.onChangeMerchant(fieldId);
            }
            case 4: {
                final LiveData<?> amountDisplay = (LiveData<?>)o;
                return this.onChangeAmountDisplay(fieldId);
            }
            case 3: {
                final LiveData<?> submitting = (LiveData<?>)o;
                return this.onChangeSubmitting(fieldId);
            }
            case 2: {
                final ObservableField<?> amountInput = (ObservableField<?>)o;
                return this.onChangeAmountInput(fieldId);
            }
            case 1: {
                final LiveData<?> referenceSource = (LiveData<?>)o;
                return this.onChangeReferenceSource(fieldId);
            }
            case 0: {
                final LiveData<?> balanceText = (LiveData<?>)o;
                // Only field id 0 counts; any other id is ignored.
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
        // Variable id 17 is the only one accepted; other ids return false.
        if (17 == n) {
            this.setViewModel((PaymentViewModel)o);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final PaymentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    /**
     * Sets bit 0x4 for local field 2, and only for field id 0.
     */
    public final boolean onChangeAmountInput(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x8 for local field 3, which re-evaluates whether the amount field is enabled.
     */
    public final boolean onChangeSubmitting(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x2 for local field 1, which refreshes storeField.
     */
    public final boolean onChangeReferenceSource(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x20 for local field 5, which refreshes storeReference.
     */
    public final boolean onChangeMerchant(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x10 for local field 4, which refreshes referenceSource.
     */
    public final boolean onChangeAmountDisplay(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
}
