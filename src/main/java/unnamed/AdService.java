/*
 * The type ad services are looked up as.
 */
package unnamed;

public interface AdService {
}
