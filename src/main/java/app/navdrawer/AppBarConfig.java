package app.navdrawer;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the ids of the top level destinations, which show no 'Up' button in the action bar.
 */
public final class AppBarConfig {

    /**
     * Holds the caller's set itself, not a copy, so later changes to it reach every listener built
     * from this config.
     */
    public final Set<Integer> destinationIds;

    /**
     * @param topLevelDestinationIds The ids of the top level destinations.
     */
    public AppBarConfig(HashSet<Integer> topLevelDestinationIds) {
        this.destinationIds = topLevelDestinationIds;
    }
}
