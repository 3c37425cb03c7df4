package app.di;

/**
 * ViewModelFactories extends it, and its getHiltViewModelMap() override satisfies one of these interfaces.
 */
public abstract class ViewModelEntryPointBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
