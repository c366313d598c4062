/*
 * Creates a component on demand.
 */
package unnamed;

public interface DispatcherFactory {
    Object create();
}
