/*
 * Supplies the activity's default ViewModel creation extras as a zero-argument Kotlin function,
 * reading them from the activity on each invoke.
 */
package app.callbacks;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }

    public ComponentProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
