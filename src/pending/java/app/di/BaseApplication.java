package app.di;

import android.app.Application;

import androidx.compose.ui.platform.j1_2;
import androidx.compose.ui.platform.n0_2;

import app.timer.DatabaseModule;
import app.timer.DispatchersModule;
import app.timer.EntryIterator;
import app.timer.NetworkModule;
import app.timer.PreferencesModule;
import app.timer.RepositoryModule;
import app.timer.ServiceModule;

import com.quanofen.mobile.payee.MainApp;

/**
 * Owns the component manager and injects MainApp from that component exactly once.
 */
public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager {
    public boolean injected = false;

    /**
     * Builds AppComponent from fresh module instances. The argument order must match
     * AppComponent's constructor, which takes the entry iterator before the context module.
     */
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
                public final AppComponent a() {
                    lj.a_2 contextModule = new lj.a_2(BaseApplication.this);
                    EntryIterator entryIterator = new EntryIterator();
                    n0_2 platformModule = new n0_2();
                    DatabaseModule databaseModule = new DatabaseModule();
                    DispatchersModule dispatchersModule = new DispatchersModule();
                    NetworkModule networkModule = new NetworkModule();
                    PreferencesModule preferencesModule = new PreferencesModule();
                    RepositoryModule repositoryModule = new RepositoryModule();
                    j1_2 composeModule = new j1_2();
                    ServiceModule serviceModule = new ServiceModule();
                    return new AppComponent(entryIterator, contextModule, platformModule, databaseModule, dispatchersModule, networkModule, preferencesModule, repositoryModule, composeModule, serviceModule);
                }
            });

    @Override
    public void onCreate() {
        // The flag limits injection to one run, and injection happens before super.onCreate().
        // Both casts throw ClassCastException unless this is a MainApp and the component
        // implements MainAppInjector.
        if (!injected) {
            injected = true;
            ((MainAppInjector) b()).injectMainApp((MainApp) this);
        }
        super.onCreate();
    }

    @Override
    public final Object b() {
        return componentManager.b();
    }
}
