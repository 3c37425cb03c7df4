/*
 * Registers navigation-ui's own action bar listener on a NavController, with the graph's innermost
 * start destination as its only top level destination, so that screen shows no Up button.
 */
package app.navdrawer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.ui.ActionBarOnDestinationChangedListener;
import androidx.navigation.ui.AppBarConfiguration;

import java.util.HashSet;

public final class DrawerNavigationSetup {

    /**
     * Registers the action bar listener of navigation-ui whose only top level destination is the innermost start
     * destination.
     */
    public static void setupDrawerNavigation(
            AppCompatActivity activity,
            NavController navController) {
        // The graph is held as a plain destination so the loop below can step down through nested
        // graphs.
        NavDestination startDestination = navController.getGraph();
        if (startDestination == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        HashSet<Integer> topLevelDestinations = new HashSet<>();
        // Descend through nested graphs down to the innermost start destination
        while (startDestination instanceof NavGraph) {
            NavGraph graph = (NavGraph) startDestination;
            startDestination = graph.findNode(graph.getStartDestinationId());
        }
        topLevelDestinations.add(startDestination.getId());
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).build();
        // The listener is added, not swapped in, so calling this twice registers two listeners.
        navController.addOnDestinationChangedListener(
                new ActionBarOnDestinationChangedListener(activity, appBarConfiguration));
    }

}
