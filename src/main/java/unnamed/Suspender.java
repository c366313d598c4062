/*
 * A suspending call that is re-entered with its continuation when that continuation resumes.
 */
package unnamed;

public interface Suspender {
    Object resume(ResumeContinuation continuation);
}
