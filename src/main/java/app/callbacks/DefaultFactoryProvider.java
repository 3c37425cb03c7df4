package app.callbacks;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Provider function that reads its value from an activity.
 */
public final class DefaultFactoryProvider extends Lambda implements Function0 {
    /** The Activity the value is read from. */
    public final ComponentActivity activity;

    /**
     * Creates a new provider for the given activity.
     *
     * @param activity The Activity instance
     */
    public DefaultFactoryProvider(ComponentActivity activity) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.activity = activity;
    }

    /**
     * Invokes the function and returns the result.
     *
     * @return The value supplied by the activity
     */
    @Override
    public final Object invoke() {
        // Nothing is cached: every invoke reads the activity again, so callers always get its
        // current value.
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
