/*
 * Where events wait until they are uploaded.
 */
package unnamed;

public interface UploadStore {
}
