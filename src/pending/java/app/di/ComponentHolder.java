package app.di;

/**
 * Pairs the application component with one ActivityModule; both are fixed at construction.
 */
public final class ComponentHolder implements jj.a_2 {

    public final ActivityModule activityModule;

    public final AppComponent appComponent;

    public ComponentHolder(AppComponent appComponent, ActivityModule activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }
}
