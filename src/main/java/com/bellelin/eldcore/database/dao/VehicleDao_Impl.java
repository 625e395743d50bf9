/*
 * Stores and reads vehicle rows in an SQLite database through Room, and joins each vehicle with
 * the trailer rows whose vehicleId equals its id. The constructor prepares one insert adapter, one
 * update adapter and four reusable single-statement SQL objects, all tied to the same RoomDatabase
 * that every method shares. Writes first check that no suspending transaction is open, then run
 * between beginTransaction and endTransaction, so an exception rolls them back. Reads bind their
 * arguments into a pooled RoomSQLiteQuery, map each cursor row column by column into a
 * VehicleEntity, and release the cursor and query in finally blocks. getVehicleAndTrailers alone
 * runs two queries in one transaction: the vehicle row, then its trailers through the batching
 * helper at the end of the class.
 */
package com.bellelin.eldcore.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellelin.eldcore.database.entities.TrailerEntity;
import com.bellelin.eldcore.database.entities.VehicleAndTrailers;
import com.bellelin.eldcore.database.entities.VehicleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements VehicleDao against the vehicle table. Each entity property maps to the column of the
 * same name except four: mechanicUserId is stored in userId, deviceSn in esn, currentOdometer in
 * odometer and notes in lienholder. This mapping is repeated identically in the insert, the update
 * and every read below, so a column rename has to be made in all of them together.
 */
@SuppressWarnings("unchecked")
public final class VehicleDao_Impl implements VehicleDao {
  /**
   * Database handle shared by every adapter and statement in this class; every transaction here
   * begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole VehicleEntity with INSERT OR REPLACE; only saveVehicle uses it.
   */
  private final EntityInsertionAdapter<VehicleEntity> __insertionAdapterOfVehicleEntity;

  /**
   * Rewrites every column of the row whose id equals the entity's id; only updateVehicle uses it.
   */
  private final EntityDeletionOrUpdateAdapter<VehicleEntity> __updateAdapterOfVehicleEntity;

  /**
   * Reusable statement that empties the vehicle table. Each call acquires it and releases it
   * afterwards, so the compiled SQL is kept and reused between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVehicles;

  /**
   * Shared by deleteVehicleById and deleteVehicleAndTrailers, which both bind a vehicle id into
   * its single placeholder.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteVehicleById;

  /**
   * Writes 0 into isMechanicVehicle for one id. The next field is its counterpart and writes 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearMechanicFlag;

  private final SharedSQLiteStatement __preparedStmtOfSetMechanicFlag;

  /**
   * Only builds the adapters and statement holders. Each one supplies its SQL text through
   * createQuery, and that SQL is compiled and reused through the same database.
   */
  public VehicleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The placeholder order in the insert SQL must match bind indexes 1 to 19 exactly. If it does
    // not, values are silently written into the wrong columns.
    this.__insertionAdapterOfVehicleEntity = new EntityInsertionAdapter<VehicleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that collides on a uniqueness constraint, such as an existing id,
        // is deleted and the new row written in its place. Saving an entity whose id already
        // exists therefore overwrites that vehicle instead of throwing.
        return "INSERT OR REPLACE INTO `vehicle` (`id`,`userId`,`name`,`type`,`vin`,`year`,`make`,`model`,`deviceType`,`hardwareDeviceKey`,`isDummy`,`isMechanicVehicle`,`isOutOfService`,`esn`,`odometer`,`nextMaintenanceDate`,`lienholder`,`plateNumber`,`gvw`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable property binds SQL NULL when absent, because binding a null through bindLong
      // or bindString is not possible.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleEntity entity) {
        // A null id binds NULL, which leaves the key value to the table's column definition.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // mechanicUserId is written to the userId column at the second placeholder.
        if (entity.getMechanicUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getMechanicUserId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        if (entity.getVin() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVin());
        }
        if (entity.getYear() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getYear());
        }
        if (entity.getMake() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMake());
        }
        if (entity.getModel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getModel());
        }
        if (entity.getDeviceType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDeviceType());
        }
        if (entity.getHardwareDeviceKey() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getHardwareDeviceKey());
        }
        // Boolean flags are stored as integers: true binds 1, false binds 0 and null binds NULL,
        // so each flag column can hold three states. For example, isDummy() returning
        // Boolean.FALSE binds 0 at index 11.
        final Integer _tmp;
        final Boolean _tmp_1 = entity.isDummy();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = entity.isDummy() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        final Integer _tmp_2;
        final Boolean _tmp_3 = entity.isMechanicVehicle();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isMechanicVehicle() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.isOutOfService();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isOutOfService() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_4);
        }
        // deviceSn goes to esn, currentOdometer to odometer and notes to lienholder. The reads
        // below use the same column names to fill the same properties.
        if (entity.getDeviceSn() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDeviceSn());
        }
        // The odometer value is bound as text with bindString, not as a number.
        if (entity.getCurrentOdometer() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCurrentOdometer());
        }
        if (entity.getNextMaintenanceDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getNextMaintenanceDate());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getNotes());
        }
        if (entity.getPlateNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPlateNumber());
        }
        // gvw is also stored as text. It is the last of the 19 placeholders.
        if (entity.getGvw() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getGvw());
        }
      }
    };
    // Binds the same 19 values in the same order as the insert adapter, then the id once more at
    // index 20 for the WHERE clause.
    this.__updateAdapterOfVehicleEntity = new EntityDeletionOrUpdateAdapter<VehicleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw. updateVehicle then
        // skips setTransactionSuccessful, and endTransaction rolls the change back. The id column
        // is set to the same value the WHERE clause matches, so the key itself never changes
        // through this statement.
        return "UPDATE OR ABORT `vehicle` SET `id` = ?,`userId` = ?,`name` = ?,`type` = ?,`vin` = ?,`year` = ?,`make` = ?,`model` = ?,`deviceType` = ?,`hardwareDeviceKey` = ?,`isDummy` = ?,`isMechanicVehicle` = ?,`isOutOfService` = ?,`esn` = ?,`odometer` = ?,`nextMaintenanceDate` = ?,`lienholder` = ?,`plateNumber` = ?,`gvw` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getMechanicUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getMechanicUserId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        if (entity.getVin() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVin());
        }
        if (entity.getYear() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getYear());
        }
        if (entity.getMake() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMake());
        }
        if (entity.getModel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getModel());
        }
        if (entity.getDeviceType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDeviceType());
        }
        if (entity.getHardwareDeviceKey() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getHardwareDeviceKey());
        }
        final Integer _tmp;
        final Boolean _tmp_1 = entity.isDummy();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = entity.isDummy() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        final Integer _tmp_2;
        final Boolean _tmp_3 = entity.isMechanicVehicle();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isMechanicVehicle() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.isOutOfService();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isOutOfService() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_4);
        }
        if (entity.getDeviceSn() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDeviceSn());
        }
        if (entity.getCurrentOdometer() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCurrentOdometer());
        }
        if (entity.getNextMaintenanceDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getNextMaintenanceDate());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getNotes());
        }
        if (entity.getPlateNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPlateNumber());
        }
        if (entity.getGvw() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getGvw());
        }
        // Index 20 feeds WHERE id = ?. When the id is null, NULL is bound, and id = NULL is never
        // true in SQL, so the update touches no row.
        if (entity.getId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getId());
        }
      }
    };
    // Each shared statement compiles one fixed SQL string. acquire() hands it out and release()
    // returns it.
    this.__preparedStmtOfDeleteAllVehicles = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, every vehicle row is removed.
        final String _query = "DELETE FROM vehicle";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVehicleById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes at most the single row with the bound id; an unknown id removes nothing.
        final String _query = "DELETE FROM vehicle WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearMechanicFlag = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the flag column changes. An id with no row changes nothing and raises no error.
        final String _query = "Update vehicle SET isMechanicVehicle = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMechanicFlag = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Stores exactly 1. getMechanicVehicles() without arguments matches only that value.
        final String _query = "Update vehicle SET isMechanicVehicle = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Wraps the single insert in its own transaction and returns the row id SQLite reports for the
   * written row.
   */
  @Override
  public long saveVehicle(final VehicleEntity vehicle) {
    // Throws if the calling thread is inside a suspending transaction, where this blocking call is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity, runs the insert and returns the row id of the row
      // written, including the row that replaced an existing one.
      final long _result = __insertionAdapterOfVehicleEntity.insertAndReturnId(vehicle);
      // Success is marked before returning, so endTransaction in the finally block commits. If the
      // insert throws, this line is skipped and the write is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows the update changed.
   */
  @Override
  public int updateVehicle(final VehicleEntity vehicle) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle() returns the row count the statement changed. The result is 1 when a row with that
      // id exists and 0 when none does or the id is null.
      _total +=__updateAdapterOfVehicleEntity.handle(vehicle);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllVehicles() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally block. It
    // is returned to its holder even when begin, execute or commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVehicles.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of removed rows is discarded. The method behaves the same on an empty table.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllVehicles.release(_stmt);
    }
  }

  @Override
  public void deleteVehicleById(final int vehicleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVehicleById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens; an id with no matching row deletes nothing.
    _stmt.bindLong(_argIndex, vehicleId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteVehicleById.release(_stmt);
    }
  }

  /**
   * Runs the same single-table DELETE as deleteVehicleById through the same shared statement. No
   * trailer SQL is issued in this method.
   */
  @Override
  public void deleteVehicleAndTrailers(final int vehicleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVehicleById.acquire();
    int _argIndex = 1;
    // The int id widens to long for binding, so -1 binds as -1.
    _stmt.bindLong(_argIndex, vehicleId);
    try {
      __db.beginTransaction();
      try {
        // Inside its own transaction, so the delete is committed or rolled back as one step.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteVehicleById.release(_stmt);
    }
  }

  /**
   * Sets the flag to 0 for one vehicle, inside its own short transaction.
   */
  @Override
  public void clearMechanicFlag(final int vehicleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMechanicFlag.acquire();
    int _argIndex = 1;
    // Binds the id into the only placeholder. The statement is shared, so it has to be released in
    // the finally block before another call can reuse it.
    _stmt.bindLong(_argIndex, vehicleId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearMechanicFlag.release(_stmt);
    }
  }

  /**
   * Sets the flag to 1 for one vehicle, in the same pattern as clearMechanicFlag.
   */
  @Override
  public void setMechanicFlag(final int vehicleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMechanicFlag.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, vehicleId);
    try {
      __db.beginTransaction();
      try {
        // Returns silently when the id matches no row; callers cannot tell whether a row changed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetMechanicFlag.release(_stmt);
    }
  }

  /**
   * Reads the whole table, ascending by id. An empty table gives an empty list, never null.
   */
  @Override
  public List<VehicleEntity> getAllVehicles() {
    final String _sql = "SELECT * FROM vehicle ORDER BY id";
    // No placeholders, so the pooled query is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor, since this read runs outside a
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing from the result, instead of reading a value from the wrong
      // position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMechanicUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfHardwareDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareDeviceKey");
      final int _cursorIndexOfIsDummy = CursorUtil.getColumnIndexOrThrow(_cursor, "isDummy");
      final int _cursorIndexOfIsMechanicVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "isMechanicVehicle");
      final int _cursorIndexOfIsOutOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutOfService");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "esn");
      final int _cursorIndexOfCurrentOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
      final int _cursorIndexOfNextMaintenanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMaintenanceDate");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "lienholder");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfGvw = CursorUtil.getColumnIndexOrThrow(_cursor, "gvw");
      // The list is sized to the row count up front, so adding rows does not make it grow.
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleEntity _item;
        final Integer _tmpId;
        // Numeric columns are checked with isNull first because getInt reads NULL as 0, which
        // would turn a missing id into id 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpMechanicUserId;
        if (_cursor.isNull(_cursorIndexOfMechanicUserId)) {
          _tmpMechanicUserId = null;
        } else {
          _tmpMechanicUserId = _cursor.getInt(_cursorIndexOfMechanicUserId);
        }
        final String _tmpName;
        // Text columns are read directly with getString, which SQLite cursors return as null for a
        // NULL value, so no separate check is needed.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpVin;
        _tmpVin = _cursor.getString(_cursorIndexOfVin);
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final String _tmpMake;
        _tmpMake = _cursor.getString(_cursorIndexOfMake);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        final Integer _tmpHardwareDeviceKey;
        if (_cursor.isNull(_cursorIndexOfHardwareDeviceKey)) {
          _tmpHardwareDeviceKey = null;
        } else {
          _tmpHardwareDeviceKey = _cursor.getInt(_cursorIndexOfHardwareDeviceKey);
        }
        final Boolean _tmpDummy;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDummy)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDummy);
        }
        // Any nonzero stored integer reads as true: 1 and 2 both give Boolean.TRUE, 0 gives FALSE
        // and NULL gives null.
        _tmpDummy = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpMechanicVehicle;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsMechanicVehicle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsMechanicVehicle);
        }
        _tmpMechanicVehicle = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpOutOfService;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsOutOfService)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsOutOfService);
        }
        _tmpOutOfService = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpDeviceSn;
        _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        final String _tmpCurrentOdometer;
        _tmpCurrentOdometer = _cursor.getString(_cursorIndexOfCurrentOdometer);
        final String _tmpNextMaintenanceDate;
        _tmpNextMaintenanceDate = _cursor.getString(_cursorIndexOfNextMaintenanceDate);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        final String _tmpPlateNumber;
        _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        final String _tmpGvw;
        _tmpGvw = _cursor.getString(_cursorIndexOfGvw);
        // Constructor arguments follow the column order of the insert SQL. Changing either order
        // without the other would mix up fields.
        _item = new VehicleEntity(_tmpId,_tmpMechanicUserId,_tmpName,_tmpType,_tmpVin,_tmpYear,_tmpMake,_tmpModel,_tmpDeviceType,_tmpHardwareDeviceKey,_tmpDummy,_tmpMechanicVehicle,_tmpOutOfService,_tmpDeviceSn,_tmpCurrentOdometer,_tmpNextMaintenanceDate,_tmpNotes,_tmpPlateNumber,_tmpGvw);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one vehicle by id. Returns null when no row has that id.
   */
  @Override
  public VehicleEntity getVehicle(final int vehicleId) {
    final String _sql = "SELECT * FROM vehicle WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long into the single placeholder.
    _statement.bindLong(_argIndex, vehicleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMechanicUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfHardwareDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareDeviceKey");
      final int _cursorIndexOfIsDummy = CursorUtil.getColumnIndexOrThrow(_cursor, "isDummy");
      final int _cursorIndexOfIsMechanicVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "isMechanicVehicle");
      final int _cursorIndexOfIsOutOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutOfService");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "esn");
      final int _cursorIndexOfCurrentOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
      final int _cursorIndexOfNextMaintenanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMaintenanceDate");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "lienholder");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfGvw = CursorUtil.getColumnIndexOrThrow(_cursor, "gvw");
      final VehicleEntity _result;
      // Only the first row is mapped. When the id matches nothing, moveToFirst returns false and
      // the method returns null.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpMechanicUserId;
        if (_cursor.isNull(_cursorIndexOfMechanicUserId)) {
          _tmpMechanicUserId = null;
        } else {
          _tmpMechanicUserId = _cursor.getInt(_cursorIndexOfMechanicUserId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpVin;
        _tmpVin = _cursor.getString(_cursorIndexOfVin);
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final String _tmpMake;
        _tmpMake = _cursor.getString(_cursorIndexOfMake);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        final Integer _tmpHardwareDeviceKey;
        if (_cursor.isNull(_cursorIndexOfHardwareDeviceKey)) {
          _tmpHardwareDeviceKey = null;
        } else {
          _tmpHardwareDeviceKey = _cursor.getInt(_cursorIndexOfHardwareDeviceKey);
        }
        final Boolean _tmpDummy;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDummy)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDummy);
        }
        _tmpDummy = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpMechanicVehicle;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsMechanicVehicle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsMechanicVehicle);
        }
        _tmpMechanicVehicle = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpOutOfService;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsOutOfService)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsOutOfService);
        }
        _tmpOutOfService = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpDeviceSn;
        _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        final String _tmpCurrentOdometer;
        _tmpCurrentOdometer = _cursor.getString(_cursorIndexOfCurrentOdometer);
        final String _tmpNextMaintenanceDate;
        _tmpNextMaintenanceDate = _cursor.getString(_cursorIndexOfNextMaintenanceDate);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        final String _tmpPlateNumber;
        _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        final String _tmpGvw;
        _tmpGvw = _cursor.getString(_cursorIndexOfGvw);
        _result = new VehicleEntity(_tmpId,_tmpMechanicUserId,_tmpName,_tmpType,_tmpVin,_tmpYear,_tmpMake,_tmpModel,_tmpDeviceType,_tmpHardwareDeviceKey,_tmpDummy,_tmpMechanicVehicle,_tmpOutOfService,_tmpDeviceSn,_tmpCurrentOdometer,_tmpNextMaintenanceDate,_tmpNotes,_tmpPlateNumber,_tmpGvw);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as getVehicle, but the vehicle is paired with every trailer whose vehicleId equals
   * its id.
   */
  @Override
  public VehicleAndTrailers getVehicleAndTrailers(final int vehicleId) {
    final String _sql = "SELECT * FROM vehicle WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    __db.assertNotSuspendingTransaction();
    // The vehicle read and the trailer read share one transaction, so both see the same database
    // state.
    __db.beginTransaction();
    try {
      // The true argument lets DBUtil copy the cursor, because it is read twice inside the
      // transaction.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfMechanicUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
        final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
        final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
        final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
        final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
        final int _cursorIndexOfHardwareDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareDeviceKey");
        final int _cursorIndexOfIsDummy = CursorUtil.getColumnIndexOrThrow(_cursor, "isDummy");
        final int _cursorIndexOfIsMechanicVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "isMechanicVehicle");
        final int _cursorIndexOfIsOutOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutOfService");
        final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "esn");
        final int _cursorIndexOfCurrentOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
        final int _cursorIndexOfNextMaintenanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMaintenanceDate");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "lienholder");
        final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
        final int _cursorIndexOfGvw = CursorUtil.getColumnIndexOrThrow(_cursor, "gvw");
        // Maps each vehicle id to the trailer list the helper fills. LongSparseArray keeps the
        // keys as primitive longs.
        final LongSparseArray<ArrayList<TrailerEntity>> _collectionTrailer = new LongSparseArray<ArrayList<TrailerEntity>>();
        // The first pass registers an empty list for each non-null vehicle id. A repeated id
        // reuses its existing list instead of adding a second one.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<TrailerEntity> _tmpTrailerCollection = _collectionTrailer.get(_tmpKey);
            if (_tmpTrailerCollection == null) {
              _tmpTrailerCollection = new ArrayList<TrailerEntity>();
              _collectionTrailer.put(_tmpKey, _tmpTrailerCollection);
            }
          }
        }
        // Rewinds the cursor before the trailer fetch. The second pass then starts again at the
        // first row through moveToFirst.
        _cursor.moveToPosition(-1);
        // Fills the lists in place. For vehicle id 7 with two trailer rows whose vehicleId is 7,
        // the list under key 7 ends up holding both TrailerEntity objects.
        __fetchRelationshiptrailerAscomClutchEldcoreDatabaseEntitiesTrailerEntity(_collectionTrailer);
        final VehicleAndTrailers _result;
        if (_cursor.moveToFirst()) {
          final VehicleEntity _tmpVehicle;
          // The vehicle is built only when at least one column is non-NULL. A row where all 19
          // columns are NULL gives a null vehicle, but the pair is still returned.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMechanicUserId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfVin) && _cursor.isNull(_cursorIndexOfYear) && _cursor.isNull(_cursorIndexOfMake) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfHardwareDeviceKey) && _cursor.isNull(_cursorIndexOfIsDummy) && _cursor.isNull(_cursorIndexOfIsMechanicVehicle) && _cursor.isNull(_cursorIndexOfIsOutOfService) && _cursor.isNull(_cursorIndexOfDeviceSn) && _cursor.isNull(_cursorIndexOfCurrentOdometer) && _cursor.isNull(_cursorIndexOfNextMaintenanceDate) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfPlateNumber) && _cursor.isNull(_cursorIndexOfGvw))) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpMechanicUserId;
            if (_cursor.isNull(_cursorIndexOfMechanicUserId)) {
              _tmpMechanicUserId = null;
            } else {
              _tmpMechanicUserId = _cursor.getInt(_cursorIndexOfMechanicUserId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpVin;
            _tmpVin = _cursor.getString(_cursorIndexOfVin);
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final String _tmpMake;
            _tmpMake = _cursor.getString(_cursorIndexOfMake);
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            final String _tmpDeviceType;
            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            final Integer _tmpHardwareDeviceKey;
            if (_cursor.isNull(_cursorIndexOfHardwareDeviceKey)) {
              _tmpHardwareDeviceKey = null;
            } else {
              _tmpHardwareDeviceKey = _cursor.getInt(_cursorIndexOfHardwareDeviceKey);
            }
            final Boolean _tmpDummy;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsDummy)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsDummy);
            }
            _tmpDummy = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpMechanicVehicle;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsMechanicVehicle)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMechanicVehicle);
            }
            _tmpMechanicVehicle = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpOutOfService;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsOutOfService)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsOutOfService);
            }
            _tmpOutOfService = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpDeviceSn;
            _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            final String _tmpCurrentOdometer;
            _tmpCurrentOdometer = _cursor.getString(_cursorIndexOfCurrentOdometer);
            final String _tmpNextMaintenanceDate;
            _tmpNextMaintenanceDate = _cursor.getString(_cursorIndexOfNextMaintenanceDate);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final String _tmpPlateNumber;
            _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
            final String _tmpGvw;
            _tmpGvw = _cursor.getString(_cursorIndexOfGvw);
            _tmpVehicle = new VehicleEntity(_tmpId,_tmpMechanicUserId,_tmpName,_tmpType,_tmpVin,_tmpYear,_tmpMake,_tmpModel,_tmpDeviceType,_tmpHardwareDeviceKey,_tmpDummy,_tmpMechanicVehicle,_tmpOutOfService,_tmpDeviceSn,_tmpCurrentOdometer,_tmpNextMaintenanceDate,_tmpNotes,_tmpPlateNumber,_tmpGvw);
          } else {
            _tmpVehicle = null;
          }
          // The trailer list comes from the map by id. A null id or a missing key falls back to a
          // new empty list, so the pair never carries a null list.
          ArrayList<TrailerEntity> _tmpTrailersCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpTrailersCollection = _collectionTrailer.get(_tmpKey_1);
          }
          if (_tmpTrailersCollection == null) {
            _tmpTrailersCollection = new ArrayList<TrailerEntity>();
          }
          _result = new VehicleAndTrailers(_tmpVehicle,_tmpTrailersCollection);
        } else {
          // No matching vehicle gives null, not a pair with an empty vehicle.
          _result = null;
        }
        // Success is marked only after both queries and all the mapping have finished. The
        // transaction itself ends in the outer finally block.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released before the transaction ends.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the vehicles whose ids appear in the given list, mapped the same way as
   * getAllVehicles.
   */
  @Override
  public List<VehicleEntity> getMechanicVehicles(final List<Integer> vehicleIds) {
    // The SQL is built at call time because the IN list needs one placeholder per id.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM vehicle WHERE id IN (");
    // vehicleIds must not be null, since size() is called on it before anything else.
    final int _inputSize = vehicleIds.size();
    // For example, ids [3, 5, 9] produce SELECT * FROM vehicle WHERE id IN (?,?,?) with three
    // argument slots. An empty list produces IN (), which SQLite accepts and which matches
    // nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments bind from index 1 in list order. A null element binds NULL, which never equals an
    // id and so adds no row. A duplicate id binds twice, but its row is returned only once, since
    // IN only tests membership.
    for (Integer _item : vehicleIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Rows are selected by id alone; isMechanicVehicle is not tested here. Without ORDER BY, the
    // row order is whatever SQLite produces.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMechanicUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfHardwareDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareDeviceKey");
      final int _cursorIndexOfIsDummy = CursorUtil.getColumnIndexOrThrow(_cursor, "isDummy");
      final int _cursorIndexOfIsMechanicVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "isMechanicVehicle");
      final int _cursorIndexOfIsOutOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutOfService");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "esn");
      final int _cursorIndexOfCurrentOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
      final int _cursorIndexOfNextMaintenanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMaintenanceDate");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "lienholder");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfGvw = CursorUtil.getColumnIndexOrThrow(_cursor, "gvw");
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is still in scope from the binding loop above; the mapping
        // is otherwise the same as in getAllVehicles.
        final VehicleEntity _item_1;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpMechanicUserId;
        if (_cursor.isNull(_cursorIndexOfMechanicUserId)) {
          _tmpMechanicUserId = null;
        } else {
          _tmpMechanicUserId = _cursor.getInt(_cursorIndexOfMechanicUserId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpVin;
        _tmpVin = _cursor.getString(_cursorIndexOfVin);
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final String _tmpMake;
        _tmpMake = _cursor.getString(_cursorIndexOfMake);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        final Integer _tmpHardwareDeviceKey;
        if (_cursor.isNull(_cursorIndexOfHardwareDeviceKey)) {
          _tmpHardwareDeviceKey = null;
        } else {
          _tmpHardwareDeviceKey = _cursor.getInt(_cursorIndexOfHardwareDeviceKey);
        }
        final Boolean _tmpDummy;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDummy)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDummy);
        }
        _tmpDummy = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpMechanicVehicle;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsMechanicVehicle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsMechanicVehicle);
        }
        _tmpMechanicVehicle = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpOutOfService;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsOutOfService)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsOutOfService);
        }
        _tmpOutOfService = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpDeviceSn;
        _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        final String _tmpCurrentOdometer;
        _tmpCurrentOdometer = _cursor.getString(_cursorIndexOfCurrentOdometer);
        final String _tmpNextMaintenanceDate;
        _tmpNextMaintenanceDate = _cursor.getString(_cursorIndexOfNextMaintenanceDate);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        final String _tmpPlateNumber;
        _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        final String _tmpGvw;
        _tmpGvw = _cursor.getString(_cursorIndexOfGvw);
        _item_1 = new VehicleEntity(_tmpId,_tmpMechanicUserId,_tmpName,_tmpType,_tmpVin,_tmpYear,_tmpMake,_tmpModel,_tmpDeviceType,_tmpHardwareDeviceKey,_tmpDummy,_tmpMechanicVehicle,_tmpOutOfService,_tmpDeviceSn,_tmpCurrentOdometer,_tmpNextMaintenanceDate,_tmpNotes,_tmpPlateNumber,_tmpGvw);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every vehicle whose flag column holds exactly 1.
   */
  @Override
  public List<VehicleEntity> getMechanicVehicles() {
    // Rows holding 0 or NULL in the flag are excluded. Rows written by this class only ever hold
    // 1, 0 or NULL there.
    final String _sql = "SELECT * FROM vehicle WHERE isMechanicVehicle = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMechanicUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfHardwareDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareDeviceKey");
      final int _cursorIndexOfIsDummy = CursorUtil.getColumnIndexOrThrow(_cursor, "isDummy");
      final int _cursorIndexOfIsMechanicVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "isMechanicVehicle");
      final int _cursorIndexOfIsOutOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutOfService");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "esn");
      final int _cursorIndexOfCurrentOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
      final int _cursorIndexOfNextMaintenanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMaintenanceDate");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "lienholder");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfGvw = CursorUtil.getColumnIndexOrThrow(_cursor, "gvw");
      // An empty result gives an empty list, not null.
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleEntity _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpMechanicUserId;
        if (_cursor.isNull(_cursorIndexOfMechanicUserId)) {
          _tmpMechanicUserId = null;
        } else {
          _tmpMechanicUserId = _cursor.getInt(_cursorIndexOfMechanicUserId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpVin;
        _tmpVin = _cursor.getString(_cursorIndexOfVin);
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final String _tmpMake;
        _tmpMake = _cursor.getString(_cursorIndexOfMake);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        final Integer _tmpHardwareDeviceKey;
        if (_cursor.isNull(_cursorIndexOfHardwareDeviceKey)) {
          _tmpHardwareDeviceKey = null;
        } else {
          _tmpHardwareDeviceKey = _cursor.getInt(_cursorIndexOfHardwareDeviceKey);
        }
        final Boolean _tmpDummy;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDummy)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDummy);
        }
        _tmpDummy = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpMechanicVehicle;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsMechanicVehicle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsMechanicVehicle);
        }
        _tmpMechanicVehicle = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpOutOfService;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsOutOfService)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsOutOfService);
        }
        _tmpOutOfService = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpDeviceSn;
        _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        final String _tmpCurrentOdometer;
        _tmpCurrentOdometer = _cursor.getString(_cursorIndexOfCurrentOdometer);
        final String _tmpNextMaintenanceDate;
        _tmpNextMaintenanceDate = _cursor.getString(_cursorIndexOfNextMaintenanceDate);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        final String _tmpPlateNumber;
        _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        final String _tmpGvw;
        _tmpGvw = _cursor.getString(_cursorIndexOfGvw);
        _item = new VehicleEntity(_tmpId,_tmpMechanicUserId,_tmpName,_tmpType,_tmpVin,_tmpYear,_tmpMake,_tmpModel,_tmpDeviceType,_tmpHardwareDeviceKey,_tmpDummy,_tmpMechanicVehicle,_tmpOutOfService,_tmpDeviceSn,_tmpCurrentOdometer,_tmpNextMaintenanceDate,_tmpNotes,_tmpPlateNumber,_tmpGvw);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Adds to each list in _map the trailers whose vehicleId equals that list's key, changing the
   * lists in place and returning nothing. It opens no transaction of its own;
   * getVehicleAndTrailers calls it inside its transaction.
   */
  private void __fetchRelationshiptrailerAscomClutchEldcoreDatabaseEntitiesTrailerEntity(
      @NonNull final LongSparseArray<ArrayList<TrailerEntity>> _map) {
    // With no keys there is nothing to bind, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits bound parameters, so large key sets are fetched in batches of 999.
    if (_map.size() > 999) {
      // Each chunk map holds the same list objects as the caller's map, so filling a chunk fills
      // the caller's lists. For example, 2,500 keys run as chunks of 999, 999 and 502, each in a
      // recursive call that takes the path for 999 keys or fewer.
      LongSparseArray<ArrayList<TrailerEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<TrailerEntity>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Once a chunk reaches 999 keys it is fetched, and a fresh map is started for the next
        // keys.
        if (_tmpIndex == 999) {
          __fetchRelationshiptrailerAscomClutchEldcoreDatabaseEntitiesTrailerEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<TrailerEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial chunk. It is skipped when the key count is an exact multiple of
      // 999.
      if (_tmpIndex > 0) {
        __fetchRelationshiptrailerAscomClutchEldcoreDatabaseEntitiesTrailerEntity(_tmpInnerMap);
      }
      // Returns here so the full key set is never bound in one statement.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The trailer columns are named explicitly, and rows are picked by vehicleId against the map's
    // keys.
    _stringBuilder.append("SELECT `id`,`name`,`type`,`vin`,`year`,`make`,`model`,`vehicleId`,`isInUse`,`isOutOfService`,`plateNumber`,`gvw`,`lienholder`,`esn` FROM `trailer` WHERE `vehicleId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own order, which LongSparseArray keeps ascending.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. Without vehicleId no row could be matched
      // to a list, so the helper returns and leaves every list as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehicleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndex(_cursor, "vin");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndex(_cursor, "year");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndex(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndex(_cursor, "model");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndex(_cursor, "vehicleId");
      final int _cursorIndexOfIsInUse = CursorUtil.getColumnIndex(_cursor, "isInUse");
      final int _cursorIndexOfIsOutOfService = CursorUtil.getColumnIndex(_cursor, "isOutOfService");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndex(_cursor, "plateNumber");
      final int _cursorIndexOfGvw = CursorUtil.getColumnIndex(_cursor, "gvw");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "lienholder");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndex(_cursor, "esn");
      while (_cursor.moveToNext()) {
        // Rows with a NULL vehicleId, and rows whose vehicleId has no list in the map, are
        // skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<TrailerEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final TrailerEntity _item_1;
            final Integer _tmpId;
            // Each trailer column may be absent from the result: a -1 index gives null for object
            // fields, and nullable numbers are also checked with isNull.
            if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursorIndexOfType == -1) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpVin;
            if (_cursorIndexOfVin == -1) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final Integer _tmpYear;
            if (_cursorIndexOfYear == -1 || _cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final String _tmpMake;
            if (_cursorIndexOfMake == -1) {
              _tmpMake = null;
            } else {
              _tmpMake = _cursor.getString(_cursorIndexOfMake);
            }
            final String _tmpModel;
            if (_cursorIndexOfModel == -1) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final Integer _tmpVehicleId;
            if (_cursorIndexOfVehicleId == -1 || _cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            final boolean _tmpIsInUse;
            final int _tmp;
            // isInUse is a primitive boolean. A missing column gives false, and a NULL value reads
            // as 0 through getInt, which is also false.
            if (_cursorIndexOfIsInUse == -1) {
              _tmp = 0;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsInUse);
            }
            _tmpIsInUse = _tmp != 0;
            final Boolean _tmpIsOutOfService;
            // isOutOfService keeps three states, like the vehicle flags: a missing column or NULL
            // gives null, and any nonzero value is true.
            if (_cursorIndexOfIsOutOfService == -1) {
              _tmpIsOutOfService = null;
            } else {
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsOutOfService)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsOutOfService);
              }
              _tmpIsOutOfService = _tmp_1 == null ? null : _tmp_1 != 0;
            }
            final String _tmpPlateNumber;
            if (_cursorIndexOfPlateNumber == -1) {
              _tmpPlateNumber = null;
            } else {
              _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
            }
            final String _tmpGvw;
            if (_cursorIndexOfGvw == -1) {
              _tmpGvw = null;
            } else {
              _tmpGvw = _cursor.getString(_cursorIndexOfGvw);
            }
            final String _tmpNotes;
            if (_cursorIndexOfNotes == -1) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpDeviceSn;
            if (_cursorIndexOfDeviceSn == -1) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            // TrailerEntity constructor arguments follow the column order of the SELECT above.
            _item_1 = new TrailerEntity(_tmpId,_tmpName,_tmpType,_tmpVin,_tmpYear,_tmpMake,_tmpModel,_tmpVehicleId,_tmpIsInUse,_tmpIsOutOfService,_tmpPlateNumber,_tmpGvw,_tmpNotes,_tmpDeviceSn);
            // Appending to the shared list is what makes the trailer appear in the caller's
            // result. List order follows cursor order, which is unspecified without ORDER BY.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even if mapping a trailer row throws.
      _cursor.close();
    }
  }
}
