/*
 * A statement shared by the callers of one database: the first acquire compiles it, later ones
 * reuse it while nobody holds it, and a caller that finds it held gets a fresh one. release frees
 * the shared statement for the next caller.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PooledStatement {
    public final WorkDatabase_Impl database;
    private final AtomicBoolean held = new AtomicBoolean(false);
    private StatementHandle shared;

    protected PooledStatement(WorkDatabase_Impl database) {
        this.database = database;
    }

    protected abstract String createQuery();

    public StatementHandle acquire() {
        if (!held.compareAndSet(false, true)) {
            return compile();
        }
        if (shared == null) {
            shared = compile();
        }
        return shared;
    }

    public void release(StatementHandle statement) {
        if (statement == shared) {
            held.set(false);
        }
    }

    private StatementHandle compile() {
        return new StatementHandle(database.compileStatement(createQuery()));
    }
}
