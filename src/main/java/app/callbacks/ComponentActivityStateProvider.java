/*
 * Wraps an activity in a zero-argument function that returns the activity's default view-model
 * creation extras, read again on every invoke.
 */
package app.callbacks;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentActivityStateProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ComponentActivityStateProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
