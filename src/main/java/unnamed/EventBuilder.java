/*
 * Builder of ImpressionMonitoringEvent messages, and of the copy of a stored transport event
 * (EventSnapshot) that gets its metadata added.
 */
package unnamed;

public final class EventBuilder extends BaseNode {
    public EventBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public EventBuilder addMetadata(String name, String value) {
        copyOnWrite();
        ((EventSnapshot) instance).putMetadata(name, value);
        return this;
    }
}
