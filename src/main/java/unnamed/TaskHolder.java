/*
 * The transport uploader's bookkeeping once a batch has been sent: the events the backend took are
 * deleted from the event store (CallbackAdapter kind 15), and the events it refused as invalid are
 * counted per log source in the fallback store of drop counts (any other kind). Both run inside
 * the store's critical section.
 */
package unnamed;

import java.util.HashMap;

public final class TaskHolder {
    public final EventStore store;
    public final EventStore fallback;

    public TaskHolder(EventStore store, EventStore fallback) {
        this.store = store;
        this.fallback = fallback;
    }

    public void recordSent(Iterable<Long> ids) {
        store.runCriticalSection(new CallbackAdapter(this, ids, (byte) 15));
    }

    public void recordInvalid(HashMap<String, Integer> countsBySource) {
        fallback.runCriticalSection(new CallbackAdapter(this, countsBySource, (byte) 0));
    }
}
