/*
 * The owner of an activity, watched through its lifecycle.
 */
package unnamed;

public interface ActivityOwner extends LifecycleHost {
}
