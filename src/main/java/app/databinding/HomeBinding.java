package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.viewModel.EndowmentViewModel;
import com.quanofen.mobile.payee.viewModel.OperationViewModel;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.quanofen.mobile.payee.viewModel.connected.BalanceViewModel;

/**
 * Binding of fragment_amount (the balance screen of BalanceFragment). The layout binds no view to
 * an expression: the fragment fills its views from the observers it registers, so the binding
 * only holds the four view models it is given.
 */
public final class HomeBinding extends ViewDataBinding {
    public BalanceViewModel balanceViewModel;
    public EndowmentViewModel endowmentViewModel;
    public OperationViewModel operationViewModel;
    public PaymentViewModel paymentViewModel;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void setBalanceViewModel(BalanceViewModel viewModel) {
        this.balanceViewModel = viewModel;
    }

    public final void setEndowmentViewModel(EndowmentViewModel viewModel) {
        this.endowmentViewModel = viewModel;
    }

    public final void setOperationViewModel(OperationViewModel viewModel) {
        this.operationViewModel = viewModel;
    }

    public final void setPaymentViewModel(PaymentViewModel viewModel) {
        this.paymentViewModel = viewModel;
    }

    /** The variables are told apart by their type, each being a distinct view model class. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (value instanceof BalanceViewModel) {
            setBalanceViewModel((BalanceViewModel) value);
        } else if (value instanceof EndowmentViewModel) {
            setEndowmentViewModel((EndowmentViewModel) value);
        } else if (value instanceof OperationViewModel) {
            setOperationViewModel((OperationViewModel) value);
        } else if (value instanceof PaymentViewModel) {
            setPaymentViewModel((PaymentViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
    }

    @Override
    public final void invalidateAll() {
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }
}
