/*
 * The type local services are looked up as.
 */
package unnamed;

public interface LocalService {
}
