package app.timer;

/**
 * Dagger module of the app's singleton component, for the dispatchers and the in-app review manager. Its provider code stands compiled into
 * app.di.AppComponent (as Dagger generates it), which only checks the module instance it is given.
 */
public final class AppModule {
}
