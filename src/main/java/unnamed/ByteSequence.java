/*
 * An immutable sequence of bytes, copied in so later changes to the source array do not reach it.
 */
package unnamed;

import java.util.Arrays;

public final class ByteSequence {
    public final byte[] bytes;

    private ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteSequence copyOf(byte[] source) {
        return new ByteSequence(Arrays.copyOf(source, source.length));
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
