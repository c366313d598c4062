/*
 * A snapshot manager's touch handler: a touch removes any overlay of captured images, so the
 * live views take it. The touch is never consumed.
 */
package unnamed;

import java.util.function.BiFunction;

public final class SnapshotFunction implements BiFunction<Object, Object, Object> {
    public final SnapshotManager store;

    public SnapshotFunction(SnapshotManager store, Listener listener) {
        this.store = store;
    }

    @Override
    public Object apply(Object event, Object dispatch) {
        SnapshotManager.checkMainThread();
        store.clearOverlay();
        return Boolean.FALSE;
    }
}
