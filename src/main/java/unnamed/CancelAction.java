/*
 * Work a pending capture entry runs once when it is cancelled.
 */
package unnamed;

public interface CancelAction {
    Object invoke();
}
