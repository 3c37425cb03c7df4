package app.di;

/**
 * Member-free; a subclass must implement ServiceInjector, ServiceComponent and GeneratedComponent.
 */
public abstract class ServiceComponentBase implements app.services.ServiceInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
