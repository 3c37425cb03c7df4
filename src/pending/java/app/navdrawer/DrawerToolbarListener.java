package app.navdrawer;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Applies the navigation icon and its description to the activity's action bar.
 */
public final class DrawerToolbarListener extends AppBarDestinationListener {
    public final AppCompatActivity activity;

    public DrawerToolbarListener(AppCompatActivity activity,
                                 AppBarConfig configuration) {
        // The drawable built in the base class uses this context, taken from the activity's
        // delegate.
        super(((AppCompatDelegateImpl) activity.K()).I(), configuration);
        this.activity = activity;
    }

    @Override
    public final void updateNavigationIcon(@Nullable g.e_2 icon,
                                           @StringRes int contentDescription) {
        androidx.appcompat.app.ActionBar actionBar = activity.L();
        // A null icon hides the button, and contentDescription is then ignored.
        if (icon == null) {
            actionBar.o(false);
        } else {
            actionBar.o(true);
            AppCompatDelegateImpl delegateImpl = (AppCompatDelegateImpl) activity.K();
            // M() runs before h is read. If h is still null, neither the icon nor the description
            // is set.
            delegateImpl.M();
            androidx.appcompat.app.ActionBar actionBarCompat =
                    delegateImpl.h;
            if (actionBarCompat != null) {
                actionBarCompat.s(icon);
                actionBarCompat.q(contentDescription);
            }
        }
    }
}
