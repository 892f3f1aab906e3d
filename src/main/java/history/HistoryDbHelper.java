package history;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The browser history: table visited_pages(title, link, time), one row per link, newest time last
 * written. The home screen reads it ORDER BY time DESC.
 */
public class HistoryDbHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public HistoryDbHelper(Context context) {
        super(context, "history.db", null, 1);
        // The database opens in the constructor, so onCreate runs here on first use, on the
        // caller's thread.
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE visited_pages (title TEXT, link TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Records a visit: the link's older row goes, a new one with the current time comes. */
    public void addPage(String title, String link) {
        // Deleting first keeps one row per link, and a revisit moves that link to the top of the
        // time-ordered list.
        database.delete("visited_pages", "link = ?", new String[]{link});
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("link", link);
        values.put("time", System.currentTimeMillis());
        database.insert("visited_pages", null, values);
    }
}
