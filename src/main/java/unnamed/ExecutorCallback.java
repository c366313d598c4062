/*
 * A runnable picked by kind. Kind 16 queues a games API call on the manager until the running
 * authentication ends (run on the main thread, where the queue is drained). Kind 10 passes a
 * worker's foreground info on to the foreground updater.
 */
package unnamed;

public final class ExecutorCallback implements Runnable {
    private final byte kind;
    private final Object target;
    private final Object value;

    public ExecutorCallback(GamesClientManager manager, PendingCall call, byte kind) {
        this.kind = kind;
        this.target = manager;
        this.value = call;
    }

    // Kind 10: hands the foreground info in future to the updater of a WorkForegroundRunnable.
    public ExecutorCallback(WorkForegroundRunnable runnable, boolean flag, BaseFuture future, byte kind) {
        this.kind = kind;
        this.target = runnable;
        this.value = future;
    }

    @Override
    public void run() {
        if (kind == 10) {
            // foregroundWork follows the updater's future; a worker that gave no foreground info,
            // or any failure, fails foregroundWork instead.
            WorkForegroundRunnable runnable = (WorkForegroundRunnable) target;
            try {
                androidx.work.ForegroundInfo info = (androidx.work.ForegroundInfo) ((BaseFuture) value).get();
                if (info == null) {
                    throw new IllegalStateException("Worker was marked important (" + runnable.workSpec.workerClassName + ") but did not provide ForegroundInfo");
                }
                runnable.foregroundWork.setFuture(runnable.foregroundUpdater.setForegroundAsync(runnable.context, runnable.worker.getId(), info));
            } catch (Throwable t) {
                runnable.foregroundWork.setException(t);
            }
            return;
        }
        ((GamesClientManager) target).pendingCalls.add(value);
    }
}
