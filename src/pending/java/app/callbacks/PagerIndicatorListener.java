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
     * This method and b have empty bodies, so only c changes the indicator.
     */
    @Override
    public final void a(float offset, int position) {
    }

    // Moves the page indicator to the given page.
    @Override
    public final void c(int position) {
        ((PageIndicatorView) this.activity.findViewCached(R.id.pagerPosition)).setSelection(position);
    }

    @Override
    public final void b(int state) {
    }
}
