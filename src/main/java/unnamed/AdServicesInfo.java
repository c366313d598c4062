/*
 * The AdServices extension version, read once when the class is first used.
 */
package unnamed;

public final class AdServicesInfo {
    public static final int version = SdkExtensionInfo.adServicesVersion();
}
