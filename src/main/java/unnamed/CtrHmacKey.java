/*
 * A Tink AES-CTR-HMAC-AEAD key: its parameters, the secret AES and HMAC key bytes (each a
 * ValueHolder around a ByteSequence) and the key id that prefixed variants require.
 */
package unnamed;

public final class CtrHmacKey {
    public final CtrHmacParameters parameters;
    public final ValueHolder aesKey;
    public final ValueHolder hmacKey;
    public final Integer idRequirement;

    CtrHmacKey(CtrHmacParameters parameters, ValueHolder aesKey, ValueHolder hmacKey, Integer idRequirement) {
        this.parameters = parameters;
        this.aesKey = aesKey;
        this.hmacKey = hmacKey;
        this.idRequirement = idRequirement;
    }
}
