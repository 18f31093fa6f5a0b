package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"deprecation", "CastToIncompatibleInterface", "unchecked"})
public final class ApiCacheDaoImpl implements ApiCacheDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ApiCacheEntry> insertAdapter;

  private final SharedSQLiteStatement deleteOlderThanStatement;

  public ApiCacheDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ApiCacheEntry>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `api_cache` (`cacheKey`,`json`,`updatedAt`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ApiCacheEntry value) {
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
        statement.bindLong(3, value.getUpdatedAt());
      }
    };
    this.deleteOlderThanStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM api_cache WHERE updatedAt < ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final ApiCacheEntry entry,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          insertAdapter.insert(entry);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByKey(final String key,
      final Continuation<? super ApiCacheEntry> $completion) {
    final String _sql = "select * from api_cache where cacheKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<ApiCacheEntry>() {
      @Override
      public ApiCacheEntry call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
          final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final ApiCacheEntry _result;
          if (_cursor.moveToFirst()) {
            _result = new ApiCacheEntry(_cursor.getString(_cursorIndexOfCacheKey),
                _cursor.getString(_cursorIndexOfJson), _cursor.getLong(_cursorIndexOfUpdatedAt));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOlderThan(final long timestamp,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = deleteOlderThanStatement.acquire();
        _stmt.bindLong(1, timestamp);
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteOlderThanStatement.release(_stmt);
        }
      }
    }, $completion);
  }
}
