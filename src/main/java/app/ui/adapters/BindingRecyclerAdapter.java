/*
 * Drives RecyclerView rows through data binding. The layout id chosen for each row becomes its
 * view type, and onCreateViewHolder inflates that layout into a BindingViewHolder that is its own
 * started lifecycle owner. onBindViewHolder then sets the row's item and the shared model on the
 * binding. The code casts itself to ItemListAdapter to read items and layout ids, so it expects to
 * be that subclass.
 */
package app.ui.adapters;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingRecyclerAdapter extends RecyclerView.Adapter {

    public final ViewModel lifecycleOwner;

    /**
     * ItemListAdapter sets headerLayoutId to null, so every row there gets layoutId; with a header
     * id and 5 items, only position 4 would get the header layout.
     */
    @Override
    public final int getItemViewType(int position) {
        ItemListAdapter adapter = (ItemListAdapter) this;
        Integer headerLayoutId = adapter.headerLayoutId;
        // The last row uses the header layout when one is set
        return headerLayoutId != null && position == adapter.getItemCount() - 1 ? headerLayoutId : adapter.layoutId;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        Object item = ((ItemListAdapter) this).items.get(position);
        ViewDataBinding binding = bindingViewHolder.binding;
        // Set the row's item and model variables, then bind at once
        binding.setVariable(7, item);
        binding.setVariable(18, bindingViewHolder.lifecycleOwner);
        binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is already a layout resource id, so it is inflated directly; false leaves
        // attaching the row to RecyclerView.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false, null);
        BindingViewHolder bindingViewHolder = new BindingViewHolder(binding, lifecycleOwner);
        binding.setLifecycleOwner(bindingViewHolder);
        // Started, so the row's LiveData observers are active and its bindings follow the model.
        bindingViewHolder.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        return bindingViewHolder;
    }

    public BindingRecyclerAdapter(ViewModel lifecycleOwner) {
        super();
        this.lifecycleOwner = lifecycleOwner;
    }
}
