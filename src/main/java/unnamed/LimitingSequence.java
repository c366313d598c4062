/*
 * The first LIMIT items of a sequence.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LimitingSequence implements Iterable<String> {
    public static final int LIMIT = 20;
    public final Iterable<String> source;

    public LimitingSequence(Iterable<String> source) {
        this.source = source;
    }

    @Override
    public Iterator<String> iterator() {
        List<String> items = new ArrayList<>();
        // At 20 items the size check ends the loop, so next is called on the source at most LIMIT
        // times. A shorter source gives all of its items.
        for (Iterator<String> it = source.iterator(); it.hasNext() && items.size() < LIMIT; ) {
            items.add(it.next());
        }
        // Each iterator call reads the source afresh into a new list.
        return items.iterator();
    }
}
