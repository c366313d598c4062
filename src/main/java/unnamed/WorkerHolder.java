/*
 * The owner of the background worker start.
 */
package unnamed;

public final class WorkerHolder {
    public final Object worker;

    public WorkerHolder(Object worker) {
        this.worker = worker;
    }
}
