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

import app.callbacks.i0_2;
import app.callbacks.k_2;
import app.callbacks.s_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile VideoDao videoDao;

  public static final int VERSION = 0;

  // Builds the SQLite open helper for the configuration.
  @Override
  public p1.c_2 d(k_2 config) {
    // The number 1 passed here is the schema version the helper opens with.
    final i0_2 openHelper = new i0_2(config, new i0_2.a_2(1) {
      // Creates the tables and stores the identity hash.
      @Override
      public void a(p1.b_2 db) {
        // mediaid is the primary key; favourite is a non-null integer, and the other columns
        // accept null text.
        db.o("CREATE TABLE IF NOT EXISTS `VIDEO` (`mediaid` INTEGER NOT NULL, `url` TEXT, `name` TEXT, `duration` TEXT, `resuolation` TEXT, `size` TEXT, `date` TEXT, `favourite` INTEGER NOT NULL, PRIMARY KEY(`mediaid`))");
        db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash, which must equal the first hash passed to the helper
        // below for the stored schema to be accepted.
        db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ebef99bb71518f629734c26c300ac9e')");
      }

      // Drops the tables.
      @Override
      public void b(p1.b_2 db) {
        db.o("DROP TABLE IF EXISTS `VIDEO`");
        // Each registered callback is only checked for null here; none is invoked on drop or
        // create.
        if (AppDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.f.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public void c(p1.b_2 db) {
        if (AppDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.f.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.f.get(_i));
          }
        }
      }

      // Keeps the opened database and passes it to every callback.
      @Override
      public void d(p1.b_2 db) {
        // The open database is stored before the callbacks run, so they see an initialised
        // instance.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.k(db);
        if (AppDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.f.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.f.get(_i).a(db);
          }
        }
      }

      @Override
      public void e(p1.b_2 db) {
      }

      @Override
      public void f(p1.b_2 db) {
        // Runs when the database is opened before validation.
        n1.c_2.a(db);
      }

      // Compares the existing VIDEO table with the expected schema.
      @Override
      public i0_2.b_2 g(p1.b_2 db) {
        // Each entry lists the name, type, not-null flag and primary key position; only mediaid
        // has position 1.
        final HashMap<String, n1.d_2.a_2> _columnsVideo = new HashMap<String, n1.d_2.a_2>(8);
        _columnsVideo.put("mediaid", new n1.d_2.a_2("mediaid", "INTEGER", true, 1, null, 1));
        _columnsVideo.put("url", new n1.d_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsVideo.put("name", new n1.d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsVideo.put("duration", new n1.d_2.a_2("duration", "TEXT", false, 0, null, 1));
        _columnsVideo.put("resuolation", new n1.d_2.a_2("resuolation", "TEXT", false, 0, null, 1));
        _columnsVideo.put("size", new n1.d_2.a_2("size", "TEXT", false, 0, null, 1));
        _columnsVideo.put("date", new n1.d_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsVideo.put("favourite", new n1.d_2.a_2("favourite", "INTEGER", true, 0, null, 1));
        final HashSet<n1.d_2.b_2> _foreignKeysVideo = new HashSet<n1.d_2.b_2>(0);
        final HashSet<n1.d_2.d_3> _indicesVideo = new HashSet<n1.d_2.d_3>(0);
        final n1.d_2 _infoVideo = new n1.d_2("VIDEO", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final n1.d_2 _existingVideo = n1.d_2.a(db, "VIDEO");
        // Any difference in columns, keys or indices from the expected table makes validation fail
        // with both descriptions in the message.
        if (!_infoVideo.equals(_existingVideo)) {
          return new i0_2.b_2(false, "VIDEO(com.jalvotia.hdvideoplayer.models.VideoModel).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        return new i0_2.b_2(true, null);
      }
    }, "0ebef99bb71518f629734c26c300ac9e", "5155120fc0e469588d2de3a8a80a3a76");
    final Context context = config.b;
    final String name = config.c;
    // A null context in the configuration is rejected before the SQLite helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final p1.c_2.b_2 _sqliteConfig = new p1.c_2.b_2(context, name, openHelper, false);
    final p1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  // Tracks changes to the VIDEO table.
  @Override
  public s_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the VIDEO table is observed, with no shadow tables or views.
    return new s_2(this, _shadowTablesMap, _viewTables, "VIDEO");
  }

  @Override
  public List<m1.b_2> e(Map<Class<? extends m1.a_2>, m1.a_2> autoMigrationSpecs) {
    // No auto-migrations are declared, so this list is always empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends m1.a_2>> f() {
    final HashSet<Class<? extends m1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends m1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty converter list.
    _typeConvertersMap.put(VideoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public VideoDao videoDao() {
    // Lazily built once; the volatile field plus the second check inside the lock keeps two
    // threads from each creating a VideoDaoImpl.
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
