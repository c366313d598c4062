/*
 * Something with a lifecycle that observers can be added to.
 */
package unnamed;

public interface LifecycleHost {
    Registry getLifecycle();

    interface Registry {
        void addObserver(OwnerLifecycleObserver observer);
    }
}
