package app.callbacks;

import androidx.activity.ComponentActivity;

/**
 * Zero-argument supplier that calls the activity's getDefaultViewModelProviderFactory() on each invoke, not at construction.
 */
public final class DefaultFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public DefaultFactorySupplier(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
