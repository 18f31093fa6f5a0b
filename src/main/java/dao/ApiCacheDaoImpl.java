/*
 * Backs the keyed cache with Room table api_cache and runs every operation through
 * CoroutinesRoom.execute, so callers suspend instead of blocking. insert and deleteOlderThan run
 * as transactions. getByKey runs without a transaction, with a cancellation signal, and maps at
 * most the first matching row into an ApiCacheEntry, or returns null when no row matches. Writes
 * go through an INSERT OR REPLACE adapter, so a conflicting entry is replaced rather than
 * rejected.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;


@SuppressWarnings({"deprecation", "CastToIncompatibleInterface", "unchecked"})
public final class ApiCacheDaoImpl implements ApiCacheDao {
  private final RoomDatabase database;

  // Adapter used by insert; each call writes one entry inside the transaction that insert opens.
  private final EntityInsertionAdapter<ApiCacheEntry> insertAdapter;

  public ApiCacheDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ApiCacheEntry>(database) {
      @Override
      protected String createQuery() {
        // There is no nullif on the first column, so the key is stored exactly as bound.
        return "INSERT OR REPLACE INTO `api_cache` (`cacheKey`,`json`,`updatedAt`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ApiCacheEntry value) {
        if (value.getCacheKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCacheKey());
        }
        if (value.getJson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getJson());
        }
        // updatedAt is a primitive long, so it is always bound as a number and never as NULL.
        statement.bindLong(3, value.getUpdatedAt());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final ApiCacheEntry entry,
      final Continuation<? super Unit> $completion) {
    // true runs the insert in a transaction; Unit.INSTANCE is the result for a suspend call that
    // returns no value.
    return CoroutinesRoom.execute(database, true, (Callable<Unit>) () -> {
      ApiCacheDaoImpl.this.insertAdapter.insert(entry);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getByKey(final String cacheKey,
      final Continuation<? super ApiCacheEntry> $completion) {
    final String _sql = "select * from api_cache where cacheKey = ?";
    // false means the read opens no transaction; the cancellation signal lets a cancelled
    // coroutine abort the running query.
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), (Callable<ApiCacheEntry>) () -> {
      // The statement is acquired inside the callable, so acquiring and releasing it happen within
      // the same execution.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cacheKey == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, cacheKey);
        }
      final Cursor _stmt = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_stmt, "cacheKey");
        final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_stmt, "json");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final ApiCacheEntry _result;
        // Only the first row is read; any other matches are ignored, and no match yields null.
        if (_stmt.moveToFirst()) {
          final String _tmpCacheKey;
          if (_stmt.isNull(_cursorIndexOfCacheKey)) {
            _tmpCacheKey = null;
          } else {
            _tmpCacheKey = _stmt.getString(_cursorIndexOfCacheKey);
          }
          final String _tmpJson;
          if (_stmt.isNull(_cursorIndexOfJson)) {
            _tmpJson = null;
          } else {
            _tmpJson = _stmt.getString(_cursorIndexOfJson);
          }
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
          // Built through the constructor with all three values, in the order cacheKey, json,
          // updatedAt.
          _result = new ApiCacheEntry(_tmpCacheKey,_tmpJson,_tmpUpdatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
        _statement.release();
      }
    }, $completion);
  }

  @Override
  public Object deleteOlderThan(final long timestamp,
      final Continuation<? super Unit> $completion) {
    // Strictly older: with timestamp 1000, an entry at 999 is deleted but one at 1000 is kept.
    final String _sql = "DELETE FROM api_cache WHERE updatedAt < ?";
    return CoroutinesRoom.execute(database, true, (Callable<Unit>) () -> {
      // The delete statement is compiled on each call and closed in finally, so it is not reused
      // between calls.
      final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        // The number of deleted rows is discarded; the caller only receives Unit.
        _stmt.executeUpdateDelete();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
