/*
 * The transport event store, kept in SQLite. It is also the transport's guard: runCriticalSection
 * runs work in one transaction. Events are stored per destination (persist); loadBatch fills one
 * batch for a destination, then from its other priorities, with each event's metadata
 * (CallbackAdapter kind 12); markFailed adds to the dropped count of a log source and reason.
 * Deleting sent events is the uploader's (TaskHolder) work through CallbackAdapter kind 15.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EventStore {
    public final QueryLimits limits;
    public final StoreSchema schema;

    // The clocks and the store's name are taken as the runtime hands them: events carry their
    // own times and the schema names the database.
    public EventStore(PrimaryClock wallClock, SecondaryClock uptimeClock, QueryLimits limits, StoreSchema schema, StoreName name) {
        this.limits = limits;
        this.schema = schema;
    }

    public SQLiteDatabase database() {
        return schema.getWritableDatabase();
    }

    // Runs the section in a transaction that commits only when it returns normally.
    public Object runCriticalSection(GuardedSection section) {
        SQLiteDatabase db = database();
        db.beginTransaction();
        try {
            Object result = section.execute();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    // Stores an event with its metadata; callers run it inside a critical section.
    public long persist(EventContext context, EventSnapshot event) {
        SQLiteDatabase db = database();
        ContentValues values = new ContentValues();
        values.put("context_id", contextId(db, context));
        values.put("transport_name", event.transportName);
        values.put("timestamp_ms", event.eventMillis);
        values.put("uptime_ms", event.uptimeMillis);
        values.put("payload", event.payload);
        long id = db.insertOrThrow("events", null, values);
        for (Map.Entry<String, String> entry : event.metadata.entrySet()) {
            ContentValues row = new ContentValues();
            row.put("event_id", id);
            row.put("name", entry.getKey());
            row.put("value", entry.getValue());
            db.insertOrThrow("event_metadata", null, row);
        }
        return id;
    }

    @SuppressWarnings("unchecked")
    public List<EventRecord> loadBatch(EventContext context) {
        return (List<EventRecord>) runCriticalSection(() -> new CallbackAdapter(this, context, (byte) 12).apply(database()));
    }

    // The oldest events stored for exactly this destination and priority, at most limit of them.
    public List<EventRecord> queryRecords(SQLiteDatabase db, EventContext context, int limit) {
        List<EventRecord> records = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT e._id, e.transport_name, e.payload, e.timestamp_ms, e.uptime_ms FROM events e"
                + " JOIN transport_contexts c ON e.context_id = c._id WHERE c.backend_name = ? AND c.priority = ? ORDER BY e._id LIMIT ?",
                new String[]{context.backendName, String.valueOf(context.type.ordinal()), String.valueOf(limit)})) {
            while (cursor.moveToNext()) {
                EventSnapshot event = new EventSnapshot(cursor.getString(1), cursor.getBlob(2), cursor.getLong(3), cursor.getLong(4), Map.of());
                records.add(new EventRecord(cursor.getLong(0), context, event));
            }
        }
        return records;
    }

    // "(4,9,12)", the id list of an IN clause.
    public static String joinIds(Iterable<Long> ids) {
        StringBuilder builder = new StringBuilder("(");
        for (Long id : ids) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(id.longValue());
        }
        return builder.append(')').toString();
    }

    // Adds count to the dropped count of a log source and reason; callers run it inside a
    // critical section.
    public void markFailed(long count, ErrorCode reason, String logSource) {
        SQLiteDatabase db = database();
        long stored = 0;
        try (Cursor cursor = db.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                new String[]{logSource, String.valueOf(reason.number)})) {
            if (cursor.moveToFirst()) {
                stored = cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put("log_source", logSource);
        values.put("reason", reason.number);
        values.put("events_dropped_count", stored + count);
        db.insertWithOnConflict("log_event_dropped", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static long contextId(SQLiteDatabase db, EventContext context) {
        String[] key = {context.backendName, String.valueOf(context.type.ordinal())};
        try (Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?", key)) {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put("backend_name", context.backendName);
        values.put("priority", context.type.ordinal());
        return db.insertOrThrow("transport_contexts", null, values);
    }
}
