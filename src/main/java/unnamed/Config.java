/*
 * A message holding a list of items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A message whose items list is filled by setItems and emptied by clear; newBuilder wraps a fresh
 * instance.
 */
public final class Config {
    public final List<Object> items = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder(new Config());
    }

    public void clear() {
        items.clear();
    }

    /**
     * Replaces rather than appends: setItems([a, b]) on a list holding [c] leaves [a, b].
     */
    public void setItems(Iterable<?> values) {
        items.clear();
        for (Object value : values) {
            items.add(value);
        }
    }
}
