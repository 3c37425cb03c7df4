/*
 * Rebuilds the two lists of the balance screen from LiveData. Setting the balance or operation
 * view model marks the binding dirty; the pass that follows re-registers both LiveData values as
 * observed slots and gives each list a new adapter over its current value. A later change in
 * either LiveData comes back through onFieldChange and repeats the whole pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ItemListAdapter;

import fr.ancv.beneficiaire.R;

import java.util.List;

import com.quanofen.mobile.payee.viewModel.EndowmentViewModel;
import com.quanofen.mobile.payee.viewModel.OperationViewModel;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.quanofen.mobile.payee.viewModel.connected.BalanceViewModel;

/**
 * Binding of fragment_amount (the balance screen of BalanceFragment). The fragment fills most views
 * from the observers it registers; the binding fills the two lists: the balance items
 * (balanceViewModel.balanceItems, solde_item rows) and the last operations
 * (operationViewModel.operations, operation_item rows), each time their LiveData changes.
 */
public final class HomeBinding extends ViewDataBinding {
    public BalanceViewModel balanceViewModel;
    /**
     * Only the balance and operation view models are read by executeBindings; the endowment and
     * payment ones are stored and nothing more, so their setters request no pass.
     */
    public EndowmentViewModel endowmentViewModel;
    public OperationViewModel operationViewModel;
    public PaymentViewModel paymentViewModel;
    public final RecyclerView balanceList;
    public final RecyclerView operationList;
    /**
     * Only bit 1 is ever used: it means a pass is due.
     */
    public long dirtyFlags;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so the two lists must come from the layout's binding tags; slots 1
        // and 2 become balanceList and operationList, slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, 0 and 1, matching the two LiveData registrations in executeBindings.
        super(bindingComponent, root, 2);
        this.balanceList = (RecyclerView) bindings[1];
        this.operationList = (RecyclerView) bindings[2];
        balanceList.setTag(null);
        operationList.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void setBalanceViewModel(BalanceViewModel viewModel) {
        this.balanceViewModel = viewModel;
        invalidateAll();
    }

    public final void setEndowmentViewModel(EndowmentViewModel viewModel) {
        this.endowmentViewModel = viewModel;
    }

    public final void setOperationViewModel(OperationViewModel viewModel) {
        this.operationViewModel = viewModel;
        invalidateAll();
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

    /** Slot 0 is the balance items, slot 1 the operations; a new value of either rebinds. */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Both slots set the same bit, so a change in either list's data rebuilds both lists.
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the view models are read, so a change landing during the
            // pass sets the bit again and gets a pass of its own.
            dirtyFlags = 0;
        }
        LiveData items = balanceViewModel != null ? balanceViewModel.getBalanceItems() : null;
        LiveData operations = operationViewModel != null ? operationViewModel.operations : null;
        // Registering null drops any earlier observation, so replacing a view model with null
        // stops updates from its old LiveData.
        updateLiveDataRegistration(0, items);
        updateLiveDataRegistration(1, operations);
        // When a LiveData or its value is null, setItems returns early and that list keeps
        // whatever adapter it already had.
        setItems(balanceList, items, R.layout.solde_item);
        setItems(operationList, operations, R.layout.operation_item);
    }

    /** Each row is inflated from layoutId and gets its item as variable 7 (ItemListAdapter). */
    private static void setItems(RecyclerView view, LiveData items, int layoutId) {
        if (items == null || items.getValue() == null) {
            return;
        }
        // Each pass replaces both the layout manager and the adapter rather than updating the
        // existing adapter's data.
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The value is cast to List unchecked; a LiveData holding anything else throws
        // ClassCastException here.
        view.setAdapter(new ItemListAdapter((List) items.getValue(), layoutId, null, 12));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing makes no difference, as bit 1 is the only flag.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
