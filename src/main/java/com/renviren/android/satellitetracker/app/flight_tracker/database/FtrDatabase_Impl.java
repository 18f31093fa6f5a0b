package com.renviren.android.satellitetracker.app.flight_tracker.database;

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

import t7.a0_2;

import z7.n_2;

public final class FtrDatabase_Impl extends FtrDatabase {
  private volatile CountryDao countryDao;

  private volatile AirportDao airportDao;

  private volatile AirlineDao airlineDao;

  @Override
  protected a0_2 q() {
    return new a0_2(2, "4bdce0b57fc1704a201c6623ef681983", "7f2c9829cb3f135639c6a83375f87c21") {
      @Override
      public void a(final d8.b_2 _db) {
        d8.a_2.a(_db, "CREATE TABLE IF NOT EXISTS `country_table` (`code` TEXT, `code3` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`code3`))");
        d8.a_2.a(_db, "CREATE TABLE IF NOT EXISTS `airport_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icaoCode` TEXT, `countryCode` TEXT, `iataCode` TEXT, `lng` REAL, `name` TEXT, `lat` REAL)");
        d8.a_2.a(_db, "CREATE TABLE IF NOT EXISTS `airline_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icaoCode` TEXT, `iataCode` TEXT, `name` TEXT)");
        d8.a_2.a(_db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        d8.a_2.a(_db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bdce0b57fc1704a201c6623ef681983')");
      }

      @Override
      public void b(final d8.b_2 _db) {
        d8.a_2.a(_db, "DROP TABLE IF EXISTS `country_table`");
        d8.a_2.a(_db, "DROP TABLE IF EXISTS `airport_table`");
        d8.a_2.a(_db, "DROP TABLE IF EXISTS `airline_table`");
      }

      @Override
      public void f(final d8.b_2 _db) {
      }

      @Override
      public void g(final d8.b_2 _db) {
        FtrDatabase_Impl.this.M(_db);
      }

      @Override
      public void h(final d8.b_2 _db) {
      }

      @Override
      public void i(final d8.b_2 _db) {
        z7.b_2.a(_db);
      }

      @Override
      public a0_2.a_2 j(final d8.b_2 _db) {
        final HashMap<String, n_2.a_2> _columnsCountryTable = new HashMap<String, n_2.a_2>(3);
        _columnsCountryTable.put("code", new n_2.a_2("code", "TEXT", false, 0, null, 1));
        _columnsCountryTable.put("code3", new n_2.a_2("code3", "TEXT", true, 1, null, 1));
        _columnsCountryTable.put("name", new n_2.a_2("name", "TEXT", false, 0, null, 1));
        final HashSet<n_2.c_2> _foreignKeysCountryTable = new HashSet<n_2.c_2>(0);
        final HashSet<n_2.d_2> _indicesCountryTable = new HashSet<n_2.d_2>(0);
        final n_2 _infoCountryTable = new n_2("country_table", _columnsCountryTable, _foreignKeysCountryTable, _indicesCountryTable);
        final n_2 _existingCountryTable = n_2.a(_db, "country_table");
        if (! _infoCountryTable.equals(_existingCountryTable)) {
          return new a0_2.a_2(false, "country_table(com.renviren.android.satellitetracker.app.flight_tracker.models.country.CountryResponse).\n"
                  + " Expected:\n" + _infoCountryTable + "\n"
                  + " Found:\n" + _existingCountryTable);
        }
        final HashMap<String, n_2.a_2> _columnsAirportTable = new HashMap<String, n_2.a_2>(7);
        _columnsAirportTable.put("id", new n_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAirportTable.put("icaoCode", new n_2.a_2("icaoCode", "TEXT", false, 0, null, 1));
        _columnsAirportTable.put("countryCode", new n_2.a_2("countryCode", "TEXT", false, 0, null, 1));
        _columnsAirportTable.put("iataCode", new n_2.a_2("iataCode", "TEXT", false, 0, null, 1));
        _columnsAirportTable.put("lng", new n_2.a_2("lng", "REAL", false, 0, null, 1));
        _columnsAirportTable.put("name", new n_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsAirportTable.put("lat", new n_2.a_2("lat", "REAL", false, 0, null, 1));
        final HashSet<n_2.c_2> _foreignKeysAirportTable = new HashSet<n_2.c_2>(0);
        final HashSet<n_2.d_2> _indicesAirportTable = new HashSet<n_2.d_2>(0);
        final n_2 _infoAirportTable = new n_2("airport_table", _columnsAirportTable, _foreignKeysAirportTable, _indicesAirportTable);
        final n_2 _existingAirportTable = n_2.a(_db, "airport_table");
        if (! _infoAirportTable.equals(_existingAirportTable)) {
          return new a0_2.a_2(false, "airport_table(com.renviren.android.satellitetracker.app.flight_tracker.models.airports.AirportsResponse).\n"
                  + " Expected:\n" + _infoAirportTable + "\n"
                  + " Found:\n" + _existingAirportTable);
        }
        final HashMap<String, n_2.a_2> _columnsAirlineTable = new HashMap<String, n_2.a_2>(4);
        _columnsAirlineTable.put("id", new n_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAirlineTable.put("icaoCode", new n_2.a_2("icaoCode", "TEXT", false, 0, null, 1));
        _columnsAirlineTable.put("iataCode", new n_2.a_2("iataCode", "TEXT", false, 0, null, 1));
        _columnsAirlineTable.put("name", new n_2.a_2("name", "TEXT", false, 0, null, 1));
        final HashSet<n_2.c_2> _foreignKeysAirlineTable = new HashSet<n_2.c_2>(0);
        final HashSet<n_2.d_2> _indicesAirlineTable = new HashSet<n_2.d_2>(0);
        final n_2 _infoAirlineTable = new n_2("airline_table", _columnsAirlineTable, _foreignKeysAirlineTable, _indicesAirlineTable);
        final n_2 _existingAirlineTable = n_2.a(_db, "airline_table");
        if (! _infoAirlineTable.equals(_existingAirlineTable)) {
          return new a0_2.a_2(false, "airline_table(com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.AirlinesResponse).\n"
                  + " Expected:\n" + _infoAirlineTable + "\n"
                  + " Found:\n" + _existingAirlineTable);
        }
        return new a0_2.a_2(true, null);
      }
    };
  }

  @Override
  protected androidx.room.c_2 p() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "country_table", "airport_table", "airline_table");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> E() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CountryDao.class, CountryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AirportDao.class, AirportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AirlineDao.class, AirlineDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends x7.a_2>> B() {
    final HashSet<Class<? extends x7.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends x7.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<x7.b_2> u(
      final Map<Class<? extends x7.a_2>, x7.a_2> autoMigrationSpecs) {
    return new ArrayList<x7.b_2>();
  }

  @Override
  public CountryDao getSatelliteDao() {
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
  public AirportDao getFlightDao() {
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
  public AirlineDao getAirportDao() {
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
