/*
 * Posted after an overlay is shown: clears it, if it is still the current one and no draw is
 * meant to dismiss it.
 */
package unnamed;

public final class OverlayRemover implements Runnable {
    public final SnapshotManager store;
    public final OverlayState state;
    public final String token;

    public OverlayRemover(SnapshotManager store, OverlayState state, String token, byte kind) {
        this.store = store;
        this.state = state;
        this.token = token;
    }

    @Override
    public void run() {
        if (store.overlayState == state) {
            store.clearOverlayFor(token, false);
        }
    }
}
