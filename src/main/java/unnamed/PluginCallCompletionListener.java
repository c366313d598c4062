/*
 * A task completion listener picked by kind: 1 ends the review flow's call
 * (InAppReviewPlugin.onReviewFlowComplete), 2 answers the server auth code call
 * (PlayGamesPlugin.resolveServerCodeCall), and 6 hands a queued games API call's outcome to the
 * call's own result source.
 */
package unnamed;

import com.getcapacitor.PluginCall;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zalralio.game.InAppReviewPlugin;
import com.zalralio.game.PlayGamesPlugin;

public final class PluginCallCompletionListener implements OnCompleteListener {
    public final byte kind;
    public final Object call;

    public PluginCallCompletionListener(Object call, byte kind) {
        this.kind = kind;
        this.call = call;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 1:
                InAppReviewPlugin.onReviewFlowComplete((PluginCall) call, task);
                return;
            case 2:
                PlayGamesPlugin.resolveServerCodeCall((PluginCall) call, task);
                return;
            default:
                PendingCall pending = (PendingCall) call;
                if (task.isSuccessful()) {
                    pending.source.trySetResult(task.getResult());
                } else {
                    pending.source.trySetException(task.getException());
                }
        }
    }
}
