/*
 * Schedules the next upload.
 */
package unnamed;

public interface UploadScheduler {
}
