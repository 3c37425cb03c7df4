/*
 * Binds a scroll-view layout with three id-mapped views to an optional payment view model. The
 * public constructor maps the view tree into a four-slot array, hands slots 2 and 3 to the
 * superclass, then invalidates so the first rebind runs. The bindings themselves only reset the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

import fr.ancv.beneficiaire.R;

public final class EndowmentBindingImpl2 extends LoadingPaymentBinding
{
    /**
     * Maps view ids to their slots in the array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    
    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewsWithIds = sparseIntArray).put(R.id.loadingView, 1);
        EndowmentBindingImpl2.sViewsWithIds.put(R.id.finish_endowment, 2);
        EndowmentBindingImpl2.sViewsWithIds.put(R.id.horizontal_guideline, 3);
    }
    
    public EndowmentBindingImpl2(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, EndowmentBindingImpl2.sViewsWithIds));
    }
    
    private EndowmentBindingImpl2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super((Object)dataBindingComponent, view, (TextView)array[2], (Guideline)array[3]);
        this.dirtyFlags = -1L;
        ((ScrollView)array[0]).setTag((Object)null);
        setRootTag(view);
        // Leaves dirtyFlags at 2 and requests the first rebind, after which executeBindings clears
        // it to 0.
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
        if (n == 17) {
            this.viewModel = (PaymentViewModel)o;
            return b;
        }
        return false;
    }
}
