/*
 * A map for a small number of entries, kept in android.util.ArrayMap's packed arrays rather than
 * in hash buckets.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.AbstractMap;
import java.util.Set;

public final class PackedMap extends AbstractMap<Object, Object> {
    private final ArrayMap<Object, Object> entries;

    public PackedMap(int capacity) {
        this.entries = new ArrayMap<>(capacity);
    }

    @Override
    public Object put(Object key, Object value) {
        return entries.put(key, value);
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return entries.entrySet();
    }
}
