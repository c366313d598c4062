/*
 * The serialization step a Tink serializer runs, named by kind: 16 serializes parameters, 17 parses
 * them, 18 serializes a key and 19 parses one (the AesCtrHmacAeadSerialization methods).
 */
package unnamed;

public final class SerializationLambda {
    public final byte kind;

    public SerializationLambda(byte kind) {
        this.kind = kind;
    }
}
