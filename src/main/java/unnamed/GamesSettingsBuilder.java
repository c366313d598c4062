/*
 * Builder of the games client's session settings.
 */
package unnamed;

public final class GamesSettingsBuilder {
    public boolean autoSignIn;
    public boolean requestAuth;
    public boolean keepSession;
}
