package app.timer;

/**
 * Dagger module of the app's singleton component, for the login manager, the notification controller and the security SDK client. Its provider code stands compiled into
 * app.di.AppComponent (as Dagger generates it), which only checks the module instance it is given.
 */
public final class RepositoryModule {
}
