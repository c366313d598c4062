/*
 * Tink AesCtrParams message: iv_size = 1.
 */
package unnamed;

public final class AesCtrParamsProto extends GeneratedMessageLite {
    private int ivSize;

    public static BaseNode newBuilder() {
        return new BaseNode(new AesCtrParamsProto());
    }

    public int getIvSize() {
        return ivSize;
    }

    public void setIvSize(int ivSize) {
        this.ivSize = ivSize;
    }

    @Override
    void writeFields(EncoderContext out) {
        // The int is written as a varint under field 1; an iv size of 16 goes out as field 1 with
        // value 16.
        out.writeVarint(1, ivSize);
    }

    @Override
    void readField(int number, Object value) {
        if (number == 1) {
            // Any field number other than 1 is dropped; the Long is narrowed to an int.
            ivSize = ((Long) value).intValue();
        }
    }
}
