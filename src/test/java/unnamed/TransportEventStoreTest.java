/*
 * Exercises an event store built by TaggedHolder and fed by an EventSchedulerRuntime whose only
 * backend is registered as "cct". schedule runs a SwitchRunnable inline and hands back the task of
 * its CompletionSource, so each test can check success at once. count then inspects the database
 * with raw SQL. The tests cover metadata added by the backend, batch order and size, a flush
 * through DispatchingRunnable, and scheduling to an unknown backend.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransportEventStoreTest {
    // The logging backend, storing each event with the name of the backend added to its metadata.
    static final class TaggingBackend extends CctTransportBackend implements EventEncoder {
        @Override
        public void encode(Object value, Object context) throws IOException {
        }

        @Override
        public EventSnapshot encode(EventSnapshot event) {
            // Adds "backend" -> "cct" to the event's metadata; the first test expects it merged
            // with the event's own "k" entry.
            return (EventSnapshot) event.toBuilder().addMetadata("backend", "cct").build();
        }
    }

    /**
     * QueryLimits(3) caps a batch at three records, which the second test relies on.
     */
    private final EventStore store = (EventStore) new TaggedHolder((InstanceProvider) () -> new QueryLimits(3),
            (InstanceProvider) () -> new StoreSchema(RuntimeEnvironment.getApplication(), null), (InstanceProvider) () -> new StoreName("app"), (byte) 6).get();
    private final EventSchedulerRuntime runtime = new EventSchedulerRuntime(Map.of("cct", new TaggingBackend()), store);

    private Task<Void> schedule(EventContext context, String payload) {
        CompletionSource source = new CompletionSource();
        // Metadata key "k" repeats the payload, so a loaded record can be matched to the schedule
        // call that made it.
        EventSnapshot event = new EventSnapshot("log", payload.getBytes(), 1000L, 20L, Map.of("k", payload));
        new SwitchRunnable(runtime, context, source, event, (byte) 6).run();
        return source.source.getTask();
    }

    /**
     * Reads column 0 of the first row. A query that returns no row makes getLong throw instead of
     * returning 0. The cursor is closed by try-with-resources.
     */
    private long count(String sql) {
        try (Cursor cursor = store.database().rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Test
    public void scheduledEventsAreLoadedWithMetadataAndAFlushSendsThemCountingRefusedOnesAsDropped() {
        EventContext normal = new EventContext("cct", EventType.DEFAULT);
        assertTrue(schedule(normal, "a").isSuccessful());
        assertTrue(schedule(normal.withType(EventType.HIGHEST), "b").isSuccessful());

        // Asking for DEFAULT returns the DEFAULT event first and the HIGHEST one after it.
        List<EventRecord> batch = store.loadBatch(normal);

        assertEquals(2, batch.size());
        EventRecord first = batch.get(0);
        assertEquals("a", new String(first.snapshot.payload));
        assertEquals(Map.of("k", "a", "backend", "cct"), first.snapshot.metadata);
        assertEquals(EventType.HIGHEST, batch.get(1).context.type);
        assertEquals("b", batch.get(1).snapshot.metadata.get("k"));

        // Sdk.current is static, so the runtime set here stays in place for later tests in the
        // same JVM.
        Sdk.current = new Sdk(runtime);
        Runnable flush = new DispatchingRunnable(new EngineHolder(new EngineHolder.Transport(normal)), new CountDownLatch(2), (byte) 7);
        // One more empty-payload event is scheduled before each flush. Afterwards both tables are
        // empty, and the log source counts two dropped events under reason 5.
        schedule(normal, "");
        flush.run();
        schedule(normal, "");
        flush.run();

        assertEquals(0, count("SELECT COUNT(*) FROM events"));
        assertEquals(0, count("SELECT COUNT(*) FROM event_metadata"));
        assertEquals(2, count("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 'log' AND reason = 5"));
    }

    @Test
    public void aBatchTakesTheAskedPriorityFirstAndStopsAtTheLimit() {
        EventContext low = new EventContext("cct", EventType.VERY_LOW);
        for (String payload : new String[] {"d1", "d2"}) {
            schedule(low.withType(EventType.DEFAULT), payload);
        }
        for (String payload : new String[] {"l1", "l2", "l3"}) {
            schedule(low, payload);
        }

        List<String> loaded = new ArrayList<>();
        for (EventRecord record : store.loadBatch(low)) {
            loaded.add(new String(record.snapshot.payload));
        }

        // Asked for VERY_LOW, the three VERY_LOW events fill the limit, and the DEFAULT ones are
        // left out.
        assertEquals(List.of("l1", "l2", "l3"), loaded);
        loaded.clear();
        for (EventRecord record : store.loadBatch(low.withType(EventType.HIGHEST))) {
            loaded.add(new String(record.snapshot.payload));
        }
        // No HIGHEST events are stored, so the batch takes the two DEFAULT events, then one
        // VERY_LOW event, and stops at three.
        assertEquals(List.of("d1", "d2", "l1"), loaded);
    }

    @Test
    public void anUnknownBackendFailsTheScheduleAndStoresNothingAndNoIdsDeleteNothing() {
        Task<Void> task = schedule(new EventContext("missing", EventType.DEFAULT), "x");
        schedule(new EventContext("cct", EventType.DEFAULT), "y");

        // An empty id list leaves the stored event untouched, so one row remains.
        new TaskHolder(store, store).recordSent(List.of());

        // The failed task carries an IllegalArgumentException, and the event for "missing" is
        // never written.
        assertTrue(task.getException() instanceof IllegalArgumentException);
        assertEquals(1, count("SELECT COUNT(*) FROM events"));
    }
}
