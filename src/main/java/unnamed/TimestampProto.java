/*
 * Protobuf Timestamp message: seconds and nanos since the Unix epoch.
 */
package unnamed;

public final class TimestampProto extends GeneratedMessageLite {
    private long seconds;
    private int nanos;

    public static BaseNode newBuilder() {
        return new BaseNode(new TimestampProto());
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public void setNanos(int nanos) {
        this.nanos = nanos;
    }
}
