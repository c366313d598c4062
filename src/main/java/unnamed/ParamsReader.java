/*
 * Parser of parameters in proto form with the given type URL.
 */
package unnamed;

public final class ParamsReader {
    public final String typeUrl;
    public final SerializationLambda function;

    public ParamsReader(String typeUrl, SerializationLambda function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
