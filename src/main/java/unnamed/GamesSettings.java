/*
 * The games client's session settings: sign in automatically, request authorization, keep the
 * session.
 */
package unnamed;

public final class GamesSettings {
    public final boolean autoSignIn;
    public final boolean requestAuth;
    public final boolean keepSession;

    public GamesSettings(GamesSettingsBuilder builder) {
        this.autoSignIn = builder.autoSignIn;
        this.requestAuth = builder.requestAuth;
        this.keepSession = builder.keepSession;
    }
}
