/*
 * Collection helpers: append all, concatenate into a new list, copy to a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Static helpers built on addAll: plus copies the first collection and appends the second, and
 * toList appends to an empty list. Both return a new ArrayList and leave their inputs unchanged.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean addAll(Collection destination, Iterable items) {
        boolean changed = false;
        for (Object item : items) {
            // Uses |= rather than || so every item is added even after an add has returned true;
            // adding only duplicates to a set returns false.
            changed |= destination.add(item);
        }
        return changed;
    }

    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        addAll(result, second);
        return result;
    }

    public static List toList(Iterable items) {
        ArrayList result = new ArrayList();
        addAll(result, items);
        return result;
    }
}
