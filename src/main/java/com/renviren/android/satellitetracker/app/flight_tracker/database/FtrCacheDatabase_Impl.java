package com.renviren.android.satellitetracker.app.flight_tracker.database;

import dao.ApiCacheDao;
import dao.ApiCacheDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import t7.a0_2;

import z7.n_2;

public final class FtrCacheDatabase_Impl extends FtrCacheDatabase {
  private volatile ApiCacheDao apiCacheDao;

  @Override
  protected a0_2 q() {
    return new a0_2(1, "8604b7a752793b9e5b39d7dcb70ccafb", "7379782ac85ad04f92ac9e031fbe6984") {
      @Override
      public void a(final d8.b_2 _db) {
        d8.a_2.a(_db, "CREATE TABLE IF NOT EXISTS `api_cache` (`cacheKey` TEXT NOT NULL, `json` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`cacheKey`))");
        d8.a_2.a(_db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        d8.a_2.a(_db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8604b7a752793b9e5b39d7dcb70ccafb')");
      }

      @Override
      public void b(final d8.b_2 _db) {
        d8.a_2.a(_db, "DROP TABLE IF EXISTS `api_cache`");
      }

      @Override
      public void f(final d8.b_2 _db) {
      }

      @Override
      public void g(final d8.b_2 _db) {
        FtrCacheDatabase_Impl.this.M(_db);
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
        final HashMap<String, n_2.a_2> _columnsApiCache = new HashMap<String, n_2.a_2>(3);
        _columnsApiCache.put("cacheKey", new n_2.a_2("cacheKey", "TEXT", true, 1, null, 1));
        _columnsApiCache.put("json", new n_2.a_2("json", "TEXT", true, 0, null, 1));
        _columnsApiCache.put("updatedAt", new n_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        final HashSet<n_2.c_2> _foreignKeysApiCache = new HashSet<n_2.c_2>(0);
        final HashSet<n_2.d_2> _indicesApiCache = new HashSet<n_2.d_2>(0);
        final n_2 _infoApiCache = new n_2("api_cache", _columnsApiCache, _foreignKeysApiCache, _indicesApiCache);
        final n_2 _existingApiCache = n_2.a(_db, "api_cache");
        if (! _infoApiCache.equals(_existingApiCache)) {
          return new a0_2.a_2(false, "api_cache(com.renviren.android.satellitetracker.app.flight_tracker.database.FtrApiCacheEntry).\n"
                  + " Expected:\n" + _infoApiCache + "\n"
                  + " Found:\n" + _existingApiCache);
        }
        return new a0_2.a_2(true, null);
      }
    };
  }

  @Override
  protected androidx.room.c_2 p() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "api_cache");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> E() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ApiCacheDao.class, ApiCacheDaoImpl.getRequiredConverters());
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
  public ApiCacheDao getCacheDao() {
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
