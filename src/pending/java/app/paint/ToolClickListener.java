/*
 * Click handler for one tool button. It sends the button's stroke-width event to the toolbar's
 * current listener, marks the button selected, then passes the button and its parent row to a
 * helper.
 */
package app.paint;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.timer.j0_2;

public final class ToolClickListener implements View.OnClickListener {
    public final PaintToolbar toolbar;
    public final PaintEvent event;
    public final ImageView imageView;
    public final ViewGroup parent;

    public ToolClickListener(PaintToolbar paintToolbar, PaintEvent.StrokeWidthEvent paintEvent, ImageView imageView, LinearLayout linearLayout) {
        this.toolbar = paintToolbar;
        this.event = paintEvent;
        this.imageView = imageView;
        this.parent = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so the one installed by PaintTool receives the
        // event.
        toolbar.eventListener.invoke(event);
        imageView.setSelected(true);
        j0_2.d(imageView, parent);
    }
}
