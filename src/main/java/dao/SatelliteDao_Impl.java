/*
 * Stores and reads satellite summaries and orbital elements in two SQLite tables through a
 * RoomDatabase. The constructor builds one insertion adapter per table; each supplies an INSERT OR
 * REPLACE statement and binds an entity's getters to its placeholders in column order. The summary
 * list comes back as LiveData that Room recomputes when satellite_summary is invalidated. The
 * count and orbital lookups run at once on the calling thread and refuse to run inside a
 * suspending transaction. Both inserts wrap their adapter in a transaction, so a batch lands whole
 * or not at all.
 */
package dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STOrbitalData;
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STSatelliteSummary;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Room-generated style implementation of {@link SatelliteDao} (written by hand, Room 2.6). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SatelliteDao_Impl implements SatelliteDao {
  // The database every query and transaction here goes through; both adapters are built on it.
  private final RoomDatabase __db;

  // Lends out one compiled statement per insert call instead of compiling the SQL each time.
  private final EntityInsertionAdapter<STSatelliteSummary> __insertionAdapterOfSTSatelliteSummary;

  private final EntityInsertionAdapter<STOrbitalData> __insertionAdapterOfSTOrbitalData;

  public SatelliteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSTSatelliteSummary = new EntityInsertionAdapter<STSatelliteSummary>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE makes a summary that clashes with a stored row on a key or unique column
        // overwrite it, so reloading the list refreshes rows instead of failing.
        return "INSERT OR REPLACE INTO `satellite_summary` (`objectName`,`objectId`,`noradCatId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final STSatelliteSummary entity) {
        // Placeholders are 1-based and follow the column list in createQuery. Each getter must
        // return a non-null string, since bindString rejects null.
        statement.bindString(1, entity.getObjectName());
        statement.bindString(2, entity.getObjectId());
        statement.bindString(3, entity.getNoradCatId());
      }
    };
    this.__insertionAdapterOfSTOrbitalData = new EntityInsertionAdapter<STOrbitalData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Seventeen columns and seventeen placeholders; bind fills them by position, so reordering
        // one side without the other stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `satellites` (`name`,`epoch`,`meanmo`,`eccn`,`incl`,`raan`,`argper`,`meanan`,`catnum`,`bstar`,`xincl`,`xnodeo`,`omegao`,`xmo`,`xno`,`orbitalPeriod`,`isDeepSpace`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final STOrbitalData entity) {
        statement.bindString(1, entity.getName());
        statement.bindDouble(2, entity.getEpoch());
        statement.bindDouble(3, entity.getMeanmo());
        statement.bindDouble(4, entity.getEccn());
        statement.bindDouble(5, entity.getIncl());
        statement.bindDouble(6, entity.getRaan());
        statement.bindDouble(7, entity.getArgper());
        statement.bindDouble(8, entity.getMeanan());
        // catnum is an Int on the entity and goes in as a long; getOrbitalData reads it back with
        // getInt.
        statement.bindLong(9, entity.getCatnum());
        statement.bindDouble(10, entity.getBstar());
        statement.bindDouble(11, entity.getXincl());
        statement.bindDouble(12, entity.getXnodeo());
        statement.bindDouble(13, entity.getOmegao());
        statement.bindDouble(14, entity.getXmo());
        statement.bindDouble(15, entity.getXno());
        statement.bindDouble(16, entity.getOrbitalPeriod());
        // SQLite has no boolean type, so the flag is stored as 1 or 0: true goes in as 1, and
        // getOrbitalData reads 1 != 0 back as true.
        statement.bindLong(17, entity.isDeepSpace() ? 1L : 0L);
      }
    };
  }

  @Override
  public LiveData<List<STSatelliteSummary>> getSatelliteSummaries() {
    // Sorted in SQL, so observers receive the list already ordered by name.
    final String _sql = "SELECT * FROM `satellite_summary` ORDER BY `objectName`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again when Room marks satellite_summary changed while the LiveData is
    // observed, so rows written by insertSatelliteSummaries reach observers without a new call;
    // false runs it outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"satellite_summary"}, false, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column indices are looked up once per run, before the loop; a missing column throws
        // rather than reading the wrong field.
        final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
        final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
        final int _cursorIndexOfNoradCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "noradCatId");
        // Sized to the row count up front; an empty table gives an empty list, not null.
        final List<STSatelliteSummary> _result = new ArrayList<STSatelliteSummary>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(new STSatelliteSummary(_cursor.getString(_cursorIndexOfObjectName),
              _cursor.getString(_cursorIndexOfObjectId), _cursor.getString(_cursorIndexOfNoradCatId)));
        }
        return _result;
      } finally {
        // Closed in finally so a row that fails to convert still frees the cursor.
        _cursor.close();
      }
    });
  }

  @Override
  public int getSatelliteSummaryCount() {
    final String _sql = "SELECT COUNT(*) FROM `satellite_summary`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called on a thread inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) yields one row even on an empty table, where it reads 0; the fallback only covers
      // a cursor with no row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      // Returns the query object to Room's pool, so it must not be used after this point.
      _statement.release();
    }
  }

  @Override
  public void insertSatelliteSummaries(final List<STSatelliteSummary> summaries) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list. With three summaries where the second fails,
    // endTransaction runs without setTransactionSuccessful and none of the three is kept.
    __db.beginTransaction();
    try {
      // Binds and runs the statement once per element in list order; an empty list writes nothing
      // but still commits an empty transaction.
      __insertionAdapterOfSTSatelliteSummary.insert(summaries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public STOrbitalData getOrbitalData(final int catnum) {
    final String _sql = "SELECT * FROM `satellites` WHERE `catnum` = ?";
    // The 1 sizes the pooled query for the single ? below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, catnum);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row for this catnum gives null rather than an exception, so callers must handle a
      // missing satellite.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Only the first row is read. Arguments follow the constructor's order, and most are
      // doubles, so a swapped column still compiles but stores values in the wrong fields.
      return new STOrbitalData(
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "epoch")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "meanmo")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "eccn")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "incl")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "raan")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "argper")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "meanan")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "catnum")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "bstar")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "xincl")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "xnodeo")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "omegao")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "xmo")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "xno")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "orbitalPeriod")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isDeepSpace")) != 0);
    } finally {
      _cursor.close();
      // Released in finally even when conversion throws, so the query goes back to the pool.
      _statement.release();
    }
  }

  @Override
  public void insertOrbitalData(final STOrbitalData data) {
    __db.assertNotSuspendingTransaction();
    // Same pattern as insertSatelliteSummaries: a failing bind or write leaves the table
    // unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSTOrbitalData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column here is a plain type needing no converter, matching
  // SatelliteConverterList.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
