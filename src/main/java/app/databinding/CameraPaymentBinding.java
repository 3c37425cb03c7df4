/*
 * Abstract data binding for a camera payment screen. It keeps the root ConstraintLayout and a
 * CameraX PreviewView, and leaves binding a PaymentViewModel to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

public abstract class CameraPaymentBinding extends ViewDataBinding {
    public final ConstraintLayout mContainer;
    public final PreviewView previewView;

    public CameraPaymentBinding(Object obj, View view, ConstraintLayout constraintLayout, PreviewView previewView) {
        // Zero observable slots, so this class registers no LiveData or observable fields itself.
        super(obj, view, 0);
        this.mContainer = constraintLayout;
        this.previewView = previewView;
    }

    public abstract void setViewModel(PaymentViewModel paymentViewModel);
}
