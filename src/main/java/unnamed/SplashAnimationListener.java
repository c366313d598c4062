/*
 * Hears the splash view's fade-in and reports, once it ends, that the splash is shown. A cancelled
 * fade ends as well, so the report comes either way.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SplashAnimationListener extends AnimatorListenerAdapter {
    public final Runnable onShown;

    public SplashAnimationListener(Runnable onShown) {
        this.onShown = onShown;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onShown.run();
    }
}
