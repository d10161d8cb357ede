/*
 * Holds the LazyProvider for a service in one final field.
 */
package unnamed;

public final class ServiceHost {
    public final LazyProvider serviceProvider;

    public ServiceHost(LazyProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }
}
