/*
 * Checks AesCtrHmacAeadSerialization, which turns AES-CTR plus HMAC keys and parameters into a
 * type URL, an output prefix and protobuf bytes, and back again. One test round-trips a full key.
 * Another pins the exact parameter bytes, parses them back, and shows that a LEGACY prefix is read
 * as the CRUNCHY variant. A third feeds in wrong type URLs, nonzero version fields and truncated
 * bytes to see which exception and message come out. The helpers build parameters through the
 * builder and wrap raw bytes as a serialized key with the RAW prefix and no id.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.security.GeneralSecurityException;

import org.junit.Test;

public class AesCtrHmacAeadSerializationTest {
    private static final String URL = "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";

    /**
     * Sizes go through setters and the hash and variant through fields; any
     * GeneralSecurityException from build is passed on to the caller.
     */
    private static CtrHmacParameters parameters(int aes, int hmac, int iv, int tag, HashChoice hash, PrefixChoice variant)
            throws GeneralSecurityException {
        ParametersBuilder builder = CtrHmacParameters.builder();
        builder.setAesKeySizeBytes(aes);
        builder.setHmacKeySizeBytes(hmac);
        builder.setIvSizeBytes(iv);
        builder.setTagSizeBytes(tag);
        builder.hashType = hash;
        builder.variant = variant;
        return builder.build();
    }

    /**
     * Fills the array with bytes counting up from first, wrapping as the byte cast does; for
     * example bytes(3, 1) is 1, 2, 3. The AES and HMAC keys use different starts, so swapping them
     * would fail the comparison.
     */
    private static byte[] bytes(int size, int first) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            b[i] = (byte) (first + i);
        }
        return b;
    }

    /**
     * Wraps arbitrary bytes as a serialized key under url with KEY_MATERIAL, the RAW prefix and a
     * null id requirement, so tests can hand parseKey malformed input.
     */
    private static RemoteEngineProxy serialized(String url, byte[] value) throws GeneralSecurityException {
        return RemoteEngineProxy.create(url, ByteBlob.copyFrom(value, 0, value.length), HashChoice.KEY_MATERIAL,
                PrefixChoice.PREFIX_RAW, null);
    }

    @Test
    public void keyRoundTripKeepsKeyBytesSizesHashVariantAndId() throws Exception {
        KeyBuilder builder = new KeyBuilder();
        builder.parameters = parameters(32, 32, 16, 16, HashChoice.SHA512, PrefixChoice.VARIANT_TINK);
        builder.aesKeyBytes = new ValueHolder(ByteSequence.copyOf(bytes(32, 1)));
        builder.hmacKeyBytes = new ValueHolder(ByteSequence.copyOf(bytes(32, 100)));
        // This id requirement is paired with the TINK variant and must come back as 77 after the
        // round trip.
        builder.idRequirement = 77;

        RemoteEngineProxy proto = AesCtrHmacAeadSerialization.serializeKey(builder.build());
        assertEquals(URL, proto.typeUrl);
        // The TINK variant travels as the TINK output prefix on the serialized key, and parsing
        // turns it back into VARIANT_TINK.
        assertEquals(PrefixChoice.PREFIX_TINK, proto.outputPrefix);

        CtrHmacKey key = AesCtrHmacAeadSerialization.parseKey(proto);
        CtrHmacParameters p = key.parameters;
        assertEquals(32, p.aesKeySizeBytes);
        assertEquals(32, p.hmacKeySizeBytes);
        assertEquals(16, p.ivSizeBytes);
        assertEquals(16, p.tagSizeBytes);
        assertEquals(HashChoice.SHA512, p.hashType);
        assertEquals(PrefixChoice.VARIANT_TINK, p.variant);
        assertEquals(Integer.valueOf(77), key.idRequirement);
        // The key bytes are expected back as a ByteSequence; the cast fails if the holder carries
        // some other type.
        assertArrayEquals(bytes(32, 1), ((ByteSequence) key.aesKey.value).toByteArray());
        assertArrayEquals(bytes(32, 100), ((ByteSequence) key.hmacKey.value).toByteArray());
    }

    @Test
    public void parametersSerializeToProtobufWireFormAndBack() throws Exception {
        TaggedHolder proto = AesCtrHmacAeadSerialization.serializeParameters(
                parameters(16, 16, 12, 10, HashChoice.SHA1, PrefixChoice.VARIANT_NO_PREFIX));
        assertEquals(URL, proto.primary);
        // The NO_PREFIX variant is written as the RAW output prefix.
        assertEquals(PrefixChoice.PREFIX_RAW, proto.tertiary);
        // {1: {1: {1: 12}, 2: 16}, 2: {1: {1: SHA1, 2: 10}, 2: 16}}
        assertArrayEquals(new byte[]{0x0A, 6, 0x0A, 2, 0x08, 12, 0x10, 16, 0x12, 8, 0x0A, 4, 0x08, 1, 0x10, 10, 0x10, 16},
                ((ByteBlob) proto.secondary).toByteArray());

        // The HMAC key size is not re-checked here; the variant is expected back as NO_PREFIX from
        // the RAW prefix.
        CtrHmacParameters p = AesCtrHmacAeadSerialization.parseParameters(proto);
        assertEquals(16, p.aesKeySizeBytes);
        assertEquals(12, p.ivSizeBytes);
        assertEquals(10, p.tagSizeBytes);
        assertEquals(HashChoice.SHA1, p.hashType);
        assertEquals(PrefixChoice.VARIANT_NO_PREFIX, p.variant);

        TaggedHolder crunchy = AesCtrHmacAeadSerialization.serializeParameters(
                parameters(24, 20, 14, 28, HashChoice.SHA224, PrefixChoice.VARIANT_CRUNCHY));
        // Reuses the CRUNCHY bytes under the LEGACY prefix; parsing must still give CRUNCHY and
        // SHA224.
        TaggedHolder legacy = TaggedHolder.fromPrintableAscii(URL, PrefixChoice.PREFIX_LEGACY, (ByteBlob) crunchy.secondary);
        p = AesCtrHmacAeadSerialization.parseParameters(legacy);
        assertEquals(HashChoice.SHA224, p.hashType);
        assertEquals(PrefixChoice.VARIANT_CRUNCHY, p.variant);
    }

    @Test
    public void wrongTypeUrlNonZeroVersionsAndBadBytesAreRefused() throws Exception {
        // The payload is empty, so the refusal here rests on the type URL alone.
        assertThrows(IllegalArgumentException.class,
                () -> AesCtrHmacAeadSerialization.parseKey(serialized("type.googleapis.com/other", new byte[0])));
        assertThrows(IllegalArgumentException.class, () -> AesCtrHmacAeadSerialization.parseParameters(
                TaggedHolder.fromPrintableAscii("type.googleapis.com/other", PrefixChoice.PREFIX_RAW, ByteBlob.copyFrom(new byte[0], 0, 0))));

        // version = 1; aes_ctr_key {version = 1}; hmac_key {version = 1}
        String[] messages = {"Only version 0 keys are accepted", "Only version 0 keys inner AES CTR keys are accepted",
                "Only version 0 keys inner HMAC keys are accepted"};
        // Each array is matched by index with messages, so both arrays must keep the same order.
        byte[][] keys = {{0x08, 1}, {0x12, 2, 0x08, 1}, {0x1A, 2, 0x08, 1}};
        for (int i = 0; i < keys.length; i++) {
            RemoteEngineProxy proto = serialized(URL, keys[i]);
            // The exact text is asserted, so each nonzero version field must produce its own
            // message.
            assertEquals(messages[i], assertThrows(GeneralSecurityException.class,
                    () -> AesCtrHmacAeadSerialization.parseKey(proto)).getMessage());
        }
        // hmac_key_format {version = 1}
        byte[] format = {0x12, 2, 0x18, 1};
        // For parameters only the exception type is checked, not its message.
        assertThrows(GeneralSecurityException.class, () -> AesCtrHmacAeadSerialization.parseParameters(
                TaggedHolder.fromPrintableAscii(URL, PrefixChoice.PREFIX_RAW, ByteBlob.copyFrom(format, 0, format.length))));

        // A length running past the end of the input.
        assertEquals("Parsing AesCtrHmacAeadKey failed", assertThrows(GeneralSecurityException.class,
                () -> AesCtrHmacAeadSerialization.parseKey(serialized(URL, new byte[]{0x12, 5, 0x08}))).getMessage());
    }
}
