/*
 * A transport destination's backend, registered by name with the event scheduler. A backend that
 * also implements EventEncoder gives the version of each event that is stored for it.
 */
package unnamed;

public interface TransportBackend {
}
