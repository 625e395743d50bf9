/*
 * Persists and reads back rows of the eldBatchData table through Room. Writes go through one
 * insertion adapter that compiles an INSERT OR REPLACE statement and binds fifteen entity fields
 * by position. Reads map each cursor row back onto a new entity through its setters. A shared
 * DELETE statement empties the table. All methods use the RoomDatabase passed to the constructor,
 * and each write runs inside one of its transactions. The adapter and the delete statement are
 * built once in the constructor and reused by every call.
 */
package com.bellelin.eldcore.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.EldBatchDataEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EldBatchDataDao_Impl implements EldBatchDataDao {
  private final RoomDatabase __db;

  // Builds and caches the compiled insert statement. Its bind method fills the placeholders by
  // position, so the column list in createQuery and the bind indexes 1 to 15 have to stay in the
  // same order.
  private final EntityInsertionAdapter<EldBatchDataEntity> __insertionAdapterOfEldBatchDataEntity;

  // Compiled DELETE statement that is reused across calls; each use acquires it and releases it
  // afterwards so it can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfPurgeAllData;

  public EldBatchDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEldBatchDataEntity = new EntityInsertionAdapter<EldBatchDataEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key overwrite the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `eldBatchData` (`id`,`odometer`,`engineOn`,`engineHours`,`roadSpeed`,`latitude`,`longitude`,`date`,`time`,`vehicleId`,`vehicleName`,`eldAuthValue`,`timezone`,`driverId`,`eventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EldBatchDataEntity value) {
        // Each nullable field binds SQL NULL when absent; passing a null boxed value straight to
        // bindLong or bindDouble would throw a NullPointerException on unboxing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getOdometer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getOdometer());
        }
        // Booleans are stored as 0/1 integers
        final Integer _tmp;
        if (value.getEngineOn() == null) {
          _tmp = null;
        } else {
          // Example: true binds 1, false binds 0, and null leaves the column NULL, so the column
          // keeps three states.
          _tmp = value.getEngineOn() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getEngineHours() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getEngineHours());
        }
        if (value.getRoadSpeed() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getRoadSpeed());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLongitude());
        }
        if (value.getDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTime());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(10);
        } else {
          // vehicleId is widened to long for binding; getAllData reads it back with getInt.
          stmt.bindLong(10, value.getVehicleId());
        }
        if (value.getVehicleName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVehicleName());
        }
        if (value.getEldAuthValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEldAuthValue());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTimezone());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDriverId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getEventId());
        }
      }
    };
    this.__preparedStmtOfPurgeAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM eldBatchData";
        return _query;
      }
    };
  }

  @Override
  public void saveDataList(final List<EldBatchDataEntity> data) {
    // Room's guard against making this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction wraps the whole list. If any row throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every row of this call, so the list is saved all or
      // nothing. An empty list commits an empty transaction.
      __insertionAdapterOfEldBatchDataEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveData(final EldBatchDataEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as saveDataList, for a single row; a failed insert leaves the
      // table unchanged.
      __insertionAdapterOfEldBatchDataEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int purgeAllData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in the finally after it
    // ends, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfPurgeAllData.acquire();
    __db.beginTransaction();
    try {
      // Number of rows removed, for example 3 for a table holding three rows and 0 when it is
      // already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfPurgeAllData.release(_stmt);
    }
  }

  @Override
  public List<EldBatchDataEntity> getAllData() {
    // Rows come back in ascending id order; SQLite sorts NULL ids before all others.
    final String _sql = "SELECT * FROM eldBatchData ORDER BY id";
    // Takes a pooled query object with zero bind arguments; the finally below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
      final int _cursorIndexOfEngineOn = CursorUtil.getColumnIndexOrThrow(_cursor, "engineOn");
      final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
      final int _cursorIndexOfRoadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "roadSpeed");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
      final int _cursorIndexOfEldAuthValue = CursorUtil.getColumnIndexOrThrow(_cursor, "eldAuthValue");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<EldBatchDataEntity> _result = new ArrayList<EldBatchDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EldBatchDataEntity _item;
        _item = new EldBatchDataEntity();
        final Long _tmpId;
        // isNull is checked first because getLong returns a primitive and cannot report NULL, so a
        // NULL id would otherwise not come back as null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Double _tmpOdometer;
        if (_cursor.isNull(_cursorIndexOfOdometer)) {
          _tmpOdometer = null;
        } else {
          _tmpOdometer = _cursor.getDouble(_cursorIndexOfOdometer);
        }
        _item.setOdometer(_tmpOdometer);
        final Boolean _tmpEngineOn;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEngineOn)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEngineOn);
        }
        if (_tmp == null) {
          _tmpEngineOn = null;
        } else {
          // Any non-zero integer reads as true. For example, 1 or 2 give true, 0 gives false, and
          // NULL gives null.
          _tmpEngineOn = _tmp != 0;
        }
        _item.setEngineOn(_tmpEngineOn);
        final Double _tmpEngineHours;
        if (_cursor.isNull(_cursorIndexOfEngineHours)) {
          _tmpEngineHours = null;
        } else {
          _tmpEngineHours = _cursor.getDouble(_cursorIndexOfEngineHours);
        }
        _item.setEngineHours(_tmpEngineHours);
        final Double _tmpRoadSpeed;
        if (_cursor.isNull(_cursorIndexOfRoadSpeed)) {
          _tmpRoadSpeed = null;
        } else {
          _tmpRoadSpeed = _cursor.getDouble(_cursorIndexOfRoadSpeed);
        }
        _item.setRoadSpeed(_tmpRoadSpeed);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        // String columns are read with getString directly, with no isNull check.
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        final Integer _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
        }
        _item.setVehicleId(_tmpVehicleId);
        _item.setVehicleName(_cursor.getString(_cursorIndexOfVehicleName));
        _item.setEldAuthValue(_cursor.getString(_cursorIndexOfEldAuthValue));
        _item.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
        final Integer _tmpDriverId;
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _tmpDriverId = null;
        } else {
          _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
        }
        _item.setDriverId(_tmpDriverId);
        final Long _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
        }
        _item.setEventId(_tmpEventId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
