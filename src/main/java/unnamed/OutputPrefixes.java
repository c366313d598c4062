/*
 * The prefixes that keys put before their output: none, or a version byte followed by the key id
 * in four big-endian bytes (0x00 for the legacy form, 0x01 for the standard form).
 */
package unnamed;

import java.nio.ByteBuffer;

public final class OutputPrefixes {
    public static final ByteSequence EMPTY = ByteSequence.copyOf(new byte[0]);

    private OutputPrefixes() {
    }

    public static ByteSequence legacy(Integer id) {
        return withId((byte) 0, id);
    }

    public static ByteSequence standard(Integer id) {
        return withId((byte) 1, id);
    }

    private static ByteSequence withId(byte version, int id) {
        return ByteSequence.copyOf(ByteBuffer.allocate(5).put(version).putInt(id).array());
    }
}
