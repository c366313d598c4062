/*
 * A RSA SSA PKCS1 public key: its parameters, modulus, output prefix and optional key id.
 */
package unnamed;

import java.math.BigInteger;

public final class Pkcs1PublicKey {
    public final Pkcs1Params parameters;
    public final BigInteger modulus;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    public Pkcs1PublicKey(Pkcs1Params parameters, BigInteger modulus, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.modulus = modulus;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
