/*
 * Told when the splash has faded out and its view is gone.
 */
package unnamed;

public interface TransitionListener {
    void onTransitionEnd();
}
