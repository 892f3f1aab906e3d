/*
 * Room implementation of AppDatabase backing a single VIDEO table. createOpenHelper wires a
 * delegate into a RoomOpenHelper, and that delegate creates, drops and validates the table. The
 * delegate also records the schema identity hash in room_master_table and passes open events to
 * the registered callbacks. The class further supplies an invalidation tracker for VIDEO,
 * clearAllTables, and a lazily created VideoDao.
 */
package com.jalvotia.hdvideoplayer.database;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.database.VideoDao;
import app.database.VideoDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so the unsynchronized first read in videoDao sees a fully built instance published by
  // another thread.
  public volatile VideoDao videoDao;

  public static final int VERSION = 0;

  // Builds the SQLite open helper for the configuration.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) is schema version 1. The two hash strings given with it are identity hashes that
    // RoomOpenHelper compares with the value stored in room_master_table.
    final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Creates the tables and stores the identity hash.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // mediaid is the primary key and favourite is a non-null integer; every other column is
        // nullable text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VIDEO` (`mediaid` INTEGER NOT NULL, `url` TEXT, `name` TEXT, `duration` TEXT, `resuolation` TEXT, `size` TEXT, `date` TEXT, `favourite` INTEGER NOT NULL, PRIMARY KEY(`mediaid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the same identity hash that the helper receives, at row id 42, so a later open
        // can match it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ebef99bb71518f629734c26c300ac9e')");
      }

      // Drops the tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only VIDEO is dropped; the loop below only checks that each callback is non-null.
        db.execSQL("DROP TABLE IF EXISTS `VIDEO`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Keeps the opened database and passes it to every callback.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored before the invalidation tracker is initialized from it, and only
        // then are the callbacks' onOpen methods called.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the existing VIDEO table with the expected schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(8);
        // The Column arguments are name, type, notNull, primary key position, default value and
        // creation source. mediaid is the only column at primary key position 1.
        _columnsVideo.put("mediaid", new TableInfo.Column("mediaid", "INTEGER", true, 1, null, 1));
        _columnsVideo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsVideo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsVideo.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
        _columnsVideo.put("resuolation", new TableInfo.Column("resuolation", "TEXT", false, 0, null, 1));
        _columnsVideo.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, 1));
        _columnsVideo.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsVideo.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("VIDEO", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.read(db, "VIDEO");
        // On any mismatch with the table read from disk, the result is marked invalid and carries
        // an expected/found description for the error.
        if (!_infoVideo.equals(_existingVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "VIDEO(com.jalvotia.hdvideoplayer.models.VideoModel).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0ebef99bb71518f629734c26c300ac9e", "5155120fc0e469588d2de3a8a80a3a76");
    final Context context = config.context;
    final String name = config.name;
    // Fails before any helper is built if the configuration has no context.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Uses the configured database name and routes every open, create and migrate event through
    // openHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context)
        .name(name)
        .callback(openHelper)
        .noBackupDirectory(false)
        .build();
    // The factory in the configuration creates the actual SQLite helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tracks changes to the VIDEO table.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so VIDEO is the only table watched for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VIDEO");
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are defined.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // VideoDao needs no type converters.
    _typeConvertersMap.put(VideoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction and is committed only if execSQL does not throw.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `VIDEO`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs, and VACUUM runs only when no outer
      // transaction is still open, since SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VideoDao videoDao() {
    // Returns the cached DAO without locking; otherwise it rechecks under the lock so only one
    // VideoDaoImpl is ever created.
    if (videoDao != null) {
      return videoDao;
    } else {
      synchronized(this) {
        if(videoDao == null) {
          videoDao = new VideoDaoImpl(this);
        }
        return videoDao;
      }
    }
  }
}
