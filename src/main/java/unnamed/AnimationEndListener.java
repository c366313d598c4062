/*
 * Ends a splash fade-out: the splash view is taken off, the controller stops fading, and the
 * listener is told. A cancelled fade ends the same way.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final AnimationController controller;
    public final ValueHolder holder;
    public final TransitionListener listener;

    public AnimationEndListener(AnimationController controller, ValueHolder holder, TransitionListener listener) {
        this.controller = controller;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((TaskMap) holder.value).remove();
        controller.fading = false;
        listener.onTransitionEnd();
    }
}
