/*
 * A named detail of the app or device, reported with the library versions.
 */
package unnamed;

public final class DeviceInfoResult {
    public final String name;
    public final String value;

    public DeviceInfoResult(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
