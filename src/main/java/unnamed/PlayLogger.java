/*
 * Two jobs picked by kind. As a logger (any kind but 7) it writes Play Core messages under the
 * "PlayCore" log tag, each prefixed with its own tag. Kind 7 is the Play Games server auth code
 * request: tag then holds the web client id, and accept asks the Play Games service for a code
 * for it with the client's game run token, completing the source with the code (null when the
 * service gives none).
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.games.PlayGamesService;

import java.util.Locale;

public final class PlayLogger {
    public final String tag;
    public final byte kind;

    public PlayLogger(String tag, byte kind) {
        this.tag = tag;
        this.kind = kind;
    }

    public static String format(String tag, String message, Object[] args) {
        String text = args.length > 0 ? String.format(Locale.US, message, args) : message;
        return tag + " : " + text;
    }

    public void info(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }

    public void accept(GamesApiClient client, TaskCompletionSource source) {
        source.trySetResult(PlayGamesService.requestServerAuthCode(client.options.gameRunToken, tag));
    }
}
