/*
 * Builds a new c_2 on every get() call from seven injected providers, calling get() on each one
 * every time, so any sharing depends on the providers themselves. The constructor stores factory
 * objects as Provider fields, but field names do not follow the parameters. For example,
 * httpInjectorFactory lands in configProvider and configFactory in installationsProvider. The
 * assignments, not the names, therefore decide which dependency fills which c_2 argument.
 */
package perf.di;

import b8.g_2;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import perf.di.c_2;
import kd.f_2;
import kd.h_2;

import ud.k_2;

public final class PerfModuleProvider implements javax.inject.Provider {
    public final javax.inject.Provider<vb.d_2> firebaseAppProvider;
    public final javax.inject.Provider<zc.e_2> installationsProvider;
    public final javax.inject.Provider<yc.b_2<k_2>> configProvider;
    public final javax.inject.Provider<SessionManager> sessionManagerProvider;
    public final javax.inject.Provider<yc.b_2<g_2>> remoteConfigProvider;
    public final javax.inject.Provider<RemoteConfigManager> configProvider2;
    public final javax.inject.Provider<jd.a_2> sessionConfigProvider;

    @Override
    public final Object get() {
        vb.d_2 firebaseApp = this.firebaseAppProvider.get();
        yc.b_2<k_2> transportFactoryProvider = this.configProvider.get();
        zc.e_2 installations = this.installationsProvider.get();
        yc.b_2<g_2> remoteConfigSettingsProvider = this.remoteConfigProvider.get();
        RemoteConfigManager remoteConfigManager = this.configProvider2.get();
        jd.a_2 sessionDetector = this.sessionConfigProvider.get();
        SessionManager sessionManager = this.sessionManagerProvider.get();
        // Argument order follows c_2's constructor, not the order the providers are read in above.
        c_2 cacheInstance = new c_2(firebaseApp, transportFactoryProvider, installations, remoteConfigSettingsProvider, remoteConfigManager, sessionDetector, sessionManager);
        return cacheInstance;
    }

    /**
     * Each factory parameter is assigned to a Provider field, so its type must itself be a
     * javax.inject.Provider of the matching element type.
     */
    public PerfModuleProvider(kd.c_2 firebaseAppFactory, kd.e_2 httpInjectorFactory, kd.d_2 configFactory, h_2 remoteConfigLoaderFactory, f_2 remoteConfigManagerFactory, kd.b_2 session, kd.g_2 sessionManagerFactory) {
        super();
        this.firebaseAppProvider = firebaseAppFactory;
        this.configProvider = httpInjectorFactory;
        this.installationsProvider = configFactory;
        this.remoteConfigProvider = remoteConfigLoaderFactory;
        this.configProvider2 = remoteConfigManagerFactory;
        this.sessionConfigProvider = session;
        this.sessionManagerProvider = sessionManagerFactory;
    }
}
