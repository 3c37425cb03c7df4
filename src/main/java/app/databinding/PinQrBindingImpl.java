/*
 * Binds a constraint-layout screen whose one id-mapped text view goes to the superclass.
 * Construction maps a two-slot array, clears the root tag and invalidates. executeBindings only
 * clears the dirty flag, and a PIN code view model passed as variable 17 is checked by the cast
 * but not kept.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quanofen.mobile.payee.viewModel.PinCodeViewModel;

import fr.ancv.beneficiaire.R;

public final class PinQrBindingImpl extends SingleViewBinding
{
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    
    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewsWithIds = sparseIntArray).put(R.id.titleQRCode, 1);
    }
    
    public PinQrBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, PinQrBindingImpl.sViewsWithIds));
    }
    
    private PinQrBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // array[1] is the view found through the id registered above.
        super(dataBindingComponent, view, (TextView)array[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag((Object)null);
        setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        final boolean b = true;
        // A non-null value that is not a PinCodeViewModel throws ClassCastException here; unknown
        // ids return false.
        if (n == 17) {
            final PinCodeViewModel viewModel = (PinCodeViewModel)o;
            return b;
        }
        return false;
    }
}
