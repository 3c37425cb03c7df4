package app.di;

/**
 * Pairs the application component with one ActivityModule (the activity-retained component); both
 * are fixed at construction. Builder of the activity component.
 */
public final class ComponentHolder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

    public final ActivityModule activityModule;

    public final AppComponent appComponent;

    public ComponentHolder(AppComponent appComponent, ActivityModule activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    public android.app.Activity activity;

    @Override
    public final ComponentHolder activity(android.app.Activity activity) {
        this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final dagger.hilt.android.components.ActivityComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(activity, android.app.Activity.class);
        return new ActivityC(appComponent, activityModule, activity);
    }
}
