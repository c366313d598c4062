/*
 * Map helpers: get or create an inner map, capacity for an expected size, read-only copy.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    public static Object getOrCreate(Object key, Map map) {
        Object value = map.get(key);
        if (value == null) {
            value = new LinkedHashMap();
            map.put(key, value);
        }
        return value;
    }

    // Capacity of a hash map that holds size entries without resizing.
    public static int mapCapacity(int size) {
        if (size < 3) {
            return size + 1;
        }
        return size < (1 << 30) ? (int) (size / 0.75F + 1.0F) : Integer.MAX_VALUE;
    }

    public static Map unmodifiableCopy(Map map) {
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
