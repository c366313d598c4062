/*
 * Observes an owner's lifecycle; the byte kind names what it watches for.
 */
package unnamed;

public final class OwnerLifecycleObserver {
    public final LifecycleHost owner;
    public final byte kind;

    public OwnerLifecycleObserver(LifecycleHost owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
