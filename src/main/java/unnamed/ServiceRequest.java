/*
 * A request for a service, by its key.
 */
package unnamed;

public final class ServiceRequest {
    public final ServiceKey key;

    public ServiceRequest(ServiceKey key) {
        this.key = key;
    }
}
