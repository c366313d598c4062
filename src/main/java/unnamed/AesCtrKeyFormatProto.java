/*
 * Tink AesCtrKeyFormat message: params = 1, key_size = 2.
 */
package unnamed;

public final class AesCtrKeyFormatProto extends GeneratedMessageLite {
    private AesCtrParamsProto params;
    private int keySize;

    public static BaseNode newBuilder() {
        return new BaseNode(new AesCtrKeyFormatProto());
    }

    public AesCtrParamsProto getParams() {
        return params != null ? params : new AesCtrParamsProto();
    }

    public void setParams(AesCtrParamsProto params) {
        this.params = params;
    }

    public int getKeySize() {
        return keySize;
    }

    public void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    @Override
    void writeFields(EncoderContext out) {
        // params is passed as stored and may be null; getParams substitutes an empty message only
        // when it is read.
        out.writeMessage(1, params);
        out.writeVarint(2, keySize);
    }

    @Override
    void readField(int number, Object value) throws ProtoParseException {
        if (number == 1) {
            // Field 1 arrives as raw bytes and is parsed into a new AesCtrParamsProto, so a
            // repeated field 1 replaces the earlier params instead of merging with them.
            params = new AesCtrParamsProto().mergeFrom((ByteBlob) value);
        } else if (number == 2) {
            // Varints come in as Long; intValue keeps the low 32 bits, so a key size of 32 stays
            // 32. Other field numbers are ignored.
            keySize = ((Long) value).intValue();
        }
    }
}
