package dao;

import com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.AirlinesResponse;

import d8.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import t7.f_2;
import t7.w_2;

import z7.j_2;

@SuppressWarnings({"deprecation", "CastToIncompatibleInterface", "unchecked"})
public final class AirlineDaoImpl implements AirlineDao {
  private final w_2 database;

  private final f_2<AirlinesResponse> insertAdapter;

  public AirlineDaoImpl(final w_2 database) {
    this.database = database;
    this.insertAdapter = new f_2<AirlinesResponse>() {
      @Override
      protected String b() {
        // nullif(?, 0): an id of 0 lets the database assign one
        return "INSERT OR REPLACE INTO `airline_table` (`id`,`icaoCode`,`iataCode`,`name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void a(final e_2 statement,
          final AirlinesResponse value) {
        statement.h(1, value.getId());
        if (value.getIcaoCode() == null) {
          statement.k(2);
        } else {
          statement.K(2, value.getIcaoCode());
        }
        if (value.getIataCode() == null) {
          statement.k(3);
        } else {
          statement.K(3, value.getIataCode());
        }
        if (value.getName() == null) {
          statement.k(4);
        } else {
          statement.K(4, value.getName());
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
    return z7.b_2.d(database, true, false, _connection ->  {
      final e_2 _stmt = _connection.U0(_sql);
      try {
        final int _cursorIndexOfId = j_2.c(_stmt, "id");
        final int _cursorIndexOfIcaoCode = j_2.c(_stmt, "icaoCode");
        final int _cursorIndexOfIataCode = j_2.c(_stmt, "iataCode");
        final int _cursorIndexOfName = j_2.c(_stmt, "name");
        final List<AirlinesResponse> _result = new ArrayList<AirlinesResponse>();
        while (_stmt.O0()) {
          final AirlinesResponse _item;
          _item = new AirlinesResponse();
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
          final String _tmpIataCode;
          if (_stmt.isNull(_cursorIndexOfIataCode)) {
            _tmpIataCode = null;
          } else {
            _tmpIataCode = _stmt.m0(_cursorIndexOfIataCode);
          }
          _item.setIataCode(_tmpIataCode);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.m0(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
