/*
 * Fills one operation row from an OperationItem. setItem stores the item, sets dirty bit 1 and
 * requests a rebind. executeBindings then copies the item's date and store, formats the amount
 * through OperationTextFormatter and builds the client-id text from a string resource. It shows
 * that text only for ENDOWMENT operations and writes a label from the operation type and state.
 * Nothing is observed, so a changed item shows only after setItem is called again.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.model.OperationItem;
import com.quanofen.mobile.payee.model.OperationStates;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callbacks.OperationTextFormatter;
import app.payee.coroutines.TransactionType;
import fr.ancv.beneficiaire.R;

public final class OperationItemBindingImpl extends OperationItemBinding2 {
    /**
     * Bit 1 is a new item and bit 2 a full rebind; executeBindings works only when one of them
     * (mask 3) is set.
     */
    public long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object localFieldObject, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is accepted; other ids return false.
        if (7 != variableId) {
            return false;
        }
        setItem((OperationItem) variable);
        return true;
    }

    public OperationItemBindingImpl(DataBindingComponent component, View root) {
        // Six slots: 0 is the root ConstraintLayout, then 1 date, 2 store, 3 amount, 4 client id
        // and 5 label.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, null));
    }

    // Receives the views mapped before the superclass is built.
    private OperationItemBindingImpl(DataBindingComponent component, View root, Object[] o) {
        super(component, root, (TextView) o[3], (TextView) o[4], (TextView) o[1], (TextView) o[5], (TextView) o[2]);
        this.dirtyFlags = -1L;
        this.amountView.setTag(null);
        this.clientIdView.setTag(null);
        this.dateView.setTag(null);
        ((ConstraintLayout) o[0]).setTag(null);
        this.labelView.setTag(null);
        this.storeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // app.databinding.OperationItemBinding2
    public final void setItem(OperationItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        CharSequence date;
        String store;
        Integer num;
        OperationStates operationStates;
        TransactionType transactionType;
        String clientIdText;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OperationItem operationItem = this.item;
        int visibility = 0;
        long j3 = j & 3;
        if (j3 != 0) {
            String clientId;
            // A null item leaves every read value null, and the views are still rewritten with
            // those values below.
            if (operationItem != null) {
                date = operationItem.getDate();
                store = operationItem.getStore();
                num = operationItem.getAmount();
                clientId = operationItem.getClientId();
                operationStates = operationItem.getState();
                transactionType = operationItem.getOperationType();
            } else {
                transactionType = null;
                date = null;
                store = null;
                num = null;
                clientId = null;
                operationStates = null;
            }
            Resources resources = this.clientIdView.getResources();
            // The client id is passed as a format argument to the operation_item_client_id string.
            clientIdText = resources.getString(R.string.operation_item_client_id, clientId);
            boolean endowment = transactionType == TransactionType.ENDOWMENT;
            // Mark which visibility branch was taken.
            if (j3 != 0) {
                if (endowment) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            if (!endowment) {
                // Visibility is 0 (VISIBLE) for ENDOWMENT and 8 (GONE) otherwise, so other rows
                // give up the client-id space.
                visibility = 8;
            }
        } else {
            clientIdText = null;
            transactionType = null;
            date = null;
            store = null;
            num = null;
            operationStates = null;
        }
        if ((j & 3) != 0) {
            OperationTextFormatter.bindAmount(this.amountView, num, Boolean.TRUE, operationItem);
            TextViewBindingAdapter.setText(this.clientIdView, clientIdText);
            this.clientIdView.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.dateView, date);
            TextView view2 = this.labelView;
            // Throws if labelView is null, before any label text is set.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "textView");
            boolean expiration = transactionType == TransactionType.EXPIRATION;
            // EXPIRATION rows show the type label alone; the equality test also guarantees that
            // transactionType is non-null here.
            if (expiration) {
                view2.setText(String.valueOf(transactionType.getLabel()));
            } else {
                // Other rows join the type and state labels, so type label A and state label B
                // give "A - B". A null type or state appends the text "null".
                view2.setText(new StringBuilder()
                        .append(transactionType != null ? transactionType.getLabel() : null)
                        .append(" - ")
                        .append(operationStates != null ? operationStates.getLabel() : null)
                        .toString());
            }
            TextViewBindingAdapter.setText(this.storeView, store);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask-3 check, so everything is rebound.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
