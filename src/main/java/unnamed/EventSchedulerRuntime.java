/*
 * Schedules transport events (SwitchRunnable kind 6): an event goes to the backend registered under
 * its destination's name, and the backend's version of it is stored inside the event store's
 * critical section (ScheduleEventRunnable kind 1). A name with no backend is reported, not thrown.
 * enqueue sends what is stored for a destination (DispatchingRunnable kind 7).
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

    // Sends the events stored for the destination now: its pending batch goes to its backend, and
    // the whole batch leaves the store, the events the backend refused counted as dropped per log
    // source. A destination without a backend is only reported.
    public void enqueue(EventContext context, int attempt) {
        TransportBackend backend = backendRegistry.get(context.backendName);
        if (backend == null) {
            LOGGER.warning("No backend '" + context.backendName + "' for upload attempt " + attempt);
            return;
        }
        List<EventRecord> batch = guard.loadBatch(context);
        HashMap<String, Integer> refused = new HashMap<>();
        for (EventRecord record : backend.send(batch)) {
            refused.merge(record.snapshot.transportName, 1, Integer::sum);
        }
        List<Long> ids = new ArrayList<>();
        for (EventRecord record : batch) {
            ids.add(record.id);
        }
        TaskHolder uploader = new TaskHolder(guard, guard);
        uploader.recordSent(ids);
        uploader.recordInvalid(refused);
    }
}
