/*
 * Serializer of a parameters class to its proto form.
 */
package unnamed;

public final class ParamsWriter {
    public final Class<?> type;
    public final SerializationLambda function;

    public ParamsWriter(Class<?> type, SerializationLambda function) {
        this.type = type;
        this.function = function;
    }
}
