/*
 * Finds the service a request asks for.
 */
package unnamed;

public interface TypedLookup {
    Object findByClass(ServiceRequest request);
}
