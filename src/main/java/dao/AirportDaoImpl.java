package dao;

import com.renviren.android.satellitetracker.app.flight_tracker.models.airports.AirportsResponse;

import d8.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import t7.f_2;
import t7.w_2;

import z7.j_2;

@SuppressWarnings({"deprecation", "CastToIncompatibleInterface", "unchecked"})
public final class AirportDaoImpl implements AirportDao {
  private final w_2 database;

  private final f_2<AirportsResponse> insertAdapter;

  public AirportDaoImpl(final w_2 database) {
    this.database = database;
    this.insertAdapter = new f_2<AirportsResponse>() {
      @Override
      protected String b() {
        // nullif(?, 0): an id of 0 lets the database assign one
        return "INSERT OR REPLACE INTO `airport_table` (`id`,`icaoCode`,`countryCode`,`iataCode`,`lng`,`name`,`lat`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void a(final e_2 statement,
          final AirportsResponse value) {
        statement.h(1, value.getId());
        if (value.getIcaoCode() == null) {
          statement.k(2);
        } else {
          statement.K(2, value.getIcaoCode());
        }
        if (value.getCountryCode() == null) {
          statement.k(3);
        } else {
          statement.K(3, value.getCountryCode());
        }
        if (value.getIataCode() == null) {
          statement.k(4);
        } else {
          statement.K(4, value.getIataCode());
        }
        if (value.getLng() == null) {
          statement.k(5);
        } else {
          statement.c(5, value.getLng());
        }
        if (value.getName() == null) {
          statement.k(6);
        } else {
          statement.K(6, value.getName());
        }
        if (value.getLat() == null) {
          statement.k(7);
        } else {
          statement.c(7, value.getLat());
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
    return z7.b_2.d(database, true, false, _connection ->  {
      final e_2 _stmt = _connection.U0(_sql);
      try {
        int _argIndex = 1;
        if (iataCode == null) {
          _stmt.k(_argIndex);
        } else {
          _stmt.K(_argIndex, iataCode);
        }
        final int _cursorIndexOfId = j_2.c(_stmt, "id");
        final int _cursorIndexOfIcaoCode = j_2.c(_stmt, "icaoCode");
        final int _cursorIndexOfCountryCode = j_2.c(_stmt, "countryCode");
        final int _cursorIndexOfIataCode = j_2.c(_stmt, "iataCode");
        final int _cursorIndexOfLng = j_2.c(_stmt, "lng");
        final int _cursorIndexOfName = j_2.c(_stmt, "name");
        final int _cursorIndexOfLat = j_2.c(_stmt, "lat");
        final List<AirportsResponse> _result = new ArrayList<AirportsResponse>();
        while (_stmt.O0()) {
          final AirportsResponse _item;
          _item = new AirportsResponse();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          _item.setId(_tmpId);
          final String _tmpIcaoCode;
          if (_stmt.isNull(_cursorIndexOfIcaoCode)) {
            _tmpIcaoCode = null;
          } else {
            _tmpIcaoCode = _stmt.m0(_cursorIndexOfIcaoCode);
          }
          _item.setIcaoCode(_tmpIcaoCode);
          final String _tmpCountryCode;
          if (_stmt.isNull(_cursorIndexOfCountryCode)) {
            _tmpCountryCode = null;
          } else {
            _tmpCountryCode = _stmt.m0(_cursorIndexOfCountryCode);
          }
          _item.setCountryCode(_tmpCountryCode);
          final String _tmpIataCode;
          if (_stmt.isNull(_cursorIndexOfIataCode)) {
            _tmpIataCode = null;
          } else {
            _tmpIataCode = _stmt.m0(_cursorIndexOfIataCode);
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
            _tmpName = _stmt.m0(_cursorIndexOfName);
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
      }
    });
  }

  @Override
  public List<AirportsResponse> getAll() {
    final String _sql = "select * from airport_table order by icaoCode desc";
    return z7.b_2.d(database, true, false, _connection ->  {
      final e_2 _stmt = _connection.U0(_sql);
      try {
        final int _cursorIndexOfId = j_2.c(_stmt, "id");
        final int _cursorIndexOfIcaoCode = j_2.c(_stmt, "icaoCode");
        final int _cursorIndexOfCountryCode = j_2.c(_stmt, "countryCode");
        final int _cursorIndexOfIataCode = j_2.c(_stmt, "iataCode");
        final int _cursorIndexOfLng = j_2.c(_stmt, "lng");
        final int _cursorIndexOfName = j_2.c(_stmt, "name");
        final int _cursorIndexOfLat = j_2.c(_stmt, "lat");
        final List<AirportsResponse> _result = new ArrayList<AirportsResponse>();
        while (_stmt.O0()) {
          final AirportsResponse _item;
          _item = new AirportsResponse();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          _item.setId(_tmpId);
          final String _tmpIcaoCode;
          if (_stmt.isNull(_cursorIndexOfIcaoCode)) {
            _tmpIcaoCode = null;
          } else {
            _tmpIcaoCode = _stmt.m0(_cursorIndexOfIcaoCode);
          }
          _item.setIcaoCode(_tmpIcaoCode);
          final String _tmpCountryCode;
          if (_stmt.isNull(_cursorIndexOfCountryCode)) {
            _tmpCountryCode = null;
          } else {
            _tmpCountryCode = _stmt.m0(_cursorIndexOfCountryCode);
          }
          _item.setCountryCode(_tmpCountryCode);
          final String _tmpIataCode;
          if (_stmt.isNull(_cursorIndexOfIataCode)) {
            _tmpIataCode = null;
          } else {
            _tmpIataCode = _stmt.m0(_cursorIndexOfIataCode);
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
            _tmpName = _stmt.m0(_cursorIndexOfName);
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
      }
    });
  }
}
