/*
 * Stores and reads rows of the vehiclePosition table in a Room database, implementing
 * VehiclePositionDao. Inserts go through one reusable insertion adapter that binds all 23 entity
 * fields by position. Deleting every synced row uses a shared prepared statement. The id-list
 * update and delete build their SQL on each call, with one placeholder per id. Both read queries
 * map each cursor row back into a VehiclePositionEntity column by column, turning SQL NULL into
 * null for boxed fields and 0/1 integers into booleans. Every write runs inside a transaction that
 * commits only if its statement finishes without throwing.
 */
package com.bellelin.eldcore.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellelin.eldcore.database.entities.VehiclePositionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no mutable state beyond its three final fields, so the same instance can serve every DAO
 * call once it is built around a database.
 */
public final class VehiclePositionDao_Impl implements VehiclePositionDao {
  /**
   * Database whose transactions wrap every write and against which every statement and query is
   * compiled.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each insertVehiclePosition call; its SQL text and
   * bind order must stay in step with each other.
   */
  private final EntityInsertionAdapter<VehiclePositionEntity> __insertionAdapterOfVehiclePositionEntity;

  /**
   * Shared statement for deleteAllSyncedEntries; it is acquired and released around each use so
   * one compiled statement is reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSyncedEntries;

  /**
   * Only stores the database and defines the adapter and shared statement; no SQL runs here.
   */
  public VehiclePositionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehiclePositionEntity = new EntityInsertionAdapter<VehiclePositionEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that collides on a unique constraint is deleted and
        // replaced by the new one instead of failing. The 23 column names here fix the bind
        // positions used in bind() below, so adding or reordering a column means changing both
        // together.
        return "INSERT OR REPLACE INTO `vehiclePosition` (`id`,`oldLatitude`,`oldLongitude`,`newLatitude`,`newLongitude`,`distance`,`timestamp`,`driverState`,`eldStatus`,`driverId`,`vehicleId`,`send`,`state`,`engineHours`,`odometer`,`day`,`vinHardware`,`vinVehicle`,`source`,`heading`,`date`,`geoCodedLocation`,`isSynced`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehiclePositionEntity value) {
        // Each field is bound at the 1-based position of its column in the INSERT list above.
        // Every boxed field that is null becomes SQL NULL instead of being unboxed, which would
        // throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getOldLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getOldLatitude());
        }
        if (value.getOldLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getOldLongitude());
        }
        if (value.getNewLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getNewLatitude());
        }
        if (value.getNewLongitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getNewLongitude());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getDistance());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTimestamp());
        }
        if (value.getDriverState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDriverState());
        }
        if (value.getEldStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEldStatus());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDriverId());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getVehicleId());
        }
        // The nullable Boolean send is stored as an integer with three states: true binds 1, false
        // binds 0 and null binds NULL, so the read side can rebuild all three.
        final Integer _tmp;
        if (value.getSend() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSend() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        if (value.getState() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getState());
        }
        if (value.getEngineHours() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getEngineHours());
        }
        if (value.getOdometer() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getOdometer());
        }
        if (value.getDay() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDay());
        }
        if (value.getVinHardware() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVinHardware());
        }
        if (value.getVinVehicle() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVinVehicle());
        }
        if (value.getSource() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSource());
        }
        if (value.getHeading() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHeading());
        }
        if (value.getDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getDate());
        }
        if (value.getGeoCodedLocation() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getGeoCodedLocation());
        }
        // isSynced is a primitive boolean and so can never be null; it is always stored as 1 or 0.
        final int _tmp_1;
        _tmp_1 = value.isSynced() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAllSyncedEntries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose isSynced flag is set, whatever its timestamp or ids. Rows
        // written with isSynced false stay.
        final String _query = "DELETE from vehiclePosition where isSynced = '1'";
        return _query;
      }
    };
  }

  @Override
  public void insertVehiclePosition(final VehiclePositionEntity vehiclePositionEntity) {
    // Room check that runs before any database work, ahead of opening the transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the insert back.
      __insertionAdapterOfVehiclePositionEntity.insert(vehiclePositionEntity);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert succeeded, so the transaction is never left open on this
      // thread.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSyncedEntries() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after it ends, so the shared
    // statement is not handed to another caller while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSyncedEntries.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in the finally block returns the statement even when the delete throws; without
      // it the shared statement would stay marked as in use.
      __preparedStmtOfDeleteAllSyncedEntries.release(_stmt);
    }
  }

  @Override
  public List<VehiclePositionEntity> getAllVehiclePosition() {
    // Returns every row in the table with no ordering clause, so callers must not depend on the
    // order of the list.
    final String _sql = "Select * from vehiclePosition";
    // Pooled query object with zero bind arguments; it must be released in the finally block below
    // to go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal, so rows are read
    // straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, rather than once per row.
      // getColumnIndexOrThrow throws if a column is missing, so a schema change shows up here and
      // not as wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOldLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "oldLatitude");
      final int _cursorIndexOfOldLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "oldLongitude");
      final int _cursorIndexOfNewLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "newLatitude");
      final int _cursorIndexOfNewLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "newLongitude");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDriverState = CursorUtil.getColumnIndexOrThrow(_cursor, "driverState");
      final int _cursorIndexOfEldStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eldStatus");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfSend = CursorUtil.getColumnIndexOrThrow(_cursor, "send");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
      final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfVinHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "vinHardware");
      final int _cursorIndexOfVinVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vinVehicle");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfGeoCodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geoCodedLocation");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      // The list is sized to the cursor's row count up front; an empty table gives an empty list,
      // never null.
      final List<VehiclePositionEntity> _result = new ArrayList<VehiclePositionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehiclePositionEntity _item;
        // Numeric columns are checked with isNull first because getLong and getDouble cannot
        // express NULL; a NULL id, for example, stays null rather than becoming 0.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Double _tmpOldLatitude;
        if (_cursor.isNull(_cursorIndexOfOldLatitude)) {
          _tmpOldLatitude = null;
        } else {
          _tmpOldLatitude = _cursor.getDouble(_cursorIndexOfOldLatitude);
        }
        final Double _tmpOldLongitude;
        if (_cursor.isNull(_cursorIndexOfOldLongitude)) {
          _tmpOldLongitude = null;
        } else {
          _tmpOldLongitude = _cursor.getDouble(_cursorIndexOfOldLongitude);
        }
        final Double _tmpNewLatitude;
        if (_cursor.isNull(_cursorIndexOfNewLatitude)) {
          _tmpNewLatitude = null;
        } else {
          _tmpNewLatitude = _cursor.getDouble(_cursorIndexOfNewLatitude);
        }
        final Double _tmpNewLongitude;
        if (_cursor.isNull(_cursorIndexOfNewLongitude)) {
          _tmpNewLongitude = null;
        } else {
          _tmpNewLongitude = _cursor.getDouble(_cursorIndexOfNewLongitude);
        }
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        // Text columns are read with getString directly, with no isNull check beforehand.
        final String _tmpDriverState;
        _tmpDriverState = _cursor.getString(_cursorIndexOfDriverState);
        final String _tmpEldStatus;
        _tmpEldStatus = _cursor.getString(_cursorIndexOfEldStatus);
        final Long _tmpDriverId;
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _tmpDriverId = null;
        } else {
          _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
        }
        final Long _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getLong(_cursorIndexOfVehicleId);
        }
        // Rebuilds the three-state send flag written by bind(): NULL gives null, 0 gives false and
        // any other integer gives true, so a stored 2 reads back as true.
        final Boolean _tmpSend;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSend)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSend);
        }
        if (_tmp == null) {
          _tmpSend = null;
        } else {
          _tmpSend = _tmp != 0;
        }
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final Double _tmpEngineHours;
        if (_cursor.isNull(_cursorIndexOfEngineHours)) {
          _tmpEngineHours = null;
        } else {
          _tmpEngineHours = _cursor.getDouble(_cursorIndexOfEngineHours);
        }
        final Double _tmpOdometer;
        if (_cursor.isNull(_cursorIndexOfOdometer)) {
          _tmpOdometer = null;
        } else {
          _tmpOdometer = _cursor.getDouble(_cursorIndexOfOdometer);
        }
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        final String _tmpVinHardware;
        _tmpVinHardware = _cursor.getString(_cursorIndexOfVinHardware);
        final String _tmpVinVehicle;
        _tmpVinVehicle = _cursor.getString(_cursorIndexOfVinVehicle);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        final String _tmpHeading;
        _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final String _tmpGeoCodedLocation;
        _tmpGeoCodedLocation = _cursor.getString(_cursorIndexOfGeoCodedLocation);
        // isSynced is read as a plain integer into a primitive boolean, with 0 giving false and
        // any other value true; there is no null branch as there is for send.
        final boolean _tmpIsSynced;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_1 != 0;
        // Arguments follow the entity constructor's parameter order, which matches the column
        // order of the INSERT above; swapping two same-typed arguments here would compile but
        // silently mix up fields.
        _item = new VehiclePositionEntity(_tmpId,_tmpOldLatitude,_tmpOldLongitude,_tmpNewLatitude,_tmpNewLongitude,_tmpDistance,_tmpTimestamp,_tmpDriverState,_tmpEldStatus,_tmpDriverId,_tmpVehicleId,_tmpSend,_tmpState,_tmpEngineHours,_tmpOdometer,_tmpDay,_tmpVinHardware,_tmpVinVehicle,_tmpSource,_tmpHeading,_tmpDate,_tmpGeoCodedLocation,_tmpIsSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VehiclePositionEntity> getAllVehiclePositionBetweenTime(final long startTime,
      final long endTime) {
    // Both bounds are inclusive: with startTime 1000 and endTime 2000, rows stamped 1000, 1500 and
    // 2000 are returned. Rows with a NULL timestamp never match, and a startTime greater than
    // endTime yields an empty list.
    final String _sql = "Select * from vehiclePosition where timestamp >= ? and timestamp <= ?";
    // Two bind slots are reserved for the start and end times; the number must match the
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind positions are 1-based: startTime fills the first placeholder and endTime the second.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    // From here on, mapping is identical to getAllVehiclePosition, so a column change must be made
    // in both methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOldLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "oldLatitude");
      final int _cursorIndexOfOldLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "oldLongitude");
      final int _cursorIndexOfNewLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "newLatitude");
      final int _cursorIndexOfNewLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "newLongitude");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDriverState = CursorUtil.getColumnIndexOrThrow(_cursor, "driverState");
      final int _cursorIndexOfEldStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eldStatus");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfSend = CursorUtil.getColumnIndexOrThrow(_cursor, "send");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
      final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfVinHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "vinHardware");
      final int _cursorIndexOfVinVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vinVehicle");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfGeoCodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geoCodedLocation");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final List<VehiclePositionEntity> _result = new ArrayList<VehiclePositionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehiclePositionEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Double _tmpOldLatitude;
        if (_cursor.isNull(_cursorIndexOfOldLatitude)) {
          _tmpOldLatitude = null;
        } else {
          _tmpOldLatitude = _cursor.getDouble(_cursorIndexOfOldLatitude);
        }
        final Double _tmpOldLongitude;
        if (_cursor.isNull(_cursorIndexOfOldLongitude)) {
          _tmpOldLongitude = null;
        } else {
          _tmpOldLongitude = _cursor.getDouble(_cursorIndexOfOldLongitude);
        }
        final Double _tmpNewLatitude;
        if (_cursor.isNull(_cursorIndexOfNewLatitude)) {
          _tmpNewLatitude = null;
        } else {
          _tmpNewLatitude = _cursor.getDouble(_cursorIndexOfNewLatitude);
        }
        final Double _tmpNewLongitude;
        if (_cursor.isNull(_cursorIndexOfNewLongitude)) {
          _tmpNewLongitude = null;
        } else {
          _tmpNewLongitude = _cursor.getDouble(_cursorIndexOfNewLongitude);
        }
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final String _tmpDriverState;
        _tmpDriverState = _cursor.getString(_cursorIndexOfDriverState);
        final String _tmpEldStatus;
        _tmpEldStatus = _cursor.getString(_cursorIndexOfEldStatus);
        final Long _tmpDriverId;
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _tmpDriverId = null;
        } else {
          _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
        }
        final Long _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getLong(_cursorIndexOfVehicleId);
        }
        final Boolean _tmpSend;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSend)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSend);
        }
        if (_tmp == null) {
          _tmpSend = null;
        } else {
          _tmpSend = _tmp != 0;
        }
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final Double _tmpEngineHours;
        if (_cursor.isNull(_cursorIndexOfEngineHours)) {
          _tmpEngineHours = null;
        } else {
          _tmpEngineHours = _cursor.getDouble(_cursorIndexOfEngineHours);
        }
        final Double _tmpOdometer;
        if (_cursor.isNull(_cursorIndexOfOdometer)) {
          _tmpOdometer = null;
        } else {
          _tmpOdometer = _cursor.getDouble(_cursorIndexOfOdometer);
        }
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        final String _tmpVinHardware;
        _tmpVinHardware = _cursor.getString(_cursorIndexOfVinHardware);
        final String _tmpVinVehicle;
        _tmpVinVehicle = _cursor.getString(_cursorIndexOfVinVehicle);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        final String _tmpHeading;
        _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final String _tmpGeoCodedLocation;
        _tmpGeoCodedLocation = _cursor.getString(_cursorIndexOfGeoCodedLocation);
        final boolean _tmpIsSynced;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_1 != 0;
        _item = new VehiclePositionEntity(_tmpId,_tmpOldLatitude,_tmpOldLongitude,_tmpNewLatitude,_tmpNewLongitude,_tmpDistance,_tmpTimestamp,_tmpDriverState,_tmpEldStatus,_tmpDriverId,_tmpVehicleId,_tmpSend,_tmpState,_tmpEngineHours,_tmpOdometer,_tmpDay,_tmpVinHardware,_tmpVinVehicle,_tmpSource,_tmpHeading,_tmpDate,_tmpGeoCodedLocation,_tmpIsSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateIsSynced(final List<Long> ids, final boolean isSynced) {
    __db.assertNotSuspendingTransaction();
    // The SQL is rebuilt on every call because the number of placeholders depends on the list
    // size. For three ids it reads "Update vehiclePosition SET isSynced = ? WHERE id IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Update vehiclePosition SET isSynced = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    final int _inputSize = ids.size();
    // With an empty list no placeholders are added, leaving an IN clause with nothing in it, so no
    // row is matched.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final int _tmp;
    // The flag takes the first placeholder, stored as 1 or 0 like the insert path, which is why
    // the ids start at position 2.
    _tmp = isSynced ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Each id is bound in list order starting at position 2. A null id binds NULL, which equals no
    // row under SQL IN rules, and a duplicate id just matches the same row again.
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is fully bound before the transaction opens, so a bind failure leaves no
    // transaction to close.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntriesById(final List<Long> id) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For ids 4 and 9 the SQL becomes "DELETE from vehiclePosition where id IN (?,?)". An empty
    // list deletes nothing.
    _stringBuilder.append("DELETE from vehiclePosition where id IN (");
    final int _inputSize = id.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in order from position 1. A null entry binds NULL and removes nothing, and ids
    // with no matching row are simply skipped by SQLite.
    for (Long _item : id) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete is committed only when executeUpdateDelete returns normally; any exception rolls
    // it back through endTransaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
