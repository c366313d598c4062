/*
 * The day or night state worked out for the device's location.
 */
package unnamed;

public final class DaylightState {
}
