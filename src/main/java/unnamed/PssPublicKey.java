/*
 * A RSA SSA PSS public key: its parameters, modulus, output prefix and optional key id.
 */
package unnamed;

import java.math.BigInteger;

public final class PssPublicKey {
    public final PssParams parameters;
    public final BigInteger modulus;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    public PssPublicKey(PssParams parameters, BigInteger modulus, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.modulus = modulus;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
