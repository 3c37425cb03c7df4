/*
 * Page-change listener that keeps a PasswordActivity's page indicator in step with its ViewPager:
 * only page selection acts, moving the pagerPosition indicator, and scroll callbacks are ignored.
 */
package app.callbacks;

import androidx.viewpager.widget.ViewPager;

import fr.ancv.beneficiaire.R;

import com.quanofen.mobile.payee.views.activities.PasswordActivity;
import com.pageindicator.PageIndicatorView;

public final class PasswordPageChangeListener implements ViewPager.OnPageChangeListener {

    public final PasswordActivity activity;

    public PasswordPageChangeListener(PasswordActivity passwordActivity) {
        this.activity = passwordActivity;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * The indicator view is looked up by id on every selection rather than held.
     */
    @Override
    public final void onPageSelected(int position) {
        ((PageIndicatorView) this.activity.findViewById(R.id.pagerPosition)).setSelection(position);
    }
}
