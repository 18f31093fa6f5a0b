package dao;

import d8.e_2;

import ej.i0_2;

import java.util.Collections;
import java.util.List;

import t7.f_2;
import t7.w_2;

import z7.j_2;

@SuppressWarnings({"deprecation", "CastToIncompatibleInterface", "unchecked"})
public final class ApiCacheDaoImpl implements ApiCacheDao {
  private final w_2 database;

  private final f_2<ApiCacheEntry> insertAdapter;

  public ApiCacheDaoImpl(final w_2 database) {
    this.database = database;
    this.insertAdapter = new f_2<ApiCacheEntry>() {
      @Override
      protected String b() {
        return "INSERT OR REPLACE INTO `api_cache` (`cacheKey`,`json`,`updatedAt`) VALUES (?,?,?)";
      }

      @Override
      protected void a(final e_2 statement,
          final ApiCacheEntry value) {
        if (value.getCacheKey() == null) {
          statement.k(1);
        } else {
          statement.K(1, value.getCacheKey());
        }
        if (value.getJson() == null) {
          statement.k(2);
        } else {
          statement.K(2, value.getJson());
        }
        statement.h(3, value.getUpdatedAt());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final ApiCacheEntry entry,
      final kj.f_2<? super i0_2> $completion) {
    return z7.b_2.e(database, false, true, (__connection) -> {
      ApiCacheDaoImpl.this.insertAdapter.c(__connection, entry);
      return i0_2.a;
    }, $completion);
  }

  @Override
  public Object getByKey(final String cacheKey,
      final kj.f_2<? super ApiCacheEntry> $completion) {
    final String _sql = "select * from api_cache where cacheKey = ?";
    return z7.b_2.e(database, true, false, (_connection) -> {
      e_2 _stmt = _connection.U0(_sql);
      try {
        int _argIndex = 1;
        if (cacheKey == null) {
          _stmt.k(_argIndex);
        } else {
          _stmt.K(_argIndex, cacheKey);
        }
        final int _cursorIndexOfCacheKey = j_2.c(_stmt, "cacheKey");
        final int _cursorIndexOfJson = j_2.c(_stmt, "json");
        final int _cursorIndexOfUpdatedAt = j_2.c(_stmt, "updatedAt");
        final ApiCacheEntry _result;
        if (_stmt.O0()) {
          final String _tmpCacheKey;
          if (_stmt.isNull(_cursorIndexOfCacheKey)) {
            _tmpCacheKey = null;
          } else {
            _tmpCacheKey = _stmt.m0(_cursorIndexOfCacheKey);
          }
          final String _tmpJson;
          if (_stmt.isNull(_cursorIndexOfJson)) {
            _tmpJson = null;
          } else {
            _tmpJson = _stmt.m0(_cursorIndexOfJson);
          }
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
          _result = new ApiCacheEntry(_tmpCacheKey,_tmpJson,_tmpUpdatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteOlderThan(final long timestamp,
      final kj.f_2<? super i0_2> $completion) {
    final String _sql = "DELETE FROM api_cache WHERE updatedAt < ?";
    return z7.b_2.e(database, false, true, (_connection) -> {
      final e_2 _stmt = _connection.U0(_sql);
      try {
        int _argIndex = 1;
        _stmt.h(_argIndex, timestamp);
        _stmt.O0();
        return i0_2.a;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
