/*
 * A value that is read and replaced atomically: compareAndSet stores the update only while the
 * value still equals the expected one.
 */
package unnamed;

import java.util.Objects;

public final class AtomicCounter {
    private Object value;

    public AtomicCounter(Object value) {
        this.value = value;
    }

    public synchronized Object getValue() {
        return value;
    }

    public synchronized boolean compareAndSet(Object expect, Object update) {
        if (!Objects.equals(value, expect)) {
            return false;
        }
        value = update;
        return true;
    }
}
