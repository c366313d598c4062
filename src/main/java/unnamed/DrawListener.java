/*
 * One of a pair of runnables racing to finish a draw wait: kind 0 runs after a draw, kind 1 on
 * the timeout. The first to run ends the wait through SnapshotManager.onDrawFinished, for the
 * overlay shown when the wait began, and, unless the controller has closed meanwhile, runs its own
 * action; the other then does nothing.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class DrawListener implements Runnable {
    public final BoolHolder canceled;
    public final ViewTreeObserver observer;
    public final ListenerHolder reference;
    public final Action action;
    public final NativeUiController controller;
    public final OverlayState overlay;
    public final boolean drawn;

    public DrawListener(BoolHolder canceled, ViewTreeObserver observer, ListenerHolder reference, Action action, NativeUiController controller, byte kind) {
        this.canceled = canceled;
        this.observer = observer;
        this.reference = reference;
        this.action = action;
        this.controller = controller;
        this.overlay = controller.engineStore.overlayState;
        this.drawn = kind == 0;
    }

    @Override
    public void run() {
        SnapshotManager.onDrawFinished(canceled, observer, reference, controller.engineStore, overlay,
                overlay == null ? null : overlay.token, shown -> controller.closed ? null : action.invoke(), drawn);
    }
}
