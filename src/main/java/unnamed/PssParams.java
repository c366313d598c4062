/*
 * Parameters of RSA SSA PSS keys: the modulus size in bits and the prefix variant. Every variant but
 * NO_PREFIX needs a key id.
 */
package unnamed;

public final class PssParams {
    public final int modulusSizeBits;
    public final PssVariant variant;

    public PssParams(int modulusSizeBits, PssVariant variant) {
        this.modulusSizeBits = modulusSizeBits;
        this.variant = variant;
    }

    public boolean hasIdRequirement() {
        return variant != PssVariant.NO_PREFIX;
    }
}
