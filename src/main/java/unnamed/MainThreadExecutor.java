/*
 * Runs tasks on the main thread through the Handler of a kind-17 TaggedHolder (kind 1, the only
 * kind built).
 */
package unnamed;

import android.os.Handler;

public final class MainThreadExecutor implements TaskExecutor {
    private final TaggedHolder owner;
    public final byte kind;

    public MainThreadExecutor(TaggedHolder owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) owner.secondary).post(command);
    }
}
