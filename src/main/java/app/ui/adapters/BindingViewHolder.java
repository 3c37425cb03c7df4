/*
 * Holds one row's data binding together with the shared model, and serves as the row's
 * LifecycleOwner through its own registry, which the adapter moves to STARTED after creation.
 */
package app.ui.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder implements LifecycleOwner {
    public final ViewDataBinding binding;

    public final ViewModel lifecycleOwner;
    public final LifecycleRegistry lifecycleRegistry;

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    public BindingViewHolder(ViewDataBinding binding, ViewModel lifecycleOwner) {
        super(binding.getRoot());
        this.binding = binding;
        this.lifecycleOwner = lifecycleOwner;
        // A new registry starts in the INITIALIZED state, so bound LiveData stays inactive until
        // the adapter advances it.
        this.lifecycleRegistry = new LifecycleRegistry(this);
    }
}
