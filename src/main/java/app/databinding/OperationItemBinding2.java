/*
 * Abstract binding for one operation row. It holds five text views for amount, client id, date,
 * label and store, and the OperationItem a subclass fills them from after setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanofen.mobile.payee.model.OperationItem;

public abstract class OperationItemBinding2 extends ViewDataBinding {
    public final TextView amountView;
    public final TextView clientIdView;
    public final TextView dateView;
    public OperationItem item;
    public final TextView labelView;
    public final TextView storeView;

    public OperationItemBinding2(Object obj, View view, TextView amountView, TextView clientIdView, TextView dateView, TextView labelView, TextView storeView) {
        // Zero local fields, so no observable is registered for the row.
        super(obj, view, 0);
        this.amountView = amountView;
        this.clientIdView = clientIdView;
        this.dateView = dateView;
        this.labelView = labelView;
        this.storeView = storeView;
    }

    public abstract void setItem(OperationItem operationItem);
}
