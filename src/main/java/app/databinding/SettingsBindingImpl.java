/*
 * Binds a SettingsViewModel to a settings row with an arrow image and a label. The row's root is
 * clickable: a tap flips the Boolean held in the model's mutableFranceConnect, while the displayed
 * state comes from the franceConnect LiveData observed in slot 0. A true value shows the up arrow
 * and the label; false or null shows the down arrow and hides the label. Bits: 1 means
 * franceConnect changed, 2 means the view model was replaced and 4 means a full rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel;

import callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;

public final class SettingsBindingImpl extends SettingsBindingBase implements ClickListener.Listener {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mRoot;
    public final ClickListener clickCallback;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only label_text is found by id, into slot 3; slots 1 and 2 are tagged views.
        sparseIntArray.put(fr.ancv.beneficiaire.R.id.label_text, 3);
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[2], (ImageView) bindings[1]);
        TextView labelView = (TextView) bindings[3];
        this.labelText.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.arrowImage.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the first pass can attach it. The 1 is the source id
        // handed back to onClick, which does not check it.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // With no view model, a tap does nothing.
        SettingsViewModel settingsViewModel = this.mViewModel;
        if (settingsViewModel != null) {
            MutableLiveData<Boolean> mutableLiveData = settingsViewModel.mutableFranceConnect;
            Boolean current = mutableLiveData.getValue();
            // A null current value stays null. postValue delivers the new value on the main thread
            // later, not during this call.
            mutableLiveData.postValue(current != null ? Boolean.valueOf(!current.booleanValue()) : null);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingsViewModel settingsViewModel = this.mViewModel;
        // Mask 7 covers the franceConnect, view-model and full-rebind bits.
        long viewModelDirty = dirtyFlags & 7L;
        int labelVisibility = 0;
        Drawable drawable = null;
        if (viewModelDirty != 0L) {
            LiveData franceConnect = settingsViewModel != null ? settingsViewModel.franceConnect : null;
            updateLiveDataRegistration(0, franceConnect);
            // A null model or a null value unboxes to false, so the collapsed look is the default.
            boolean expanded = ViewDataBinding.safeUnbox(franceConnect != null ? (Boolean) franceConnect.getValue() : null);
            if (viewModelDirty != 0L) {
                if (expanded) {
                    dirtyFlags = dirtyFlags | 16L | 64L;
                } else {
                    dirtyFlags = dirtyFlags | 8L | 32L;
                }
            }
            // The drawable follows the same flag. For example, true gives ic_arrow_up and leaves
            // labelVisibility at 0 (visible).
            drawable = AppCompatResources.getDrawable(this.arrowImage.getContext(),
                    expanded ? fr.ancv.beneficiaire.R.drawable.ic_arrow_up : fr.ancv.beneficiaire.R.drawable.ic_arrow_down);
            if (!expanded) {
                // 8 is View.GONE.
                labelVisibility = 8;
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.labelText.setVisibility(labelVisibility);
            this.arrowImage.setImageDrawable(drawable);
        }
        // The click listener is attached only on a full rebind. Replacing the view model does not
        // re-attach it, because onClick reads mViewModel at tap time.
        if ((dirtyFlags & 4L) != 0L) {
            this.mRoot.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only slot 0, the franceConnect LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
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
            // Overwrites the flags with bit 4. Mask 7 includes it, so the first pass sets the
            // label, the arrow and the click listener.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Variable id 15 is the only one this layout binds.
        if (15 == variableId) {
            setViewModel((SettingsViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SettingsViewModel settingsViewModel) {
        this.mViewModel = settingsViewModel;
        synchronized (this) {
            // Bit 2 re-reads franceConnect from the new model and moves the slot 0 observer to it.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
}
