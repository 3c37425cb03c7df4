/*
 * Supplies the activity's ViewModelStore as a zero-argument Kotlin function, reading it from the
 * activity on each invoke.
 */
package app.callbacks;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider2 extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // Throws here if the activity returned null, so the function never yields null.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider2(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
