package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.h0_2$d;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a ViewModel class with the function that builds it from CreationExtras; ViewModelFactory
 * picks an entry by comparing viewModelClass.
 */
public final class ViewModelInitializer<T extends ViewModel> {
    public final Class<T> viewModelClass;

    /** Initializers are responsible for creating their initializing ViewModel */
    public final Function1<CreationExtras, T> initializer;

    public ViewModelInitializer(Class viewModelClass, h0_2$d initializer) {
        this.viewModelClass = viewModelClass;
        // Generic types are unchecked here; a mismatch shows only when the function is invoked.
        this.initializer = (Function1<CreationExtras, T>) (Function1) initializer;
    }
}
