/*
 * The games sign-in client over a games manager, whose auth state and client it reads.
 */
package unnamed;

public final class GamesClient {
    public final GamesClientManager manager;

    public GamesClient(GamesClientManager manager) {
        this.manager = manager;
    }
}
