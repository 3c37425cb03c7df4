/*
 * Binds the QR code layout, which has no bound expressions. It finds the toolbar among the mapped
 * views, and its bind cycle only sets and clears one dirty bit. The view model arrives through
 * setVariable, but the setter discards it, so changing the view model never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.GenerateQRCodeViewModel;

import fr.ancv.beneficiaire.R;

public final class GenerateQrCodeBindingImpl extends GenerateQrCodeBinding {
    /**
     * Slots 1 to 3 hold the views located by id. Slot 2 is the toolbar handed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appbar_generate_qr_code, 1);
        sparseIntArray.put(R.id.toolbar_generate_qr_code, 2);
        sparseIntArray.put(R.id.container, 3);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is registered, so no field change ever requires a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 17 is the only one accepted; any other id returns false.
        if (17 != i) {
            return false;
        }
        setGenerateQrCodeViewModel((GenerateQRCodeViewModel) obj);
        return true;
    }

    public GenerateQrCodeBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: the root plus the three views located by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private GenerateQrCodeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (Toolbar) objArr[2]);
        // invalidateAll below replaces the -1 with bit 2 and requests the first bind.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flags, so hasPendingBindings reports false until the next
            // invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setGenerateQrCodeViewModel(GenerateQRCodeViewModel viewModel) {
        // Nothing in this layout is bound to the view model
    }
}
