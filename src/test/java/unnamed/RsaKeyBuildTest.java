/*
 * Checks how TaggedHolder builds RSA SSA PKCS1 and PSS public keys. The output prefix follows from
 * the variant and the id. The builder refuses a modulus whose size differs from the parameters,
 * and an id that does not fit the variant.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigInteger;
import java.security.GeneralSecurityException;

import org.junit.Test;

public class RsaKeyBuildTest {
    /**
     * 2^2047 + 1 has a bit length of exactly 2048, matching the size in the accepted parameters.
     */
    private static final BigInteger MODULUS = BigInteger.ONE.shiftLeft(2047).add(BigInteger.ONE);

    @Test
    public void buildsKeysWithThePrefixOfTheirVariant() throws Exception {
        Pkcs1PublicKey pkcs1 = new TaggedHolder(new Pkcs1Params(2048, Pkcs1Variant.STANDARD), MODULUS, 7, (byte) 5).buildRsaSsaPkcs1Key();
        // STANDARD gives the byte 1 followed by the id 7 as four big-endian bytes.
        assertArrayEquals(new byte[] {1, 0, 0, 0, 7}, pkcs1.outputPrefix.bytes);
        assertEquals(MODULUS, pkcs1.modulus);
        PssPublicKey pss = new TaggedHolder(new PssParams(2048, PssVariant.LEGACY), MODULUS, 0x01020304, (byte) 5).buildRsaSsaPssKey();
        // LEGACY gives the byte 0 followed by 0x01020304 in big-endian order, so 0, 1, 2, 3, 4.
        assertArrayEquals(new byte[] {0, 1, 2, 3, 4}, pss.outputPrefix.bytes);
        PssPublicKey raw = new TaggedHolder(new PssParams(2048, PssVariant.NO_PREFIX), MODULUS, null, (byte) 5).buildRsaSsaPssKey();
        // NO_PREFIX with a null id gives an empty prefix.
        assertEquals(0, raw.outputPrefix.bytes.length);
    }

    @Test
    public void refusesWrongModulusSizeAndIdMismatch() {
        // A 2048-bit modulus against 3072 in the parameters, CRUNCHY without an id, and NO_PREFIX
        // with id 9 are all refused.
        assertThrows(GeneralSecurityException.class, () -> new TaggedHolder(new Pkcs1Params(3072, Pkcs1Variant.NO_PREFIX), MODULUS, null, (byte) 5).buildRsaSsaPkcs1Key());
        assertThrows(GeneralSecurityException.class, () -> new TaggedHolder(new Pkcs1Params(2048, Pkcs1Variant.CRUNCHY), MODULUS, null, (byte) 5).buildRsaSsaPkcs1Key());
        assertThrows(GeneralSecurityException.class, () -> new TaggedHolder(new PssParams(2048, PssVariant.NO_PREFIX), MODULUS, 9, (byte) 5).buildRsaSsaPssKey());
    }

    @Test
    public void refusesNonPrintableTypeUrl() {
        // A type URL that contains a space must be refused.
        assertThrows(GeneralSecurityException.class, () -> TaggedHolder.fromPrintableAscii("type.googleapis.com/a b", PrefixChoice.PREFIX_RAW, null));
    }
}
