/*
 * Tracks the lifecycle of its owner: every event handled, in the order handled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StateRegistry {
    public final StateOwner owner;
    public final List<StateEvent> handled = new ArrayList<>();

    public StateRegistry(StateOwner owner) {
        this.owner = owner;
    }

    public void handleLifecycleEvent(StateEvent event) {
        handled.add(event);
    }
}
