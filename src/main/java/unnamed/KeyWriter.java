/*
 * Serializer of a key class to its proto form.
 */
package unnamed;

public final class KeyWriter {
    public final Class<?> type;
    public final SerializationLambda function;

    public KeyWriter(Class<?> type, SerializationLambda function) {
        this.type = type;
        this.function = function;
    }
}
