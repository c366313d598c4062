/*
 * A games client's options: the SDK version code, the game run token of the authenticated session,
 * which API calls present to the Play Games service, and the session settings.
 */
package unnamed;

public final class GamesOptions {
    public final int versionCode;
    public final String gameRunToken;
    public final GamesSettings settings;

    public GamesOptions(int versionCode, String gameRunToken, GamesSettings settings) {
        this.versionCode = versionCode;
        this.gameRunToken = gameRunToken;
        this.settings = settings;
    }
}
