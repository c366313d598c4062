/*
 * A deferred action with no argument; invoke runs it and returns its result, if any.
 */
package unnamed;

public interface Action {
    Object invoke();
}
