/*
 * Returns the given activity's ViewModelStore each time it is invoked, so callers reach the store
 * that keeps that activity's view models. A null store fails Kotlin's null check.
 */
package app.callbacks;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(final ComponentActivity activity_) {
        super(0);
        activity = activity_;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
