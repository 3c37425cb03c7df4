package app.timer;

/**
 * Dagger module of the app's singleton component, for the entity store, its boxes, the secure and Firebase-config preferences and the user-preference sync. Its provider code stands compiled into
 * app.di.AppComponent (as Dagger generates it), which only checks the module instance it is given.
 */
public final class DatabaseModule {
}
