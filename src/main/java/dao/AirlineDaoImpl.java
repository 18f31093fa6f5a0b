package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.AirlinesResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"deprecation", "CastToIncompatibleInterface", "unchecked"})
public final class AirlineDaoImpl implements AirlineDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<AirlinesResponse> insertAdapter;

  public AirlineDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<AirlinesResponse>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0): an id of 0 lets the database assign one
        return "INSERT OR REPLACE INTO `airline_table` (`id`,`icaoCode`,`iataCode`,`name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AirlinesResponse value) {
        statement.bindLong(1, value.getId());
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<AirlinesResponse> getAll() {
    final String _sql = "select * from airline_table order by icaoCode desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIcaoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "icaoCode");
      final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iataCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<AirlinesResponse> _result = new ArrayList<AirlinesResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AirlinesResponse _item = new AirlinesResponse();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIcaoCode(_cursor.isNull(_cursorIndexOfIcaoCode) ? null : _cursor.getString(_cursorIndexOfIcaoCode));
        _item.setIataCode(_cursor.isNull(_cursorIndexOfIataCode) ? null : _cursor.getString(_cursorIndexOfIataCode));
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
