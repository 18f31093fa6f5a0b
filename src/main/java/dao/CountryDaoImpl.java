/*
 * Reads country records from Room table country_table. getByCode binds the code, runs an equality
 * query and copies each row's code, code3 and name into a new CountryResponse, keeping SQL NULL as
 * null. The constructor also prepares an upsert adapter that uses the same three columns. The
 * pooled query object and the cursor are freed in a finally block.
 */
package dao;

import com.renviren.android.satellitetracker.app.flight_tracker.models.country.CountryResponse;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


@SuppressWarnings({"deprecation", "CastToIncompatibleInterface", "unchecked"})
public final class CountryDaoImpl implements CountryDao {
  private final RoomDatabase database;

  // Upsert adapter for country rows; unlike the airline and airport adapters, it has no nullif, so
  // the code column is written as bound.
  private final EntityInsertionAdapter<CountryResponse> insertAdapter;

  public CountryDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<CountryResponse>(database) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE replaces a clashing row as a whole instead of failing the insert.
        return "INSERT OR REPLACE INTO `country_table` (`code`,`code3`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CountryResponse value) {
        // Bind order is 1 code, 2 code3, 3 name, matching the column list above; a null field is
        // stored as SQL NULL.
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
    // A null code compares as `code = NULL`, which matches no row, so the result is empty.
    final String _sql = "select * from country_table where code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (code == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, code);
        }
      // The query runs synchronously on the calling thread, with no cancellation signal.
      final Cursor _stmt = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_stmt, "code");
        final int _cursorIndexOfCode3 = CursorUtil.getColumnIndexOrThrow(_stmt, "code3");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_stmt, "name");
        // No match gives an empty list, never null.
        final List<CountryResponse> _result = new ArrayList<CountryResponse>();
        while (_stmt.moveToNext()) {
          final CountryResponse _item;
          _item = new CountryResponse();
          final String _tmpCode;
          if (_stmt.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _stmt.getString(_cursorIndexOfCode);
          }
          _item.setCode(_tmpCode);
          final String _tmpCode3;
          if (_stmt.isNull(_cursorIndexOfCode3)) {
            _tmpCode3 = null;
          } else {
            _tmpCode3 = _stmt.getString(_cursorIndexOfCode3);
          }
          _item.setCode3(_tmpCode3);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getString(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Both the cursor and the pooled statement are freed even when reading a row fails.
        _stmt.close();
        _statement.release();
      }
  }
}
