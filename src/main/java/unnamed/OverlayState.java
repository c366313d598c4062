/*
 * The overlay shown for a token: whether a draw dismisses it, the view whose overlay holds the
 * images, and the images.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class OverlayState {
    public final String token;
    public final boolean dismissOnDraw;
    public final ViewGroup host;
    public final ArrayList imageViews;

    public OverlayState(String token, boolean dismissOnDraw, ViewGroup host, ArrayList imageViews) {
        this.token = token;
        this.dismissOnDraw = dismissOnDraw;
        this.host = host;
        this.imageViews = imageViews;
    }
}
