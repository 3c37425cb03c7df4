/*
 * Keeps the views of this layout in step with a MyAccountViewModel: text views and inputs show its
 * string fields and LiveData values, and its three ObservableBoolean flags decide which views are
 * visible, gone or invisible. Changes reach the binding through setMyAccountViewModel,
 * invalidateAll or onFieldChange, and each one records its work as bits in dirtyFlags under the
 * instance lock. executeBindings later takes and clears those bits in one step, re-reads only the
 * dirty sources, re-registers listeners on them and writes only the views whose masks match. The
 * three inner callbacks work in the other direction, copying edited text from nameInput,
 * addressInput and emailInput into the model's zip, ville and firstNameObservable fields. The
 * constructor ends with invalidateAll, so the first pass binds every view and attaches the text
 * watchers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import com.quanofen.mobile.payee.viewModel.connected.MyAccountViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fr.ancv.beneficiaire.R;

/**
 * The bound view fields and myAccountViewModel come from MyAccountBinding, since they are used
 * here but not declared. This class adds the three views the base constructor does not take, and
 * all of the update logic.
 */
public final class MyAccountBindingImpl extends MyAccountBinding  {

    // view id -> binding index of the views without bindings
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Created once per binding and handed to setTextWatcher on each full rebind. It copies
     * nameInput's text into the model's zip field.
     */
    public final PrimaryTextCallback primaryTextCallback = new PrimaryTextCallback();

    /**
     * Created once per binding and attached to addressInput on each full rebind. It copies that
     * input's text into the model's ville field.
     */
    public final SecondaryTextCallback secondaryTextCallback = new SecondaryTextCallback();

    /**
     * Created once per binding and attached to emailInput on each full rebind. It copies that
     * input's text into the model's firstNameObservable field.
     */
    public final TertiaryTextCallback tertiaryTextCallback = new TertiaryTextCallback();

    // bits 0x1-0x400: observed fields, 0x800: view model, 0x1000: full rebind
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Taken from slot 13 and kept only in this class. Its visibility comes from the combined
     * not-saving-and-phone-visible value computed in executeBindings.
     */
    public final android.widget.TextView statusTextView;

    /**
     * Taken from slot 18. Its visibility comes from the combined not-editing-and-phone-visible
     * value.
     */
    public final android.widget.TextView hintTextView;

    /**
     * Taken from slot 2. It is shown when showPhoneSection is true and gone when it is false, like
     * nameInput.
     */
    public final android.widget.TextView titleTextView;

    static {
        // Each entry gives a view that has an id but no binding expression a fixed slot in the
        // bindings array. These slots run from 26 to 56, right after the bound slots 0 to 25, so
        // the array needs 57 entries.
        viewIdMap.put(R.id.bandeauSecrets, 26);
        viewIdMap.put(R.id.iconOperations, 27);
        viewIdMap.put(R.id.image_solde, 28);
        viewIdMap.put(R.id.my_account_info_title, 29);
        viewIdMap.put(R.id.my_account_info_container, 30);
        viewIdMap.put(R.id.my_account_text_view_civility, 31);
        viewIdMap.put(R.id.separator_civility, 32);
        viewIdMap.put(R.id.my_account_text_view_name, 33);
        viewIdMap.put(R.id.separator_name, 34);
        viewIdMap.put(R.id.my_account_text_view_birthdate, 35);
        viewIdMap.put(R.id.separator_1, 36);
        viewIdMap.put(R.id.separator_3, 37);
        viewIdMap.put(R.id.qrcode_container, 38);
        viewIdMap.put(R.id.ic_qrcode, 39);
        viewIdMap.put(R.id.arrow_1, 40);
        viewIdMap.put(R.id.separator_2, 41);
        viewIdMap.put(R.id.password_container, 42);
        viewIdMap.put(R.id.ic_cadenas, 43);
        viewIdMap.put(R.id.arrow_2, 44);
        viewIdMap.put(R.id.separator_mpin, 45);
        viewIdMap.put(R.id.mpin_container, 46);
        viewIdMap.put(R.id.ic_icon_mpin, 47);
        viewIdMap.put(R.id.arrow_mpin, 48);
        viewIdMap.put(R.id.separator_locked, 49);
        viewIdMap.put(R.id.forgotmpin_container, 50);
        viewIdMap.put(R.id.ic_icon_forgotmpin, 51);
        viewIdMap.put(R.id.arrow_forgotmpin, 52);
        viewIdMap.put(R.id.separator_forgotmpin, 53);
        viewIdMap.put(R.id.locked_container, 54);
        viewIdMap.put(R.id.ic_locked, 55);
        viewIdMap.put(R.id.arrow_locked, 56);
    }

    public MyAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 57 is one more than the highest slot, 56, that viewIdMap assigns, so mapBindings can
        // fill every bound and id-only view in one walk of the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, null, viewIdMap));
    }

    private MyAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots to the base class in the order its constructor declares them. Each cast
        // must match the view type in the inflated layout, or a ClassCastException is thrown here.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[8]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[22]
            , (com.dd.morphingbutton.impl.CircularProgressButton) bindings[21]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[15]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag that mapBindings used to locate each bound view, starting with nameInput.
        // The root ScrollView in slot 0 is cleared the same way.
        this.nameInput.setTag(null);
        this.accountSpinner.setTag(null);
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.submitButton.setTag(null);
        this.addressInput.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // The three views kept only in this class are assigned before their tags are cleared,
        // because the base class has no field for them.
        this.statusTextView = (android.widget.TextView) bindings[13];
        this.statusTextView.setTag(null);
        this.hintTextView = (android.widget.TextView) bindings[18];
        this.hintTextView.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[2];
        this.titleTextView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.balanceView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        this.amountView.setTag(null);
        this.hintView.setTag(null);
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.infoView.setTag(null);
        this.errorView.setTag(null);
        this.emailInput.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.footerView.setTag(null);
        this.headerView.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Replaces the all-ones start value of dirtyFlags with the full-rebind bit and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops any other pending bits. Nothing is lost,
                // because every mask tested in executeBindings contains 0x1000.
                dirtyFlags = 0x1000L;
        }
        // Scheduled after the flags are written, so the pass that runs sees them.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, from the constructor's invalidateAll until
            // executeBindings clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the same id that setMyAccountViewModel reports through notifyPropertyChanged. A
        // value of another type makes the cast throw ClassCastException, and null is passed on as
        // a cleared model.
        if (17 == variableId) {
            setMyAccountViewModel((com.quanofen.mobile.payee.viewModel.connected.MyAccountViewModel) variable);
        }
        else {
            // For any other id this returns false, so the caller learns that this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMyAccountViewModel(com.quanofen.mobile.payee.viewModel.connected.MyAccountViewModel MyAccountViewModel) {
        // The field is written outside the lock. executeBindings copies it once per pass, so a
        // single pass never mixes two models.
        this.myAccountViewModel = MyAccountViewModel;
        synchronized(this) {
            // 0x800 is in every mask of executeBindings except the text-watcher one, so each view
            // is recomputed and each slot is re-registered on the new model's fields. A null model
            // leaves every text null and every flag false; for example, phone-driven inputs then
            // get 8 and are gone.
            dirtyFlags |= 0x800L;
        }
        // Reports variable 17 as changed to observers of this binding, then schedules the pass.
        notifyPropertyChanged(17);
        requestRebind();
    }

    // Marks the dirty bit of an observed field that changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings: 0 zip, 1 firstNameObservable, 2
        // titleLiveData, 3 ville, 4 isEditing, 5 subtitleLiveData, 6 formattedPhone, 7
        // errorLiveData, 8 showPhoneSection, 9 hintLiveData, 10 isSaving. Slot n sets bit 1 << n,
        // so slot 10 sets 0x400.
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 marks the slot dirty. Any other fieldId leaves the flags alone
                // and returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                            changed = true;
                    }
                }
                return changed;
            case 1 :
                return onChangeMyAccountViewModelFirstNameObservable(fieldId);
            case 2 :
                return onChangeMyAccountViewModelTitleLiveData(fieldId);
            case 3 :
                return onChangeMyAccountViewModelObservableAddress(fieldId);
            case 4 :
                return onChangeMyAccountViewModelIsEditing(fieldId);
            case 5 :
                return onChangeMyAccountViewModelSubtitleLiveData(fieldId);
            case 6 :
                return onChangeMyAccountViewModelLoadingLiveData(fieldId);
            case 7 :
                return onChangeMyAccountViewModelErrorLiveData(fieldId);
            case 8 :
                return onChangeMyAccountViewModelIsPhoneVisible(fieldId);
            case 9 :
                return onChangeMyAccountViewModelHintLiveData(fieldId);
            case 10 :
                return onChangeMyAccountViewModelIsSaving(fieldId);
        }
        // Slots above 10 are never registered, so any such id reports no change.
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read firstNameObservable and rewrite emailInput's text.
     */
    public final boolean onChangeMyAccountViewModelFirstNameObservable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass re-read titleLiveData and rewrite statusView's text.
     */
    public final boolean onChangeMyAccountViewModelTitleLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass re-read ville and rewrite addressInput's text.
     */
    public final boolean onChangeMyAccountViewModelObservableAddress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 updates amountView and infoView. It also reruns the phone block, because 0x1d10
     * includes 0x10, so that hintTextView's combined visibility is recomputed.
     */
    public final boolean onChangeMyAccountViewModelIsEditing(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 makes the next pass re-read subtitleLiveData and rewrite subtitleView's text.
     */
    public final boolean onChangeMyAccountViewModelSubtitleLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 makes the next pass re-read the model's formattedPhone and rewrite dateView's text.
     */
    public final boolean onChangeMyAccountViewModelLoadingLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 makes the next pass re-read errorLiveData and rewrite titleView's text.
     */
    public final boolean onChangeMyAccountViewModelErrorLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 updates every view driven by showPhoneSection, plus hintTextView and
     * statusTextView, whose combined values depend on it.
     */
    public final boolean onChangeMyAccountViewModelIsPhoneVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 makes the next pass re-read hintLiveData and rewrite balanceView's text.
     */
    public final boolean onChangeMyAccountViewModelHintLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 updates hintView and errorView. It also reruns the phone block, because 0x1d10
     * includes 0x400, so statusTextView's combined value uses a fresh phone flag.
     */
    public final boolean onChangeMyAccountViewModelIsSaving(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // views are being written sets new bits for the following pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model is read once, so every section below uses the same model even if
        // setMyAccountViewModel runs during the pass.
        MyAccountViewModel myAccountViewModel = this.myAccountViewModel;
        String myAccountViewModelLoadingLiveDataGetValue;
        int notEditingAndPhoneVisibleInt0Int8;
        int myAccountViewModelIsSavingInt0Int8;
        String myAccountViewModelFirstNameObservableGet;
        String myAccountViewModelObservableAddressGet;
        String myAccountViewModelSubtitleLiveDataGetValue;
        int myAccountViewModelIsPhoneVisibleInt0Int4;
        int myAccountViewModelIsEditingInt0Int8;
        int myAccountViewModelIsEditingInt4Int0;
        int myAccountViewModelIsSavingInt4Int0;
        int myAccountViewModelIsPhoneVisibleInt8Int0;
        String myAccountViewModelObservableZipCodeGet;
        int notSavingAndPhoneVisibleInt0Int8;
        int myAccountViewModelIsPhoneVisibleInt0Int8;
        String myAccountViewModelErrorLiveDataGetValue;
        String myAccountViewModelHintLiveDataGetValue;
        int myAccountViewModelIsPhoneVisibleInt4Int0;
        String myAccountViewModelTitleLiveDataGetValue;

        // 0x1fff covers all 13 tracked bits. When none is set, the else branch fills in defaults,
        // and no view below is written, because each write mask lies within these bits.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Each read block runs for its own slot bit, a model change (0x800) or a full rebind
            // (0x1000). Here that is 0x1801 for zip.
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableField<String> myAccountViewModelObservableZipCode;
                if (myAccountViewModel != null) {
                    myAccountViewModelObservableZipCode = myAccountViewModel.zip;
                } else {
                    myAccountViewModelObservableZipCode = null;
                }
                // Keeps slot 0 listening to the zip field of the current model, so a later change
                // to it comes back through onFieldChange with localFieldId 0.
                updateRegistration(0, myAccountViewModelObservableZipCode);
                if (myAccountViewModelObservableZipCode != null) {
                    myAccountViewModelObservableZipCodeGet = myAccountViewModelObservableZipCode.get();
                } else {
                    myAccountViewModelObservableZipCodeGet = null;
                }
            } else {
                myAccountViewModelObservableZipCodeGet = null;
            }

            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<String> myAccountViewModelFirstNameObservable;
                if (myAccountViewModel != null) {
                    myAccountViewModelFirstNameObservable = myAccountViewModel.firstNameObservable;
                } else {
                    myAccountViewModelFirstNameObservable = null;
                }
                updateRegistration(1, myAccountViewModelFirstNameObservable);
                if (myAccountViewModelFirstNameObservable != null) {
                    myAccountViewModelFirstNameObservableGet = myAccountViewModelFirstNameObservable.get();
                } else {
                    myAccountViewModelFirstNameObservableGet = null;
                }
            } else {
                myAccountViewModelFirstNameObservableGet = null;
            }

            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData<?> myAccountViewModelTitleLiveData;
                if (myAccountViewModel != null) {
                    myAccountViewModelTitleLiveData = myAccountViewModel.titleLiveData;
                } else {
                    myAccountViewModelTitleLiveData = null;
                }
                // LiveData sources use updateLiveDataRegistration. getValue is null until a value
                // has been set, and a value that is not a String makes the cast throw.
                updateLiveDataRegistration(2, myAccountViewModelTitleLiveData);
                if (myAccountViewModelTitleLiveData != null) {
                    myAccountViewModelTitleLiveDataGetValue = (String) myAccountViewModelTitleLiveData.getValue();
                } else {
                    myAccountViewModelTitleLiveDataGetValue = null;
                }
            } else {
                myAccountViewModelTitleLiveDataGetValue = null;
            }

            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableField<String> myAccountViewModelObservableAddress;
                if (myAccountViewModel != null) {
                    myAccountViewModelObservableAddress = myAccountViewModel.ville;
                } else {
                    myAccountViewModelObservableAddress = null;
                }
                updateRegistration(3, myAccountViewModelObservableAddress);
                if (myAccountViewModelObservableAddress != null) {
                    myAccountViewModelObservableAddressGet = myAccountViewModelObservableAddress.get();
                } else {
                    myAccountViewModelObservableAddressGet = null;
                }
            } else {
                myAccountViewModelObservableAddressGet = null;
            }

            boolean notMyAccountViewModelIsEditingGet;
            // The mask includes showPhoneSection's bit 0x100 because the negated editing value
            // also feeds hintTextView's combined visibility, which the phone block computes.
            if ((dirtyFlags & 0x1910L) != 0) {
                ObservableBoolean myAccountViewModelIsEditing;
                if (myAccountViewModel != null) {
                    myAccountViewModelIsEditing = myAccountViewModel.isEditing;
                } else {
                    myAccountViewModelIsEditing = null;
                }
                updateRegistration(4, myAccountViewModelIsEditing);
                boolean myAccountViewModelIsEditingGet;
                if (myAccountViewModelIsEditing != null) {
                    myAccountViewModelIsEditingGet = myAccountViewModelIsEditing.get();
                } else {
                    // A missing model or field reads as not editing.
                    myAccountViewModelIsEditingGet = false;
                }
                if ((dirtyFlags & 0x1810L) != 0) {
                    if (myAccountViewModelIsEditingGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x1810L) != 0) {
                    // Editing true gives amountView 0 (View.VISIBLE) and infoView 4
                    // (View.INVISIBLE). False gives 8 (View.GONE) and 0.
                    myAccountViewModelIsEditingInt0Int8 = myAccountViewModelIsEditingGet ? 0 : 8;
                    myAccountViewModelIsEditingInt4Int0 = myAccountViewModelIsEditingGet ? 4 : 0;
                } else {
                    myAccountViewModelIsEditingInt0Int8 = 0;
                    myAccountViewModelIsEditingInt4Int0 = 0;
                }
                notMyAccountViewModelIsEditingGet = !myAccountViewModelIsEditingGet;
            } else {
                // When this block is skipped, the combined editing value is not computed either,
                // because the phone block tests the same mask 0x1910 before computing it.
                notMyAccountViewModelIsEditingGet = false;
                myAccountViewModelIsEditingInt0Int8 = 0;
                myAccountViewModelIsEditingInt4Int0 = 0;
            }

            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData<?> myAccountViewModelSubtitleLiveData;
                if (myAccountViewModel != null) {
                    myAccountViewModelSubtitleLiveData = myAccountViewModel.subtitleLiveData;
                } else {
                    myAccountViewModelSubtitleLiveData = null;
                }
                updateLiveDataRegistration(5, myAccountViewModelSubtitleLiveData);
                if (myAccountViewModelSubtitleLiveData != null) {
                    myAccountViewModelSubtitleLiveDataGetValue = (String) myAccountViewModelSubtitleLiveData.getValue();
                } else {
                    myAccountViewModelSubtitleLiveDataGetValue = null;
                }
            } else {
                myAccountViewModelSubtitleLiveDataGetValue = null;
            }

            if ((dirtyFlags & 0x1840L) != 0) {
                LiveData<?> myAccountViewModelLoadingLiveData;
                if (myAccountViewModel != null) {
                    myAccountViewModelLoadingLiveData = myAccountViewModel.formattedPhone;
                } else {
                    myAccountViewModelLoadingLiveData = null;
                }
                updateLiveDataRegistration(6, myAccountViewModelLoadingLiveData);
                if (myAccountViewModelLoadingLiveData != null) {
                    myAccountViewModelLoadingLiveDataGetValue = (String) myAccountViewModelLoadingLiveData.getValue();
                } else {
                    myAccountViewModelLoadingLiveDataGetValue = null;
                }
            } else {
                myAccountViewModelLoadingLiveDataGetValue = null;
            }

            if ((dirtyFlags & 0x1880L) != 0) {
                LiveData<?> myAccountViewModelErrorLiveData;
                if (myAccountViewModel != null) {
                    myAccountViewModelErrorLiveData = myAccountViewModel.errorLiveData;
                } else {
                    myAccountViewModelErrorLiveData = null;
                }
                updateLiveDataRegistration(7, myAccountViewModelErrorLiveData);
                if (myAccountViewModelErrorLiveData != null) {
                    myAccountViewModelErrorLiveDataGetValue = (String) myAccountViewModelErrorLiveData.getValue();
                } else {
                    myAccountViewModelErrorLiveDataGetValue = null;
                }
            } else {
                myAccountViewModelErrorLiveDataGetValue = null;
            }

            boolean myAccountViewModelIsPhoneVisibleGet;
            // 0x1d10 adds the editing and saving bits, so the phone flag is re-read whenever
            // either combined visibility, for hintTextView or for statusTextView, has to be
            // recomputed.
            if ((dirtyFlags & 0x1d10L) != 0) {
                ObservableBoolean myAccountViewModelIsPhoneVisible;
                if (myAccountViewModel != null) {
                    myAccountViewModelIsPhoneVisible = myAccountViewModel.showPhoneSection;
                } else {
                    myAccountViewModelIsPhoneVisible = null;
                }
                updateRegistration(8, myAccountViewModelIsPhoneVisible);
                if (myAccountViewModelIsPhoneVisible != null) {
                    myAccountViewModelIsPhoneVisibleGet = myAccountViewModelIsPhoneVisible.get();
                } else {
                    // A missing model or field reads as hidden, which sends nameInput and the
                    // other Int0Int8 views to 8.
                    myAccountViewModelIsPhoneVisibleGet = false;
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (myAccountViewModelIsPhoneVisibleGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                    // Phone visible gives Int0Int8 = 0 and Int0Int4 = 0 (shown), Int8Int0 = 8
                    // (gone) and Int4Int0 = 4 (invisible). Hidden swaps each pair, so cancelButton
                    // becomes invisible while saveButton and balanceView show.
                    myAccountViewModelIsPhoneVisibleInt0Int4 = myAccountViewModelIsPhoneVisibleGet ? 0 : 4;
                    myAccountViewModelIsPhoneVisibleInt8Int0 = myAccountViewModelIsPhoneVisibleGet ? 8 : 0;
                    myAccountViewModelIsPhoneVisibleInt4Int0 = myAccountViewModelIsPhoneVisibleGet ? 4 : 0;
                    myAccountViewModelIsPhoneVisibleInt0Int8 = myAccountViewModelIsPhoneVisibleGet ? 0 : 8;
                } else {
                    myAccountViewModelIsPhoneVisibleInt0Int4 = 0;
                    myAccountViewModelIsPhoneVisibleInt8Int0 = 0;
                    myAccountViewModelIsPhoneVisibleInt4Int0 = 0;
                    myAccountViewModelIsPhoneVisibleInt0Int8 = 0;
                }
                long editingPhoneFlags = dirtyFlags & 0x1910L;
                // For example, not editing with the phone section visible gives true, so
                // hintTextView gets 0 and is shown; if either condition fails it gets 8 and is
                // gone.
                if (editingPhoneFlags != 0) {
                    boolean notEditingAndPhoneVisible = notMyAccountViewModelIsEditingGet & myAccountViewModelIsPhoneVisibleGet;
                    if (editingPhoneFlags != 0) {
                        dirtyFlags |= notEditingAndPhoneVisible ? 0x100000L : 0x80000L;
                    }
                    notEditingAndPhoneVisibleInt0Int8 = notEditingAndPhoneVisible ? 0 : 8;
                } else {
                    notEditingAndPhoneVisibleInt0Int8 = 0;
                }
            } else {
                notEditingAndPhoneVisibleInt0Int8 = 0;
                // When this block is skipped, false is only a default. The saving block cannot see
                // it, because its mask 0x1d00 is a subset of 0x1d10.
                myAccountViewModelIsPhoneVisibleGet = false;
                myAccountViewModelIsPhoneVisibleInt0Int4 = 0;
                myAccountViewModelIsPhoneVisibleInt8Int0 = 0;
                myAccountViewModelIsPhoneVisibleInt4Int0 = 0;
                myAccountViewModelIsPhoneVisibleInt0Int8 = 0;
            }

            if ((dirtyFlags & 0x1a00L) != 0) {
                LiveData<?> myAccountViewModelHintLiveData;
                if (myAccountViewModel != null) {
                    myAccountViewModelHintLiveData = myAccountViewModel.hintLiveData;
                } else {
                    myAccountViewModelHintLiveData = null;
                }
                updateLiveDataRegistration(9, myAccountViewModelHintLiveData);
                if (myAccountViewModelHintLiveData != null) {
                    myAccountViewModelHintLiveDataGetValue = (String) myAccountViewModelHintLiveData.getValue();
                } else {
                    myAccountViewModelHintLiveDataGetValue = null;
                }
            } else {
                myAccountViewModelHintLiveDataGetValue = null;
            }

            // Runs for isSaving's own bit, and also for the phone bit, because statusTextView's
            // combined value needs both.
            if ((dirtyFlags & 0x1d00L) != 0) {
                ObservableBoolean myAccountViewModelIsSaving;
                if (myAccountViewModel != null) {
                    myAccountViewModelIsSaving = myAccountViewModel.isSaving;
                } else {
                    myAccountViewModelIsSaving = null;
                }
                updateRegistration(10, myAccountViewModelIsSaving);
                boolean myAccountViewModelIsSavingGet;
                if (myAccountViewModelIsSaving != null) {
                    myAccountViewModelIsSavingGet = myAccountViewModelIsSaving.get();
                } else {
                    // A missing model or field reads as not saving.
                    myAccountViewModelIsSavingGet = false;
                }
                if ((dirtyFlags & 0x1c00L) != 0) {
                    if (myAccountViewModelIsSavingGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x1c00L) != 0) {
                    // Saving true gives hintView 0 (shown) and errorView 4 (invisible). False
                    // gives 8 (gone) and 0.
                    myAccountViewModelIsSavingInt4Int0 = myAccountViewModelIsSavingGet ? 4 : 0;
                    myAccountViewModelIsSavingInt0Int8 = myAccountViewModelIsSavingGet ? 0 : 8;
                } else {
                    myAccountViewModelIsSavingInt0Int8 = 0;
                    myAccountViewModelIsSavingInt4Int0 = 0;
                }
                // The phone flag was read earlier in this pass, because the phone block runs on
                // every bit of 0x1d00. For example, not saving with the phone section visible
                // gives statusTextView 0; anything else gives 8.
                boolean notSavingAndPhoneVisible = !myAccountViewModelIsSavingGet & myAccountViewModelIsPhoneVisibleGet;
                if ((dirtyFlags & 0x1d00L) != 0) {
                    dirtyFlags |= notSavingAndPhoneVisible ? 0x10000000L : 0x8000000L;
                }
                notSavingAndPhoneVisibleInt0Int8 = notSavingAndPhoneVisible ? 0 : 8;
            } else {
                myAccountViewModelIsSavingInt4Int0 = 0;
                myAccountViewModelIsSavingInt0Int8 = 0;
                notSavingAndPhoneVisibleInt0Int8 = 0;
            }
        } else {
            // Nothing tracked is dirty. These defaults exist only to satisfy Java's
            // definite-assignment rule, since none of the writes below can run.
            myAccountViewModelLoadingLiveDataGetValue = null;
            myAccountViewModelHintLiveDataGetValue = null;
            myAccountViewModelSubtitleLiveDataGetValue = null;
            myAccountViewModelErrorLiveDataGetValue = null;
            myAccountViewModelTitleLiveDataGetValue = null;
            myAccountViewModelObservableZipCodeGet = null;
            myAccountViewModelObservableAddressGet = null;
            myAccountViewModelFirstNameObservableGet = null;
            myAccountViewModelIsPhoneVisibleInt0Int4 = 0;
            myAccountViewModelIsPhoneVisibleInt4Int0 = 0;
            myAccountViewModelIsPhoneVisibleInt8Int0 = 0;
            notSavingAndPhoneVisibleInt0Int8 = 0;
            myAccountViewModelIsPhoneVisibleInt0Int8 = 0;
            notEditingAndPhoneVisibleInt0Int8 = 0;
            myAccountViewModelIsSavingInt4Int0 = 0;
            myAccountViewModelIsSavingInt0Int8 = 0;
            myAccountViewModelIsEditingInt4Int0 = 0;
            myAccountViewModelIsEditingInt0Int8 = 0;
        }
        // Writes come after all reads, and each is guarded by the same mask as its read, so a view
        // is touched only when a source it depends on may have changed. nameInput shows the zip
        // field.
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, myAccountViewModelObservableZipCodeGet);
        }
        // All views driven by showPhoneSection alone are updated together, with the values
        // computed in the phone block.
        if ((dirtyFlags & 0x1900L) != 0) {
            this.nameInput.setVisibility(myAccountViewModelIsPhoneVisibleInt0Int8);
            this.accountSpinner.setVisibility(myAccountViewModelIsPhoneVisibleInt0Int8);
            this.cancelButton.setVisibility(myAccountViewModelIsPhoneVisibleInt0Int4);
            this.saveButton.setVisibility(myAccountViewModelIsPhoneVisibleInt4Int0);
            this.submitButton.setVisibility(myAccountViewModelIsPhoneVisibleInt0Int8);
            this.addressInput.setVisibility(myAccountViewModelIsPhoneVisibleInt0Int8);
            this.titleTextView.setVisibility(myAccountViewModelIsPhoneVisibleInt0Int8);
            this.titleView.setVisibility(myAccountViewModelIsPhoneVisibleInt8Int0);
            this.subtitleView.setVisibility(myAccountViewModelIsPhoneVisibleInt8Int0);
            this.balanceView.setVisibility(myAccountViewModelIsPhoneVisibleInt4Int0);
            this.statusView.setVisibility(myAccountViewModelIsPhoneVisibleInt8Int0);
            this.rootLayout.setVisibility(myAccountViewModelIsPhoneVisibleInt8Int0);
            this.labelView.setVisibility(myAccountViewModelIsPhoneVisibleInt8Int0);
            this.emailInput.setVisibility(myAccountViewModelIsPhoneVisibleInt0Int8);
            this.dividerTop.setVisibility(myAccountViewModelIsPhoneVisibleInt0Int8);
            this.dividerBottom.setVisibility(myAccountViewModelIsPhoneVisibleInt0Int8);
            this.footerView.setVisibility(myAccountViewModelIsPhoneVisibleInt0Int8);
            this.headerView.setVisibility(myAccountViewModelIsPhoneVisibleInt0Int8);
        }
        // Watchers are attached only on a full rebind, from the constructor or invalidateAll, not
        // on every model change. The callbacks look up the current model when text changes, so a
        // swapped model still receives edits.
        if ((dirtyFlags & 0x1000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, primaryTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, secondaryTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, tertiaryTextCallback);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // addressInput shows ville, and SecondaryTextCallback writes edits back to the same
            // field.
            TextViewBindingAdapter.setText(this.addressInput, myAccountViewModelObservableAddressGet);
        }
        if ((dirtyFlags & 0x1d00L) != 0) {
            // statusTextView's visibility is written whenever saving, the phone flag, the model or
            // a full rebind is dirty.
            this.statusTextView.setVisibility(notSavingAndPhoneVisibleInt0Int8);
        }
        if ((dirtyFlags & 0x1910L) != 0) {
            this.hintTextView.setVisibility(notEditingAndPhoneVisibleInt0Int8);
        }
        // Each LiveData text is written only when its own slot, the model or a full rebind is
        // dirty. titleView shows errorLiveData, balanceView shows hintLiveData, dateView shows
        // formattedPhone and statusView shows titleLiveData.
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, myAccountViewModelErrorLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, myAccountViewModelSubtitleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.balanceView, myAccountViewModelHintLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, myAccountViewModelLoadingLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, myAccountViewModelTitleLiveDataGetValue);
        }
        // Only isEditing drives these two views, so they are left alone when only the phone flag
        // changes.
        if ((dirtyFlags & 0x1810L) != 0) {
            this.amountView.setVisibility(myAccountViewModelIsEditingInt0Int8);
            this.infoView.setVisibility(myAccountViewModelIsEditingInt4Int0);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.hintView.setVisibility(myAccountViewModelIsSavingInt0Int8);
            this.errorView.setVisibility(myAccountViewModelIsSavingInt4Int0);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // emailInput shows firstNameObservable, and TertiaryTextCallback writes edits back to
            // the same field.
            TextViewBindingAdapter.setText(this.emailInput, myAccountViewModelFirstNameObservableGet);
        }
    }
    // Writes the edited text of nameInput back to the view model
    public class PrimaryTextCallback implements InverseBindingListener {

        @Override
        public void onChange() {
            // Runs after nameInput's text changes and looks up the model at that moment. With no
            // model or no zip field, the edit is not stored. A stored change to zip comes back
            // through slot 0, and the next pass writes the text into nameInput again.
            java.lang.String nameInputText = TextViewBindingAdapter.getTextString(nameInput);
            com.quanofen.mobile.payee.viewModel.connected.MyAccountViewModel myAccountViewModel = MyAccountBindingImpl.this.myAccountViewModel;
            if (myAccountViewModel != null) {
                ObservableField<java.lang.String> myAccountViewModelObservableZipCode = myAccountViewModel.zip;
                if (myAccountViewModelObservableZipCode != null) {
                    myAccountViewModelObservableZipCode.set(nameInputText);
                }
            }
        }
    }
    // Writes the edited text of addressInput back to the view model
    public class SecondaryTextCallback implements InverseBindingListener {

        @Override
        public void onChange() {
            // Looks up the current model when addressInput's text changes. With no model or no
            // ville field, the edit is dropped; otherwise slot 3 marks 0x8 dirty.
            java.lang.String addressInputText = TextViewBindingAdapter.getTextString(addressInput);
            com.quanofen.mobile.payee.viewModel.connected.MyAccountViewModel myAccountViewModel = MyAccountBindingImpl.this.myAccountViewModel;
            if (myAccountViewModel != null) {
                ObservableField<java.lang.String> myAccountViewModelObservableAddress = myAccountViewModel.ville;
                if (myAccountViewModelObservableAddress != null) {
                    myAccountViewModelObservableAddress.set(addressInputText);
                }
            }
        }
    }
    // Writes the edited text of emailInput back to the view model
    public class TertiaryTextCallback implements InverseBindingListener {

        @Override
        public void onChange() {
            // Looks up the current model when emailInput's text changes. With no model or no
            // firstNameObservable field, the edit is dropped; otherwise slot 1 marks 0x2 dirty.
            java.lang.String emailInputText = TextViewBindingAdapter.getTextString(emailInput);
            com.quanofen.mobile.payee.viewModel.connected.MyAccountViewModel myAccountViewModel = MyAccountBindingImpl.this.myAccountViewModel;
            if (myAccountViewModel != null) {
                ObservableField<java.lang.String> myAccountViewModelFirstNameObservable = myAccountViewModel.firstNameObservable;
                if (myAccountViewModelFirstNameObservable != null) {
                    myAccountViewModelFirstNameObservable.set(emailInputText);
                }
            }
        }
    }
}
