/*
 * Tink AesCtrHmacAeadKeyFormat message: aes_ctr_key_format = 1, hmac_key_format = 2.
 */
package unnamed;

/**
 * Holds an AES-CTR key format and an HMAC key format as fields 1 and 2 of one message. readField
 * decodes a field 1 or 2 value, given as bytes, into a new nested message that replaces any
 * earlier one, and ignores other numbers. writeFields writes field 1 before field 2, and
 * EncoderContext leaves out a field that is null. A getter on an unset field returns a new empty
 * message rather than null, without storing it.
 */
public final class CtrHmacKeyFormatProto extends GeneratedMessageLite {
    private AesCtrKeyFormatProto aesCtrKeyFormat;
    private HmacKeyFormatProto hmacKeyFormat;

    public static BaseNode newBuilder() {
        return new BaseNode(new CtrHmacKeyFormatProto());
    }

    public static CtrHmacKeyFormatProto parseFrom(ByteBlob data, ParseRegistry registry) throws ProtoParseException {
        return new CtrHmacKeyFormatProto().mergeFrom(data);
    }

    public AesCtrKeyFormatProto getAesCtrKeyFormat() {
        return aesCtrKeyFormat != null ? aesCtrKeyFormat : new AesCtrKeyFormatProto();
    }

    public void setAesCtrKeyFormat(AesCtrKeyFormatProto aesCtrKeyFormat) {
        this.aesCtrKeyFormat = aesCtrKeyFormat;
    }

    public HmacKeyFormatProto getHmacKeyFormat() {
        return hmacKeyFormat != null ? hmacKeyFormat : new HmacKeyFormatProto();
    }

    public void setHmacKeyFormat(HmacKeyFormatProto hmacKeyFormat) {
        this.hmacKeyFormat = hmacKeyFormat;
    }

    @Override
    void writeFields(EncoderContext out) {
        out.writeMessage(1, aesCtrKeyFormat);
        out.writeMessage(2, hmacKeyFormat);
    }

    @Override
    void readField(int number, Object value) throws ProtoParseException {
        if (number == 1) {
            aesCtrKeyFormat = new AesCtrKeyFormatProto().mergeFrom((ByteBlob) value);
        } else if (number == 2) {
            hmacKeyFormat = new HmacKeyFormatProto().mergeFrom((ByteBlob) value);
        }
    }
}
