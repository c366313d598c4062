/*
 * Tink HmacKeyFormat message: params = 1, key_size = 2, version = 3.
 */
package unnamed;

/**
 * Holds an HMAC key format's parameters, key size and version; writeFields emits them as protobuf
 * fields and readField takes them back one at a time from the mergeFrom loop of
 * GeneratedMessageLite.
 */
public final class HmacKeyFormatProto extends GeneratedMessageLite {
    private HmacParamsProto params;
    private int keySize;
    private int version;

    public static BaseNode newBuilder() {
        return new BaseNode(new HmacKeyFormatProto());
    }

    public HmacParamsProto getParams() {
        // If params was never set or read, a new empty HmacParamsProto is returned, so callers
        // never see null, but changes made to that object are not kept.
        return params != null ? params : new HmacParamsProto();
    }

    public void setParams(HmacParamsProto params) {
        this.params = params;
    }

    public int getKeySize() {
        return keySize;
    }

    public void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    public int getVersion() {
        return version;
    }

    @Override
    void writeFields(EncoderContext out) {
        out.writeMessage(1, params);
        out.writeVarint(2, keySize);
        out.writeVarint(3, version);
    }

    @Override
    void readField(int number, Object value) throws ProtoParseException {
        if (number == 1) {
            // A nested message arrives as a ByteBlob and is parsed into a fresh HmacParamsProto; a
            // varint here fails the cast, and mergeFrom reports that as the wrong wire type.
            params = new HmacParamsProto().mergeFrom((ByteBlob) value);
        } else if (number == 2) {
            keySize = ((Long) value).intValue();
        } else if (number == 3) {
            version = ((Long) value).intValue();
        }
    }
}
