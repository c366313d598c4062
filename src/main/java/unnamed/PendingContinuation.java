/*
 * A suspended call waiting for its outcome: its state is incomplete until resumeWith settles it,
 * and a second resume is refused.
 */
package unnamed;

public class PendingContinuation {
    private Object state = IncompleteState.ACTIVE;

    public synchronized Object getState() {
        return state;
    }

    public synchronized void resumeWith(Object result) {
        if (!(state instanceof IncompleteState)) {
            throw new IllegalStateException("Already resumed, but proposed with update " + result);
        }
        state = result;
    }
}
