/*
 * The lock that guards a dependency's state.
 */
package unnamed;

public interface StateMachine {
}
