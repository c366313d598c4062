/*
 * Tink's HMAC hash choices, each with its digest size (the largest tag it allows), and the key
 * material type that AES-CTR-HMAC-AEAD keys are serialized with.
 */
package unnamed;

public enum HashChoice {
    SHA1(20),
    SHA224(28),
    SHA256(32),
    SHA384(48),
    SHA512(64),
    KEY_MATERIAL(0);

    public final int digestSize;

    HashChoice(int digestSize) {
        this.digestSize = digestSize;
    }
}
