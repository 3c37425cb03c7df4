/*
 * Zero-argument supplier that returns the activity's ViewModelStore. It reads the store at each
 * call rather than at construction, and throws if the store is null.
 */
package app.callbacks;

import androidx.activity.ComponentActivity;

public final class ViewModelStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        androidx.lifecycle.ViewModelStore viewModelStore = activity.getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreSupplier(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
