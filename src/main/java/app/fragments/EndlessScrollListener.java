package app.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

/**
 * Listener for Recycler View to detect when to load more
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;
    public int currentPage = 0;
    public int previousItemCount = 0;
    /**
     * Starts true so that the first items to arrive end a load rather than trigger one.
     */
    public boolean loading = true;
    /**
     * More items are requested once the last visible position comes within five items of the end.
     */
    public final int visibleThreshold = 5;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    public abstract void onLoadMore(RecyclerView view);

    /**
     * Runs on every scroll. The loading flag blocks repeat onLoadMore calls until the item count
     * grows past previousItemCount.
     */
    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItem;
        int totalItemCount = layoutManager.getItemCount();
        if ((Object) layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) (Object) layoutManager;
            int spanCount = staggeredGridLayoutManager.getSpanCount();
            // Last visible item position of each span
            int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            // The largest per-span position counts as the overall last visible item.
            lastVisibleItem = 0;
            for (int i = 0; i < spanCount; i++) {
                if (i == 0 || lastPositions[i] > lastVisibleItem) {
                    lastVisibleItem = lastPositions[i];
                }
            }
        } else {
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        }

        // If the total item count is zero and the previous isn't, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousItemCount) {
            // Any shrink restarts page counting from zero.
            this.currentPage = 0;
            this.previousItemCount = totalItemCount;
            // loading is set again only when the list has emptied, so the first items added
            // afterwards count as a finished load.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // If it’s still loading, we check to see if the view in question has
        // actually finished loading yet, and if so, we know to toggle the
        // `loading` flag. Also we’ll update the current item count local property.
        if (loading && (totalItemCount > previousItemCount)) {
            // Recording the new count means only a further growth can end the next load.
            loading = false;
            previousItemCount = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if its needs to load more
        if (!loading && (lastVisibleItem + visibleThreshold) > totalItemCount) {
            // With 20 items, a load starts once the last visible position exceeds 15, for example
            // at position 16.
            currentPage++;
            // If it needs to load more, load more
            onLoadMore(view);
            // Finally, we set the loading flag so that it doesn’t attempt to load more
            loading = true;
        }
    }

}
