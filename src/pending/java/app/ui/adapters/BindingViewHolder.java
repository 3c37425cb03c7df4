package app.ui.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Each holder keeps its own lifecycleRegistry, created with itself as owner and returned by F().
 * lifecycleOwner is the adapter's shared one.
 */
public final class BindingViewHolder extends RecyclerView.z_2 implements t_2 {
    public final ViewDataBinding binding;

    public final m0_2 lifecycleOwner;
    public final u_2 lifecycleRegistry;

    @Override
    public final u_2 F() {
        return this.lifecycleRegistry;
    }

    public BindingViewHolder(ViewDataBinding binding, m0_2 lifecycleOwner) {
        super(binding.d);
        this.binding = binding;
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleRegistry = new u_2(this);
    }
}
