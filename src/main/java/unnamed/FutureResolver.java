/*
 * Starts the work behind a future made by ResultCompleter.getFuture; the work settles the future
 * through the completer, and the returned label only describes it.
 */
package unnamed;

public interface FutureResolver {
    Object createFuture(ResultCompleter completer);
}
