/*
 * A capture attempt waiting for its web view to be ready; running it tries the capture.
 */
package unnamed;

import android.view.Window;
import android.webkit.WebView;

/**
 * Holds every argument of one SnapshotManager.tryCapture call so the call can be handed to
 * anything that takes a Runnable and made later. run forwards the fields unchanged, in constructor
 * order. All fields are final and set once, so running it repeats the call with the values given
 * at construction.
 */
public final class CaptureAttempt implements Runnable {
    public final ConditionCheck check;
    public final InteractionHandle rects;
    public final SnapshotManager store;
    public final Window window;
    public final WebView webView;
    public final double width;
    public final OptionalMapSupplier views;
    public final long generation;
    public final BoolHolder finished;
    public final CachedEntry entry;
    public final BooleanCallback continuation;
    /**
     * attempt, counter, finished, entry and generation are the same inputs ConditionCheck takes,
     * and ConditionCheck allows work only while counter.value still equals attempt.
     */
    public final int attempt;
    public final Counter counter;
    public final ListenerHolder holder;

    public CaptureAttempt(ConditionCheck check, InteractionHandle rects, SnapshotManager store, Window window, WebView webView, double width, OptionalMapSupplier views, long generation, BoolHolder finished, CachedEntry entry, BooleanCallback continuation, int attempt, Counter counter, ListenerHolder holder) {
        this.check = check;
        this.rects = rects;
        this.store = store;
        this.window = window;
        this.webView = webView;
        this.width = width;
        this.views = views;
        this.generation = generation;
        this.finished = finished;
        this.entry = entry;
        this.continuation = continuation;
        this.attempt = attempt;
        this.counter = counter;
        this.holder = holder;
    }

    @Override
    public void run() {
        // counter and finished are shared objects rather than copies, so changes made by other
        // callbacks after construction are seen here.
        SnapshotManager.tryCapture(check, rects, store, window, webView, width, views, generation, finished, entry, continuation, attempt, counter, holder);
    }
}
