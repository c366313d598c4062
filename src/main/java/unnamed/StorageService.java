/*
 * The type storage services are looked up as.
 */
package unnamed;

public interface StorageService {
}
