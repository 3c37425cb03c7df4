/*
 * Backs the activity-retained scope. The constructor stores the application component and the
 * saved-state holder, and wraps the retained-lifecycle factory so that one lifecycle object is
 * shared by every caller of this instance. Each activityComponentBuilder call starts a fresh
 * activity component builder, which gets this instance as its parent.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * The activity-retained component: one per activity across configuration changes, built by
 * ActivitySubcomponent. It keeps one retained lifecycle and hands out activity component builders.
 */
public final class ActivityModule extends HiltEntryPointBase {
    public final AppComponent appComponent;

    public final SavedStateHandleHolder savedStateHandleHolder;

    public final javax.inject.Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;

    public ActivityModule(AppComponent appComponent, SavedStateHandleHolder savedStateHandleHolder) {
        this.appComponent = appComponent;
        this.savedStateHandleHolder = savedStateHandleHolder;
        // DoubleCheck memoizes the factory: the first get() creates the lifecycle, and every later
        // get() returns that same object.
        this.retainedLifecycleProvider = dagger.internal.DoubleCheck.provider(
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // A new builder is made on each call, and each one is handed this instance along with the
        // application component.
        return new ComponentHolder(appComponent, this);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedLifecycleProvider.get();
    }
}
