/*
 * Room database implementation for two tables: satellites, which holds orbital elements keyed by
 * catnum, and satellite_summary, keyed by noradCatId. createOpenHelper sets up a RoomOpenHelper
 * delegate at schema version 2 that creates, drops, opens and validates those tables. getDao
 * lazily builds one DAO that all callers share, and clearAllTables empties both tables in one
 * transaction and then compacts the file. The invalidation tracker watches the same two tables, so
 * writes to either table notify their observers.
 */
package com.renviren.android.satellitetracker.app.satellite_tracker.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.SatelliteConverter;
import dao.SatelliteConverterList;
import dao.SatelliteDao;
import dao.SatelliteDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SatelliteDatabase_Impl extends SatelliteDatabase {
  // volatile ensures that a DAO assigned under the lock is seen fully constructed by threads that
  // read it on the unlocked fast path.
  private volatile SatelliteDao _satelliteDao;

  @Override
  public SatelliteDao getDao() {
    // Double-checked locking: this first test skips the lock once the DAO exists, and the second
    // test inside the lock stops two threads that both saw null from each building one.
    if (_satelliteDao != null) {
      return _satelliteDao;
    } else {
      synchronized(this) {
        if(_satelliteDao == null) {
          _satelliteDao = new SatelliteDao_Impl(this);
        }
        return _satelliteDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and only the two named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "satellites","satellite_summary");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version. The two strings passed after the delegate are the identity hashes
    // that RoomOpenHelper compares with the value stored in room_master_table to detect a schema
    // mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `satellites` (`name` TEXT NOT NULL, `epoch` REAL NOT NULL, `meanmo` REAL NOT NULL, `eccn` REAL NOT NULL, `incl` REAL NOT NULL, `raan` REAL NOT NULL, `argper` REAL NOT NULL, `meanan` REAL NOT NULL, `catnum` INTEGER NOT NULL, `bstar` REAL NOT NULL, `xincl` REAL NOT NULL, `xnodeo` REAL NOT NULL, `omegao` REAL NOT NULL, `xmo` REAL NOT NULL, `xno` REAL NOT NULL, `orbitalPeriod` REAL NOT NULL, `isDeepSpace` INTEGER NOT NULL, PRIMARY KEY(`catnum`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `satellite_summary` (`objectName` TEXT NOT NULL, `objectId` TEXT NOT NULL, `noradCatId` TEXT NOT NULL, PRIMARY KEY(`noradCatId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Id 42 is the single metadata row. INSERT OR REPLACE overwrites it, so creating the
        // tables again cannot add a second hash row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84ca0af53ee09ca966cb69440eaa2b0d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped, and room_master_table is kept. Each registered
        // callback then receives onDestructiveMigration with the same database.
        _db.execSQL("DROP TABLE IF EXISTS `satellites`");
        _db.execSQL("DROP TABLE IF EXISTS `satellite_summary`");
        // mCallbacks is null when no callbacks were registered, which is why this method, onCreate
        // and onOpen test it before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the invalidation tracker is initialized and before
        // callbacks run, so both of them work on this open connection.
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
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // After any migration, FTS sync triggers left in the file are removed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns for satellites: 17 columns, all NOT NULL. catnum is the only primary
        // key column (position 1), and every other column has position 0.
        final HashMap<String, TableInfo.Column> _columnsSatellites = new HashMap<String, TableInfo.Column>(17);
        _columnsSatellites.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatellites.put("epoch", new TableInfo.Column("epoch", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatellites.put("meanmo", new TableInfo.Column("meanmo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatellites.put("eccn", new TableInfo.Column("eccn", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatellites.put("incl", new TableInfo.Column("incl", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatellites.put("raan", new TableInfo.Column("raan", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatellites.put("argper", new TableInfo.Column("argper", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatellites.put("meanan", new TableInfo.Column("meanan", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatellites.put("catnum", new TableInfo.Column("catnum", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatellites.put("bstar", new TableInfo.Column("bstar", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatellites.put("xincl", new TableInfo.Column("xincl", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatellites.put("xnodeo", new TableInfo.Column("xnodeo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatellites.put("omegao", new TableInfo.Column("omegao", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatellites.put("xmo", new TableInfo.Column("xmo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatellites.put("xno", new TableInfo.Column("xno", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatellites.put("orbitalPeriod", new TableInfo.Column("orbitalPeriod", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatellites.put("isDeepSpace", new TableInfo.Column("isDeepSpace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSatellites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSatellites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSatellites = new TableInfo("satellites", _columnsSatellites, _foreignKeysSatellites, _indicesSatellites);
        // TableInfo.read loads the schema actually in the file. equals compares columns, foreign
        // keys and indices, so a difference in any type, nullability or key makes validation fail,
        // and the message includes both the expected and the found schema.
        final TableInfo _existingSatellites = TableInfo.read(_db, "satellites");
        if (! _infoSatellites.equals(_existingSatellites)) {
          return new RoomOpenHelper.ValidationResult(false, "satellites(com.renviren.android.satellitetracker.app.satellite_tracker.models.STOrbitalData).\n"
                  + " Expected:\n" + _infoSatellites + "\n"
                  + " Found:\n" + _existingSatellites);
        }
        // Same check for satellite_summary: three NOT NULL TEXT columns with noradCatId as the
        // key, so catalogue numbers here are stored and compared as text, not integers.
        final HashMap<String, TableInfo.Column> _columnsSatelliteSummary = new HashMap<String, TableInfo.Column>(3);
        _columnsSatelliteSummary.put("objectName", new TableInfo.Column("objectName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatelliteSummary.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatelliteSummary.put("noradCatId", new TableInfo.Column("noradCatId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSatelliteSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSatelliteSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSatelliteSummary = new TableInfo("satellite_summary", _columnsSatelliteSummary, _foreignKeysSatelliteSummary, _indicesSatelliteSummary);
        final TableInfo _existingSatelliteSummary = TableInfo.read(_db, "satellite_summary");
        if (! _infoSatelliteSummary.equals(_existingSatelliteSummary)) {
          return new RoomOpenHelper.ValidationResult(false, "satellite_summary(com.renviren.android.satellitetracker.app.satellite_tracker.models.STSatelliteSummary).\n"
                  + " Expected:\n" + _infoSatelliteSummary + "\n"
                  + " Found:\n" + _existingSatelliteSummary);
        }
        // Reached only when both tables match the expected schema exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "84ca0af53ee09ca966cb69440eaa2b0d", "5e8c906e90362e6f9d4abce5b997c882");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite helper comes from the factory in the configuration, and the callback built above
    // drives creation, migration and validation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty and the required-spec set below is
    // empty as well.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, because the deletes, checkpoint and VACUUM below all run
    // synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if one delete
      // fails, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `satellites`");
      _db.execSQL("DELETE FROM `satellite_summary`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws. Without setTransactionSuccessful, ending the transaction
      // rolls it back.
      super.endTransaction();
      // A full WAL checkpoint copies the log into the main file so that VACUUM can reclaim the
      // pages the deletes freed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each class to the type converters it needs. The DAO's list comes from its
    // implementation class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SatelliteConverter.class, SatelliteConverterList.getConverters());
    _typeConvertersMap.put(SatelliteDao.class, SatelliteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
