/*
 * Builder of a games client's options.
 */
package unnamed;

public final class GamesOptionsBuilder {
    public int versionCode;
    public String gameRunToken;
    public GamesSettings settings;

    public GamesOptions build() {
        return new GamesOptions(gameRunToken);
    }
}
