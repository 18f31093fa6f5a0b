/*
 * Reads airline records from a Room database. getAll runs one query on airline_table, sorted by
 * icaoCode in descending order, and copies each cursor row into a new AirlinesResponse, keeping
 * SQL NULL columns as null fields. The constructor also builds an upsert adapter for the same
 * table. Every pooled query object and cursor is freed in a finally block, so it is returned even
 * when mapping a row throws.
 */
package dao;

import com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.AirlinesResponse;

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
public final class AirlineDaoImpl implements AirlineDao {
  private final RoomDatabase database;

  // Writes one entity per call; INSERT OR REPLACE means a row that clashes with an existing one is
  // overwritten rather than rejected.
  private final EntityInsertionAdapter<AirlinesResponse> insertAdapter;

  public AirlineDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<AirlinesResponse>(database) {
      @Override
      protected String createQuery() {
        // nullif(?, 0): an id of 0 lets the database assign one
        return "INSERT OR REPLACE INTO `airline_table` (`id`,`icaoCode`,`iataCode`,`name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final AirlinesResponse value) {
        // Bind positions must match the column list in createQuery: 1 id, 2 icaoCode, 3 iataCode,
        // 4 name.
        statement.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL when absent and as text otherwise, so a
        // missing code is stored as NULL rather than as an empty string.
        if (value.getIcaoCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getIcaoCode());
        }
        if (value.getIataCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getIataCode());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
      }
    };
  }

  // No type converters are needed because every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<AirlinesResponse> getAll() {
    // SQLite treats NULL as smaller than any value, so in this descending order airlines without
    // an icaoCode come last.
    final String _sql = "select * from airline_table order by icaoCode desc";
    // Zero bound arguments; acquire takes the query object from a shared pool, which is why it
    // must be released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final Cursor _stmt = DBUtil.query(database, _statement, false, null);
      try {
        // Column indexes are resolved by name once, before the loop; a missing column throws
        // IllegalArgumentException instead of reading the wrong column.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfIcaoCode = CursorUtil.getColumnIndexOrThrow(_stmt, "icaoCode");
        final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_stmt, "iataCode");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_stmt, "name");
        // An empty table yields an empty list, never null.
        final List<AirlinesResponse> _result = new ArrayList<AirlinesResponse>();
        while (_stmt.moveToNext()) {
          final AirlinesResponse _item;
          _item = new AirlinesResponse();
          final int _tmpId;
          // The id is read as a long and narrowed to int, so a value past the int range wraps; for
          // example 2147483648 becomes -2147483648.
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          _item.setId(_tmpId);
          final String _tmpIcaoCode;
          // NULL is checked explicitly so an absent code is stored on the object as null.
          if (_stmt.isNull(_cursorIndexOfIcaoCode)) {
            _tmpIcaoCode = null;
          } else {
            _tmpIcaoCode = _stmt.getString(_cursorIndexOfIcaoCode);
          }
          _item.setIcaoCode(_tmpIcaoCode);
          final String _tmpIataCode;
          if (_stmt.isNull(_cursorIndexOfIataCode)) {
            _tmpIataCode = null;
          } else {
            _tmpIataCode = _stmt.getString(_cursorIndexOfIataCode);
          }
          _item.setIataCode(_tmpIataCode);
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
        // The cursor is closed before the statement is released, and both steps run even if
        // mapping a row threw.
        _stmt.close();
        _statement.release();
      }
  }
}
