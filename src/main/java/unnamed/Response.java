/*
 * A pending reply that is run once, when its owner lets go of it.
 */
package unnamed;

public interface Response {
    void invoke();
}
