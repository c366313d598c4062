/*
 * A task that DeferredTask runs later on a handler.
 */
package unnamed;

public interface DeferredCallback {
    void runTask();
}
