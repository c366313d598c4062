/*
 * Ends a capture request once with its JSON result.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Adapts SnapshotManager.finish to the BooleanCallback shape, so capture code can end a request by
 * passing one JSON result. The constructor keeps only entry, store, finished and continuation, and
 * drops attempt, counter and holder.
 */
public final class CaptureResultCallback implements BooleanCallback {
    public final CachedEntry entry;
    public final SnapshotManager store;
    public final BoolHolder finished;
    public final BooleanCallback continuation;

    public CaptureResultCallback(int attempt, Counter counter, CachedEntry entry, SnapshotManager store, BoolHolder finished, ListenerHolder holder, BooleanCallback continuation) {
        this.entry = entry;
        this.store = store;
        this.finished = finished;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object result) {
        // The value must be a JSONObject or null, or the cast throws ClassCastException.
        SnapshotManager.finish(finished, entry, store, continuation, (JSONObject) result);
        return null;
    }
}
