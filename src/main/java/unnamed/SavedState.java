/*
 * Whatever a suspended call keeps across its suspension point.
 */
package unnamed;

public interface SavedState {
}
