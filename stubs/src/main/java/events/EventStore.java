// Stand-in for Firebase DataTransport's SQLiteEventStore, with the members MultiCallback reaches:
// its Function (Operation), the id of a transport context and the database.
package events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import v4.EventContext;

public class EventStore {
    public final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database) {
        this.database = database;
    }

    public interface Operation {
        Object apply(Object input);
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public Long getContextId(SQLiteDatabase db, EventContext context) {
        // Matches only backend_name; DataTransport also matches priority and extras.
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ?",
                new String[]{context.backendName}, null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }
}
