/*
 * The owner of the random UUID job.
 */
package unnamed;

public final class UuidHolder {
}
