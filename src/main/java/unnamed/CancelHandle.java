/*
 * The job a waiting continuation belongs to.
 */
package unnamed;

public interface CancelHandle {
}
