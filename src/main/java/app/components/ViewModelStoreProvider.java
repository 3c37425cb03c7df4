/*
 * Supplies the ViewModelStore that holds the fragment's view model, taken from the owner resolved
 * through the shared lazy.
 */
package app.components;

import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy lazy;

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.lazy = ownerLazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        ViewModelStore store = ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
        // Throws NullPointerException if the owner returns no store, instead of passing null on to
        // the view-model machinery.
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
