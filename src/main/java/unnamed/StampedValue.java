/*
 * A named value with the time stamp it was set at.
 */
package unnamed;

public final class StampedValue implements Cloneable {
    public String name;
    public long stamp;
    public Object value;

    public StampedValue(String name, long stamp, Object value) {
        this.name = name;
        this.stamp = stamp;
        this.value = value;
    }

    @Override
    public StampedValue clone() {
        return new StampedValue(name, stamp, value);
    }
}
