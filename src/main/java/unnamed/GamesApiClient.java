/*
 * The games API client of an authenticated session, which the games manager publishes and runs
 * API calls against; its options hold the session's game run token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class GamesApiClient {
    public static final String API = "Games.API";
    public final GamesOptions options;

    public GamesApiClient(Context application, Activity activity, Object api, GamesOptions options, ApiSettings settings, byte kind) {
        this.options = options;
    }
}
