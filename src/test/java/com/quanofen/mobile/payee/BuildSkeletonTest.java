/*
 * Resolves the app theme over the application context to check that the app's own strings and a
 * material library attribute both resolve. It then builds the app's pager under that theme and
 * feeds it a touch-down event, which the pager should neither intercept nor handle.
 */
package com.quanofen.mobile.payee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;

import com.quanofen.mobile.payee.views.customs.NoSwipeableViewPager;

import fr.ancv.beneficiaire.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The built resources (R, the app theme over the libraries' resources) and a built view under them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildSkeletonTest {
    @Test
    public void appThemeResolvesLibraryAttributesAndPagerIgnoresSwipes() {
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        assertEquals("Payee", themed.getString(R.string.app_name));
        TypedValue primary = new TypedValue();
        // resolveRefs true follows references through to the final value; a non-zero result shows
        // that colorPrimary resolved through the app theme.
        themed.getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimary, primary, true);
        assertNotEquals(0, primary.data);

        NoSwipeableViewPager pager = new NoSwipeableViewPager(themed, null);
        long now = SystemClock.uptimeMillis();
        // One down event at (10, 10) is enough: it starts any swipe, so both methods returning
        // false means the pager neither intercepts nor consumes it.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
    }
}
