/*
 * Lays out a banner-style form. The constructor makes the view fill its parent, centered and
 * clickable, and gives it a scroll view that swallows touches and shows no vertical scroll bar.
 * applyBackground paints a rectangle of the given color, taking its corner radius and the view's
 * padding in dp from the presenter's configuration, or zero when that is null. It then registers a
 * one-shot pre-draw listener that clears each field's padding and centers FieldView title labels
 * and their direct TextView children horizontally.
 */
package ub.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.codec2.UiUtils;
import app.ui.text.FieldView;

import com.lorrovia.sdk.ubform.sdk.banner.BannerConfiguration;

import ik.h_2;

import ub.presenter.BannerPresenter;

@SuppressLint({"ViewConstructor", "ClickableViewAccessibility"})
public final class BannerView extends ScrollableForm<BannerPresenter> {
    public static final int INITIAL_PADDING = 0;
    public final BannerPresenter presenter;

    @Override
    public final void applyBackground(int i) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Stays zero when configuration is null, matching the other three sides, which get zero in
        // their else branches.
        int bottomPadding = 0;
        // Shape 0 is GradientDrawable.RECTANGLE, the shape the corner radius applies to.
        gradientDrawable.setShape(0);
        BannerPresenter bannerPresenter = this.presenter;
        BannerConfiguration bannerConfiguration = bannerPresenter.configuration;
        float cornerRadius;
        // Configuration may be null, and then every dimension here falls back to zero. It is read
        // again before each use rather than cached.
        if (bannerConfiguration == null) {
            cornerRadius = 0.0F;
        } else {
            Context context = getContext();
            h_2.e(context, "context");
            cornerRadius = UiUtils.dpToPx(context, bannerConfiguration.o);
        }
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColor(i);
        setBackground(gradientDrawable);
        BannerConfiguration bannerConfiguration2 = bannerPresenter.configuration;
        // Left padding comes from configuration field g, top from h, right from i and bottom from
        // j, each converted from dp by UiUtils.dpToPx.
        int leftPadding;
        if (bannerConfiguration2 == null) {
            leftPadding = 0;
        } else {
            Context context = getContext();
            h_2.e(context, "context");
            leftPadding = UiUtils.dpToPx(context, bannerConfiguration2.g);
        }
        BannerConfiguration bannerConfiguration3 = bannerPresenter.configuration;
        int topPadding;
        if (bannerConfiguration3 == null) {
            topPadding = 0;
        } else {
            Context context = getContext();
            h_2.e(context, "context");
            topPadding = UiUtils.dpToPx(context, bannerConfiguration3.h);
        }
        BannerConfiguration bannerConfiguration4 = bannerPresenter.configuration;
        int rightPadding;
        if (bannerConfiguration4 == null) {
            rightPadding = 0;
        } else {
            Context context = getContext();
            h_2.e(context, "context");
            rightPadding = UiUtils.dpToPx(context, bannerConfiguration4.i);
        }
        BannerConfiguration bannerConfiguration5 = bannerPresenter.configuration;
        if (bannerConfiguration5 != null) {
            Context context = getContext();
            h_2.e(context, "context");
            bottomPadding = UiUtils.dpToPx(context, bannerConfiguration5.j);
        }
        // The padding applies to the banner itself, inside the rounded background.
        setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        // Once laid out, strips the fields' padding and centers their titles and texts.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                BannerView bannerView = BannerView.this;
                // Removing itself first makes this run once per applyBackground call, and each
                // further call adds a fresh listener.
                bannerView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Only direct children of the fields container are reset, and deeper views are
                // reached only through a FieldView's root layout.
                int childCount = bannerView.getFieldsContainer().getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View child = bannerView.getFieldsContainer().getChildAt(index);
                    child.setPadding(0, 0, 0, 0);
                    if (child instanceof FieldView) {
                        FieldView fieldView = (FieldView) child;
                        // Gravity 1 is Gravity.CENTER_HORIZONTAL.
                        fieldView.getTitleLabel().setGravity(1);
                        int fieldChildCount = fieldView.getRootLayout().getChildCount();
                        for (int fieldIndex = 0; fieldIndex < fieldChildCount; fieldIndex++) {
                            View fieldChild = fieldView.getRootLayout().getChildAt(fieldIndex);
                            TextView textView;
                            // Children of the root layout that are not TextViews are skipped.
                            if (fieldChild instanceof TextView) {
                                textView = (TextView) fieldChild;
                            } else {
                                textView = null;
                            }
                            if (textView != null) {
                                textView.setGravity(1);
                            }
                        }
                    }
                }
                // Returning true lets the pending frame draw.
                return true;
            }
        });
    }

    public BannerView(Context context, BannerPresenter bannerPresenter) {
        super(context, bannerPresenter);
        h_2.f(bannerPresenter, "bannerPresenter");
        this.presenter = bannerPresenter;
        // A clickable view consumes the touch events that reach it.
        setClickable(true);
        // 17 is Gravity.CENTER.
        setGravity(17);
        // -1 is MATCH_PARENT for both width and height.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // BannerTouchListener returns true for every touch, so the scroll view never scrolls from
        // user input.
        getScrollView$ubform_sdkRelease().setOnTouchListener(new BannerTouchListener());
        getScrollView$ubform_sdkRelease().setVerticalScrollBarEnabled(false);
    }
}
