/*
 * Inserts SystemIdInfo rows through a shared statement, replacing the row of the same work spec id.
 * Kind 2 is the only kind built.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class RowInserter extends PooledStatement {
    public RowInserter(WorkDatabase_Impl database, byte kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    public void insert(SystemIdInfo info) {
        StatementHandle statement = acquire();
        try {
            if (info.workSpecId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, info.workSpecId);
            }
            statement.bindLong(2, info.systemId);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
