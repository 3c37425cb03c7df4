/*
 * Binds the settings screen to SettingsViewModel and ConnectedViewModel. The version text fills
 * the title and switches visibility between the title and the progress bar. The darkMode flag
 * together with the version decides whether preferencesItem is shown, the items list feeds a fresh
 * RecyclerView adapter, and a click on textEmpty flips menuItemClicked. An included
 * data-protection-policy layout is kept as a child binding, and invalidation, lifecycle owner,
 * pending checks and bind passes are all forwarded to it. Dirty bits are 1 version, 2 darkMode, 4
 * items, 8 settings view model, 16 connected view model and 32 everything. Bits from 64 upward are
 * set only inside executeBindings to record which branch of a condition was taken.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ItemListAdapter;
import callback.ClickListener;
import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel;
import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel;

import fr.ancv.beneficiaire.R;
import java.util.List;

public final class SettingsPreferencesBindingImpl extends ConnectedBaseBinding implements ClickListener.Listener {
    /**
     * Describes a single include: it sits inside the view at slot 1, and its binding is stored in
     * slot 7 of the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located only by id fill slots 8 to 20, giving 21 slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final TextView preferencesTitle;
    /**
     * Child binding for the included layout. It receives the settings view model in each pass that
     * carries bit 8 or 32.
     */
    public final SettingsBindingBase variableDataProtectionPolicy;

    /**
     * Forwards clicks with id 1 to onClick. It is attached to textEmpty during the full pass.
     */
    public final ClickListener clickCallback;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        String[] nArr = new String[1];
        nArr[0] = "data_protection_policy_item";
        int[] iArr = new int[1];
        iArr[0] = R.layout.data_protection_policy_item;
        sIncludes.layouts[1] = nArr;
        sIncludes.indexes[1] = new int[]{7};
        sIncludes.layoutIds[1] = iArr;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image_preferences, 8);
        sparseIntArray.put(R.id.text_info_preferences, 9);
        sparseIntArray.put(R.id.texte_modifier_preferences, 10);
        sparseIntArray.put(R.id.security_header, 11);
        sparseIntArray.put(R.id.security_block, 12);
        sparseIntArray.put(R.id.textview_biometry_enable, 13);
        sparseIntArray.put(R.id.switch_biometry_enabled, 14);
        sparseIntArray.put(R.id.payment_biometric_group, 15);
        sparseIntArray.put(R.id.biometry_separator, 16);
        sparseIntArray.put(R.id.payment_biometry_setting, 17);
        sparseIntArray.put(R.id.textview_payment_biometry_label, 18);
        sparseIntArray.put(R.id.switch_payment_biometry_checkbox, 19);
        sparseIntArray.put(R.id.biometry_setting_group, 20);
    }

    public SettingsPreferencesBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 21 slots: the root, six bound views, the include and thirteen views located by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private SettingsPreferencesBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (FrameLayout) objArr[3], (ConstraintLayout) objArr[1], (ProgressBar) objArr[4], (RecyclerView) objArr[2], (TextView) objArr[6]);
        // invalidateAll below overwrites the -1 with 32 and also invalidates the child.
        this.mDirtyFlags = -1;
        this.preferencesItem.setTag(null);
        this.preferencesLayout.setTag(null);
        ((ScrollView) objArr[0]).setTag(null);
        // Slot 7 holds the included layout's binding, as declared in sIncludes.
        this.variableDataProtectionPolicy = (SettingsBindingBase) objArr[7];
        // Mark the included layout as contained in this binding
        if (this.variableDataProtectionPolicy != null) {
            setContainedBinding(this.variableDataProtectionPolicy);
        }
        this.preferencesTitle = (TextView) objArr[5];
        this.preferencesTitle.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.textEmpty.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the first pass can attach it to textEmpty.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The child is checked outside the lock. A pending child alone makes this binding report
        // pending work.
        if (this.variableDataProtectionPolicy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is part of every mask tested in executeBindings (47, 43, 41, 44, 40, 32), so the
            // pass after invalidation runs every branch.
            this.mDirtyFlags = 32L;
        }
        // The child is invalidated too, so its views refresh when executeBindingsOn runs it.
        this.variableDataProtectionPolicy.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle as this binding's.
        this.variableDataProtectionPolicy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is version, slot 1 is darkMode and slot 2 is items, matching the registrations in
        // executeBindings. Non-zero field ids are ignored.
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
                return onChangePaymentBiometryState(i2);
            case 2:
                return onChangeItemsList(i2);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts variable id 18 for the settings view model and id 3 for the connected one. Any
        // other id returns false.
        if (18 == i) {
            setSettingsViewModel((SettingsViewModel) obj);
        } else {
            if (3 != i) {
                return false;
            }
            setConnectedViewModel((ConnectedViewModel) obj);
        }
        return true;
    }

    @Override
    public final void setConnectedViewModel(ConnectedViewModel viewModel) {
        this.mConnectedViewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in none of the masks executeBindings tests, so the pass this requests
            // updates no view. onClick reads the field directly.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setSettingsViewModel(SettingsViewModel viewModel) {
        this.mSettingsViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 47, 43, 41, 44 and 40, so a new settings view model re-reads every
            // LiveData and is handed again to the included binding.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    public final boolean onChangePaymentBiometryState(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeItemsList(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        boolean z;
        boolean z2;
        int i3;
        int i4;
        int i5;
        String versionText;
        LiveData liveData;
        List list2 = null;
        LiveData liveData2;
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets changes made during the pass set fresh bits
            // for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        SettingsViewModel viewModel = this.mSettingsViewModel;
        // 47 covers version, darkMode, items, the settings view model and the full-invalidation
        // bit.
        if ((dirtyFlags & 47) != 0) {

            // 41 is version, the settings view model or everything; these decide the title text
            // and the title and progress visibility.
            if ((dirtyFlags & 41) != 0) {
                if (viewModel != null) {
                    liveData2 = viewModel.version;
                } else {
                    liveData2 = null;
                }
                // Points slot 0 at the current version LiveData, or drops it when there is no view
                // model.
                updateLiveDataRegistration(0, liveData2);
                if (liveData2 != null) {
                    versionText = (String) liveData2.getValue();
                } else {
                    versionText = null;
                }

                if (versionText != null) {
                    z = true;
                } else {
                    z = false;
                }
                // z and noVersion are always opposites: each says whether a version text exists.
                boolean noVersion = versionText == null;

                if ((dirtyFlags & 41) != 0) {
                    if (z) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if ((dirtyFlags & 41) != 0) {
                    if (noVersion) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. Example: version "x" shows the title and
                // hides the progress bar, while a null version hides the title and shows the
                // progress bar.
                if (z) {
                    i5 = 0;
                } else {
                    i5 = 8;
                }
                if (noVersion) {
                    i3 = 0;
                } else {
                    i3 = 8;
                }
            } else {
                // These defaults are never applied, because the title and progress updates use the
                // same mask 41.
                versionText = null;
                i5 = 0;
                i3 = 0;
                z = false;
            }
            if ((dirtyFlags & 43) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.darkMode;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                // safeUnbox turns a missing value into false, so no view model or no value counts
                // as darkMode off.
                z2 = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);

                if ((dirtyFlags & 43) != 0) {
                    if (z2) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
            } else {
                z2 = false;
            }
            // 44 is items, the settings view model or everything.
            if ((dirtyFlags & 44) != 0) {
                if (viewModel != null) {
                    liveData2 = viewModel.items;
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(2, liveData2);
                if (liveData2 != null) {
                    // list2 stays null when there is no view model or no value, and that null is
                    // passed to the adapter.
                    list2 = (List) liveData2.getValue();
                }
            }
        } else {
            versionText = null;
            i5 = 0;
            i3 = 0;
            list2 = null;
            z = false;
            z2 = false;
        }
        // Bit 256 means darkMode is false. Then preferencesItem depends on the version, so the
        // version is read here even when only darkMode changed. Example: dirty bits 2 with
        // darkMode false set 256, the version is read, and the title is still not rewritten
        // because 2 & 41 is 0.
        if ((256 & dirtyFlags) != 0) {
            if (viewModel != null) {
                liveData2 = viewModel.version;
            } else {
                liveData2 = null;
            }
            updateLiveDataRegistration(0, liveData2);
            if (liveData2 != null) {
                versionText = (String) liveData2.getValue();
            }

            if (versionText != null) {
                z = true;
            } else {
                z = false;
            }

            if ((dirtyFlags & 41) != 0) {
                if (z) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        }

        if ((dirtyFlags & 43) != 0) {
            // Shown when the flag is set or a version text is available
            if (z2) {
                z = true;
            }

            if ((dirtyFlags & 43) != 0) {
                if (z) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            // Example: darkMode true shows preferencesItem whatever the version. darkMode false
            // with a null version hides it with 8.
            if (z) {
                i4 = 0;
            } else {
                i4 = 8;
            }
        } else {
            // The default is never used, because the visibility update below checks the same mask
            // 43.
            i4 = 0;
        }
        if ((dirtyFlags & 43) != 0) {
            this.preferencesItem.setVisibility(i4);
        }
        // 40 is the settings view model or everything; the child receives the same instance, which
        // may be null.
        if ((dirtyFlags & 40) != 0) {
            this.variableDataProtectionPolicy.setViewModel(viewModel);
        }
        // Title text and both visibilities change together, so the title and the progress bar
        // never show a stale combination.
        if ((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(this.preferencesTitle, versionText);
            this.preferencesTitle.setVisibility(i5);
            this.progressBar.setVisibility(i3);
        }
        if ((dirtyFlags & 44) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            Context context = recyclerView.getContext();
            // Each items change builds a new layout manager and a new adapter, which replaces the
            // previous list state.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Rows use R.layout.settings_item. The list, view model and constant are handed to the
            // adapter as they are.
            recyclerView.setAdapter(new ItemListAdapter(list2, R.layout.settings_item, viewModel, 4));
        }
        // Runs only on full invalidation, so the click listener and underline are applied once per
        // invalidateAll.
        if ((dirtyFlags & 32) != 0) {
            this.textEmpty.setOnClickListener(this.clickCallback);
            TextView textView = this.textEmpty;
            textView.getPaint().setUnderlineText(true);
        }
        // Run the pending bindings of the included layout
        ViewDataBinding binding = this.variableDataProtectionPolicy;
        // Runs on every pass, even one with no dirty bits here, so the child's own pending changes
        // are flushed.
        executeBindingsOn(binding);
    }

    @Override
    public final void onClick(int i) {
        // Toggles menuItemClicked. A null value stays null, and with no view model the click does
        // nothing.
        ConnectedViewModel connectedViewModel = this.mConnectedViewModel;
        if ((connectedViewModel != null ? 1 : 0) != 0) {
            MutableLiveData<Boolean> mutableLiveData2 = connectedViewModel.menuItemClicked;
            Boolean value = mutableLiveData2.getValue();
            // Example: true becomes false and false becomes true, and the new value is posted to
            // observers of menuItemClicked.
            mutableLiveData2.setValue(value != null ? Boolean.valueOf(!value.booleanValue()) : null);
        }
    }
}
