/*
 * Holds a listener that is created after the callbacks that need to remove it.
 */
package unnamed;

public final class ListenerHolder {
    public Object value;
}
