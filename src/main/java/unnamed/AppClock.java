/*
 * The analytics controller's clock. The session code reads the system clocks itself and only
 * checks that the controller has one.
 */
package unnamed;

public final class AppClock {
}
