/*
 * Binds a layout whose root coordinator layout is also the view handed to the superclass as its
 * container. It has no variables or expressions: executeBindings only clears the one dirty bit
 * that invalidateAll sets, and setVariable claims every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import fr.ancv.beneficiaire.R;

public final class QrToolbarBindingImpl extends SingleViewBinding
{
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    
    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewsWithIds = sparseIntArray).put(R.id.toolbar_qr_code, 1);
    }
    
    public QrToolbarBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, QrToolbarBindingImpl.sViewsWithIds));
    }
    
    private QrToolbarBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (CoordinatorLayout)array[0]);
        this.dirtyFlags = -1L;
        ((CoordinatorLayout)this.container).setTag((Object)null);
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Returns true for any id and value, and ignores both.
        return true;
    }
}
