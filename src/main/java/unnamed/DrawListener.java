/*
 * One of a pair of runnables racing to finish a draw wait: kind 0 runs after a draw, kind 1 on
 * the timeout. The first to run detaches the draw registration and, unless the controller has
 * closed meanwhile, runs its own action; the other then does nothing.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class DrawListener implements Runnable {
    public final BoolHolder canceled;
    public final ViewTreeObserver observer;
    public final ListenerHolder reference;
    public final Action action;
    public final NativeUiController controller;

    public DrawListener(BoolHolder canceled, ViewTreeObserver observer, ListenerHolder reference, Action action, NativeUiController controller, byte kind) {
        this.canceled = canceled;
        this.observer = observer;
        this.reference = reference;
        this.action = action;
        this.controller = controller;
    }

    @Override
    public void run() {
        if (canceled.value) {
            return;
        }
        canceled.value = true;
        if (observer.isAlive()) {
            observer.removeOnDrawListener((ViewTreeObserver.OnDrawListener) reference.value);
        }
        if (!controller.closed) {
            action.invoke();
        }
    }
}
