/*
 * Binds a version-check screen to three LiveData values of a VersionControlViewModel. One integer
 * sets the secondary button's text, another the message text, and a state shows or hides the
 * primary button. LiveData changes reach onFieldChange, which sets a bit in dirtyFlags.
 * requestRebind then runs executeBindings, which takes and clears the bits under the lock and
 * re-reads only the matching sources. setViewModel sets bit 0x8, so all three sources are
 * registered on the new model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quanofen.mobile.payee.viewModel.VersionControlViewModel;
import com.dd.morphingbutton.impl.CircularProgressButton;

import fr.ancv.beneficiaire.R;

public final class VersionControlBinding extends VersionControlBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 buttonText, 0x2 labelText, 0x4 state, 0x8 model replaced, 0x10 full refresh. Reads
     * and writes are guarded by this object's monitor.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        VersionControlBinding.sViewsWithIds.put(R.id.toolbar_connected, 4);
        VersionControlBinding.sViewsWithIds.put(R.id.logo_version_control, 5);
    }

    public VersionControlBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Six slots: 0 root CoordinatorLayout, 1 message, 2 secondary button, 3 primary button, 4
        // toolbar, 5 logo.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, (IncludedLayouts)null, VersionControlBinding.sViewsWithIds));
    }

    private VersionControlBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (CircularProgressButton)array[3], (CircularProgressButton)array[2], (TextView)array[1]);
        // Views without bound expressions are only type-checked
        final ImageView logoVersionControl = (ImageView)array[5];
        final Toolbar toolbarConnected = (Toolbar)array[4];
        // invalidateAll narrows -1 to 0x10, and every mask below includes 0x10.
        this.dirtyFlags = -1L;
        // Clears the tags mapBindings used to locate these views.
        this.primaryButton.setTag((Object)null);
        this.secondaryButton.setTag((Object)null);
        this.messageView.setTag((Object)null);
        ((CoordinatorLayout)array[0]).setTag((Object)null);
        // Lets the binding be found from its root view
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes made during this pass set bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final VersionControlViewModel viewModel = this.viewModel;
        int intValue = 0;
        int n = 0;
        int visibility = 0;
        if ((0x1FL & dirtyFlags) != 0x0L) {
            // 0x19 covers buttonText, a model swap or a full refresh. The Integer is unboxed only
            // when non-null; a null LiveData or value leaves intValue at 0.
            if ((dirtyFlags & 0x19L) != 0x0L) {
                LiveData<Integer> liveData;
                if (viewModel != null) {
                    liveData = viewModel.buttonText;
                }
                else {
                    liveData = null;
                }
                // LiveData is observed only while a LifecycleOwner is set on this binding.
                this.updateLiveDataRegistration(0, liveData);
                Integer n2;
                if (liveData != null) {
                    n2 = liveData.getValue();
                }
                else {
                    n2 = null;
                }
                if (n2 != null) {
                    intValue = n2;
                }
            }
            // 0x1A reads labelText the same way into n, for the message view.
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                LiveData<Integer> liveData2;
                if (viewModel != null) {
                    liveData2 = viewModel.labelText;
                }
                else {
                    liveData2 = null;
                }
                this.updateLiveDataRegistration(1, liveData2);
                Integer n3;
                if (liveData2 != null) {
                    n3 = liveData2.getValue();
                }
                else {
                    n3 = null;
                }
                if (n3 != null) {
                    n = n3;
                }
            }
            // 0x1C covers state changes, model swaps and full refreshes.
            final long stateFlags = dirtyFlags & 0x1CL;
            if (stateFlags != 0x0L) {
                LiveData<VersionControlViewModel.VersionState> liveData3;
                if (viewModel != null) {
                    liveData3 = viewModel.state;
                }
                else {
                    liveData3 = null;
                }
                this.updateLiveDataRegistration(2, liveData3);
                boolean b2 = false;
                // Compares by reference against the enum constant, so a null LiveData or value
                // counts as not deprecated.
                if ((liveData3 != null ? liveData3.getValue() : null) == VersionControlViewModel.VersionState.DEPRECATED) {
                    b2 = true;
                }
                if (stateFlags != 0x0L) {
                    if (b2) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // The primary button is only shown for a deprecated version
                if (!b2) {
                    // 8 is View.GONE and 0 is View.VISIBLE; for example, a null state gives GONE
                    // and DEPRECATED gives VISIBLE.
                    visibility = 8;
                }
                else {
                    visibility = 0;
                }
            }
        }
        // When this mask is clear the primary button is not touched, so the default visibility of
        // 0 is never applied.
        if ((0x1CL & dirtyFlags) != 0x0L) {
            this.primaryButton.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            // setText(int) treats the value as a string resource id.
            this.secondaryButton.setText(intValue);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            this.messageView.setText(n);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x10 alone matches every mask.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Local ids follow executeBindings: 0 buttonText, 1 labelText (via onChangeCount), 2 state
        // (via onChangeStatus). True schedules a rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                final LiveData<?> status = (LiveData<?>)o;
                return this.onChangeStatus(fieldId);
            }
            case 1: {
                final LiveData<?> count = (LiveData<?>)o;
                return this.onChangeCount(fieldId);
            }
            case 0: {
                final LiveData<?> buttonText = (LiveData<?>)o;
                // Only field id 0 sets the bit.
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
        // Only variable id 17 is accepted; other ids return false.
        if (17 == n) {
            this.setViewModel((VersionControlViewModel)o);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final VersionControlViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    /**
     * Sets 0x2 for local field 1, which refreshes the message text.
     */
    public final boolean onChangeCount(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x4 for local field 2, which refreshes the primary button's visibility.
     */
    public final boolean onChangeStatus(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
}
