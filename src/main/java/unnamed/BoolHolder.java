/*
 * A mutable flag shared between callbacks, such as a run-once guard.
 */
package unnamed;

public final class BoolHolder {
    public boolean value;
}
