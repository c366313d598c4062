/*
 * Holds the app's content back while the splash shows: every pre-draw pass is refused, and the
 * first one starts the show timer. When it runs out, a splash that hides by itself lets the content
 * draw again (DispatchingRunnable kind 12).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object owner;
    public final SplashConfig config;

    public PreDrawListener(AnimationController owner, SplashConfig config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public boolean onPreDraw() {
        AnimationController controller = (AnimationController) owner;
        if (!controller.running) {
            controller.running = true;
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchingRunnable(this, config, (byte) 12), config.showDuration);
        }
        return false;
    }
}
