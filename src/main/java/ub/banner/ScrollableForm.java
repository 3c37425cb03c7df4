package ub.banner;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * Base of the form SDK's scrollable form views (BannerView, CardBannerView). Holds only what the
 * merged scroll lambda in app.callbacks.DispatchTask calls: the scroll view the form content sits in.
 */
public abstract class ScrollableForm<P> extends FrameLayout {
    private final ScrollView scrollView;

    public ScrollableForm(Context context) {
        super(context);
        scrollView = new ScrollView(context);
        addView(scrollView);
    }

    public final ScrollView getScrollView$ubform_sdkRelease() {
        return scrollView;
    }
}
