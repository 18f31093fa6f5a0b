package dao;

import com.renviren.android.satellitetracker.app.flight_tracker.models.country.CountryResponse;

import d8.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import t7.f_2;
import t7.w_2;

import z7.j_2;

@SuppressWarnings({"deprecation", "CastToIncompatibleInterface", "unchecked"})
public final class CountryDaoImpl implements CountryDao {
  private final w_2 database;

  private final f_2<CountryResponse> insertAdapter;

  public CountryDaoImpl(final w_2 database) {
    this.database = database;
    this.insertAdapter = new f_2<CountryResponse>() {
      @Override
      protected String b() {
        return "INSERT OR REPLACE INTO `country_table` (`code`,`code3`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void a(final e_2 statement,
          final CountryResponse value) {
        if (value.getCode() == null) {
          statement.k(1);
        } else {
          statement.K(1, value.getCode());
        }
        if (value.getCode3() == null) {
          statement.k(2);
        } else {
          statement.K(2, value.getCode3());
        }
        if (value.getName() == null) {
          statement.k(3);
        } else {
          statement.K(3, value.getName());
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
    return z7.b_2.d(database, true, false, _connection ->  {
      final e_2 _stmt = _connection.U0(_sql);
      try {
        int _argIndex = 1;
        if (code == null) {
          _stmt.k(_argIndex);
        } else {
          _stmt.K(_argIndex, code);
        }
        final int _cursorIndexOfCode = j_2.c(_stmt, "code");
        final int _cursorIndexOfCode3 = j_2.c(_stmt, "code3");
        final int _cursorIndexOfName = j_2.c(_stmt, "name");
        final List<CountryResponse> _result = new ArrayList<CountryResponse>();
        while (_stmt.O0()) {
          final CountryResponse _item;
          _item = new CountryResponse();
          final String _tmpCode;
          if (_stmt.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _stmt.m0(_cursorIndexOfCode);
          }
          _item.setCode(_tmpCode);
          final String _tmpCode3;
          if (_stmt.isNull(_cursorIndexOfCode3)) {
            _tmpCode3 = null;
          } else {
            _tmpCode3 = _stmt.m0(_cursorIndexOfCode3);
          }
          _item.setCode3(_tmpCode3);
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
