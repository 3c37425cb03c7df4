/*
 * Collects the one required input, the saved-state holder, then builds the retained component from
 * it and the application component given at construction. The setter must be called before build.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builder of the activity-retained component, handed out by AppComponent.retainedComponentBuilder()
 * (one new builder per call). Hilt's ActivityRetainedComponentManager sets the holder and builds.
 */
public final class ActivitySubcomponent implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivitySubcomponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ActivitySubcomponent savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // A null holder fails right here rather than at build time. Returning this lets the calls
        // be chained.
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        // Throws IllegalStateException when the holder setter was never called. Each successful
        // build creates a new component.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityModule(appComponent, savedStateHandleHolder);
    }
}
