/*
 * What must hold before work runs: a network type (1 is any connected network) and the charging,
 * idle, battery, storage and content-URI conditions. NONE asks for nothing but a network.
 */
package unnamed;

public final class JobConstraints {
    public static final JobConstraints NONE = new JobConstraints(1);
    public int networkType;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    public long contentTriggerUpdateDelay = -1L;
    public long contentTriggerMaxDelay = -1L;
    public ContentUriTriggers contentUriTriggers = new ContentUriTriggers();

    public JobConstraints(int networkType) {
        this.networkType = networkType;
    }
}
