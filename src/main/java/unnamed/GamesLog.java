/*
 * Play Games logging: messages go out under a tag naming the SDK part, and only when the "Games"
 * tag is loggable at that level.
 */
package unnamed;

import android.util.Log;

public final class GamesLog {
    public static final SharedComponent logger = new SharedComponent();

    private GamesLog() {
    }

    public static String tagFor(String name) {
        return "PlayGamesServices[" + name + "]";
    }

    public static void log(String name, String message) {
        if (Log.isLoggable("Games", Log.INFO)) {
            Log.i(tagFor(name), message);
        }
    }

    public static void warn(String name, String message) {
        if (Log.isLoggable("Games", Log.WARN)) {
            Log.w(tagFor(name), message);
        }
    }
}
