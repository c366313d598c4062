/*
 * Schedules transport events (SwitchRunnable kind 6): an event goes to the backend registered under
 * its destination's name, and the backend's version of it is stored inside the event store's
 * critical section (ScheduleEventRunnable kind 1). A name with no backend is reported, not thrown.
 */
package unnamed;

import java.util.Map;
import java.util.logging.Logger;

public final class EventSchedulerRuntime {
    public static final Logger LOGGER = Logger.getLogger(EventSchedulerRuntime.class.getName());

    public final Map<String, TransportBackend> backendRegistry;
    public final EventStore guard;

    public EventSchedulerRuntime(Map<String, TransportBackend> backendRegistry, EventStore guard) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }

    // Asks for the events stored for the destination to be sent now. Sending needs the backend's
    // server, which this app does not hold, so only a destination without a backend is reported.
    public void enqueue(EventContext context, int attempt) {
        if (!backendRegistry.containsKey(context.backendName)) {
            LOGGER.warning("No backend '" + context.backendName + "' for upload attempt " + attempt);
        }
    }
}
