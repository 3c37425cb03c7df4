package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of the service component, handed out by AppComponent.serviceComponentBuilder() (one new
 * builder per call). No service of the app is injected through it, so the component it builds
 * holds only the application component and the service.
 */
public final class ServiceSubcomponent implements ServiceComponentBuilder {
    public final AppComponent appComponent;

    public Service service;

    public ServiceSubcomponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ServiceSubcomponent service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public final ServiceComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceC(appComponent, service);
    }

    /** The service component itself. */
    public static final class ServiceC implements ServiceComponent, dagger.hilt.internal.GeneratedComponent {
        public final AppComponent appComponent;

        public final Service service;

        public ServiceC(AppComponent appComponent, Service service) {
            this.appComponent = appComponent;
            this.service = service;
        }
    }
}
