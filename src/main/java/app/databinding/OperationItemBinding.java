/*
 * Binds one operation row from an OperationItem: the amount, date and store, a client-id line
 * shown only for endowments, and a state label shown only for payments that carry a state.
 * setVariable stores the item in the superclass's data field and marks 0x1, invalidateAll marks
 * 0x2, and executeBindings rereads every getter and rewrites all five text views when either bit
 * is set. No LiveData or observable is registered, so a changed item must be set again to refresh
 * the row.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callbacks.OperationTextFormatter;
import app.payee.coroutines.TransactionType;

import com.quanofen.mobile.payee.model.OperationItem;
import com.quanofen.mobile.payee.model.OperationStates;

public final class OperationItemBinding extends ViewsBinding {
  public long mDirtyFlags = -1L;

  public OperationItemBinding(final DataBindingComponent bindingComponent, View root) {
    // mapBindings is asked for six slots: the root ConstraintLayout in slot 0 and the five tagged
    // text views in slots 1 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private OperationItemBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
    // Slots go to the superclass in the order 3, 4, 1, 5, 2; swapping any of them would bind each
    // text to a different view.
    super(bindingComponent, root
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[2]);
    ((TextView) this.firstView).setTag(null);
    ((TextView) this.secondView).setTag(null);
    ((TextView) this.thirdView).setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((TextView) this.fourthView).setTag(null);
    ((TextView) this.extra).setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int index) {
    switch (localFieldId) {
        default: 
          return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
        // Id 7 is the row item; the cast throws ClassCastException if a value of another type is
        // passed under this id.
        case 7 :
        {
            this.data = (OperationItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            requestRebind();
            break;
        }
        default:
        {
            variableSet = false;
        }
    }
      return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // The item is read once into a local, so every view in this pass is bound from the same
        // object.
        final OperationItem item = (OperationItem) this.data;
        boolean itemOperationTypePAYMENT = false;
        java.lang.Integer itemAmount = null;
        java.lang.CharSequence itemDate = null;
        java.lang.String itemStore = null;
        TransactionType itemOperationType = null;
        OperationStates itemState = null;
        java.lang.String itemClientId = null;
        java.lang.String clientIdText = null;
        boolean itemOperationTypeENDOWMENT = false;
        boolean itemStateNotNull = false;
        boolean paymentWithState = false;
        java.lang.String itemStateLabel = null;
        int stateVisibility = 0;

        // 0x3 fires on a new item or on a full invalidation, and both cases recompute every value
        // below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every read value stays null and both type checks are false, so
                // secondView and fourthView become GONE. The client-id string is still formatted,
                // and a null id appears in it as the text null.
                if (item != null) {
                    // read item.getStore()
                    itemStore = item.getStore();
                    // read item.getDate()
                    itemDate = item.getDate();
                    // read item.getAmount()
                    itemAmount = item.getAmount();
                    // read item.getClientId()
                    itemClientId = item.getClientId();
                    // read item.getState()
                    itemState = item.getState();
                    // read item.getOperationType()
                    itemOperationType = item.getOperationType();
                }


                // client id label built from item.getClientId()
                clientIdText = ((TextView) secondView).getResources().getString(fr.ancv.beneficiaire.R.string.operation_item_client_id, itemClientId);

                // read item.getState() != null
                itemStateNotNull = ((itemState) != (null));
                // read item.getOperationType() == TransactionType.ENDOWMENT
                itemOperationTypeENDOWMENT = (itemOperationType) == (TransactionType.ENDOWMENT);
                // read item.getOperationType() == TransactionType.PAYMENT
                itemOperationTypePAYMENT = (itemOperationType) == (TransactionType.PAYMENT);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemOperationTypeENDOWMENT) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // The label is read only when a state exists; otherwise fourthView gets null text.
            if (itemState != null) {
                // read item.getState().getLabel()
                itemStateLabel = itemState.getLabel();
            }

                // the state is only shown for payments that have one
                paymentWithState = itemOperationTypePAYMENT & itemStateNotNull;
            if((dirtyFlags & 0x3L) != 0) {
                if(paymentWithState) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: a PAYMENT with a state gives true & true, so the view is VISIBLE. A
                // PAYMENT without a state, or any ENDOWMENT, gives GONE, which removes the view
                // from the layout instead of leaving a gap.
                stateVisibility = (paymentWithState) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The amount is null when the item is null; bindAmount receives it together with
            // Boolean.FALSE and the whole item.
            OperationTextFormatter.bindAmount((TextView) this.firstView, itemAmount, Boolean.FALSE, item
            );
            // The client-id text is always set, but only an ENDOWMENT makes it visible.
            TextViewBindingAdapter.setText((TextView) this.secondView, clientIdText);
            ((TextView) this.secondView).setVisibility(itemOperationTypeENDOWMENT ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText((TextView) this.thirdView, itemDate);
            TextViewBindingAdapter.setText((TextView) this.fourthView, itemStateLabel);
            ((TextView) this.fourthView).setVisibility(stateVisibility);
            TextViewBindingAdapter.setText((TextView) this.extra, itemStore);
        }
  }
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): payment with state ? View.VISIBLE : View.GONE, false branch
        flag 3 (0x8L): payment with state ? View.VISIBLE : View.GONE, true branch
        flag 4 (0x10L): item.getOperationType() == TransactionType.ENDOWMENT ? View.VISIBLE : View.GONE, false branch
        flag 5 (0x20L): item.getOperationType() == TransactionType.ENDOWMENT ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
}
