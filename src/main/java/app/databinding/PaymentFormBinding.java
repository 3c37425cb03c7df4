/*
 * Binds a PaymentViewModel to a payment form. Nine LiveData values and one ObservableField feed
 * the text and visibility of the amount, balance, date, payer, reference and merchant views. Each
 * observed source owns a slot 0-9 and the dirty bit at the same position. A value change, a new
 * view model or invalidateAll sets bits and schedules a rebind, and executeBindings then reads
 * only the sources whose own bit, view-model bit or full-rebind bit is set. The amount is two-way:
 * two text watchers write view text back to the model's amount input, whose change then refreshes
 * both amount views.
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

public final class PaymentFormBinding extends PaymentBinding2 {
    /**
     * Maps eleven container, title, separator and button view ids to slots 12-22, so that
     * mapBindings can find them without binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    // This layout's names for the views PaymentBinding2 holds (same slots, in the same order).
    public final EditText amountEdit = amountInput;
    public final TextView amountText = titleView;
    public final TextView balanceText = descriptionView;
    public final TextView amountDisplayText = beneficiaryView;
    public final TextView amountDisplayLabel = dateView;
    public final TextView amountEditLabel = referenceView;
    public final TextView dateText = amountView;
    public final TextView payerNameText = feesView;
    public final TextView referenceSourceText = totalView;
    public final TextView merchantText = footerView;
    /**
     * Inverse listener for the editable amount. On each text change it copies the EditText's text
     * into the view model's amount input, and does nothing if the model or that field is null.
     */
    public final InverseBindingListener amountTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(PaymentFormBinding.this.amountEdit);
            PaymentViewModel paymentViewModel = PaymentFormBinding.this.paymentViewModel;
            if (paymentViewModel != null) {
                ObservableField<String> amountInput = paymentViewModel.getAmountInput();
                if (amountInput != null) {
                    amountInput.set(text);
                }
            }
        }
    };
    /**
     * Does the same write-back for the amount TextView: its text also goes into the amount input,
     * so both views update that one field.
     */
    public final InverseBindingListener remainsTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(PaymentFormBinding.this.amountText);
            PaymentViewModel paymentViewModel = PaymentFormBinding.this.paymentViewModel;
            if (paymentViewModel != null) {
                ObservableField<String> amountInput = paymentViewModel.getAmountInput();
                if (amountInput != null) {
                    amountInput.set(text);
                }
            }
        }
    };
    // Bits 0-9: observed view model fields, 0x400: view model, 0x800: full rebind.
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(fr.ancv.beneficiaire.R.id.solde_layout, 12);
        sparseIntArray.put(fr.ancv.beneficiaire.R.id.modif_payment_container, 13);
        sparseIntArray.put(fr.ancv.beneficiaire.R.id.amount_container, 14);
        sparseIntArray.put(fr.ancv.beneficiaire.R.id.amount_title, 15);
        sparseIntArray.put(fr.ancv.beneficiaire.R.id.separator_1, 16);
        sparseIntArray.put(fr.ancv.beneficiaire.R.id.remains_container, 17);
        sparseIntArray.put(fr.ancv.beneficiaire.R.id.remains_title, 18);
        sparseIntArray.put(fr.ancv.beneficiaire.R.id.separator_2, 19);
        sparseIntArray.put(fr.ancv.beneficiaire.R.id.store_container, 20);
        sparseIntArray.put(fr.ancv.beneficiaire.R.id.store_title, 21);
        sparseIntArray.put(fr.ancv.beneficiaire.R.id.continue_button, 22);
    }

    public PaymentFormBinding(DataBindingComponent bindingComponent, View view) {
        // 23 slots: 0 is the root ScrollView, 1-11 are tagged bound views, and 12-22 are found
        // through sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, null, sViewsWithIds));
    }

    private PaymentFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Hands the tagged views from slots 1-11 to PaymentBinding2 in that constructor's
        // parameter order, which differs from slot order.
        super(bindingComponent, view, (EditText) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[10], (View) bindings[7], (TextView) bindings[11]);
        ConstraintLayout amountContainer = (ConstraintLayout) bindings[14];
        TextView amountTitle = (TextView) bindings[15];
        CircularProgressButton continueButton = (CircularProgressButton) bindings[22];
        ConstraintLayout modifPaymentContainer = (ConstraintLayout) bindings[13];
        ConstraintLayout remainsContainer = (ConstraintLayout) bindings[17];
        TextView remainsTitle = (TextView) bindings[18];
        View separator1 = (View) bindings[16];
        View separator2 = (View) bindings[19];
        ConstraintLayout soldeLayout = (ConstraintLayout) bindings[12];
        ConstraintLayout storeContainer = (ConstraintLayout) bindings[20];
        TextView storeTitle = (TextView) bindings[21];
        // Clears the binding tag of each tagged view once mapping is done.
        this.amountEdit.setTag(null);
        this.amountText.setTag(null);
        this.balanceText.setTag(null);
        this.amountDisplayText.setTag(null);
        this.amountDisplayLabel.setTag(null);
        this.amountEditLabel.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.dateText.setTag(null);
        this.payerNameText.setTag(null);
        this.referenceSourceText.setTag(null);
        this.separatorView.setTag(null);
        this.merchantText.setTag(null);
        setRootTag(view);
        // Starts with only the full-rebind bit. Every mask below except the derived 16384 includes
        // 2048, so the first pass reads each source, registers each observer and sets every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock; bits set while this pass runs wait for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PaymentViewModel paymentViewModel = this.paymentViewModel;
        Long minimumAmount = null;
        String payerName;
        String balanceText;
        String referenceSource;
        String amount;
        boolean editable;
        String amountDisplay;
        boolean validated;
        int textVisibility;
        int editVisibility;
        String merchant;
        String dateText;
        // 4095 covers every stored bit, so the reads below are skipped only when no flag at all
        // was set.
        if ((4095L & dirtyFlags) != 0L) {
            // Each source is read when its own bit, the view-model bit 1024 or the full-rebind bit
            // 2048 is set. Here 3073 = 2048 + 1024 + 1 (payer name), and each mask below follows
            // the same pattern with its own bit: 4 merchant, 8 date, 16 balance, 32 reference, 64
            // amount input, 128 submitting, 256 amount display.
            if ((dirtyFlags & 3073L) != 0L) {
                LiveData payerNameLive = paymentViewModel != null ? paymentViewModel.getPayerNameLive() : null;
                // Re-registering moves the slot's observer to the current LiveData, or removes it
                // when the view model is null.
                updateLiveDataRegistration(0, payerNameLive);
                if (payerNameLive != null) {
                    payerName = (String) payerNameLive.getValue();
                } else {
                    payerName = null;
                }
            } else {
                payerName = null;
            }
            if ((dirtyFlags & 3076L) != 0L) {
                LiveData merchantLive = paymentViewModel != null ? paymentViewModel.getMerchantTextLive() : null;
                updateLiveDataRegistration(2, merchantLive);
                if (merchantLive != null) {
                    merchant = (String) merchantLive.getValue();
                } else {
                    merchant = null;
                }
            } else {
                merchant = null;
            }
            if ((dirtyFlags & 3080L) != 0L) {
                LiveData dateTextLive = paymentViewModel != null ? paymentViewModel.getDateTextLive() : null;
                updateLiveDataRegistration(3, dateTextLive);
                if (dateTextLive != null) {
                    dateText = (String) dateTextLive.getValue();
                } else {
                    dateText = null;
                }
            } else {
                dateText = null;
            }
            if ((dirtyFlags & 3088L) != 0L) {
                LiveData balanceTextLive = paymentViewModel != null ? paymentViewModel.getBalanceTextLive() : null;
                updateLiveDataRegistration(4, balanceTextLive);
                if (balanceTextLive != null) {
                    balanceText = (String) balanceTextLive.getValue();
                } else {
                    balanceText = null;
                }
            } else {
                balanceText = null;
            }
            if ((dirtyFlags & 3104L) != 0L) {
                LiveData referenceSourceLive = paymentViewModel != null ? paymentViewModel.getReferenceSourceLive() : null;
                updateLiveDataRegistration(5, referenceSourceLive);
                if (referenceSourceLive != null) {
                    referenceSource = (String) referenceSourceLive.getValue();
                } else {
                    referenceSource = null;
                }
            } else {
                referenceSource = null;
            }
            if ((dirtyFlags & 3136L) != 0L) {
                ObservableField amountInput = paymentViewModel != null ? paymentViewModel.getAmountInput() : null;
                // The amount input is an ObservableField, so it uses updateRegistration rather
                // than the LiveData variant.
                updateRegistration(6, amountInput);
                if (amountInput != null) {
                    amount = (String) amountInput.get();
                } else {
                    amount = null;
                }
            } else {
                amount = null;
            }
            if ((dirtyFlags & 3200L) != 0L) {
                LiveData submittingLive = paymentViewModel != null ? paymentViewModel.getSubmittingLive() : null;
                updateLiveDataRegistration(7, submittingLive);
                // safeUnbox turns a null Boolean into false, so a null or unset submitting value
                // leaves the amount editable; only true disables it.
                editable = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(submittingLive != null ? (Boolean) submittingLive.getValue() : null));
            } else {
                editable = false;
            }
            if ((dirtyFlags & 3328L) != 0L) {
                LiveData amountDisplayLive = paymentViewModel != null ? paymentViewModel.getAmountDisplayLive() : null;
                updateLiveDataRegistration(8, amountDisplayLive);
                if (amountDisplayLive != null) {
                    amountDisplay = (String) amountDisplayLive.getValue();
                } else {
                    amountDisplay = null;
                }
            } else {
                amountDisplay = null;
            }
            // 3586 adds the minimum-amount bit 2 to the validation bit 512, because both decide
            // whether the amount display is visible.
            long validationDirty = dirtyFlags & 3586L;
            if (validationDirty != 0L) {
                LiveData validationFlagLive = paymentViewModel != null ? paymentViewModel.validationFlagLive : null;
                updateLiveDataRegistration(9, validationFlagLive);
                validated = ViewDataBinding.safeUnbox(validationFlagLive != null ? (Boolean) validationFlagLive.getValue() : null);
                if (validationDirty != 0L) {
                    // A false flag sets 16384, which triggers the minimum-amount check further
                    // down. A true flag sets 32768 instead, and the check is skipped.
                    if (validated) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }
                if ((dirtyFlags & 3584L) != 0L) {
                    if (validated) {
                        dirtyFlags = dirtyFlags | 131072L | 524288L;
                    } else {
                        dirtyFlags = dirtyFlags | 65536L | 262144L;
                    }
                }
                if ((dirtyFlags & 3584L) != 0L) {
                    // When validated, the editable amount and its label show and the plain amount
                    // text is hidden (0 VISIBLE, 8 GONE). When not validated, the reverse applies.
                    textVisibility = validated ? 8 : 0;
                    editVisibility = validated ? 0 : 8;
                } else {
                    textVisibility = 0;
                    editVisibility = 0;
                }
            } else {
                validated = false;
                textVisibility = 0;
                editVisibility = 0;
            }
        } else {
            // Nothing is dirty, so these are placeholders only; every view update below tests its
            // own mask and none will match.
            payerName = null;
            merchant = null;
            dateText = null;
            balanceText = null;
            referenceSource = null;
            amountDisplay = null;
            amount = null;
            validated = false;
            textVisibility = 0;
            editVisibility = 0;
            editable = false;
        }
        boolean showAmountDisplay;
        // Runs only when the validation flag is false. The minimum amount is registered and read
        // only on this path.
        if ((dirtyFlags & 16384L) != 0L) {
            LiveData minimumAmountLive;
            Double balance;
            if (paymentViewModel != null) {
                minimumAmountLive = paymentViewModel.getMinimumAmountLive();
                balance = paymentViewModel.getBalance();
            } else {
                balance = null;
                minimumAmountLive = null;
            }
            updateLiveDataRegistration(1, minimumAmountLive);
            if (minimumAmountLive != null) {
                minimumAmount = (Long) minimumAmountLive.getValue();
            }
            // A null balance counts as 0.0 and a null minimum as 0. For example, a balance of 12.5
            // against a minimum of 20 gives true, so the display shows; if both are null, 0.0 < 0
            // is false and it stays hidden.
            double balanceValue = balance == null ? 0.0d : balance.doubleValue();
            long minimumValue = minimumAmount == null ? 0L : minimumAmount;
            showAmountDisplay = balanceValue < minimumValue;
        } else {
            showAmountDisplay = false;
        }
        long displayDirty = dirtyFlags & 3586L;
        int displayVisibility;
        if (displayDirty != 0L) {
            // A validated form always shows the amount display, whatever the balance and minimum.
            if (validated) {
                showAmountDisplay = true;
            }
            if (displayDirty != 0L) {
                dirtyFlags |= showAmountDisplay ? 8192L : 4096L;
            }
            displayVisibility = showAmountDisplay ? 0 : 8;
        } else {
            displayVisibility = 0;
        }
        // Edit and text visibilities are applied only when the validation, view-model or
        // full-rebind bit is set; a change to the minimum amount alone leaves them as they are.
        if ((dirtyFlags & 3584L) != 0L) {
            this.amountEdit.setVisibility(editVisibility);
            this.amountText.setVisibility(textVisibility);
            this.amountEditLabel.setVisibility(editVisibility);
        }
        // The same amount string is written to both the EditText and the TextView.
        if ((3136L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.amountEdit, amount);
            TextViewBindingAdapter.setText(this.amountText, amount);
        }
        if ((3200L & dirtyFlags) != 0L) {
            this.amountEdit.setEnabled(editable);
        }
        // Watchers are installed only on a full rebind, not each time the view model or a value
        // changes; the watchers read the current paymentViewModel when they fire.
        if ((2048L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.amountEdit, null, null, null, this.amountTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.amountText, null, null, null, this.remainsTextWatcher);
        }
        if ((3088L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.balanceText, balanceText);
        }
        // The amount display, its label and the separator share one visibility, which is also
        // refreshed when only the minimum amount changed.
        if ((dirtyFlags & 3586L) != 0L) {
            this.amountDisplayText.setVisibility(displayVisibility);
            this.amountDisplayLabel.setVisibility(displayVisibility);
            this.separatorView.setVisibility(displayVisibility);
        }
        if ((3328L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.amountDisplayText, amountDisplay);
        }
        if ((dirtyFlags & 3080L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, dateText);
        }
        if ((dirtyFlags & 3073L) != 0L) {
            TextViewBindingAdapter.setText(this.payerNameText, payerName);
        }
        if ((3104L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.referenceSourceText, referenceSource);
        }
        if ((dirtyFlags & 3076L) != 0L) {
            TextViewBindingAdapter.setText(this.merchantText, merchant);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings. Each handler, on field id 0,
        // sets the bit whose index equals its slot: slot 0 sets 1, slot 1 sets 2, and so on up to
        // slot 9, which sets 512.
        switch (localFieldId) {
            case 0: {
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData liveData = (LiveData) object;
                return onChangeMinimumAmount(fieldId);
            }
            case 2: {
                LiveData liveData = (LiveData) object;
                return onChangeMerchant(fieldId);
            }
            case 3: {
                LiveData liveData = (LiveData) object;
                return onChangeDateText(fieldId);
            }
            case 4: {
                LiveData liveData = (LiveData) object;
                return onChangeBalanceText(fieldId);
            }
            case 5: {
                LiveData liveData = (LiveData) object;
                return onChangeReferenceSource(fieldId);
            }
            case 6: {
                ObservableField observableField = (ObservableField) object;
                return onChangeAmountInput(fieldId);
            }
            case 7: {
                LiveData liveData = (LiveData) object;
                return onChangeSubmitting(fieldId);
            }
            case 8: {
                LiveData liveData = (LiveData) object;
                return onChangeAmountDisplay(fieldId);
            }
            case 9: {
                LiveData liveData = (LiveData) object;
                return onChangeValidationFlag(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Merchant text, slot 2: bit 4 is tested by mask 3076 before the merchant view's text is set.
     */
    public final boolean onChangeMerchant(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Amount display, slot 8: bit 256 is tested by mask 3328 and sets the text of
     * amountDisplayText.
     */
    public final boolean onChangeAmountDisplay(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-rebind bit alone. Pending partial bits are
            // covered because the read masks all include 2048.
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Variable id 17 is the only one routed to the view model setter.
        if (17 == variableId) {
            setPaymentViewModel((PaymentViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public final void setPaymentViewModel(PaymentViewModel paymentViewModel) {
        this.paymentViewModel = paymentViewModel;
        synchronized (this) {
            // Bit 1024 appears in every read mask, so every source is re-read from the new model
            // and every observer moves to it.
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /**
     * Amount input, slot 6: bit 64 is tested by mask 3136 and refreshes the text of both amount
     * views.
     */
    public final boolean onChangeAmountInput(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    /**
     * Balance text, slot 4: bit 16 is tested by mask 3088.
     */
    public final boolean onChangeBalanceText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Submitting flag, slot 7: bit 128 is tested by mask 3200 and updates only the EditText's
     * enabled state.
     */
    public final boolean onChangeSubmitting(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    /**
     * Validation flag, slot 9: bit 512 is in both 3586 and 3584, so it swaps the amount edit and
     * text views and recomputes the display visibility.
     */
    public final boolean onChangeValidationFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        }
        return false;
    }

    /**
     * Minimum amount, slot 1: bit 2 is only in 3586, so it recomputes the amount display's
     * visibility but not the edit and text views.
     */
    public final boolean onChangeMinimumAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Date text, slot 3: bit 8 is tested by mask 3080.
     */
    public final boolean onChangeDateText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reference source text, slot 5: bit 32 is tested by mask 3104.
     */
    public final boolean onChangeReferenceSource(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }
}
