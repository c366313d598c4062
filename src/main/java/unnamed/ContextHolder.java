/*
 * The first parameter type of MultiTypeCallback's (ContextHolder, ContextListener, byte)
 * constructor, which keeps nothing of it.
 */
package unnamed;

public final class ContextHolder {
}
