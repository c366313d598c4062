/*
 * The latest capture batch, kept so the next request can reuse its bitmaps: the regions, the
 * drawn views (empty for a pixel copy), the window Rects of the parts, the generation and window
 * it was taken in, and a snapshot of each view's state.
 */
package unnamed;

import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SessionState {
    public final ArrayList regions;
    public final Map views;
    public final LinkedHashMap bounds;
    public final long generation;
    public final WeakReference<Window> windowRef;
    public final LinkedHashMap viewStates;

    public SessionState(ArrayList regions, Map views, LinkedHashMap bounds, long generation, Window window, LinkedHashMap viewStates) {
        this.regions = regions;
        this.views = views;
        this.bounds = bounds;
        this.generation = generation;
        this.windowRef = new WeakReference<>(window);
        this.viewStates = viewStates;
    }
}
