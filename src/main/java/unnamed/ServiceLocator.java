/*
 * Gives the service registered under a key as the given type.
 */
package unnamed;

public interface ServiceLocator {
    Object locate(ServiceKey key, Class<?> type);
}
