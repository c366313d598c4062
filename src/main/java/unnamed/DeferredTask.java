/*
 * A Runnable that runs a DeferredCallback's task when a handler gets to it; kind 18 is the only
 * kind built.
 */
package unnamed;

public final class DeferredTask implements Runnable {
    private final DeferredCallback target;

    public DeferredTask(DeferredCallback target, byte kind) {
        this.target = target;
    }

    @Override
    public void run() {
        target.runTask();
    }
}
