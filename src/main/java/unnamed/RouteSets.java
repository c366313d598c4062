/*
 * The origins the app's own pages load from, which the native UI engine may run on.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RouteSets {
    private RouteSets() {
    }

    // The WebView serves the app's bundled web assets from https://localhost.
    public static Set forContext(Context context) {
        LinkedHashSet origins = new LinkedHashSet();
        origins.add("https://localhost");
        return origins;
    }
}
