package app.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.quanofen.mobile.payee.views.activities.ChangePinCodeActivity;
import com.pageindicator.PageIndicatorView;
import fr.ancv.beneficiaire.R;

public final class PagerIndicatorListener implements ViewPager.OnPageChangeListener {
    public final ChangePinCodeActivity activity;

    public PagerIndicatorListener(ChangePinCodeActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * This method and onPageScrollStateChanged have empty bodies, so only onPageSelected changes the indicator.
     */
    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    // Moves the page indicator to the given page.
    @Override
    public final void onPageSelected(int position) {
        ((PageIndicatorView) this.activity.findViewById(R.id.pagerPosition)).setSelection(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
