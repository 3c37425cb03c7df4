/*
 * Keeps the support action bar in step with the current navigation destination. On each
 * destination change it sets the title from the destination label, filling {name} placeholders
 * from the arguments. It then checks whether the destination, or any graph above it, is top level,
 * and either hides the navigation icon or shows a drawer-arrow icon. The subclass applies the icon
 * through updateNavigationIcon. The drawable and its running animator stay in fields, so later
 * changes animate from the current progress instead of jumping.
 */
package app.navdrawer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.customview.widget.Openable;
import androidx.navigation.FloatingWindow;

public abstract class AppBarDestinationListener implements NavController.OnDestinationChangedListener {
    /**
     * Themed context used to build the DrawerArrowDrawable the first time an icon is needed.
     */
    public final Context context;
    /**
     * Ids read from the configuration; a destination matching any of them, directly or through a
     * parent graph, counts as top level.
     */
    public final Set<Integer> destinationIds;

    /**
     * The constructor sets this to null, so openableLayout below is null and isOpenable is false
     * on every change.
     */
    @Nullable
    public final WeakReference<Openable> drawerRef;

    /**
     * Created on the first change that needs an icon and reused afterwards; once it exists, later
     * changes animate instead of setting progress directly.
     */
    @Nullable
    public DrawerArrowDrawable drawerArrowDrawable;

    /**
     * The last progress animation started, kept so a newer change can cancel it before starting
     * its own.
     */
    @Nullable
    public ObjectAnimator animator;

    /**
     * Takes its top level ids from the navigation-ui AppBarConfiguration and attaches no openable
     * layout.
     */
    public AppBarDestinationListener(Context context, androidx.navigation.ui.AppBarConfiguration appBarConfig) {
        this.context = context;
        this.destinationIds = appBarConfig.getTopLevelDestinations();
        this.drawerRef = null;
    }

    @Override
    public final void onDestinationChanged(@NonNull final NavController controller,
                                           @NonNull NavDestination destination,
                                           @Nullable final Bundle arguments) {
        // Floating-window destinations leave the title and the icon untouched.
        if (destination instanceof FloatingWindow) {
            return;
        }
        // The layout is resolved once, so the liveness check and the icon choice below use the
        // same reference.
        Openable openableLayout = drawerRef != null ? drawerRef.get() : null;
        if (drawerRef != null && openableLayout == null) {
            // The openable layout is gone, so stop listening to the NavController
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        CharSequence label = destination.getLabel();
        if (label != null) {
            // Fill the {argName} placeholders of the label with the destination's arguments
            StringBuffer title = new StringBuffer();
            // The lazy .+? makes each match stop at the first closing brace, so "Order {id} at
            // {shop}" yields the two names id and shop rather than one span from the first brace
            // to the last.
            Matcher matcher = Pattern.compile("\\{(.+?)\\}").matcher(label);
            while (matcher.find()) {
                String argName = matcher.group(1);
                if (arguments == null || !arguments.containsKey(argName)) {
                    // A placeholder with no matching argument, or any placeholder when arguments
                    // is null, throws rather than showing raw braces.
                    throw new IllegalArgumentException("Could not find " + argName + " in " + arguments + " to fill label " + label);
                }
                // An empty replacement copies the text before the match and drops the placeholder;
                // the value is then appended directly, so a $ or \ in it is not read as a group
                // reference.
                matcher.appendReplacement(title, "");
                title.append(arguments.get(argName).toString());
            }
            matcher.appendTail(title);
            ((DrawerToolbarListener) this).activity.getSupportActionBar().setTitle(title);
        }

        // Find whether this destination should be considered a top level destination
        NavDestination currentDestination = destination;
        boolean topLevelDestination = false;
        // Follows the chain of parents, so a destination also counts as top level when any
        // destination up that chain is listed.
        while (currentDestination != null) {
            if (destinationIds.contains(currentDestination.getId())) {
                topLevelDestination = true;
                break;
            }
            currentDestination = currentDestination.getParent();
        }
        // With no openable layout, a top level destination hides the icon and creates no drawable.
        if (openableLayout == null && topLevelDestination) {
            updateNavigationIcon(null, 0);
        } else {
            boolean isOpenable = openableLayout != null && topLevelDestination;
            boolean animate = false;
            // On the first icon there is no earlier state to animate from, so progress is set
            // directly.
            if (drawerArrowDrawable == null) {
                drawerArrowDrawable = new DrawerArrowDrawable(context);
            } else {
                animate = true;
            }

            @StringRes
            int contentDescRes = isOpenable
                    ? androidx.navigation.ui.R.string.nav_app_bar_open_drawer_description
                    : androidx.navigation.ui.R.string.nav_app_bar_navigate_up_description;
            updateNavigationIcon(drawerArrowDrawable, contentDescRes);
            // Progress 0 draws the three-line drawer icon and 1 the back arrow.
            float endValue = isOpenable ? 0f : 1f;
            if (animate) {
                // Starting from the current progress instead of 0 lets an interrupted animation
                // carry on from where it stopped.
                float startValue = drawerArrowDrawable.getProgress();
                // Cancelling first stops two animators from driving the same progress property at
                // once.
                if (animator != null) {
                    animator.cancel();
                }
                animator = ObjectAnimator.ofFloat(drawerArrowDrawable, "progress", startValue, endValue);
                animator.start();
            } else {
                drawerArrowDrawable.setProgress(endValue);
            }
        }
    }

    // Updates the navigation icon and its content description
    public abstract void updateNavigationIcon(@Nullable DrawerArrowDrawable icon, @StringRes int contentDescription);
}
