/*
 * The type configuration services are looked up as.
 */
package unnamed;

public interface ConfigService {
}
