/*
 * A clock giving wall time in milliseconds.
 */
package unnamed;

public interface PrimaryClock {
    long getTime();
}
