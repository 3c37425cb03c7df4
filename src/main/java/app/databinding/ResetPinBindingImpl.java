/*
 * Binds a coordinator-layout screen with five id-mapped views, none of which is kept in a field.
 * The constructor maps a six-slot array, clears the root tag and invalidates. executeBindings only
 * clears the dirty flag, and setVariable accepts any id without storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import fr.ancv.beneficiaire.R;

public final class ResetPinBindingImpl extends ScreenBinding3
{
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    
    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewsWithIds = sparseIntArray).put(R.id.toolbar_resetpincode, 1);
        ResetPinBindingImpl.sViewsWithIds.put(R.id.resetpincode_loadingView, 2);
        ResetPinBindingImpl.sViewsWithIds.put(R.id.resetpincode_label, 3);
        ResetPinBindingImpl.sViewsWithIds.put(R.id.horizontal_guideline, 4);
        ResetPinBindingImpl.sViewsWithIds.put(R.id.resetpincode_webview, 5);
    }
    
    public ResetPinBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, ResetPinBindingImpl.sViewsWithIds));
    }
    
    private ResetPinBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // No view from the array goes to the superclass, which takes only the root.
        super(dataBindingComponent, view);
        this.dirtyFlags = -1L;
        ((CoordinatorLayout)array[0]).setTag((Object)null);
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
            // Any nonzero value keeps hasPendingBindings true until executeBindings sets it to
            // zero.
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
        return true;
    }
}
