package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

import com.quanofen.mobile.payee.services.ANCVFirebaseMessagingService;

/**
 * Builder of the service component, handed out by AppComponent.serviceComponentBuilder() (one new
 * builder per call). The component it builds injects the messaging service's fields
 * (Hilt_ANCVFirebaseMessagingService calls it when the service is created).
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
    public static final class ServiceC implements ServiceComponent, app.services.ServiceInjector, dagger.hilt.internal.GeneratedComponent {
        public final AppComponent appComponent;

        public final Service service;

        public ServiceC(AppComponent appComponent, Service service) {
            this.appComponent = appComponent;
            this.service = service;
        }

        @Override
        public final void injectANCVFirebaseMessagingService(ANCVFirebaseMessagingService service) {
            service.setDataBaseRepository(appComponent.dataBaseRepositoryProvider.get());
            service.setPushSettings(AppComponent.createTaRepository(appComponent));
        }
    }
}
