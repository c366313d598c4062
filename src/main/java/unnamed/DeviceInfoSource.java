/*
 * Names which detail of the app or device a version component reports (CallbackAdapter.resolve):
 * 10 target SDK, 11 minimum SDK, 12 form factor, any other the installer.
 */
package unnamed;

public final class DeviceInfoSource {
    public final byte kind;

    public DeviceInfoSource(byte kind) {
        this.kind = kind;
    }
}
