/*
 * Something with a lifecycle that a StateRegistry tracks.
 */
package unnamed;

public interface StateOwner {
}
