/*
 * Runs the splash screen over an activity's content view. show lays the splash view over the
 * content and holds the content's drawing back (PreDrawListener) until the show time has passed
 * (DispatchingRunnable kind 12). hide lets the content draw, then brings the splash view to the
 * front and fades it out (DispatchingRunnable kind 13, CallbackAdapter.animateFadeOut).
 */
package unnamed;

import android.view.View;

public final class AnimationController {
    public final View view;
    public final SplashConfig config;
    // The show timer has started.
    public boolean running;
    // The listener holding the content back, while it does.
    public PreDrawListener pending;
    public boolean visible;
    public boolean fading;

    public AnimationController(View view, SplashConfig config) {
        this.view = view;
        this.config = config;
    }

    public void show(TaskMap provider) {
        provider.getView();
        pending = new PreDrawListener(this, config);
        view.getViewTreeObserver().addOnPreDrawListener(pending);
        visible = true;
    }

    public void hide(TaskMap provider, TransitionListener listener) {
        if (fading) {
            return;
        }
        fading = true;
        if (pending != null) {
            view.getViewTreeObserver().removeOnPreDrawListener(pending);
            pending = null;
        }
        provider.getView().post(new DispatchingRunnable(new ValueHolder(provider), new CallbackAdapter(this, listener, (byte) 0), (byte) 13));
    }
}
