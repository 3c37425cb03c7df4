/*
 * Binds a recycler view to a connected view model's menu items and to a touch listener built from
 * the current item. setItem and setViewModel store their value, set one dirty bit each and request
 * a rebind; invalidateAll sets a third bit. executeBindings rebuilds the layout manager, the
 * adapter and the touch listener whenever any of the three bits is set.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ItemListAdapter;
import connected.ConnectedItems;

import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel;

import fr.ancv.beneficiaire.R;

import java.util.ArrayList;

public final class ConnectedItemsBinding extends ConnectedBinding {
  /**
   * Bits are 0x1 for the item, 0x2 for the view model and 0x4 for a full rebind. The constructor's
   * invalidateAll replaces the initial -1 with 4.
   */
  public long dirtyFlags = -1;
  @Nullable
  private ConnectedItems registeredTouchListener;

  public ConnectedItemsBinding(@NonNull DataBindingComponent context, @NonNull View viewRoot) {
    // Two slots are mapped: 0 is the root layout and 1 the recycler view. No id map is passed.
    this(context, viewRoot, ViewDataBinding.mapBindings(context, viewRoot, 2, null, null));
  }

  private ConnectedItemsBinding(DataBindingComponent context, View viewRoot, Object[] bindings) {
    super(context, viewRoot, (RecyclerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    connectedList.setTag(null);
    setRootTag(viewRoot);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    // 10: item touch callback, 17: view model
    if (10 == variableId) {
      setItem((ConnectedItems.ConnectedItem) value);
    }
    else if (17 == variableId) {
      setViewModel((ConnectedViewModel) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItem(@Nullable ConnectedItems.ConnectedItem item) {
    // The item is stored before the bit is set, so the rebind this requests reads the new item.
    this.mItem = item;
    synchronized (this) {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public final void setViewModel(@Nullable ConnectedViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a setter that runs meanwhile sets
      // fresh bits for the next pass instead of losing them.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ConnectedItems.ConnectedItem item = this.mItem;
    ConnectedViewModel viewModel = this.mViewModel;
    ArrayList viewModelMenuItems = null;

    // 0x7 covers all three bits, so any setter or a full rebind rereads the list. Without a view
    // model the list stays null, and the adapter is built with null.
    if ((dirtyFlags & 0x7) != 0) {
        if (viewModel != null) {
          // read viewModel.menuItems
          viewModelMenuItems = viewModel.menuItems;
        }
    }
    if ((dirtyFlags & 0x7) != 0) {
        RecyclerView recyclerView = this.connectedList;
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // A fresh adapter is built on every pass, so it shows the list read just above, for
        // example the new model's menu items after setViewModel.
        recyclerView.setAdapter(new ItemListAdapter(viewModelMenuItems, R.layout.navigation_more_item, null, 12));
        Context recyclerViewContext = recyclerView.getContext();
        // A new listener is created on every rebind and replaces the one registered before.
        if (registeredTouchListener != null) {
          recyclerView.removeOnItemTouchListener(registeredTouchListener);
        }
        ConnectedItems touchListener = new ConnectedItems(recyclerViewContext, item);
        // registers the touch listener on the recycler view
        recyclerView.addOnItemTouchListener(touchListener);
        registeredTouchListener = touchListener;
    }
  }
}
