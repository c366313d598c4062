/*
 * Builds a CtrHmacKey; the key bytes must match the parameters' sizes, and an id is required
 * exactly when the variant adds an output prefix.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyBuilder {
    public CtrHmacParameters parameters;
    public ValueHolder aesKeyBytes;
    public ValueHolder hmacKeyBytes;
    public Integer idRequirement;

    public CtrHmacKey build() throws GeneralSecurityException {
        // All three must be set. A null idRequirement is allowed and checked against the variant
        // below.
        if (parameters == null || aesKeyBytes == null || hmacKeyBytes == null) {
            throw new GeneralSecurityException("Cannot build without parameters and key material");
        }
        // Lengths are compared after toByteArray. For example, aesKeySizeBytes 16 with 32 given
        // bytes fails here before the HMAC size is looked at.
        if (((ByteSequence) aesKeyBytes.value).toByteArray().length != parameters.aesKeySizeBytes) {
            throw new GeneralSecurityException("AES key size mismatch");
        }
        if (((ByteSequence) hmacKeyBytes.value).toByteArray().length != parameters.hmacKeySizeBytes) {
            throw new GeneralSecurityException("HMAC key size mismatch");
        }
        // Only VARIANT_NO_PREFIX needs a null id, and every other variant needs a non-null one.
        // VARIANT_NO_PREFIX with id 5 fails, and so does a prefixed variant with no id.
        if ((parameters.variant != PrefixChoice.VARIANT_NO_PREFIX) != (idRequirement != null)) {
            throw new GeneralSecurityException("ID requirement does not match the variant " + parameters.variant);
        }
        // The key is reached only after every check passes, and the first failing check decides
        // the message.
        return new CtrHmacKey(parameters, aesKeyBytes, hmacKeyBytes, idRequirement);
    }
}
