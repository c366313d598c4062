/*
 * Brings together the backend that uploads events, the store they wait in and the scheduler of
 * the next upload.
 */
package unnamed;

public final class UploadCoordinator {
    public final UploadBackend backend;
    public final UploadStore store;
    public final UploadScheduler scheduler;

    public UploadCoordinator(UploadBackend backend, UploadStore store, UploadScheduler scheduler) {
        this.backend = backend;
        this.store = store;
        this.scheduler = scheduler;
    }
}
