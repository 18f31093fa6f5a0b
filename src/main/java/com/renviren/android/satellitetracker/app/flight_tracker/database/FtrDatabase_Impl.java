/*
 * Room database implementation for three reference tables of countries, airports and airlines at
 * schema version 2. The open helper built in createOpenHelper creates or drops all three tables,
 * records the identity hash and notifies registered callbacks. On validation it compares each
 * table on disk with its expected columns in the order country, airport, airline, stopping at the
 * first mismatch. The invalidation tracker watches the same three tables, clearAllTables empties
 * them in one transaction, and each getter lazily creates and caches one DAO under this object's
 * monitor. A table added to the schema has to appear in every one of these places.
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

import dao.AirlineDao;
import dao.AirlineDaoImpl;
import dao.AirportDao;
import dao.AirportDaoImpl;
import dao.CountryDao;
import dao.CountryDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FtrDatabase_Impl extends FtrDatabase {
  // Each DAO field is volatile and written once inside synchronized(this), so readers outside the
  // lock see a fully built DAO.
  private volatile CountryDao countryDao;

  private volatile AirportDao airportDao;

  private volatile AirlineDao airlineDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version compared with the version stored in the file; on a mismatch Room's
    // migration path runs, which may call onPreMigrate and dropAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // country_table is keyed by code3, which is NOT NULL, while code and name may be null; a
        // second row with the same code3 violates the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country_table` (`code` TEXT, `code3` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`code3`))");
        // AUTOINCREMENT ids are never reused after deletion; every other column, including lat and
        // lng stored as REAL, is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `airport_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icaoCode` TEXT, `countryCode` TEXT, `iataCode` TEXT, `lng` REAL, `name` TEXT, `lat` REAL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `airline_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icaoCode` TEXT, `iataCode` TEXT, `name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This stored hash must equal the identity hash passed to RoomOpenHelper below; INSERT OR
        // REPLACE keeps exactly one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bdce0b57fc1704a201c6623ef681983')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // All three drops finish before callbacks receive onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `country_table`");
        _db.execSQL("DROP TABLE IF EXISTS `airport_table`");
        _db.execSQL("DROP TABLE IF EXISTS `airline_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        // Forwards creation to each registered callback in list order; a null list means none were
        // registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // Assigned before the tracker setup so mDatabase already refers to this connection when
        // the tracker and callbacks use it.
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
        // Clears FTS sync triggers before migrating; the shadow table map below is empty, so no
        // FTS tables are declared.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
        // Tables are checked country, airport, airline and the method returns on the first
        // mismatch, so a broken airport_table hides any problem in airline_table.
        final HashMap<String, TableInfo.Column> _columnsCountryTable = new HashMap<String, TableInfo.Column>(3);
        _columnsCountryTable.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // code3 is not-null with key position 1, matching the CREATE TABLE; code and name are
        // nullable with position 0.
        _columnsCountryTable.put("code3", new TableInfo.Column("code3", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountryTable = new TableInfo("country_table", _columnsCountryTable, _foreignKeysCountryTable, _indicesCountryTable);
        final TableInfo _existingCountryTable = TableInfo.read(_db, "country_table");
        if (!_infoCountryTable.equals(_existingCountryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "country_table(com.renviren.android.satellitetracker.app.flight_tracker.models.country.CountryResponse).\n"
                  + " Expected:\n" + _infoCountryTable + "\n"
                  + " Found:\n" + _existingCountryTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAirportTable = new HashMap<String, TableInfo.Column>(7);
        // id is the only not-null column and the only key column; the six others are nullable with
        // position 0, seven entries in all, as the map capacity says.
        _columnsAirportTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportTable.put("icaoCode", new TableInfo.Column("icaoCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportTable.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportTable.put("iataCode", new TableInfo.Column("iataCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportTable.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportTable.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirportTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirportTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirportTable = new TableInfo("airport_table", _columnsAirportTable, _foreignKeysAirportTable, _indicesAirportTable);
        // equals compares columns, foreign keys and indices, so even a changed nullability on one
        // column fails here.
        final TableInfo _existingAirportTable = TableInfo.read(_db, "airport_table");
        if (!_infoAirportTable.equals(_existingAirportTable)) {
          // The message names the entity class mapped to this table and prints both the expected
          // and the found table info.
          return new RoomOpenHelper.ValidationResult(false, "airport_table(com.renviren.android.satellitetracker.app.flight_tracker.models.airports.AirportsResponse).\n"
                  + " Expected:\n" + _infoAirportTable + "\n"
                  + " Found:\n" + _existingAirportTable);
        }
        // Four columns; id again carries the NOT NULL flag and key position 1.
        final HashMap<String, TableInfo.Column> _columnsAirlineTable = new HashMap<String, TableInfo.Column>(4);
        _columnsAirlineTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlineTable.put("icaoCode", new TableInfo.Column("icaoCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlineTable.put("iataCode", new TableInfo.Column("iataCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlineTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirlineTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirlineTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirlineTable = new TableInfo("airline_table", _columnsAirlineTable, _foreignKeysAirlineTable, _indicesAirlineTable);
        final TableInfo _existingAirlineTable = TableInfo.read(_db, "airline_table");
        if (!_infoAirlineTable.equals(_existingAirlineTable)) {
          return new RoomOpenHelper.ValidationResult(false, "airline_table(com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.AirlinesResponse).\n"
                  + " Expected:\n" + _infoAirlineTable + "\n"
                  + " Found:\n" + _existingAirlineTable);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4bdce0b57fc1704a201c6623ef681983", "7f2c9829cb3f135639c6a83375f87c21");
    // The factory from the configuration builds the actual SQLite helper from the database name
    // and the open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The observed tables match the three created tables; writes to a table left out of this list
    // would not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "country_table", "airport_table", "airline_table");
  }

  @Override
  public void clearAllTables() {
    // Checked first, so a disallowed main-thread call fails before the writable database is
    // opened.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction; if any throws, success is never marked and
      // endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `country_table`");
      _db.execSQL("DELETE FROM `airport_table`");
      _db.execSQL("DELETE FROM `airline_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even after a failed delete; the checkpoint's cursor is closed immediately.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction
      // remains open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface is paired with the converter classes its implementation declares.
    _typeConvertersMap.put(CountryDao.class, CountryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AirportDao.class, AirportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AirlineDao.class, AirlineDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are provided for this database.
    return new ArrayList<Migration>();
  }

  @Override
  public CountryDao getCountryDao() {
    // Fast path without locking once countryDao is set; the recheck inside the lock keeps two
    // racing threads from both constructing a DAO.
    if (countryDao != null) {
      return countryDao;
    } else {
      synchronized(this) {
        if(countryDao == null) {
          countryDao = new CountryDaoImpl(this);
        }
        return countryDao;
      }
    }
  }

  @Override
  public AirportDao getAirportDao() {
    // Same double-checked pattern as getCountryDao, locking on the same database object.
    if (airportDao != null) {
      return airportDao;
    } else {
      synchronized(this) {
        if(airportDao == null) {
          airportDao = new AirportDaoImpl(this);
        }
        return airportDao;
      }
    }
  }

  @Override
  public AirlineDao getAirlineDao() {
    // Because all three getters lock on this, the first creation of different DAOs is serialized,
    // while later calls return without locking.
    if (airlineDao != null) {
      return airlineDao;
    } else {
      synchronized(this) {
        if(airlineDao == null) {
          airlineDao = new AirlineDaoImpl(this);
        }
        return airlineDao;
      }
    }
  }
}
