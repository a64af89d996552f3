/*
 * Connects the POI database to Room. createOpenHelper supplies a version-1 delegate that creates
 * ph_location and Room's master table, checks the on-disk schema after migrations, and starts
 * invalidation tracking on open. That tracker watches ph_location and is what lets
 * LocalPoiDao_Impl.listAll emit again after writes. getLocalPoiDao lazily creates one DAO shared
 * by all callers, and clearAllTables empties the table off the main thread.
 */
package com.fentevik.motorcycle.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PoiDatabase_Impl extends PoiDatabase {
  /**
   * volatile so the unsynchronized read in getLocalPoiDao sees a fully constructed DAO published
   * by another thread.
   */
  private volatile LocalPoiDao _localPoiDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names and order match the INSERT in LocalPoiDao_Impl; every column except id may
        // hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ph_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `name2` TEXT, `name3` TEXT, `country` TEXT, `Class` TEXT, `Subclass` TEXT, `Lat` REAL, `Lon` REAL, `sin_radians_lat` REAL, `cos_radians_lat` REAL, `sin_radians_lng` REAL, `cos_radians_lng` REAL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper compares this stored identity hash with the one passed to its constructor
        // on each open, to detect a database whose schema does not match this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"93259bcd36447b83edfefd3608b0d649\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes only ph_location; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `ph_location`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before user callbacks run, so a callback
        // that queries or writes already sees a ready database and tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPhLocation = new HashMap<String, TableInfo.Column>(13);
        // Column(name, type, notNull, primaryKeyPosition): id is the only NOT NULL column and the
        // sole primary key column; the rest are nullable, matching the CREATE statement.
        _columnsPhLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPhLocation.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPhLocation.put("name2", new TableInfo.Column("name2", "TEXT", false, 0));
        _columnsPhLocation.put("name3", new TableInfo.Column("name3", "TEXT", false, 0));
        _columnsPhLocation.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsPhLocation.put("Class", new TableInfo.Column("Class", "TEXT", false, 0));
        _columnsPhLocation.put("Subclass", new TableInfo.Column("Subclass", "TEXT", false, 0));
        _columnsPhLocation.put("Lat", new TableInfo.Column("Lat", "REAL", false, 0));
        _columnsPhLocation.put("Lon", new TableInfo.Column("Lon", "REAL", false, 0));
        _columnsPhLocation.put("sin_radians_lat", new TableInfo.Column("sin_radians_lat", "REAL", false, 0));
        _columnsPhLocation.put("cos_radians_lat", new TableInfo.Column("cos_radians_lat", "REAL", false, 0));
        _columnsPhLocation.put("sin_radians_lng", new TableInfo.Column("sin_radians_lng", "REAL", false, 0));
        _columnsPhLocation.put("cos_radians_lng", new TableInfo.Column("cos_radians_lng", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhLocation = new HashSet<TableInfo.ForeignKey>(0);
        // No foreign keys or indices are expected, so the on-disk table must have none either.
        final HashSet<TableInfo.Index> _indicesPhLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhLocation = new TableInfo("ph_location", _columnsPhLocation, _foreignKeysPhLocation, _indicesPhLocation);
        final TableInfo _existingPhLocation = TableInfo.read(_db, "ph_location");
        // Any difference in columns, types, nullability, keys or indices between the expected
        // table and the one read from disk after a migration throws. The message includes both
        // descriptions.
        if (! _infoPhLocation.equals(_existingPhLocation)) {
          throw new IllegalStateException("Migration didn't properly handle ph_location(com.fentevik.motorcycle.data.db.LocalPoiTable).\n"
                  + " Expected:\n" + _infoPhLocation + "\n"
                  + " Found:\n" + _existingPhLocation);
        }
      }
    }, "93259bcd36447b83edfefd3608b0d649", "4d04c1d13fc2d08782aa3b312c65b3bc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the caller's configuration decides which SQLite
    // open helper backs this database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only ph_location is tracked; there are no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ph_location");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ph_location`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends. The WAL checkpoint moves logged pages into the main file,
      // and VACUUM then reclaims the freed space. VACUUM cannot run inside a transaction, so it is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LocalPoiDao getLocalPoiDao() {
    // The fast path reads without locking. The synchronized block checks again so that concurrent
    // first callers still share a single LocalPoiDao_Impl.
    if (_localPoiDao != null) {
      return _localPoiDao;
    } else {
      synchronized(this) {
        if(_localPoiDao == null) {
          _localPoiDao = new LocalPoiDao_Impl(this);
        }
        return _localPoiDao;
      }
    }
  }
}
