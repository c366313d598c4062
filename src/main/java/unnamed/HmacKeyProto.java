/*
 * Tink HmacKey message: version = 1, params = 2, key_value = 3.
 */
package unnamed;

/**
 * Holds an HMAC key's version, parameters and raw key bytes; writeFields emits them as protobuf
 * fields and readField takes them back from the mergeFrom loop.
 */
public final class HmacKeyProto extends GeneratedMessageLite {
    private int version;
    private HmacParamsProto params;
    /**
     * Starts as an empty blob, so getKeyValue returns no bytes rather than null before a key is
     * set or read.
     */
    private ByteBlob keyValue = new ByteBlob(new byte[0]);

    public static BaseNode newBuilder() {
        return new BaseNode(new HmacKeyProto());
    }

    public int getVersion() {
        return version;
    }

    public HmacParamsProto getParams() {
        return params != null ? params : new HmacParamsProto();
    }

    public void setParams(HmacParamsProto params) {
        this.params = params;
    }

    public ByteBlob getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(ByteBlob keyValue) {
        this.keyValue = keyValue;
    }

    @Override
    void writeFields(EncoderContext out) {
        out.writeVarint(1, version);
        out.writeMessage(2, params);
        out.writeBytes(3, keyValue);
    }

    @Override
    void readField(int number, Object value) throws ProtoParseException {
        if (number == 1) {
            // A varint arrives as a Long, and intValue keeps only its low 32 bits.
            version = ((Long) value).intValue();
        } else if (number == 2) {
            params = new HmacParamsProto().mergeFrom((ByteBlob) value);
        } else if (number == 3) {
            // The blob is stored as given, and mergeFrom has already copied its range out of the
            // input with Arrays.copyOfRange.
            keyValue = (ByteBlob) value;
        }
    }
}
