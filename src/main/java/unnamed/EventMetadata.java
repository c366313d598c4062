/*
 * One name/value pair of a stored event's metadata, as read from the event_metadata table.
 */
package unnamed;

public final class EventMetadata {
    public final String name;
    public final String value;

    public EventMetadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
