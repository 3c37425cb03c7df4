/*
 * Concrete adapter holding the item list and the single row layout id that the base adapter reads;
 * the header id is fixed at null, so every row uses layoutId.
 */
package app.ui.adapters;

import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel;

import java.util.List;

public final class ItemListAdapter extends BindingRecyclerAdapter {

    public final List<Object> items;

    public final int layoutId;

    public final Integer headerLayoutId;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public ItemListAdapter(List items, int layoutId, SettingsViewModel lifecycleOwner, int mask) {
        // Bit 8 of mask marks the model argument as left to its default
        super((mask & 8) != 0 ? null : lifecycleOwner);
        // The list is kept by reference, not copied.
        this.items = items;
        this.layoutId = layoutId;
        this.headerLayoutId = null;
    }
}
