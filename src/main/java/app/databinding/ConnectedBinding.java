/*
 * Abstract data-binding base for a screen with one RecyclerView, a ConnectedViewModel and a
 * ConnectedItems.ConnectedItem. Subclasses implement both setters. Passing 0 to the superclass
 * means this base tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel;

import connected.ConnectedItems;

public abstract class ConnectedBinding extends ViewDataBinding {

  public final RecyclerView connectedList;

  public ConnectedViewModel mViewModel;

  public ConnectedItems.ConnectedItem mItem;

  public ConnectedBinding(Object _bindingComponent, View _root, RecyclerView connectedList) {
    super(_bindingComponent, _root, 0);
    this.connectedList = connectedList;
  }

  public abstract void setViewModel(ConnectedViewModel viewModel);

  public abstract void setItem(ConnectedItems.ConnectedItem item);
}
