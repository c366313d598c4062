/*
 * Holds the current session, whose id the session-id job encodes.
 */
package unnamed;

public final class SessionHolder {
    public final Source session;

    public SessionHolder(Source session) {
        this.session = session;
    }

    /** The session as the job reads it: its id bytes. */
    public interface Source {
        byte[] getId();
    }
}
