/*
 * Hands a sign-in result task to PlayGamesPlugin by kind: 3, the first check of the current
 * sign-in, goes to signInFallbackCallback, which signs in explicitly when the check is negative;
 * 2, the explicit sign-in's result, goes to signInCallback, which rejects when it failed.
 */
package unnamed;

import com.getcapacitor.PluginCall;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zalralio.game.PlayGamesPlugin;

public final class SignInResultListener implements OnCompleteListener {
    private final PlayGamesPlugin plugin;
    private final GamesSource source;
    private final String clientId;
    private final PluginCall call;
    private final byte kind;

    public SignInResultListener(PlayGamesPlugin plugin, GamesSource source, String clientId, PluginCall call, byte kind) {
        this.plugin = plugin;
        this.source = source;
        this.clientId = clientId;
        this.call = call;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 3) {
            PlayGamesPlugin.signInFallbackCallback(plugin, (TaggedHolder) source, clientId, call, task);
        } else {
            PlayGamesPlugin.signInCallback(plugin, source, clientId, call, task);
        }
    }
}
