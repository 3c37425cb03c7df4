/*
 * Binds one balance row: a BalanceItem set as variable 7 supplies the amount and date strings for
 * the two text views inherited from LoadingPaymentBinding. Setting the item or invalidating sets a
 * dirty bit and asks for a rebind. executeBindings then reads and clears those bits under the
 * lock, and pushes text only when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.quanofen.mobile.payee.model.BalanceItem;
import fr.ancv.beneficiaire.R;

public final class BalanceBinding extends LoadingPaymentBinding {
    // This row's names for the views LoadingPaymentBinding holds (slots 1 and 2), and its item.
    public final TextView balance = textView;
    public final View date = secondaryView;
    public Object item;

    public static final SparseIntArray viewIds;
    /**
     * Bit 1 means the item changed and bit 2 means everything must be rebound; mask 3 tests for
     * either.
     */
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public BalanceBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 is the root layout, 1 and 2 are the two text views, and 3 is the view
        // listed in viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private BalanceBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[1], (TextView) objArr[2]);
        this.dirtyFlags = -1;
        this.balance.setTag(null);
        ((TextView) this.date).setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them in; bit 2 alone is enough, since
            // executeBindings only tests mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (7 != i) {
            return false;
        }
        this.item = (BalanceItem) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        synchronized (this) {
            j = this.dirtyFlags;
            // Taking and clearing the bits in one locked step means a change arriving during
            // binding sets fresh bits for the next pass.
            this.dirtyFlags = 0;
        }
        BalanceItem balanceItem = (BalanceItem) this.item;
        // With no item both texts are set to null, which clears the views instead of leaving the
        // previous row's values.
        if ((j & 3) == 0 || balanceItem == null) {
            str2 = null;
            str = null;
        } else {
            str2 = balanceItem.getDate();
            str = balanceItem.getAmount();
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.balance, str);
            TextViewBindingAdapter.setText((TextView) this.date, str2);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.whose, 3);
    }
}
