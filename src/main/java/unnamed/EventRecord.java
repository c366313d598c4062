/*
 * A stored transport event with its row id and the destination it is stored for.
 */
package unnamed;

public final class EventRecord {
    public final long id;
    public final EventContext context;
    public final EventSnapshot snapshot;

    // The snapshot comes as an Object because EventBuilder.build, which makes copies with metadata,
    // returns one.
    public EventRecord(long id, EventContext context, Object snapshot) {
        this.id = id;
        this.context = context;
        this.snapshot = (EventSnapshot) snapshot;
    }
}
