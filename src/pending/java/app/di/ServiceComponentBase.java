package app.di;

/**
 * Member-free; a subclass must implement ServiceInjector and mj.a_2.
 */
public abstract class ServiceComponentBase implements app.services.ServiceInjector, mj.a_2 {
}
