/*
 * The listener that MultiTypeCallback's (ContextHolder, ContextListener, byte) constructor keeps
 * as its payload; nothing is called on it.
 */
package unnamed;

public interface ContextListener {
}
