/*
 * Turns off touch paging: both touch hooks decline every event, so page changes can come only from
 * code such as setCurrentItem.
 */
package com.quanofen.mobile.payee.views.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedHashMap;

// A ViewPager whose pages can't be changed by swiping.
public final class NoSwipeableViewPager extends ViewPager {
   public NoSwipeableViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
      new LinkedHashMap();
   }

   /**
    * Returning false lets touches pass on to the child views instead of the pager claiming a drag.
    */
   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      return false;
   }

   /**
    * Events that reach the pager itself are left unhandled, so no drag or fling is tracked.
    */
   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      return false;
   }
}
