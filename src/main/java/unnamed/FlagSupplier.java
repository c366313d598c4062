/*
 * Supplies the current value of a feature flag.
 */
package unnamed;

public interface FlagSupplier {
    Object get();
}
