/*
 * A part of the measurement controller: it keeps the controller it belongs to in host, so a
 * callback that holds the part can reach the controller's log, prefs and recorder.
 */
package unnamed;

public class ControllerHolder {
    public final Object host;

    public ControllerHolder(Object host) {
        this.host = host;
    }
}
