/*
 * Wraps the messaging client event message for encoding as field 1 of the logged extension.
 */
package unnamed;

public final class MessagingClientEventWrapper {
    public final GeneratedMessageLite event;

    public MessagingClientEventWrapper(GeneratedMessageLite event) {
        this.event = event;
    }
}
