/*
 * Crashlytics' metadata of the running session: the user id (null until one is set) and the store
 * that writes a session's metadata files.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;

public final class RolloutsHolder {
    public final RolloutsStateStore stateStore;
    public final AtomicMarkableReference<String> valueReference = new AtomicMarkableReference<>(null, false);

    public RolloutsHolder(RolloutsStateStore stateStore) {
        this.stateStore = stateStore;
    }
}
