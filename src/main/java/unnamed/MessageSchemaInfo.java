/*
 * MessageInfo of a generated message: its default instance, the encoded field info string and the
 * field names that string refers to.
 */
package unnamed;

public final class MessageSchemaInfo implements MessageInfo {
    public final GeneratedMessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
