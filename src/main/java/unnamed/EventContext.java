/*
 * A transport destination: the name of the backend that sends its events and the priority they
 * are stored and loaded under.
 */
package unnamed;

public final class EventContext {
    public final String backendName;
    public final EventType type;

    public EventContext(String backendName, EventType type) {
        this.backendName = backendName;
        this.type = type;
    }

    public EventContext withType(EventType type) {
        return new EventContext(backendName, type);
    }
}
