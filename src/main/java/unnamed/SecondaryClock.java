/*
 * A clock giving monotonic time in milliseconds since boot.
 */
package unnamed;

public interface SecondaryClock {
    long getTime();
}
