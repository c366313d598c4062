/*
 * The key a service is registered under.
 */
package unnamed;

public final class ServiceKey {
}
