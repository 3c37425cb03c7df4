/*
 * Builds the application-wide AppComponent on demand and uses it to inject the MainApp subclass
 * once, before Application's own onCreate runs. The manager runs the lambda on the first
 * generatedComponent() call and keeps the component it returns; onCreate casts that component to
 * MainAppInjector and the application to MainApp.
 */
package app.di;

import android.app.Application;

import app.timer.AppModule;
import app.timer.AuthModule;
import app.timer.DatabaseModule;
import app.timer.GsonModule;
import app.timer.HttpModule;
import app.timer.PreferencesModule;
import app.timer.RepositoryModule;
import app.timer.ServiceModule;
import app.timer.TaModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import com.quanofen.mobile.payee.MainApp;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager {
    public boolean injected = false;

    /**
     * Modules are built inside the lambda, so none of them exists before the component is first
     * requested.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> {
                    ApplicationContextModule contextModule = new ApplicationContextModule(BaseApplication.this);
                    AppModule appModule = new AppModule();
                    PreferencesModule preferencesModule = new PreferencesModule();
                    HttpModule httpModule = new HttpModule();
                    TaModule taModule = new TaModule();
                    GsonModule gsonModule = new GsonModule();
                    RepositoryModule repositoryModule = new RepositoryModule();
                    AuthModule authModule = new AuthModule();
                    DatabaseModule databaseModule = new DatabaseModule();
                    ServiceModule serviceModule = new ServiceModule();
                    // Arguments follow AppComponent's constructor order, with appModule ahead of
                    // contextModule, not the order the modules were created in.
                    return new AppComponent(appModule, contextModule, preferencesModule, httpModule, taModule, gsonModule, repositoryModule, authModule, databaseModule, serviceModule);
            });

    @Override
    public void onCreate() {
        // injected is set before injecting, so a repeated onCreate call never injects twice; the
        // cast to MainApp throws ClassCastException in any other subclass.
        if (!injected) {
            injected = true;
            ((MainAppInjector) generatedComponent()).injectMainApp((MainApp) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
