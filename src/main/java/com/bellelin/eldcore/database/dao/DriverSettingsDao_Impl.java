/*
 * Reads and writes `driverSettings` rows, each addressed by an integer `id`, through a Room
 * database. Writes go through an insert adapter, an update adapter and a shared delete statement
 * built once in the constructor. Insert, update and delete each run inside their own transaction,
 * which commits only when `setTransactionSuccessful` is reached, while `getSettings` queries
 * without one. The nullable `isOwAvailable` flag is stored as 1, 0 or NULL and turned back into a
 * `Boolean` on read. `getSettings` returns null when no row has the given id.
 */
package com.bellelin.eldcore.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellelin.eldcore.database.entities.DriverSettingsEntity;

public final class DriverSettingsDao_Impl implements DriverSettingsDao {
  /**
   * Database that runs every statement here and owns the transactions.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert; binds the twelve columns by position.
   */
  private final EntityInsertionAdapter<DriverSettingsEntity> __insertionAdapterOfDriverSettingsEntity;

  /**
   * Reused for every update; binds the twelve SET values and then the id for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<DriverSettingsEntity> __updateAdapterOfDriverSettingsEntity;

  /**
   * Shared delete-by-id statement; acquired and released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSettings;

  public DriverSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDriverSettingsEntity = new EntityInsertionAdapter<DriverSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting row, such as one whose id already exists, throw instead of
        // replacing it.
        return "INSERT OR ABORT INTO `driverSettings` (`id`,`cycleRule`,`vehicleType`,`exceptions`,`distanceUnit`,`defaultCycleRule`,`defaultVehicleType`,`assignedCycleRules`,`assignedVehicleTypes`,`assignedExceptions`,`isOwAvailable`,`startTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverSettingsEntity value) {
        // A null property binds SQL NULL; the bind order must match the column list in the query.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCycleRule() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCycleRule());
        }
        if (value.getVehicleType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVehicleType());
        }
        if (value.getExceptions() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExceptions());
        }
        if (value.getDistanceUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDistanceUnit());
        }
        if (value.getDefaultCycleRule() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDefaultCycleRule());
        }
        if (value.getDefaultVehicleType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDefaultVehicleType());
        }
        if (value.getAssignedCycleRules() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssignedCycleRules());
        }
        if (value.getAssignedVehicleTypes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAssignedVehicleTypes());
        }
        if (value.getAssignedExceptions() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAssignedExceptions());
        }
        // The Boolean is stored as an integer: true binds 1, false binds 0 and null binds SQL
        // NULL.
        final Integer _tmp;
        if (value.isOilfieldWaitingAvailable() == null) {
          _tmp = null;
        } else {
          _tmp = value.isOilfieldWaitingAvailable() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getStartTime());
        }
      }
    };
    this.__updateAdapterOfDriverSettingsEntity = new EntityDeletionOrUpdateAdapter<DriverSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so with the same id on both sides the row keeps its key
        // and only its other columns change.
        return "UPDATE OR ABORT `driverSettings` SET `id` = ?,`cycleRule` = ?,`vehicleType` = ?,`exceptions` = ?,`distanceUnit` = ?,`defaultCycleRule` = ?,`defaultVehicleType` = ?,`assignedCycleRules` = ?,`assignedVehicleTypes` = ?,`assignedExceptions` = ?,`isOwAvailable` = ?,`startTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverSettingsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCycleRule() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCycleRule());
        }
        if (value.getVehicleType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVehicleType());
        }
        if (value.getExceptions() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExceptions());
        }
        if (value.getDistanceUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDistanceUnit());
        }
        if (value.getDefaultCycleRule() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDefaultCycleRule());
        }
        if (value.getDefaultVehicleType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDefaultVehicleType());
        }
        if (value.getAssignedCycleRules() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssignedCycleRules());
        }
        if (value.getAssignedVehicleTypes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAssignedVehicleTypes());
        }
        if (value.getAssignedExceptions() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAssignedExceptions());
        }
        final Integer _tmp;
        if (value.isOilfieldWaitingAvailable() == null) {
          _tmp = null;
        } else {
          _tmp = value.isOilfieldWaitingAvailable() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getStartTime());
        }
        // Thirteenth parameter is the WHERE id; a null id matches no row, since `id = NULL` is
        // never true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single `?` receives the id passed to `deleteSettings`.
        final String _query = "DELETE FROM driverSettings WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveSettings(final DriverSettingsEntity settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure throws here, skipping `setTransactionSuccessful`, so `endTransaction`
      // rolls the insert back.
      __insertionAdapterOfDriverSettingsEntity.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateSettings(final DriverSettingsEntity settings) {
    __db.assertNotSuspendingTransaction();
    // Count of rows changed by the update.
    int _total = 0;
    __db.beginTransaction();
    try {
      // Adds the number of rows the update matched, for example 1 when a row with that id exists
      // and 0 when none does, so callers can tell a missed update from a done one.
      _total +=__updateAdapterOfDriverSettingsEntity.handle(settings);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSettings(final int id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction begins; the statement is returned to its owner in the
    // finally after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSettings.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The number of deleted rows is dropped, so deleting an absent id ends quietly with no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSettings.release(_stmt);
    }
  }

  @Override
  public DriverSettingsEntity getSettings(final int id) {
    final String _sql = "SELECT * FROM driverSettings WHERE id = ?";
    // Acquires a pooled query with room for one argument; it is released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Unlike the write methods, this read runs without an explicit transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name and a missing one throws, so the order of columns in the table
      // does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCycleRule = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleRule");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfExceptions = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptions");
      final int _cursorIndexOfDistanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceUnit");
      final int _cursorIndexOfDefaultCycleRule = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCycleRule");
      final int _cursorIndexOfDefaultVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultVehicleType");
      final int _cursorIndexOfAssignedCycleRules = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedCycleRules");
      final int _cursorIndexOfAssignedVehicleTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedVehicleTypes");
      final int _cursorIndexOfAssignedExceptions = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedExceptions");
      final int _cursorIndexOfOilfieldWaitingAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwAvailable");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final DriverSettingsEntity _result;
      // Only the first row is read; an empty result makes the method return null rather than
      // throw.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCycleRule;
        // Text columns come back as null when NULL, so they need no `isNull` check.
        _tmpCycleRule = _cursor.getString(_cursorIndexOfCycleRule);
        final String _tmpVehicleType;
        _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        final String _tmpExceptions;
        _tmpExceptions = _cursor.getString(_cursorIndexOfExceptions);
        final String _tmpDistanceUnit;
        _tmpDistanceUnit = _cursor.getString(_cursorIndexOfDistanceUnit);
        final String _tmpDefaultCycleRule;
        _tmpDefaultCycleRule = _cursor.getString(_cursorIndexOfDefaultCycleRule);
        final String _tmpDefaultVehicleType;
        _tmpDefaultVehicleType = _cursor.getString(_cursorIndexOfDefaultVehicleType);
        final String _tmpAssignedCycleRules;
        _tmpAssignedCycleRules = _cursor.getString(_cursorIndexOfAssignedCycleRules);
        final String _tmpAssignedVehicleTypes;
        _tmpAssignedVehicleTypes = _cursor.getString(_cursorIndexOfAssignedVehicleTypes);
        final String _tmpAssignedExceptions;
        _tmpAssignedExceptions = _cursor.getString(_cursorIndexOfAssignedExceptions);
        final Integer _tmpIsOilfieldWaitingAvailable;
        if (_cursor.isNull(_cursorIndexOfOilfieldWaitingAvailable)) {
          _tmpIsOilfieldWaitingAvailable = null;
        } else {
          _tmpIsOilfieldWaitingAvailable = _cursor.getInt(_cursorIndexOfOilfieldWaitingAvailable);
        }
        // Any nonzero stored value becomes true, for example 2 gives true and 0 gives false, while
        // NULL stays null.
        final Boolean _tmpIsOwAvailable;
        final Integer _tmp;
        _tmp = _tmpIsOilfieldWaitingAvailable;
        if (_tmp == null) {
          _tmpIsOwAvailable = null;
        } else {
          _tmpIsOwAvailable = _tmp != 0;
        }
        final Integer _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          // `startTime` is read with `getInt` into an `Integer`.
          _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
        }
        // Arguments must follow the constructor's parameter order, which matches the column order
        // used by the insert and update queries.
        _result = new DriverSettingsEntity(_tmpId,_tmpCycleRule,_tmpVehicleType,_tmpExceptions,_tmpDistanceUnit,_tmpDefaultCycleRule,_tmpDefaultVehicleType,_tmpAssignedCycleRules,_tmpAssignedVehicleTypes,_tmpAssignedExceptions,_tmpIsOwAvailable,_tmpStartTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including an exception while mapping, so the cursor is always closed
      // and the query returned to its pool.
      _cursor.close();
      _statement.release();
    }
  }
}
