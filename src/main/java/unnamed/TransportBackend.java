/*
 * A transport destination's backend, registered by name with the event scheduler. A backend that
 * also implements EventEncoder gives the version of each event that is stored for it.
 */
package unnamed;

import java.util.List;

public interface TransportBackend {
    // Sends a batch of stored events to the backend's server; returns the events it refused.
    List<EventRecord> send(List<EventRecord> batch);
}
