/*
 * The transport runtime of the process: set once at start, it holds the scheduler that stores and
 * sends events. Asking for it before then fails.
 */
package unnamed;

public final class Sdk {
    public static Sdk current;

    public final EventSchedulerRuntime scheduler;

    public Sdk(EventSchedulerRuntime scheduler) {
        this.scheduler = scheduler;
    }

    public static Sdk instance() {
        if (current == null) {
            throw new IllegalStateException("Transport runtime is not initialized");
        }
        return current;
    }
}
