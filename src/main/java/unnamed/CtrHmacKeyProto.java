/*
 * Tink AesCtrHmacAeadKey message: version = 1, aes_ctr_key = 2, hmac_key = 3.
 */
package unnamed;

/**
 * Holds a key version, an AES-CTR key and an HMAC key as fields 1 to 3 of one message. readField
 * takes field 1 as a Long varint and keeps its low 32 bits as an int. It decodes fields 2 and 3,
 * given as bytes, into new nested messages and ignores other numbers. writeFields writes in
 * field-number order, and EncoderContext leaves out a version of 0 or a null key. An unset key's
 * getter returns a new empty message, not null.
 */
public final class CtrHmacKeyProto extends GeneratedMessageLite {
    private int version;
    private AesCtrKeyProto aesCtrKey;
    private HmacKeyProto hmacKey;

    public static BaseNode newBuilder() {
        return new BaseNode(new CtrHmacKeyProto());
    }

    public static CtrHmacKeyProto parseFrom(ByteBlob data, ParseRegistry registry) throws ProtoParseException {
        return new CtrHmacKeyProto().mergeFrom(data);
    }

    public int getVersion() {
        return version;
    }

    public AesCtrKeyProto getAesCtrKey() {
        return aesCtrKey != null ? aesCtrKey : new AesCtrKeyProto();
    }

    public void setAesCtrKey(AesCtrKeyProto aesCtrKey) {
        this.aesCtrKey = aesCtrKey;
    }

    public HmacKeyProto getHmacKey() {
        return hmacKey != null ? hmacKey : new HmacKeyProto();
    }

    public void setHmacKey(HmacKeyProto hmacKey) {
        this.hmacKey = hmacKey;
    }

    @Override
    void writeFields(EncoderContext out) {
        out.writeVarint(1, version);
        out.writeMessage(2, aesCtrKey);
        out.writeMessage(3, hmacKey);
    }

    @Override
    void readField(int number, Object value) throws ProtoParseException {
        if (number == 1) {
            version = ((Long) value).intValue();
        } else if (number == 2) {
            aesCtrKey = new AesCtrKeyProto().mergeFrom((ByteBlob) value);
        } else if (number == 3) {
            hmacKey = new HmacKeyProto().mergeFrom((ByteBlob) value);
        }
    }
}
