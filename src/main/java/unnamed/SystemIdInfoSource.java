/*
 * Reads and writes the system job ids stored for work specs.
 */
package unnamed;

public interface SystemIdInfoSource {
    SystemIdInfo getSystemIdInfo(String workId);

    void insertSystemIdInfo(SystemIdInfo systemIdInfo);

    void deleteSystemIdInfoById(String id);
}
