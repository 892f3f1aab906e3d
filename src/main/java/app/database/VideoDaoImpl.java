/*
 * Implements VideoDao over a RoomDatabase by binding SQL statements to VideoItem fields. Writes go
 * through three entity adapters (insert-or-replace, delete by mediaid, update by mediaid) or three
 * reusable single-statement deletes. Each write is wrapped in a transaction that commits only when
 * setTransactionSuccessful runs before endTransaction. Reads acquire a RoomSQLiteQuery, bind
 * arguments in order from index 1, and map rows through __entityFromCursor or __queryBoolean; in
 * every read the cursor is closed and the query released in finally. Bind positions must stay in
 * step with the column order in each SQL string.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import model.VideoItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDaoImpl implements VideoDao {
  // The database that every adapter and shared statement here is bound to; it also supplies the
  // transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoItem> __insertionAdapterOfVideoItem;

  private final EntityDeletionOrUpdateAdapter<VideoItem> __deletionAdapterOfVideoItem;

  private final EntityDeletionOrUpdateAdapter<VideoItem> __updateAdapterOfVideoItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPath;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAt;

  public VideoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The column list order (mediaid, url, name, duration, resuolation, size, date, favourite)
    // fixes bind indexes 1 to 8 below; adding a column means changing both the list and the binds.
    this.__insertionAdapterOfVideoItem = new EntityInsertionAdapter<VideoItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `VIDEO` (`mediaid`,`url`,`name`,`duration`,`resuolation`,`size`,`date`,`favourite`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoItem value) {
        // mediaid is bound straight from the int id, so it needs no null branch.
        stmt.bindLong(1, value.id);
        // Each text field takes a null branch so that a missing value is stored as SQL NULL
        // instead of passing null to bindString.
        if (value.url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.url);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.duration == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.duration);
        }
        if (value.resolution == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.resolution);
        }
        if (value.size == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.size);
        }
        if (value.date == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.date);
        }
        // favourite is stored as 1 or 0; __entityFromCursor reads any non-zero value back as true.
        final int _tmp = value.favourite ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    // Deletion matches on mediaid alone, so the other fields of the passed item may differ from
    // the stored row.
    this.__deletionAdapterOfVideoItem = new EntityDeletionOrUpdateAdapter<VideoItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `VIDEO` WHERE `mediaid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoItem value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfVideoItem = new EntityDeletionOrUpdateAdapter<VideoItem>(__db) {
      @Override
      public String createQuery() {
        // Under UPDATE OR ABORT, a constraint conflict fails the statement. Indexes 1 and 9 both
        // receive value.id, so a row is rewritten in place and keeps its mediaid.
        return "UPDATE OR ABORT `VIDEO` SET `mediaid` = ?,`url` = ?,`name` = ?,`duration` = ?,`resuolation` = ?,`size` = ?,`date` = ?,`favourite` = ? WHERE `mediaid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoItem value) {
        stmt.bindLong(1, value.id);
        if (value.url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.url);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.duration == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.duration);
        }
        if (value.resolution == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.resolution);
        }
        if (value.size == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.size);
        }
        if (value.date == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.date);
        }
        final int _tmp = value.favourite ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // The WHERE key: the row to overwrite is found by the item's own id.
        stmt.bindLong(9, value.id);
      }
    };
    // Shared statements are compiled once and reused. acquire hands out the cached statement when
    // it is free, and release gives it back, so every use releases it in finally.
    this.__preparedStmtOfDeleteByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VIDEO WHERE url = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VIDEO WHERE mediaid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VIDEO WHERE mediaid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final VideoItem video) {
    // Room's check that this blocking call is not made inside a suspending transaction; the
    // begin/commit pair below then makes the insert apply fully or not at all.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoItem.insert(video);
      // If the insert throws, this line is skipped and endTransaction rolls back instead of
      // committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VideoItem video) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored, so deleting a video that is not stored does nothing
      // and raises no error.
      __deletionAdapterOfVideoItem.handle(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<VideoItem> videos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are written in one transaction, so a failure on any item rolls back the whole
      // list.
      __updateAdapterOfVideoItem.handleMultiple(videos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPath(final String path) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts; the statement goes back to the cache in
    // finally even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPath.acquire();
    int _argIndex = 1;
    // A null path binds NULL, and url = NULL is never true in SQL, so nothing is deleted.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is not reused while its transaction is
      // still open.
      __preparedStmtOfDeleteByPath.release(_stmt);
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binds the int id directly as the single placeholder.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAt(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAt.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAt.release(_stmt);
    }
  }

  @Override
  public List<VideoItem> getAllVideos() {
    final String _sql = "SELECT * FROM VIDEO";
    // The second argument is the number of ? placeholders, which is zero here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, not copied, and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<VideoItem> _result = new ArrayList<VideoItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean existsById(final int id) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM VIDEO WHERE mediaid = ?)";
    // One placeholder, filled with the id below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __queryBoolean(_statement);
  }

  @Override
  public boolean existsByPath(final String path) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM VIDEO WHERE url = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL, which matches no row, so the result is false.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    return __queryBoolean(_statement);
  }

  @Override
  public boolean isFavourite(final int id) {
    // Runs the same query as existsById, so a video counts as favourite whenever its mediaid has a
    // row.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM VIDEO WHERE mediaid = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __queryBoolean(_statement);
  }

  @Override
  public VideoItem getAt(final int id) {
    final String _sql = "SELECT * FROM VIDEO WHERE mediaid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final VideoItem _result;
      // Only the first matching row is read; no match gives null.
      if(_cursor.moveToFirst()) {
        _result = __entityFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads column 0 of the first row as an int. EXISTS yields 1 or 0, so 1 becomes true and 0
  // false, and a result with no row also gives false. It closes the cursor and releases the query
  // itself, so callers hand the statement over and must not touch it afterwards.
  private boolean __queryBoolean(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up each column index by name, so the column order of SELECT * does not matter, and a
  // missing column throws from getColumnIndexOrThrow. The lookups are repeated for every row it
  // maps.
  private VideoItem __entityFromCursor(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaid");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
    final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resuolation");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
    // Text columns that hold SQL NULL become null fields instead of the string "null".
    final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
    final int _tmpId = _cursor.getInt(_cursorIndexOfId);
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpDuration = _cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getString(_cursorIndexOfDuration);
    final String _tmpResolution = _cursor.isNull(_cursorIndexOfResolution) ? null : _cursor.getString(_cursorIndexOfResolution);
    final String _tmpSize = _cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getString(_cursorIndexOfSize);
    final String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
    // The constructor takes url before id, and this argument order must match VideoItem's
    // parameters.
    final VideoItem _item = new VideoItem(_tmpUrl, _tmpId, _tmpName, _tmpDuration, _tmpResolution, _tmpSize, _tmpDate);
    // favourite is assigned after construction because the constructor takes no such argument.
    final int _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite);
    // Any non-zero value counts as true: 1 gives true, 0 gives false.
    _item.favourite = _tmpFavourite != 0;
    return _item;
  }
}
