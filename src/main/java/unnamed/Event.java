/*
 * An event passed on to state listeners.
 */
package unnamed;

public final class Event {
}
