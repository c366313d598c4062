/*
 * Is passed each event of the state it listens to.
 */
package unnamed;

public interface StateListener {
    void forwardEvent(Event event);
}
