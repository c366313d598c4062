/*
 * The result type of the review info task; ReviewInfo is the one kind of result.
 */
package unnamed;

public interface ReviewResult {
}
