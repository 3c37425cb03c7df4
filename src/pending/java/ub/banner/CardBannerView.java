/*
 * Card-style banner form built on ScrollableForm. It ignores the secondary color and recolors the
 * inherited buttons, using the theme's accent for the primary text and the theme's text color for
 * the secondary. It also paints a rounded rectangle whose radius comes from the ub_card_radius
 * dimension. applyBackground then registers a one-shot pre-draw listener on the fields container.
 * That listener clears the first field's padding and margins and pads the container with
 * ub_element_padding on all four sides.
 */
package ub.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;

import com.lorrovia.sdk.ubform.sdk.form.model.UbInternalTheme;

import ik.h_2;

import ub.R;
import ub.presenter.BannerPresenter;

public final class CardBannerView extends ScrollableForm<BannerPresenter> {
    public CardBannerView(Context context, BannerPresenter bannerPresenter) {
        super(context, bannerPresenter);
        h_2.f(bannerPresenter, "bannerPresenter");
    }

    @Override
    public final void onSecondaryColor(int i) {
    }

    @Override
    public final Button createPrimaryButton(String str, UbInternalTheme ubInternalTheme) {
        h_2.f(str, "text");
        h_2.f(ubInternalTheme, "theme");
        // The superclass builds the button first, so only its text color differs from the default.
        Button createPrimaryButton = super.createPrimaryButton(str, ubInternalTheme);
        createPrimaryButton.setTextColor(ubInternalTheme.getColors().getAccent());
        return createPrimaryButton;
    }

    @Override
    public final Button createSecondaryButton(String str, UbInternalTheme ubInternalTheme) {
        h_2.f(str, "text");
        h_2.f(ubInternalTheme, "theme");
        Button createSecondaryButton = super.createSecondaryButton(str, ubInternalTheme);
        createSecondaryButton.setTextColor(ubInternalTheme.getColors().getText());
        return createSecondaryButton;
    }

    @Override
    public final void applyBackground(int i) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is RECTANGLE, the shape the corner radius takes effect on.
        gradientDrawable.setShape(0);
        // getDimension returns pixels as a float, already scaled for the display.
        gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.ub_card_radius));
        gradientDrawable.setColor(i);
        setBackground(gradientDrawable);
        // Once laid out, clears the first field's padding and margins and pads the container evenly.
        getFieldsContainer().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                CardBannerView cardBannerView = CardBannerView.this;
                // Removed first so it runs once per applyBackground call.
                cardBannerView.getFieldsContainer().getViewTreeObserver().removeOnPreDrawListener(this);
                View firstChild = cardBannerView.getFieldsContainer().getChildAt(0);
                // An empty container yields null here, and then only the container padding is set.
                if (firstChild != null) {
                    firstChild.setPadding(0, 0, 0, 0);
                    ViewGroup.LayoutParams layoutParams = firstChild.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams;
                    // Only MarginLayoutParams carry margins, so other params types keep whatever
                    // they have.
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    } else {
                        marginLayoutParams = null;
                    }
                    if (marginLayoutParams != null) {
                        marginLayoutParams.setMargins(0, 0, 0, 0);
                    }
                }
                // getDimensionPixelSize rounds the dimension to whole pixels, since setPadding
                // takes ints.
                int elementPadding = cardBannerView.getResources().getDimensionPixelSize(R.dimen.ub_element_padding);
                cardBannerView.getFieldsContainer()
                        .setPadding(elementPadding, elementPadding, elementPadding, elementPadding);
                return true;
            }
        });
    }
}
