/*
 * Binds a scroll-view layout with three id-mapped views that no field keeps. Construction maps a
 * four-slot array, clears the root tag and invalidates. executeBindings only clears the dirty
 * flag, and a view model handed in through setVariable or setViewModel is not kept.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

import fr.ancv.beneficiaire.R;

public final class PaymentInitBindingImpl extends AbstractPaymentBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewsWithIds = sparseIntArray).put(R.id.close_btn, 1);
        PaymentInitBindingImpl.sViewsWithIds.put(R.id.loadingPaymentView, 2);
        PaymentInitBindingImpl.sViewsWithIds.put(R.id.init_payment, 3);
    }

    public PaymentInitBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, PaymentInitBindingImpl.sViewsWithIds));
    }

    private PaymentInitBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view);
        this.dirtyFlags = -1L;
        ((ScrollView)array[0]).setTag((Object)null);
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
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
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
        // Id 17 is claimed, and the cast checks the type, so a non-null value of another type
        // throws ClassCastException; other ids return false.
        if (n == 17) {
            final PaymentViewModel viewModel = (PaymentViewModel)o;
            return b;
        }
        return false;
    }

    @Override
    public final void setViewModel(final PaymentViewModel viewModel) {
    }
}
