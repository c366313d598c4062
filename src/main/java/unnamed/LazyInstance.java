/*
 * Supplies an instance that is made only when first asked for.
 */
package unnamed;

public interface LazyInstance {
    Object get();
}
