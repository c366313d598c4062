/*
 * The type remote services are looked up as.
 */
package unnamed;

public interface RemoteService {
}
