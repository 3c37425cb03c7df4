package debugmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.debug.menu.DebugMenuCategory;
import app.debug.menu.DebugMenuEntry;

import fr.ancv.beneficiaire.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rows of the debug menu in the order of debug_menu.json: a category is a title row, an item a
 * row whose click tells the listener its id.
 */
public final class DebugMenuAdapter extends RecyclerView.Adapter<DebugMenuAdapter.EntryViewHolder> {
    public static final int TYPE_CATEGORY = 0;
    public static final int TYPE_ITEM = 1;

    public final List<DebugMenuEntry> items;
    public final DebugMenuClickListener listener;

    public DebugMenuAdapter(List<DebugMenuEntry> items, DebugMenuClickListener listener) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position) instanceof DebugMenuCategory ? TYPE_CATEGORY : TYPE_ITEM;
    }

    @Override
    public final EntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_CATEGORY ? R.layout.debug_menu_category : R.layout.debug_menu_item;
        return new EntryViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(EntryViewHolder holder, int position) {
        DebugMenuEntry entry = items.get(position);
        holder.title.setText(entry.getTitle());
        // Category rows are titles only.
        if (entry instanceof DebugMenuCategory) {
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(v -> listener.onDebugItemClick(entry.getId()));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class EntryViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public EntryViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.textview_title);
        }
    }
}
