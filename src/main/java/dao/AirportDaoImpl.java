/*
 * Reads airport records from Room table airport_table. Both queries follow the same path: acquire
 * a pooled statement, run it through DBUtil.query, resolve every column index by name, then copy
 * each row into a fresh AirportsResponse. SQL NULL becomes a null string or a null Double
 * coordinate. getByIataCode binds one argument and filters on equality, while getAll returns every
 * row sorted by icaoCode in descending order. The constructor prepares an upsert adapter for the
 * same seven columns.
 */
package dao;

import com.renviren.android.satellitetracker.app.flight_tracker.models.airports.AirportsResponse;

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
public final class AirportDaoImpl implements AirportDao {
  private final RoomDatabase database;

  // Upsert adapter: when a row clashes with an existing one it is replaced as a whole, so any
  // field that is null in the new value is stored as NULL.
  private final EntityInsertionAdapter<AirportsResponse> insertAdapter;

  public AirportDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<AirportsResponse>(database) {
      @Override
      protected String createQuery() {
        // nullif(?, 0): an id of 0 lets the database assign one
        return "INSERT OR REPLACE INTO `airport_table` (`id`,`icaoCode`,`countryCode`,`iataCode`,`lng`,`name`,`lat`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final AirportsResponse value) {
        // Positions must follow the column list in createQuery: 1 id, 2 icaoCode, 3 countryCode, 4
        // iataCode, 5 lng, 6 name, 7 lat. Swapping two positions would, for example, store the
        // latitude in lng.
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
        // Coordinates are boxed Double values, and null is stored as SQL NULL, so a missing
        // position stays distinct from 0.0.
        if (value.getLng() == null) {
          statement.bindNull(5);
        } else {
          // The null check comes first because bindDouble takes a primitive double, and unboxing
          // null would throw NullPointerException.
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

  // No type converters are required because every column maps to an int, a String or a Double.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<AirportsResponse> getByIataCode(final String iataCode) {
    // Equality filter: in SQL, `iataCode = NULL` matches no row, so a null argument returns an
    // empty list rather than the airports that lack a code.
    final String _sql = "select * from airport_table where iataCode = ?";
    // One placeholder, bound at the 1-based index below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument must go through bindNull, because bindString is only used for a non-null
        // code.
        if (iataCode == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, iataCode);
        }
      final Cursor _stmt = DBUtil.query(database, _statement, false, null);
      try {
        // select * gives no fixed column order, so each index is looked up by name; a renamed
        // column throws IllegalArgumentException here.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfIcaoCode = CursorUtil.getColumnIndexOrThrow(_stmt, "icaoCode");
        final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_stmt, "countryCode");
        final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_stmt, "iataCode");
        final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_stmt, "lng");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_stmt, "lat");
        // More than one airport may carry the same code, so the result is a list; when nothing
        // matches, the list is empty.
        final List<AirportsResponse> _result = new ArrayList<AirportsResponse>();
        while (_stmt.moveToNext()) {
          final AirportsResponse _item;
          _item = new AirportsResponse();
          final int _tmpId;
          // The id is narrowed from long to int, so a value past the int range wraps to a negative
          // number.
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          _item.setId(_tmpId);
          final String _tmpIcaoCode;
          if (_stmt.isNull(_cursorIndexOfIcaoCode)) {
            _tmpIcaoCode = null;
          } else {
            _tmpIcaoCode = _stmt.getString(_cursorIndexOfIcaoCode);
          }
          _item.setIcaoCode(_tmpIcaoCode);
          final String _tmpCountryCode;
          if (_stmt.isNull(_cursorIndexOfCountryCode)) {
            _tmpCountryCode = null;
          } else {
            _tmpCountryCode = _stmt.getString(_cursorIndexOfCountryCode);
          }
          _item.setCountryCode(_tmpCountryCode);
          final String _tmpIataCode;
          if (_stmt.isNull(_cursorIndexOfIataCode)) {
            _tmpIataCode = null;
          } else {
            _tmpIataCode = _stmt.getString(_cursorIndexOfIataCode);
          }
          _item.setIataCode(_tmpIataCode);
          final Double _tmpLng;
          // The NULL test comes before getDouble so a missing longitude stays null instead of
          // depending on what getDouble returns for NULL.
          if (_stmt.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = (_stmt.getDouble(_cursorIndexOfLng));
          }
          _item.setLng(_tmpLng);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getString(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final Double _tmpLat;
          if (_stmt.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = (_stmt.getDouble(_cursorIndexOfLat));
          }
          _item.setLat(_tmpLat);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The cursor is closed and the pooled statement released even if building an item threw.
        _stmt.close();
        _statement.release();
      }
  }

  @Override
  public List<AirportsResponse> getAll() {
    // In descending order SQLite places NULL last, so airports without an icaoCode end the list.
    final String _sql = "select * from airport_table order by icaoCode desc";
    // No arguments are bound, so the pooled statement is acquired with a count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final Cursor _stmt = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfIcaoCode = CursorUtil.getColumnIndexOrThrow(_stmt, "icaoCode");
        final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_stmt, "countryCode");
        final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_stmt, "iataCode");
        final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_stmt, "lng");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_stmt, "lat");
        // An empty table gives an empty list.
        final List<AirportsResponse> _result = new ArrayList<AirportsResponse>();
        // This row mapping matches getByIataCode field for field, so a column change must be made
        // in both loops and in bind.
        while (_stmt.moveToNext()) {
          final AirportsResponse _item;
          _item = new AirportsResponse();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          _item.setId(_tmpId);
          final String _tmpIcaoCode;
          if (_stmt.isNull(_cursorIndexOfIcaoCode)) {
            _tmpIcaoCode = null;
          } else {
            _tmpIcaoCode = _stmt.getString(_cursorIndexOfIcaoCode);
          }
          _item.setIcaoCode(_tmpIcaoCode);
          final String _tmpCountryCode;
          if (_stmt.isNull(_cursorIndexOfCountryCode)) {
            _tmpCountryCode = null;
          } else {
            _tmpCountryCode = _stmt.getString(_cursorIndexOfCountryCode);
          }
          _item.setCountryCode(_tmpCountryCode);
          final String _tmpIataCode;
          if (_stmt.isNull(_cursorIndexOfIataCode)) {
            _tmpIataCode = null;
          } else {
            _tmpIataCode = _stmt.getString(_cursorIndexOfIataCode);
          }
          _item.setIataCode(_tmpIataCode);
          final Double _tmpLng;
          if (_stmt.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = (_stmt.getDouble(_cursorIndexOfLng));
          }
          _item.setLng(_tmpLng);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getString(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final Double _tmpLat;
          if (_stmt.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = (_stmt.getDouble(_cursorIndexOfLat));
          }
          _item.setLat(_tmpLat);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
        // Releasing the statement returns it to the shared pool for later queries.
        _statement.release();
      }
  }
}
