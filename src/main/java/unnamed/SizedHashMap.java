/*
 * A map that keeps at most maxSize entries, dropping the eldest inserted first.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SizedHashMap extends LinkedHashMap<Object, Object> {
    public final int maxSize;

    public SizedHashMap(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
