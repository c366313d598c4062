/*
 * A Runnable that settles the foregroundWork future before a worker runs. When the work entry
 * needs foreground and the SDK check fails, an ExecutorTask runs on the task executor, and an
 * ExecutorCallback is attached to a separate future on the same executor. In every other case
 * foregroundWork is completed with null straight away, so callers waiting on it are not held up.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;

public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG = Logger2.createTag("WorkForegroundRunnable");
    public final ForegroundNotifier foregroundUpdater;
    public final ResultFuture foregroundWork = new ResultFuture();
    public final Context context;
    public final TaggedHolder taskExecutor;
    public final ListenableWorker worker;
    public final JobSpec workSpec;

    public WorkForegroundRunnable(Context context, JobSpec workSpec, ListenableWorker listenableWorker, ForegroundNotifier foregroundUpdater, TaggedHolder taskExecutor) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = listenableWorker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        if (workSpec.expedited && !BuildChecker.isRecentSdk()) {
            BaseFuture future = new ResultFuture();
            TaggedHolder taskExecutor = this.taskExecutor;
            final byte kind = 10;
            ((TaskExecutor) taskExecutor.tertiary).execute(new ExecutorTask(this, false, future, kind));
            // The listener is attached to the local future rather than to foregroundWork, so
            // foregroundWork is settled only by work done inside these tasks.
            future.addListener(new ExecutorCallback(this, false, future, kind), (TaskExecutor) taskExecutor.tertiary);
            return;
        }
        foregroundWork.set(null);
    }
}
