/*
 * Settings of one splash showing, times in milliseconds: the fade-in, how long the splash holds the
 * app's content back and whether it then lets go by itself, and the fade-out.
 */
package unnamed;

public final class SplashConfig {
    public Integer fadeDuration = 200;
    public int showDuration = 500;
    public boolean enabled = true;
    // Fade-out time in milliseconds when the splash hides.
    public Integer duration = 200;
}
