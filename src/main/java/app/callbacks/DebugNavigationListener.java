/*
 * Listens to navigation changes in the debug screen. Whenever the debug parameter list becomes the
 * current destination, it swaps the toolbar's navigation icon for a close icon.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;


import com.quanofen.mobile.payee.views.activities.DebugActivity;

import fr.ancv.beneficiaire.R;

/**
 * Adjusts toolbar when entering the debug list fragment.
 */
public final class DebugNavigationListener implements NavController.OnDestinationChangedListener {

    /** The debug activity whose toolbar is updated. */
    public final DebugActivity activity;

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        // Other destinations leave the icon as it is, so moving away from the list does not
        // restore the previous icon.
        if (destination.getId() == R.id.debugListParamsFragment) {
            ((Toolbar) activity.findViewCached(R.id.toolbar_debug))
                .setNavigationIcon(R.drawable.ic_close_native);
        }
    }

    public DebugNavigationListener(DebugActivity activity) {
        this.activity = activity;
    }
}
