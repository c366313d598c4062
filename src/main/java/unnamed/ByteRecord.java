/*
 * One stored record: its bytes.
 */
package unnamed;

public final class ByteRecord {
    private final byte[] bytes;

    public ByteRecord(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
