/*
 * Holds the camera screen's container and preview for its fragment. After mapping the views and
 * requesting one pass, nothing is bound, so setting the view model changes no view and requests no
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

import fr.ancv.beneficiaire.R;

/**
 * Binding of fragment_read_qr_code (what DataBinderMapperImpl builds for it): the root container
 * and the camera preview found by id. The view model is stored; no expression reads it.
 */
public final class PaymentCameraBinding extends CameraPaymentBinding {
    public static final SparseIntArray sViewsWithIds;
    public PaymentViewModel mViewModel;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the two mapped slots; slot 0, the root, goes to the superclass as the
        // container.
        sViewsWithIds.put(R.id.viewFinder, 1);
    }

    public PaymentCameraBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private PaymentCameraBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (PreviewView) bindings[1]);
        // Replaced by 2 in invalidateAll; until the first pass only its being non-zero matters to
        // hasPendingBindings.
        this.dirtyFlags = -1L;
        this.mContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(PaymentViewModel paymentViewModel) {
        this.mViewModel = paymentViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, so hasPendingBindings turns false after the first pass and
            // stays false, as setViewModel never sets them.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked; the value's type alone decides.
        if (variable instanceof PaymentViewModel) {
            setViewModel((PaymentViewModel) variable);
            return true;
        }
        return false;
    }
}
