/*
 * A transport event as it is stored: the transport that logged it, its encoded payload, its wall
 * and uptime timestamps, and name/value metadata. It is never changed once built; toBuilder gives
 * an EventBuilder that edits a copy.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventSnapshot extends GeneratedMessageLite {
    public final String transportName;
    public final byte[] payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public Map<String, String> metadata;

    public EventSnapshot(String transportName, byte[] payload, long eventMillis, long uptimeMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }

    public EventBuilder toBuilder() {
        return new EventBuilder(this);
    }

    // Only a builder's own copy is edited; the map is replaced, so the event it was copied from
    // keeps its metadata.
    void putMetadata(String name, String value) {
        metadata = new HashMap<>(metadata);
        metadata.put(name, value);
    }
}
