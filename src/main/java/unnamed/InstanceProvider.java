/*
 * Supplies an instance on each call.
 */
package unnamed;

public interface InstanceProvider {
    Object get();
}
