/*
 * Writes protobuf wire form into a growing buffer. Messages write their fields through it, and
 * object encoders add a message-valued field under the number that the field's FieldTag gives.
 * Fields holding their default value (0, empty, null) are left out.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class EncoderContext {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public EncoderContext add(FieldSpec field, Object value) {
        writeMessage(((FieldTag) field.properties.get(FieldTag.class)).tag(), (GeneratedMessageLite) value);
        return this;
    }

    void writeVarint(int number, long value) {
        if (value != 0) {
            varint((long) number << 3);
            varint(value);
        }
    }

    void writeBytes(int number, ByteBlob value) {
        if (value != null && value.size() > 0) {
            varint((long) number << 3 | 2);
            varint(value.size());
            out.write(value.bytes, 0, value.size());
        }
    }

    void writeMessage(int number, GeneratedMessageLite message) {
        if (message != null) {
            ByteBlob bytes = message.toByteString();
            varint((long) number << 3 | 2);
            varint(bytes.size());
            out.write(bytes.bytes, 0, bytes.size());
        }
    }

    private void varint(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    public ByteBlob toByteBlob() {
        return new ByteBlob(out.toByteArray());
    }
}
