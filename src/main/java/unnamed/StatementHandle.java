/*
 * One compiled SQLite statement handed out by a PooledStatement: parameters are bound on it, then
 * it runs as an insert or as an update/delete.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatementHandle implements BindingProgram, UpdateStatement {
    private final SupportSQLiteStatement statement;

    public StatementHandle(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }
}
