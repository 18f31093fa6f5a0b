package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renviren.android.satellitetracker.app.flight_tracker.models.country.CountryResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"deprecation", "CastToIncompatibleInterface", "unchecked"})
public final class CountryDaoImpl implements CountryDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<CountryResponse> insertAdapter;

  public CountryDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<CountryResponse>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `country_table` (`code`,`code3`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CountryResponse value) {
        if (value.getCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCode());
        }
        if (value.getCode3() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCode3());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<CountryResponse> getByCode(final String code) {
    final String _sql = "select * from country_table where code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCode3 = CursorUtil.getColumnIndexOrThrow(_cursor, "code3");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<CountryResponse> _result = new ArrayList<CountryResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CountryResponse _item = new CountryResponse();
        _item.setCode(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode));
        _item.setCode3(_cursor.isNull(_cursorIndexOfCode3) ? null : _cursor.getString(_cursorIndexOfCode3));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
