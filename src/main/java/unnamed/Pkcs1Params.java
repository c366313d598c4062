/*
 * Parameters of RSA SSA PKCS1 keys: the modulus size in bits and the prefix variant. Every variant but
 * NO_PREFIX needs a key id.
 */
package unnamed;

public final class Pkcs1Params {
    public final int modulusSizeBits;
    public final Pkcs1Variant variant;

    public Pkcs1Params(int modulusSizeBits, Pkcs1Variant variant) {
        this.modulusSizeBits = modulusSizeBits;
        this.variant = variant;
    }

    public boolean hasIdRequirement() {
        return variant != Pkcs1Variant.NO_PREFIX;
    }
}
