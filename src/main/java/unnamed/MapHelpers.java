/*
 * Map helpers: capacity for an expected size, and a lookup that requires the key.
 */
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

public final class MapHelpers {
    private MapHelpers() {
    }

    public static int capacityFor(int size) {
        return MapUtils.mapCapacity(size);
    }

    public static Object getValueOrThrow(Object key, Map map) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }
}
