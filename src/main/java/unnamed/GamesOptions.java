/*
 * A games client's options: the game run token of the authenticated session, which API calls
 * present to the Play Games service.
 */
package unnamed;

public final class GamesOptions {
    public final String gameRunToken;

    public GamesOptions(String gameRunToken) {
        this.gameRunToken = gameRunToken;
    }
}
