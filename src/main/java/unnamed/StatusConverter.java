/*
 * Turns a completed pending result into the value its Task completes with.
 */
package unnamed;

public interface StatusConverter {
    Object convert(PendingStatus pending);
}
