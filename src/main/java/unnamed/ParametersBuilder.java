/*
 * Builds CtrHmacParameters; build checks that every value is set and in Tink's ranges: AES keys of
 * 16, 24 or 32 bytes, HMAC keys of at least 16, IVs of 12 to 16, tags from 10 up to the hash's
 * digest size.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Collects the AES, HMAC, IV and tag sizes as boxed Integers, so an unset one stays null, plus the
 * hash and prefix choices set directly on public fields. The setters only store values. build
 * first rejects any missing value, then each size out of range, and only then passes itself to
 * CtrHmacParameters.
 */
public final class ParametersBuilder {
    /**
     * These four sizes stay null until their setter runs, and build reads null as unset.
     */
    Integer aesKeySizeBytes;
    Integer hmacKeySizeBytes;
    Integer ivSizeBytes;
    Integer tagSizeBytes;
    public HashChoice hashType;
    public PrefixChoice variant;

    public void setAesKeySizeBytes(int size) {
        this.aesKeySizeBytes = size;
    }

    public void setHmacKeySizeBytes(int size) {
        this.hmacKeySizeBytes = size;
    }

    public void setIvSizeBytes(int size) {
        this.ivSizeBytes = size;
    }

    public void setTagSizeBytes(int size) {
        this.tagSizeBytes = size;
    }

    public CtrHmacParameters build() throws GeneralSecurityException {
        // Checking for nulls first keeps the range checks below from unboxing a null.
        if (aesKeySizeBytes == null || hmacKeySizeBytes == null || ivSizeBytes == null || tagSizeBytes == null
                || hashType == null || variant == null) {
            throw new GeneralSecurityException("Cannot build AesCtrHmacAeadParameters without all values set");
        }
        if (aesKeySizeBytes != 16 && aesKeySizeBytes != 24 && aesKeySizeBytes != 32) {
            throw new GeneralSecurityException("Invalid AES key size: " + aesKeySizeBytes + " bytes");
        }
        if (hmacKeySizeBytes < 16) {
            throw new GeneralSecurityException("Invalid HMAC key size: " + hmacKeySizeBytes + " bytes");
        }
        if (ivSizeBytes < 12 || ivSizeBytes > 16) {
            throw new GeneralSecurityException("Invalid IV size: " + ivSizeBytes + " bytes");
        }
        // The upper bound comes from the hash. For example, a hashType whose digestSize is 32
        // accepts tags from 10 to 32, so 33 fails.
        if (tagSizeBytes < 10 || tagSizeBytes > hashType.digestSize) {
            throw new GeneralSecurityException("Invalid tag size for " + hashType + ": " + tagSizeBytes + " bytes");
        }
        return new CtrHmacParameters(this);
    }
}
