/*
 * A mutable int shared by the callbacks of one series of attempts.
 */
package unnamed;

public final class Counter {
    public int value;
}
