/*
 * Parameters of a Tink AES-CTR-HMAC-AEAD key: AES and HMAC key sizes, IV and tag sizes, the HMAC
 * hash and the variant.
 */
package unnamed;

public final class CtrHmacParameters {
    public final int aesKeySizeBytes;
    public final int hmacKeySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final HashChoice hashType;
    public final PrefixChoice variant;

    CtrHmacParameters(ParametersBuilder builder) {
        this.aesKeySizeBytes = builder.aesKeySizeBytes;
        this.hmacKeySizeBytes = builder.hmacKeySizeBytes;
        this.ivSizeBytes = builder.ivSizeBytes;
        this.tagSizeBytes = builder.tagSizeBytes;
        this.hashType = builder.hashType;
        this.variant = builder.variant;
    }

    public static ParametersBuilder builder() {
        return new ParametersBuilder();
    }
}
