/*
 * Room database implementation holding one api_cache table of JSON text, keyed by cacheKey with an
 * integer updatedAt. createOpenHelper wraps a RoomOpenHelper delegate at schema version 1 that
 * creates, drops, opens and validates that table, and then has the configured factory build the
 * SQLite helper. The invalidation tracker watches api_cache, clearAllTables empties it in a
 * transaction, and getCacheDao lazily builds one shared ApiCacheDaoImpl. The identity hash
 * inserted into room_master_table and the first hash passed to RoomOpenHelper must be kept
 * identical.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.database;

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

import dao.ApiCacheDao;
import dao.ApiCacheDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FtrCacheDatabase_Impl extends FtrCacheDatabase {
  // volatile so the unlocked first check in getCacheDao sees a DAO that another thread published
  // under the lock.
  private volatile ApiCacheDao apiCacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 here is the schema version Room compares with the version stored in the database
    // file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // cacheKey is the primary key, so the table holds at most one row per key; json and
        // updatedAt are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `api_cache` (`cacheKey` TEXT NOT NULL, `json` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`cacheKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 however often the tables are created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8604b7a752793b9e5b39d7dcb70ccafb')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // The table is dropped before callbacks receive onDestructiveMigration, so they see the
        // database without api_cache.
        _db.execSQL("DROP TABLE IF EXISTS `api_cache`");
        // mCallbacks is null when none were registered; the size is read once before the loop
        // starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // Assigned first so the tracker setup and the callbacks below run against this open
        // connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration; no FTS or shadow tables are declared for
        // this schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, not-null flag and primary-key position; position 1
        // marks cacheKey as the key, and 0 marks a column outside it.
        final HashMap<String, TableInfo.Column> _columnsApiCache = new HashMap<String, TableInfo.Column>(3);
        _columnsApiCache.put("cacheKey", new TableInfo.Column("cacheKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCache.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCache.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiCache = new TableInfo("api_cache", _columnsApiCache, _foreignKeysApiCache, _indicesApiCache);
        // Reads the table as it exists on disk. Any difference in columns, types, nullability, key
        // positions, foreign keys or indices fails validation.
        final TableInfo _existingApiCache = TableInfo.read(_db, "api_cache");
        if (!_infoApiCache.equals(_existingApiCache)) {
          // The failure message prints both the expected and the found table descriptions.
          return new RoomOpenHelper.ValidationResult(false, "api_cache(dao.ApiCacheEntry).\n"
                  + " Expected:\n" + _infoApiCache + "\n"
                  + " Found:\n" + _existingApiCache);
        }
        // Reached only when api_cache on disk matches the expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8604b7a752793b9e5b39d7dcb70ccafb", "7379782ac85ad04f92ac9e031fbe6984");
    // The helper uses configuration.name as the database name and this callback, so the delegate
    // above runs on create, open and migration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only api_cache is observed; the empty maps mean there are no shadow or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "api_cache");
  }

  @Override
  public void clearAllTables() {
    // Checked first, so a disallowed main-thread call fails before the writable database is
    // opened.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // transaction back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `api_cache`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even after a failed delete; the checkpoint's cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ApiCacheDao is paired with the converter classes ApiCacheDaoImpl reports.
    _typeConvertersMap.put(ApiCacheDao.class, ApiCacheDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set, and below an empty list: this database declares no auto-migrations.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ApiCacheDao getCacheDao() {
    // Double-checked locking. The fast path reads the volatile field without a lock, and the
    // second check inside synchronized(this) lets only one ApiCacheDaoImpl ever be created.
    if (apiCacheDao != null) {
      return apiCacheDao;
    } else {
      synchronized(this) {
        if(apiCacheDao == null) {
          apiCacheDao = new ApiCacheDaoImpl(this);
        }
        return apiCacheDao;
      }
    }
  }
}
