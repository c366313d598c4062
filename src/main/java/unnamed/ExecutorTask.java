/*
 * A task run on a work executor (kind 10, the only kind built): on the main thread it asks the
 * worker of a WorkForegroundRunnable for its foreground info and lets the given future follow that
 * answer, or cancels the future when the runnable's foregroundWork was cancelled.
 */
package unnamed;

public final class ExecutorTask implements Runnable {
    private final WorkForegroundRunnable owner;
    private final ResultFuture future;

    public ExecutorTask(WorkForegroundRunnable owner, boolean flag, BaseFuture future, byte kind) {
        this.owner = owner;
        this.future = (ResultFuture) future;
    }

    @Override
    public void run() {
        if (owner.foregroundWork.isCancelled()) {
            future.cancel(true);
        } else {
            future.setFuture(owner.worker.getForegroundInfoAsync());
        }
    }
}
