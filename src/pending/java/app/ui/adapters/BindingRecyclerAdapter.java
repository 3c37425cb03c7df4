package app.ui.adapters;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;
import androidx.lifecycle.m0_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Every subclass must be an ItemListAdapter, because the casts below throw ClassCastException
 * otherwise.
 */
public abstract class BindingRecyclerAdapter extends RecyclerView.e_2 {

    public final m0_2 lifecycleOwner;

    @Override
    public final int c(int position) {
        ItemListAdapter adapter = (ItemListAdapter) this;
        Integer headerLayoutId = adapter.headerLayoutId;
        // The last row uses the header layout when one is set
        return headerLayoutId != null && position == adapter.a() - 1 ? headerLayoutId : adapter.layoutId;
    }

    @Override
    public final void d(RecyclerView.z_2 holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        Object item = ((ItemListAdapter) this).items.get(position);
        ViewDataBinding binding = bindingViewHolder.binding;
        // Set the row's item and model variables, then bind at once
        binding.o(7, item);
        binding.o(18, bindingViewHolder.lifecycleOwner);
        binding.c();
    }

    @Override
    public final RecyclerView.z_2 e(RecyclerView parent, int viewType) {
        // viewType is the layout id returned by c(), so it goes straight to the inflater. Passing
        // false leaves attaching the row to RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = g_2.c(inflater, viewType, parent, false, null);
        m0_2 lifecycleOwner = this.lifecycleOwner;
        BindingViewHolder bindingViewHolder = new BindingViewHolder(binding, lifecycleOwner);
        binding.n(bindingViewHolder);
        return bindingViewHolder;
    }

    public BindingRecyclerAdapter(m0_2 lifecycleOwner) {
        super();
        this.lifecycleOwner = lifecycleOwner;
    }
}
