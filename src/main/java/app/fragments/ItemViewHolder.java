/*
 * RecyclerView holder that exposes its item view through a public field for binding.
 */
package app.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View view;

    public ItemViewHolder(final View view) {
        super(view);
        this.view = view;
    }
}
