/*
 * Debug screen. It lays out a toolbar and a navigation host fragment, attaches a drawer to the
 * host's NavController and listens for destination changes. Pressing up from the debug list
 * destination closes the activity, and any other up press goes back. Contact dialog requests go to
 * a delegate, and views are looked up through a per-activity cache, as in ConnectedActivity.
 */
package com.quanofen.mobile.payee.views.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.callbacks.ContactDialogShower;
import app.callbacks.ContactDialogShowerImpl;
import app.callbacks.DebugNavigationListener;
import app.callbacks.HiltDebugBaseActivity;

import fr.ancv.beneficiaire.R;

import java.util.LinkedHashMap;

import app.navdrawer.DrawerNavigationSetup;

public final class DebugActivity extends HiltDebugBaseActivity implements ContactDialogShower {
    public static final int INITIAL_INDEX = 0;
    public final ContactDialogShower fragmentManagerDelegate;
    public final LinkedHashMap viewCache = new LinkedHashMap<>();

    public DebugActivity() {
        this.fragmentManagerDelegate = new ContactDialogShowerImpl();
    }

    /**
     * A missed lookup returns null without caching it, so a later call retries findViewById; a
     * found view is cached for the activity's lifetime.
     */
    public final View findViewCached(int viewId) {
        View view = (View) viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View findViewById = findViewById(viewId);
            if (findViewById != null) {
                viewCache.put(Integer.valueOf(viewId), findViewById);
            }
            return findViewById;
        }
        return view;
    }

    @Override
    public final void showContactDialog(FragmentManager fragmentManager) {
        this.fragmentManagerDelegate.showContactDialog(fragmentManager);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(fr.ancv.beneficiaire.R.layout.activity_debug);
        setSupportActionBar((Toolbar) findViewCached(R.id.toolbar_debug));
        // setContentView has already inflated the host fragment, so findFragmentById can return it
        // here. The cast requires the layout to declare a NavHostFragment.
        NavController controller = ((NavHostFragment) getSupportFragmentManager().findFragmentById(fr.ancv.beneficiaire.R.id.nav_host_fragment)).getNavController();
        DrawerNavigationSetup.setupDrawerNavigation(this, controller);
        controller.addOnDestinationChangedListener(new DebugNavigationListener(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            NavDestination destination = Navigation.findNavController(this, fr.ancv.beneficiaire.R.id.nav_host_fragment).getCurrentDestination();
            // Leave the screen when going up from the root of the debug graph
            if (destination != null && destination.getId() == fr.ancv.beneficiaire.R.id.debugListParamsFragment) {
                finish();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The toolbar's up arrow goes through back handling, and true reports the event as
        // handled.
        onBackPressed();
        return true;
    }
}
