/*
 * A store of byte records with a counter that numbers them; the counter starts at 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Container implements CounterOwner {
    public final AtomicCounter counter = new AtomicCounter(0);
    private final Store store = new Store();

    public Store getStore() {
        return store;
    }

    public static final class Store {
        public final List<ByteRecord> records = new ArrayList<>();

        public List<ByteRecord> getAll() {
            return records;
        }
    }
}
