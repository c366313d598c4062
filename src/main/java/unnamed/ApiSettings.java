/*
 * Settings of a games API client; DEFAULT is the one the games manager uses.
 */
package unnamed;

public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}
