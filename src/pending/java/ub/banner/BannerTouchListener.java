package ub.banner;

import android.view.MotionEvent;
import android.view.View;

public final class BannerTouchListener implements View.OnTouchListener {
    /**
     * Holds no state. Returning true marks every touch event as handled.
     */
    public BannerTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int initialPadding = BannerView.INITIAL_PADDING;
        // Consumes every touch so the banner's scroll view does not react.
        return true;
    }
}
