/*
 * The splash screen's views: the splash view shown in a window of its own through the window
 * manager, and an optional progress overlay shown above it.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

public final class SplashViewHolder {
    public final SplashOptions options;
    public final WindowManager windowManager;
    public final View splashView;
    public final View overlayView;

    public SplashViewHolder(SplashOptions options, WindowManager windowManager, View splashView, View overlayView) {
        this.options = options;
        this.windowManager = windowManager;
        this.splashView = splashView;
        this.overlayView = overlayView;
    }
}
