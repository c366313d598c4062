/*
 * A subscriber registered for a dependency.
 */
package unnamed;

public interface SubscriberRef {
}
