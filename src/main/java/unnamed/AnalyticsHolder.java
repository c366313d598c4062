/*
 * The owner of the Google app id lookup; the lookup itself reads the app's resources.
 */
package unnamed;

public final class AnalyticsHolder {
    public final Object app;

    public AnalyticsHolder(Object app) {
        this.app = app;
    }
}
