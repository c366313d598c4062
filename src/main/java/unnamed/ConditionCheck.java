/*
 * Whether a capture attempt may go on: it must still be the latest attempt of its counter, and
 * the snapshot manager must still allow it.
 */
package unnamed;

public final class ConditionCheck implements Action {
    public final int attempt;
    public final Counter counter;
    public final SnapshotManager store;
    public final BoolHolder finished;
    public final CachedEntry entry;
    public final long generation;

    public ConditionCheck(int attempt, Counter counter, SnapshotManager store, BoolHolder finished, CachedEntry entry, long generation) {
        this.attempt = attempt;
        this.counter = counter;
        this.store = store;
        this.finished = finished;
        this.entry = entry;
        this.generation = generation;
    }

    @Override
    public Object invoke() {
        return counter.value == attempt && SnapshotManager.canProceed(store, finished, entry, generation);
    }
}
