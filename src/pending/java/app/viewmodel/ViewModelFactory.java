/*
 * Creates view models by matching the requested class against a fixed array of initializers and
 * calling the matching one with the creation extras. The create overload without extras always
 * throws.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer<?>[] initializers;

    @Override
    public final ViewModel b(Class modelClass, MutableCreationExtras extras) {
        ViewModelInitializer<?>[] initializers = this.initializers;
        ViewModel instance = null;
        // The loop never breaks, so the last matching initializer decides: two entries for one
        // class return the second's result, and a match that yields a non-ViewModel resets the
        // result to null.
        for (ViewModelInitializer initializer : initializers) {
            if (Intrinsics.areEqual(initializer.viewModelClass, modelClass)) {
                Object viewModel = initializer.initializer.invoke(extras);
                if (viewModel instanceof ViewModel) {
                    instance = (ViewModel) viewModel;
                } else {
                    instance = null;
                }
            }
        }
        // No match, or a null final result, throws IllegalArgumentException naming the class.
        if (instance == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
        }
        return instance;
    }

    public ViewModelFactory(ViewModelInitializer<?>... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        throw new UnsupportedOperationException(
                "Factory.create(String) is unsupported.  This Factory requires "
                        + "`CreationExtras` to be passed into `create` method.");
    }
}
