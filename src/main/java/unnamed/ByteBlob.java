/*
 * Immutable byte string of a protobuf message: bytes fields and serialized messages.
 */
package unnamed;

import java.util.Arrays;

public final class ByteBlob {
    final byte[] bytes;

    ByteBlob(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteBlob copyFrom(byte[] bytes, int offset, int size) {
        return new ByteBlob(Arrays.copyOfRange(bytes, offset, offset + size));
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
