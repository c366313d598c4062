/*
 * Hands one event to a StateRegistry, once: a task that was run early does nothing when its
 * queued copy runs later.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    private final StateRegistry registry;
    private final StateEvent event;
    private boolean done;

    public DispatchTask(StateRegistry registry, StateEvent event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!done) {
            registry.handleLifecycleEvent(event);
            done = true;
        }
    }
}
