/*
 * A row of the SystemIdInfo table: the system job id assigned to a work spec.
 */
package unnamed;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int systemId;

    public SystemIdInfo(String workSpecId, int systemId) {
        this.workSpecId = workSpecId;
        this.systemId = systemId;
    }
}
