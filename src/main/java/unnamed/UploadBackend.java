/*
 * The backend that uploads stored events.
 */
package unnamed;

public interface UploadBackend {
}
