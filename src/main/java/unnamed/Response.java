/*
 * An ad response that a finished ad request hands on to its listener (DispatchingRunnable kinds 16
 * and 17).
 */
package unnamed;

public final class Response {
}
