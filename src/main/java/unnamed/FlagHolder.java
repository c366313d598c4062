/*
 * Set when the SDK runs inside a Unity engine build.
 */
package unnamed;

public final class FlagHolder {
    public static boolean enabled;
}
