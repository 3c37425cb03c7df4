/*
 * Abstract type with no members that merges MainAppInjector with Hilt's singleton component and
 * the entry points for building activity-retained and service components.
 */
package app.di;

public abstract class ActivityEntryPointBase implements MainAppInjector, dagger.hilt.components.SingletonComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
