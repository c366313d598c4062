/*
 * A registered capture: the window layout it was taken in (decor size, the web view's window
 * location and size) and its regions.
 */
package unnamed;

import java.util.ArrayList;

public final class Session {
    public final int decorWidth;
    public final int decorHeight;
    public final ArrayList location;
    public final int viewWidth;
    public final int viewHeight;
    public final ArrayList regions;

    public Session(int decorWidth, int decorHeight, ArrayList location, int viewWidth, int viewHeight, ArrayList regions) {
        this.decorWidth = decorWidth;
        this.decorHeight = decorHeight;
        this.location = location;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.regions = regions;
    }
}
