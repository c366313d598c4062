/*
 * Records analytics user properties (by name, latest value wins) and events in the order they
 * come. Each event is a copy of its parameters plus "_n" (name), "_o" (origin) and "_t" (time).
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventRecorder {
    public final Map<String, Object> properties = new HashMap<>();
    public final List<Bundle> events = new ArrayList<>();

    public void setProperty(long timestamp, Object value, String origin, String name) {
        properties.put(name, value);
    }

    public void record(String origin, String name, Bundle params, long timestamp) {
        Bundle event = new Bundle(params);
        event.putString("_n", name);
        event.putString("_o", origin);
        event.putLong("_t", timestamp);
        events.add(event);
    }
}
