/*
 * Binds one settings row. An observable SettingsItem (variable 7) gives the label, the switch's
 * checked state and whether an update is in progress. A SettingsViewModel (variable 18) gives a
 * notifications LiveData that disables the switch while it is true. Changes to either set dirty
 * bits, which executeBindings takes and clears before applying them to the switch, progress bar
 * and label. User toggles come back through onCheckedChanged, which hands the item to the view
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.CheckedChangeListener;
import com.quanofen.mobile.payee.model.SettingsItem;
import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel;
import fr.ancv.beneficiaire.R;

public final class SettingsItemBinding extends ViewsBinding implements CheckedChangeListener.Listener {

    public static final SparseIntArray viewIds;
    /**
     * Bit 1 is the whole item, 2 is notifications, 4 is the view model, 8 and 16 are single item
     * properties and 32 is a full rebind; 64 to 512 record the update-in-progress outcome.
     */
    public long dirtyFlags;
    public final CheckedChangeListener switchListener;
    // This row's names for the views ViewsBinding holds, and its two variables.
    public final View separation = firstView;
    public final View sectionTitle = secondView;
    public final View textLoading = fourthView;
    public SettingsItem item;
    public SettingsViewModel viewModel;

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeNotifications(i2);
        }
        // Field 0 is the observable item; other field ids are its single properties.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (i2 == 1) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        } else {
            if (i2 != 16) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
        }
        return true;
    }

    public SettingsItemBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 is the root, 1 the label, 2 the switch, 3 the progress bar, and 4 the view
        // found by id through viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
    }

    private SettingsItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 2 is the count of observed fields: 0 for the item and 1 for notifications.
        super(bindingComponent, view, 2, (SwitchCompat) objArr[2], (TextView) objArr[1], (View) objArr[4], (ProgressBar) objArr[3]);
        this.dirtyFlags = -1;
        ((SwitchCompat) this.separation).setTag(null);
        ((TextView) this.sectionTitle).setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        ((ProgressBar) this.textLoading).setTag(null);
        setRootTag(view);
        this.switchListener = new CheckedChangeListener(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask tested in executeBindings, so it rebinds everything and also
            // attaches the switch listener.
            this.dirtyFlags = 32;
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
        if (7 == i) {
            SettingsItem settingsItem = (SettingsItem) obj;
            // Observes the item as field 0, so its property changes reach onFieldChange;
            // registering a new item replaces the old registration.
            updateRegistration(0, settingsItem);
            this.item = settingsItem;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(7);
            requestRebind();
        } else if (18 != i) {
            // Any id other than 7 or 18 returns false and changes nothing.
            return false;
        } else {
            setViewModel((SettingsViewModel) obj);
        }
        return true;
    }

    public final void setViewModel(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        int i;
        int i2;
        String str;
        long j;
        boolean z;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsItem settingsItem = (SettingsItem) this.item;
        SettingsViewModel settingsViewModel = (SettingsViewModel) this.viewModel;
        if ((j & 57) != 0) {
            if ((j & 49) != 0) {
                // A null item counts as no update in progress.
                boolean updateInProgress = settingsItem != null ? settingsItem.getUpdateInProgress() : false;
                if ((j & 49) != 0) {
                    j |= updateInProgress ? 128 : 64;
                    j |= updateInProgress ? 512 : 256;
                }
                // Example: while updating, the switch gets 4 (INVISIBLE) and the progress bar 0
                // (VISIBLE); otherwise the switch gets 0 and the progress bar 8 (GONE).
                if (updateInProgress) {
                    i = 4;
                } else {
                    i = 0;
                }
                if (updateInProgress) {
                    i2 = 0;
                } else {
                    i2 = 8;
                }
            } else {
                i2 = 0;
                i = 0;
            }
            // Mask 33 means the label is re-read only on a full rebind or when the whole item
            // changes, not on single property changes.
            str = ((j & 33) == 0 || settingsItem == null) ? null : settingsItem.getLabel();
            z = ((j & 41) == 0 || settingsItem == null) ? false : settingsItem.getActivated();
        } else {
            i = 0;
            str = null;
            i2 = 0;
            z = false;
        }
        boolean z2 = false;
        if ((j & 38) != 0) {
            LiveData liveData;
            if (settingsViewModel != null) {
                liveData = settingsViewModel.notifications;
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(1, liveData);
            // A null view model or value counts as false, so the switch stays enabled and is
            // disabled only while notifications is true.
            z2 = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null));
        }
        if ((41 & j) != 0) {
            SwitchCompat switchCompat = (SwitchCompat) this.separation;
            // When the item's state is applied here, onCheckedChanged finds getActivated equal to
            // isChecked and sends nothing to the view model.
            if (switchCompat.isChecked() != z) {
                switchCompat.setChecked(z);
            }
        }
        if ((j & 38) != 0) {
            ((SwitchCompat) this.separation).setEnabled(z2);
        }
        if ((j & 49) != 0) {
            ((SwitchCompat) this.separation).setVisibility(i);
            ((ProgressBar) this.textLoading).setVisibility(i2);
        }
        // The listener is attached only on a full rebind.
        if ((32 & j) != 0) {
            ((SwitchCompat) this.separation).setOnCheckedChangeListener(this.switchListener);
        }
        if ((j & 33) != 0) {
            TextViewBindingAdapter.setText((TextView) this.sectionTitle, str);
        }
    }

    /**
     * The switch's handler: the view model sends the row's new consent; the row takes it once the
     * backend has it (a refusal puts the switch back). A change that the binding itself makes
     * (the switch already shows the row's state) sends nothing.
     */
    @Override
    public final void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        SettingsItem settingsItem = this.item;
        // Example: the item is not activated and the user turns the switch on; isChecked is true
        // and differs, so changeChecked gets the item. The item is not changed in this method.
        if (settingsItem != null && this.viewModel != null && settingsItem.getActivated() != isChecked) {
            this.viewModel.changeChecked(settingsItem);
        }
    }

    public final boolean onChangeNotifications(int i) {
        // Only property id 0 sets bit 2, which executeBindings reads through mask 38 to re-enable
        // or disable the switch.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Only slot 4 is found through this table; slots 0 to 3 come from the layout's tags.
        sparseIntArray.put(R.id.separation, 4);
    }
}
