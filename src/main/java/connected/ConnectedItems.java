package connected;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ItemListAdapter;

/**
 * Touch listener of the "more" menu list (fragment_more): a tap on a row hands the row's view and
 * its item (from the list's ItemListAdapter, else the position) to the bound ConnectedItem.
 */
public final class ConnectedItems implements RecyclerView.OnItemTouchListener {

    /** Receives the taps on the rows of the menu list. */
    public interface ConnectedItem {
        void onItemClick(View view, Object item);
    }

    public final ConnectedItem listener;
    public final GestureDetector gestureDetector;

    public ConnectedItems(Context context, ConnectedItem listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child != null && listener != null && gestureDetector.onTouchEvent(event)) {
            int position = recyclerView.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                return false;
            }
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            Object item = adapter instanceof ItemListAdapter ? ((ItemListAdapter) adapter).items.get(position) : position;
            listener.onItemClick(child, item);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
