/*
 * The dispatcher a suspended call resumes on; the resuming side only hands it on.
 */
package unnamed;

public final class ResumeDispatcher {
}
