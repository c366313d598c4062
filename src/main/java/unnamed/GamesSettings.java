/*
 * The games client's session settings, made from their builder (sign in automatically, request
 * authorization, keep the session); nothing in the app reads them back.
 */
package unnamed;

public final class GamesSettings {
    public GamesSettings(GamesSettingsBuilder builder) {
    }
}
