/*
 * The Play Games SDK's component: it builds the games manager once, which starts the automatic
 * sign-in, and createManager hands that one manager to every caller, so all see the same sign-in
 * state.
 */
package unnamed;

import android.content.Context;

public final class GamesSdkFactory {
    private final GamesClientManager manager;

    public GamesSdkFactory(Context application) {
        manager = new GamesClientManager(application);
        manager.signIn(false);
    }

    public static GamesClientManager createManager(GamesSdkFactory component) {
        return component.manager;
    }
}
