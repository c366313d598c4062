/*
 * Kind 3 is the review info task's completion listener: it hands the plugin, the call, the
 * request's holder and the task to InAppReviewPlugin.requestReviewCallback. Kind 1 is the
 * transport's critical section (SwitchRunnable kind 6): it stores the event for its destination in
 * the scheduler's event store.
 */
package unnamed;

import com.getcapacitor.PluginCall;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zalralio.game.InAppReviewPlugin;

public final class ScheduleEventRunnable implements OnCompleteListener, GuardedSection {
    public final Object target;
    public final Object value;
    public final Object extra;

    public ScheduleEventRunnable(Object target, Object value, Object extra, byte kind) {
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void onComplete(Task task) {
        InAppReviewPlugin.requestReviewCallback((InAppReviewPlugin) target, (PluginCall) value, (TaggedHolder) extra, task);
    }

    @Override
    public Object execute() {
        ((EventSchedulerRuntime) target).guard.persist((EventContext) value, (EventSnapshot) extra);
        return null;
    }
}
