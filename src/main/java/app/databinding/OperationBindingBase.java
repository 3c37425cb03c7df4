/*
 * Abstract binding that exposes a FrameLayout empty-state container and holds the
 * OperationViewModel that a subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.OperationViewModel;

public abstract class OperationBindingBase extends ViewDataBinding {
    public final FrameLayout emptyContainer;
    public OperationViewModel mViewModel;

    public OperationBindingBase(Object obj, View view, FrameLayout frameLayout) {
        // Reserves two observable slots, one for each LiveData that the subclass watches.
        super(obj, view, 2);
        this.emptyContainer = frameLayout;
    }

    public abstract void setViewModel(OperationViewModel operationViewModel);
}
