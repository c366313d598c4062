/*
 * The one-parameter deletes of the work database: kind 1 removes a WorkSpec row by id, every other
 * kind removes the SystemIdInfo row of a work spec id.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class WorkStatement extends PooledStatement {
    public final byte kind;

    public WorkStatement(WorkDatabase_Impl database, byte kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 1) {
            return "DELETE FROM workspec WHERE id=?";
        }
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
