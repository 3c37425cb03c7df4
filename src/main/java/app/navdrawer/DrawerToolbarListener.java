/*
 * Applies the icon chosen by AppBarDestinationListener to an AppCompat activity's support action
 * bar. It hides the home button when no icon is given, and otherwise shows it and sets the icon
 * through the activity's drawer toggle delegate.
 */
package app.navdrawer;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

public final class DrawerToolbarListener extends AppBarDestinationListener {
    /**
     * The base class reads this field too, casting itself to this type to set the title.
     */
    public final AppCompatActivity activity;

    public DrawerToolbarListener(AppCompatActivity activity,
                                 androidx.navigation.ui.AppBarConfiguration configuration) {
        // The base class builds its drawer arrow from the action bar's themed context, so the
        // arrow follows the toolbar theme.
        super(activity.getDrawerToggleDelegate().getActionBarThemedContext(), configuration);
        this.activity = activity;
    }

    @Override
    public final void updateNavigationIcon(@Nullable androidx.appcompat.graphics.drawable.DrawerArrowDrawable icon,
                                           @StringRes int contentDescription) {
        androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
        if (icon == null) {
            // A null icon stands for a top level destination without a drawer, so the home button
            // is hidden.
            actionBar.setDisplayHomeAsUpEnabled(false);
        } else {
            actionBar.setDisplayHomeAsUpEnabled(true);
            ActionBarDrawerToggle.Delegate delegateImpl = activity.getDrawerToggleDelegate();
            // Without a drawer toggle delegate neither the icon nor the description is set.
            if (delegateImpl != null) {
                delegateImpl.setActionBarUpIndicator(icon, contentDescription);
            }
        }
    }
}
