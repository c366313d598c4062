/*
 * List helpers: copies to a list or set, first element, flattening nested iterables.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public final class ListUtils {
    private ListUtils() {
    }

    public static List toList(Iterable items) {
        return CollectionUtils.toList(items);
    }

    public static List copy(List items) {
        // A new ArrayList with the same elements. The elements themselves are shared, not copied.
        return new ArrayList(items);
    }

    public static Set toSet(Iterable items) {
        // LinkedHashSet keeps first-seen order and drops repeats: [b, a, b] gives [b, a].
        LinkedHashSet result = new LinkedHashSet();
        CollectionUtils.addAll(result, items);
        return result;
    }

    /**
     * The loop returns on its first pass, even when that element is null. Only an empty iterable
     * reaches the throw.
     */
    public static Object first(Iterable items) {
        for (Object item : items) {
            return item;
        }
        throw new NoSuchElementException("Collection is empty.");
    }

    // Elements that are themselves iterable are expanded one level.
    public static List flatten(Iterable items) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            // Only the outer level is expanded: [1, [2, [3]]] gives [1, 2, [3]]. Strings and maps
            // are not Iterable, so they are added whole.
            if (item instanceof Iterable) {
                CollectionUtils.addAll(result, (Iterable) item);
            } else {
                result.add(item);
            }
        }
        return result;
    }
}
