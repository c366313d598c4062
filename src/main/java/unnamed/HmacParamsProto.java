/*
 * Tink HmacParams message: hash = 1 (a HashType number), tag_size = 2.
 */
package unnamed;

public final class HmacParamsProto extends GeneratedMessageLite {
    private int hash;
    private int tagSize;

    public static BaseNode newBuilder() {
        return new BaseNode(new HmacParamsProto());
    }

    public ProtoHashType getHash() {
        // The stored number goes through ProtoHashType.forNumber on every call, so setHash and
        // readField only ever keep the number.
        return ProtoHashType.forNumber(hash);
    }

    public void setHash(ProtoHashType hash) {
        this.hash = hash.getNumber();
    }

    public int getTagSize() {
        return tagSize;
    }

    public void setTagSize(int tagSize) {
        this.tagSize = tagSize;
    }

    @Override
    void writeFields(EncoderContext out) {
        // Field 1 is written before field 2, both as varints, with the hash as its enum number.
        out.writeVarint(1, hash);
        out.writeVarint(2, tagSize);
    }

    @Override
    void readField(int number, Object value) {
        if (number == 1) {
            // Varint values arrive as Long and are narrowed with intValue. Field numbers other
            // than 1 and 2 are ignored.
            hash = ((Long) value).intValue();
        } else if (number == 2) {
            tagSize = ((Long) value).intValue();
        }
    }
}
