/*
 * The sessions data store that a SessionFlowProvider is built with; the provider only checks that
 * it has one.
 */
package unnamed;

public final class SessionStore {
}
