/*
 * The splash screen's options from the app's configuration: how the splash treats the system bars
 * (immersive wins over full-screen) and whether its progress overlay shows.
 */
package unnamed;

public final class SplashOptions {
    public boolean immersive;
    public boolean fullScreen;
    public boolean showOverlay;
}
