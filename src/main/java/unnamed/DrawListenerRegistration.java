/*
 * The draw listener of a draw wait. A listener cannot be removed while the draw runs, so each
 * draw posts a step that posts the wait's runnable after the frame.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListenerRegistration implements ViewTreeObserver.OnDrawListener {
    public final View view;
    public final DrawListener listener;

    public DrawListenerRegistration(View view, DrawListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onDraw() {
        view.post(new DispatchingRunnable(view, listener, (byte) 4));
    }
}
