/*
 * The state of a continuation that has not been resumed yet.
 */
package unnamed;

public final class IncompleteState {
    public static final IncompleteState ACTIVE = new IncompleteState();

    private IncompleteState() {
    }
}
