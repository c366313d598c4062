/*
 * Parser of keys in proto form with the given type URL.
 */
package unnamed;

public final class KeyReader {
    public final String typeUrl;
    public final SerializationLambda function;

    public KeyReader(String typeUrl, SerializationLambda function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
