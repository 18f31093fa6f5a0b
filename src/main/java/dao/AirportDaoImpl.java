package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renviren.android.satellitetracker.app.flight_tracker.models.airports.AirportsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"deprecation", "CastToIncompatibleInterface", "unchecked"})
public final class AirportDaoImpl implements AirportDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<AirportsResponse> insertAdapter;

  public AirportDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<AirportsResponse>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0): an id of 0 lets the database assign one
        return "INSERT OR REPLACE INTO `airport_table` (`id`,`icaoCode`,`countryCode`,`iataCode`,`lng`,`name`,`lat`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AirportsResponse value) {
        statement.bindLong(1, value.getId());
        if (value.getIcaoCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getIcaoCode());
        }
        if (value.getCountryCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCountryCode());
        }
        if (value.getIataCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIataCode());
        }
        if (value.getLng() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, value.getLng());
        }
        if (value.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getName());
        }
        if (value.getLat() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, value.getLat());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<AirportsResponse> getByIataCode(final String iataCode) {
    final String _sql = "select * from airport_table where iataCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (iataCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, iataCode);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIcaoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "icaoCode");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iataCode");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final List<AirportsResponse> _result = new ArrayList<AirportsResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AirportsResponse _item = new AirportsResponse();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIcaoCode(_cursor.isNull(_cursorIndexOfIcaoCode) ? null : _cursor.getString(_cursorIndexOfIcaoCode));
        _item.setCountryCode(_cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode));
        _item.setIataCode(_cursor.isNull(_cursorIndexOfIataCode) ? null : _cursor.getString(_cursorIndexOfIataCode));
        _item.setLng(_cursor.isNull(_cursorIndexOfLng) ? null : _cursor.getDouble(_cursorIndexOfLng));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setLat(_cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getDouble(_cursorIndexOfLat));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AirportsResponse> getAll() {
    final String _sql = "select * from airport_table order by icaoCode desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIcaoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "icaoCode");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iataCode");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final List<AirportsResponse> _result = new ArrayList<AirportsResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AirportsResponse _item = new AirportsResponse();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIcaoCode(_cursor.isNull(_cursorIndexOfIcaoCode) ? null : _cursor.getString(_cursorIndexOfIcaoCode));
        _item.setCountryCode(_cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode));
        _item.setIataCode(_cursor.isNull(_cursorIndexOfIataCode) ? null : _cursor.getString(_cursorIndexOfIataCode));
        _item.setLng(_cursor.isNull(_cursorIndexOfLng) ? null : _cursor.getDouble(_cursorIndexOfLng));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setLat(_cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getDouble(_cursorIndexOfLat));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
