/*
 * An atomically updated reference, read with get and changed with compareAndSet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicValue extends AtomicReference<Object> {
    public AtomicValue(Object initial) {
        super(initial);
    }
}
