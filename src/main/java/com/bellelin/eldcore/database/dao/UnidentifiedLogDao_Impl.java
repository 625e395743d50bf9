/*
 * Stores and reads unidentified daily logs and their entries in two SQLite tables through Room.
 * Insert and update adapters copy each entity's fields into positional parameters, and three
 * shared statements handle deletes. Every public method first checks it is not inside a suspending
 * Room transaction, then does its work in its own transaction and marks it successful only after
 * the statement or read loop finishes. Methods that return logs fill each log's entry list in
 * three steps: one pass over the log cursor collects parent ids, one batched helper loads the
 * matching rows from unIdentifiedDailyLogEntry, and a second pass over the same cursor builds the
 * results.
 */
package com.bellelin.eldcore.database.dao;

import android.database.Cursor;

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

import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnIdentifiedLogEntity;
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnIdentifiedLogEntryEntity;
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnidentifiedLogWithCompleteData;

import java.util.ArrayList;
import java.util.List;

public final class UnidentifiedLogDao_Impl implements UnidentifiedLogDao {
  /**
   * Database that every adapter and shared statement is bound to. Each public method opens and
   * ends its transaction on it, and the entry helper queries it without opening one of its own.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for the log table. Because its SQL uses INSERT OR IGNORE, a row that breaks a
   * constraint, such as an id already present, is skipped instead of replaced or thrown.
   */
  private final EntityInsertionAdapter<UnIdentifiedLogEntity> __insertionAdapterOfUnIdentifiedLogEntity;

  /**
   * Insert adapter for the entry table, with the same INSERT OR IGNORE behaviour as the log
   * adapter.
   */
  private final EntityInsertionAdapter<UnIdentifiedLogEntryEntity> __insertionAdapterOfUnIdentifiedLogEntryEntity;

  /**
   * Update adapter for the log table. It finds the row by id, and UPDATE OR ABORT makes a
   * constraint violation throw rather than be skipped.
   */
  private final EntityDeletionOrUpdateAdapter<UnIdentifiedLogEntity> __updateAdapterOfUnIdentifiedLogEntity;

  /**
   * Update adapter for the entry table, which finds the row by id under the same abort-on-conflict
   * rule.
   */
  private final EntityDeletionOrUpdateAdapter<UnIdentifiedLogEntryEntity> __updateAdapterOfUnIdentifiedLogEntryEntity;

  /**
   * Shared statements are compiled once and reused through acquire and release. Each call must
   * release what it acquired so the cached statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUdLogs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUdEntryById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUdLogById;

  /**
   * Builds all adapters and statements against the given database. Their SQL is only compiled when
   * they are first used, not here.
   */
  public UnidentifiedLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnIdentifiedLogEntity = new EntityInsertionAdapter<UnIdentifiedLogEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list order must match the bind indices 1 to 10 used in bind below; moving a
        // column in one place without the other would store values in the wrong columns.
        return "INSERT OR IGNORE INTO `unIdentifiedDailyLog` (`id`,`vehicleId`,`day`,`distance`,`eldAuthValue`,`vehicleName`,`timezone`,`fromLocation`,`toLocation`,`fromServer`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnIdentifiedLogEntity value) {
        // A null id binds SQL NULL. Whether SQLite then assigns a key depends on how the id column
        // is declared in the table.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Each nullable wrapper field is checked before binding, because unboxing a null Long or
        // Double into bindLong or bindDouble would throw a NullPointerException.
        if (value.getVehicleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getVehicleId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDay());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getDistance());
        }
        if (value.getEldAuthValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEldAuthValue());
        }
        if (value.getVehicleName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVehicleName());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimezone());
        }
        if (value.getFromLocation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFromLocation());
        }
        if (value.getToLocation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToLocation());
        }
        final int _tmp;
        // fromServer is read as a primitive boolean, so it has no null branch. It is stored as 1
        // or 0, and readers turn it back with a nonzero test.
        _tmp = value.getFromServer() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__insertionAdapterOfUnIdentifiedLogEntryEntity = new EntityInsertionAdapter<UnIdentifiedLogEntryEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns, bound in this exact order by the bind method below.
        return "INSERT OR IGNORE INTO `unIdentifiedDailyLogEntry` (`id`,`udLogId`,`driverState`,`startTime`,`endTime`,`distance`,`odometer`,`startOdometer`,`engineHours`,`driverId`,`location`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnIdentifiedLogEntryEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // udLogId ties the entry to its parent log's id. The relationship helper groups loaded
        // entries by this column.
        if (value.getUdLogId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUdLogId());
        }
        if (value.getDriverState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDriverState());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEndTime());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getDistance());
        }
        if (value.getOdometer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getOdometer());
        }
        if (value.getStartOdometer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getStartOdometer());
        }
        if (value.getEngineHours() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getEngineHours());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDriverId());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocation());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getLongitude());
        }
      }
    };
    this.__updateAdapterOfUnIdentifiedLogEntity = new EntityDeletionOrUpdateAdapter<UnIdentifiedLogEntity>(__db) {
      @Override
      public String createQuery() {
        // id is set to itself and also used in the WHERE clause, so the update finds the row by
        // the entity's current id and cannot move it to a new key.
        return "UPDATE OR ABORT `unIdentifiedDailyLog` SET `id` = ?,`vehicleId` = ?,`day` = ?,`distance` = ?,`eldAuthValue` = ?,`vehicleName` = ?,`timezone` = ?,`fromLocation` = ?,`toLocation` = ?,`fromServer` = ? WHERE `id` = ?";
      }

      // Parameters 1 to 10 fill the SET list in column order, and parameter 11 fills the WHERE id.
      @Override
      public void bind(SupportSQLiteStatement stmt, UnIdentifiedLogEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getVehicleId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDay());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getDistance());
        }
        if (value.getEldAuthValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEldAuthValue());
        }
        if (value.getVehicleName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVehicleName());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimezone());
        }
        if (value.getFromLocation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFromLocation());
        }
        if (value.getToLocation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToLocation());
        }
        final int _tmp;
        _tmp = value.getFromServer() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // When id is null this binds NULL to WHERE id = ?, which matches no row in SQL, so the
        // update changes nothing and handle reports 0.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
    this.__updateAdapterOfUnIdentifiedLogEntryEntity = new EntityDeletionOrUpdateAdapter<UnIdentifiedLogEntryEntity>(__db) {
      @Override
      public String createQuery() {
        // Same pattern as the log update: 13 SET values, then the id again as parameter 14 for the
        // WHERE clause.
        return "UPDATE OR ABORT `unIdentifiedDailyLogEntry` SET `id` = ?,`udLogId` = ?,`driverState` = ?,`startTime` = ?,`endTime` = ?,`distance` = ?,`odometer` = ?,`startOdometer` = ?,`engineHours` = ?,`driverId` = ?,`location` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnIdentifiedLogEntryEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUdLogId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUdLogId());
        }
        if (value.getDriverState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDriverState());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEndTime());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getDistance());
        }
        if (value.getOdometer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getOdometer());
        }
        if (value.getStartOdometer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getStartOdometer());
        }
        if (value.getEngineHours() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getEngineHours());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDriverId());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocation());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getLongitude());
        }
        // A null id here also matches no row, so updating an entry that was never saved has no
        // effect.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllUdLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole log table. This statement does not remove any rows from
        // unIdentifiedDailyLogEntry.
        final String _query = "DELETE FROM unIdentifiedDailyLog";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUdEntryById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose id equals the bound value; an id that is not present
        // deletes nothing and raises no error.
        final String _query = "DELETE FROM unIdentifiedDailyLogEntry WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUdLogById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only the log row. Its entries in unIdentifiedDailyLogEntry are not touched by
        // this statement.
        final String _query = "DELETE FROM unIdentifiedDailyLog WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long saveUDLog(final UnIdentifiedLogEntity element) {
    // Throws if called on a thread that holds a suspending Room transaction, because this blocking
    // call would otherwise run outside that transaction's control.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; a row skipped by INSERT OR IGNORE does not produce a new row.
      long _result = __insertionAdapterOfUnIdentifiedLogEntity.insertAndReturnId(element);
      // Marking success before endTransaction is what commits the work. If the insert throws, this
      // line is skipped and the finally block ends the transaction, rolling it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> saveUDLogs(final List<UnIdentifiedLogEntity> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so an exception on any element rolls
      // back every insert made by this call. The returned ids follow the input order, and an empty
      // input gives an empty list.
      List<Long> _result = __insertionAdapterOfUnIdentifiedLogEntity.insertAndReturnIdsList(elements);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long saveUDLogEntry(final UnIdentifiedLogEntryEntity element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entry insert with the same commit and rollback behaviour as saveUDLog.
      long _result = __insertionAdapterOfUnIdentifiedLogEntryEntity.insertAndReturnId(element);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> saveUDLogEntries(final List<UnIdentifiedLogEntryEntity> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Batch insert of entries inside one transaction, returning one id per element in input
      // order.
      List<Long> _result = __insertionAdapterOfUnIdentifiedLogEntryEntity.insertAndReturnIdsList(elements);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUDLog(final UnIdentifiedLogEntity obj) {
    __db.assertNotSuspendingTransaction();
    // _total holds the number of rows changed, so 0 means no row has the entity's id.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE statement once and returns how many rows it changed.
      _total +=__updateAdapterOfUnIdentifiedLogEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUDLogEntry(final UnIdentifiedLogEntryEntity obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The same counting as updateUDLog, applied to the entry table.
      _total +=__updateAdapterOfUnIdentifiedLogEntryEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllUDLogs() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after it ends, so a failed delete still gives the cached statement back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUdLogs.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of log rows deleted, for example 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUdLogs.release(_stmt);
    }
  }

  @Override
  public void deleteUdEntryById(final long udEntryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUdEntryById.acquire();
    int _argIndex = 1;
    // The id is bound to the single placeholder before the transaction begins; binding does not
    // touch the database.
    _stmt.bindLong(_argIndex, udEntryId);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell whether a row existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, on both the normal path and the exception path.
      __preparedStmtOfDeleteUdEntryById.release(_stmt);
    }
  }

  @Override
  public void deleteUdLogById(final long udLogId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUdLogById.acquire();
    int _argIndex = 1;
    // Binds the log id to the statement's only placeholder.
    _stmt.bindLong(_argIndex, udLogId);
    __db.beginTransaction();
    try {
      // Only the log row is removed. Entries that point to it through udLogId stay in their table
      // unless the schema removes them.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUdLogById.release(_stmt);
    }
  }

  /**
   * Returns every log paired with its entries. The ORDER BY sorts day as stored, so for text
   * values "2024-03-02" comes before "2024-03-01", and day strings that do not sort in calendar
   * order will not come back newest first.
   */
  @Override
  public List<UnidentifiedLogWithCompleteData> getAllUDLogs() {
    final String _sql = "SELECT * FROM unIdentifiedDailyLog ORDER BY day DESC";
    // The query has no placeholders, so it is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reading the logs and their entries inside one transaction means both queries see the same
    // database state.
    __db.beginTransaction();
    try {
      // The true argument lets Room copy the cursor into memory when needed, since this cursor is
      // walked twice: once for keys and once for building results.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // These lookups throw if a column is missing, unlike the helper below, which tolerates
        // missing columns.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
        final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfEldAuthValue = CursorUtil.getColumnIndexOrThrow(_cursor, "eldAuthValue");
        final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
        final int _cursorIndexOfFromLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLocation");
        final int _cursorIndexOfToLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "toLocation");
        final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
        // Maps each log id to the list that will hold its entries. The lists start empty and are
        // filled in place by the relationship helper.
        final LongSparseArray<ArrayList<UnIdentifiedLogEntryEntity>> _collectionUnIdentifiedLogEntities = new LongSparseArray<ArrayList<UnIdentifiedLogEntryEntity>>();
        while (_cursor.moveToNext()) {
          // Rows whose id is NULL get no key, so they can never receive entries.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<UnIdentifiedLogEntryEntity> _tmpUnIdentifiedLogEntitiesCollection = _collectionUnIdentifiedLogEntities.get(_tmpKey);
            // If the same id appears twice, both rows share one list, and the helper fills it only
            // once.
            if (_tmpUnIdentifiedLogEntitiesCollection == null) {
              _tmpUnIdentifiedLogEntitiesCollection = new ArrayList<UnIdentifiedLogEntryEntity>();
              _collectionUnIdentifiedLogEntities.put(_tmpKey, _tmpUnIdentifiedLogEntitiesCollection);
            }
          }
        }
        // Rewinds to before the first row so that the next moveToNext loop starts again at row 0.
        _cursor.moveToPosition(-1);
        // Must run after the key pass and before the build pass; it adds loaded entries to the
        // lists already stored in the map.
        __fetchRelationshipUnIdentifiedLogEntryEntities(_collectionUnIdentifiedLogEntities);
        // Sized to the row count, because each cursor row adds exactly one item.
        final List<UnidentifiedLogWithCompleteData> _result = new ArrayList<UnidentifiedLogWithCompleteData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final UnIdentifiedLogEntity _tmpUnIdentifiedLog;
          // Only a row with all ten columns NULL gives a null log. Such a row is still added to
          // the result, paired with an empty entry list.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfEldAuthValue) && _cursor.isNull(_cursorIndexOfVehicleName) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfFromLocation) && _cursor.isNull(_cursorIndexOfToLocation) && _cursor.isNull(_cursorIndexOfFromServer)) {
            _tmpUnIdentifiedLog = null;
          } else {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            final String _tmpDay;
            // getString already returns null for a NULL column, so the string fields need no
            // separate isNull check.
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final String _tmpEldAuthValue;
            _tmpEldAuthValue = _cursor.getString(_cursorIndexOfEldAuthValue);
            final String _tmpVehicleName;
            _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
            final String _tmpTimezone;
            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            final String _tmpFromLocation;
            _tmpFromLocation = _cursor.getString(_cursorIndexOfFromLocation);
            final String _tmpToLocation;
            _tmpToLocation = _cursor.getString(_cursorIndexOfToLocation);
            final boolean _tmpFromServer;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFromServer);
            // Any nonzero stored value reads as true; for example, 1 gives true and 0 gives false.
            _tmpFromServer = _tmp != 0;
            _tmpUnIdentifiedLog = new UnIdentifiedLogEntity(_tmpId,_tmpVehicleId,_tmpDay,_tmpDistance,_tmpEldAuthValue,_tmpVehicleName,_tmpTimezone,_tmpFromLocation,_tmpToLocation,_tmpFromServer);
          }
          ArrayList<UnIdentifiedLogEntryEntity> _tmpUnIdentifiedLogEntitiesCollection_1 = null;
          // The map is looked up again by the row's id to get the same list the helper filled.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpUnIdentifiedLogEntitiesCollection_1 = _collectionUnIdentifiedLogEntities.get(_tmpKey_1);
          }
          // A row with a NULL id, or one with no matching list, gets a fresh empty list, so the
          // entry list in every item is non-null.
          if (_tmpUnIdentifiedLogEntitiesCollection_1 == null) {
            _tmpUnIdentifiedLogEntitiesCollection_1 = new ArrayList<UnIdentifiedLogEntryEntity>();
          }
          final UnidentifiedLogWithCompleteData _item;
          _item = new UnidentifiedLogWithCompleteData(_tmpUnIdentifiedLog,_tmpUnIdentifiedLogEntitiesCollection_1);
          _result.add(_item);
        }
        // Success is marked only after both passes finish; an exception while reading rolls back
        // the read transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same two-pass loading as getAllUDLogs, limited to logs whose eldAuthValue equals the argument.
   */
  @Override
  public List<UnidentifiedLogWithCompleteData> getAllUDLogs(final String eldAuthValue) {
    final String _sql = "SELECT * FROM unIdentifiedDailyLog where eldAuthValue = ? ORDER BY day DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and eldAuthValue = NULL is never true in SQL, so a null argument
    // returns an empty list instead of the logs with a NULL value.
    if (eldAuthValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eldAuthValue);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in getAllUDLogs, the cursor may be copied because it is read twice.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
        final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfEldAuthValue = CursorUtil.getColumnIndexOrThrow(_cursor, "eldAuthValue");
        final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
        final int _cursorIndexOfFromLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLocation");
        final int _cursorIndexOfToLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "toLocation");
        final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
        final LongSparseArray<ArrayList<UnIdentifiedLogEntryEntity>> _collectionUnIdentifiedLogEntities = new LongSparseArray<ArrayList<UnIdentifiedLogEntryEntity>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<UnIdentifiedLogEntryEntity> _tmpUnIdentifiedLogEntitiesCollection = _collectionUnIdentifiedLogEntities.get(_tmpKey);
            if (_tmpUnIdentifiedLogEntitiesCollection == null) {
              _tmpUnIdentifiedLogEntitiesCollection = new ArrayList<UnIdentifiedLogEntryEntity>();
              _collectionUnIdentifiedLogEntities.put(_tmpKey, _tmpUnIdentifiedLogEntitiesCollection);
            }
          }
        }
        // Rewind needed before the build pass, just as in the unfiltered query.
        _cursor.moveToPosition(-1);
        __fetchRelationshipUnIdentifiedLogEntryEntities(_collectionUnIdentifiedLogEntities);
        final List<UnidentifiedLogWithCompleteData> _result = new ArrayList<UnidentifiedLogWithCompleteData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final UnIdentifiedLogEntity _tmpUnIdentifiedLog;
          // An all-NULL row gives a null log but is still added to the result.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfEldAuthValue) && _cursor.isNull(_cursorIndexOfVehicleName) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfFromLocation) && _cursor.isNull(_cursorIndexOfToLocation) && _cursor.isNull(_cursorIndexOfFromServer)) {
            _tmpUnIdentifiedLog = null;
          } else {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final String _tmpEldAuthValue;
            _tmpEldAuthValue = _cursor.getString(_cursorIndexOfEldAuthValue);
            final String _tmpVehicleName;
            _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
            final String _tmpTimezone;
            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            final String _tmpFromLocation;
            _tmpFromLocation = _cursor.getString(_cursorIndexOfFromLocation);
            final String _tmpToLocation;
            _tmpToLocation = _cursor.getString(_cursorIndexOfToLocation);
            final boolean _tmpFromServer;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFromServer);
            _tmpFromServer = _tmp != 0;
            _tmpUnIdentifiedLog = new UnIdentifiedLogEntity(_tmpId,_tmpVehicleId,_tmpDay,_tmpDistance,_tmpEldAuthValue,_tmpVehicleName,_tmpTimezone,_tmpFromLocation,_tmpToLocation,_tmpFromServer);
          }
          ArrayList<UnIdentifiedLogEntryEntity> _tmpUnIdentifiedLogEntitiesCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpUnIdentifiedLogEntitiesCollection_1 = _collectionUnIdentifiedLogEntities.get(_tmpKey_1);
          }
          // A fresh empty list guarantees that no item carries a null entry list.
          if (_tmpUnIdentifiedLogEntitiesCollection_1 == null) {
            _tmpUnIdentifiedLogEntitiesCollection_1 = new ArrayList<UnIdentifiedLogEntryEntity>();
          }
          final UnidentifiedLogWithCompleteData _item;
          _item = new UnidentifiedLogWithCompleteData(_tmpUnIdentifiedLog,_tmpUnIdentifiedLogEntitiesCollection_1);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads a single entry by its id, or returns null when no row matches.
   */
  @Override
  public UnIdentifiedLogEntryEntity getUdLogEntry(final long udLogEntryId) {
    final String _sql = "SELECT * FROM unIdentifiedDailyLogEntry WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, udLogEntryId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final UnIdentifiedLogEntryEntity _result;
      // false: no copy is needed, since this cursor is read in a single forward step.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUdLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "udLogId");
        final int _cursorIndexOfDriverState = CursorUtil.getColumnIndexOrThrow(_cursor, "driverState");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
        final int _cursorIndexOfStartOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "startOdometer");
        final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
        final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        // Only the first row is used. If several rows shared the id, the rest would be ignored.
        if (_cursor.moveToFirst()) {
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final Long _tmpUdLogId;
          if (_cursor.isNull(_cursorIndexOfUdLogId)) {
            _tmpUdLogId = null;
          } else {
            _tmpUdLogId = _cursor.getLong(_cursorIndexOfUdLogId);
          }
          final String _tmpDriverState;
          // driverState is read without a null check because getString returns null for NULL.
          _tmpDriverState = _cursor.getString(_cursorIndexOfDriverState);
          final Long _tmpStartTime;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
          }
          final Long _tmpEndTime;
          if (_cursor.isNull(_cursorIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
          }
          final Double _tmpDistance;
          if (_cursor.isNull(_cursorIndexOfDistance)) {
            _tmpDistance = null;
          } else {
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
          }
          final Double _tmpOdometer;
          if (_cursor.isNull(_cursorIndexOfOdometer)) {
            _tmpOdometer = null;
          } else {
            _tmpOdometer = _cursor.getDouble(_cursorIndexOfOdometer);
          }
          final Double _tmpStartOdometer;
          if (_cursor.isNull(_cursorIndexOfStartOdometer)) {
            _tmpStartOdometer = null;
          } else {
            _tmpStartOdometer = _cursor.getDouble(_cursorIndexOfStartOdometer);
          }
          final Double _tmpEngineHours;
          if (_cursor.isNull(_cursorIndexOfEngineHours)) {
            _tmpEngineHours = null;
          } else {
            _tmpEngineHours = _cursor.getDouble(_cursorIndexOfEngineHours);
          }
          final Integer _tmpDriverId;
          if (_cursor.isNull(_cursorIndexOfDriverId)) {
            _tmpDriverId = null;
          } else {
            // driverId comes back as an Integer through getInt, which matches the int-based
            // constructor argument.
            _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
          }
          final String _tmpLocation;
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          final Double _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          _result = new UnIdentifiedLogEntryEntity(_tmpId,_tmpUdLogId,_tmpDriverState,_tmpStartTime,_tmpEndTime,_tmpDistance,_tmpOdometer,_tmpStartOdometer,_tmpEngineHours,_tmpDriverId,_tmpLocation,_tmpLatitude,_tmpLongitude);
        } else {
          // An empty cursor, such as an id that was never saved or has been deleted, yields null.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads one log by id together with its entries, using the same key pass, helper call and rewind
   * as the list queries, but building only the first row.
   */
  @Override
  public UnidentifiedLogWithCompleteData getUdLog(final long udLogId) {
    final String _sql = "SELECT * FROM unIdentifiedDailyLog WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, udLogId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final UnidentifiedLogWithCompleteData _result;
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
        final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfEldAuthValue = CursorUtil.getColumnIndexOrThrow(_cursor, "eldAuthValue");
        final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
        final int _cursorIndexOfFromLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLocation");
        final int _cursorIndexOfToLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "toLocation");
        final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
        final LongSparseArray<ArrayList<UnIdentifiedLogEntryEntity>> _collectionUnIdentifiedLogEntities = new LongSparseArray<ArrayList<UnIdentifiedLogEntryEntity>>();
        // The key pass still walks every row, so entries are loaded for all matching logs even
        // though only the first is returned.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<UnIdentifiedLogEntryEntity> _tmpUnIdentifiedLogEntitiesCollection = _collectionUnIdentifiedLogEntities.get(_tmpKey);
            if (_tmpUnIdentifiedLogEntitiesCollection == null) {
              _tmpUnIdentifiedLogEntitiesCollection = new ArrayList<UnIdentifiedLogEntryEntity>();
              _collectionUnIdentifiedLogEntities.put(_tmpKey, _tmpUnIdentifiedLogEntitiesCollection);
            }
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipUnIdentifiedLogEntryEntities(_collectionUnIdentifiedLogEntities);
        // moveToFirst repositions the cursor directly, so the earlier rewind matters only for
        // consistency with the list queries.
        if (_cursor.moveToFirst()) {
          final UnIdentifiedLogEntity _tmpUnIdentifiedLog;
          // If every column is NULL, the result is a non-null wrapper that holds a null log and an
          // empty list.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfEldAuthValue) && _cursor.isNull(_cursorIndexOfVehicleName) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfFromLocation) && _cursor.isNull(_cursorIndexOfToLocation) && _cursor.isNull(_cursorIndexOfFromServer)) {
            _tmpUnIdentifiedLog = null;
          } else {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final String _tmpEldAuthValue;
            _tmpEldAuthValue = _cursor.getString(_cursorIndexOfEldAuthValue);
            final String _tmpVehicleName;
            _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
            final String _tmpTimezone;
            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            final String _tmpFromLocation;
            _tmpFromLocation = _cursor.getString(_cursorIndexOfFromLocation);
            final String _tmpToLocation;
            _tmpToLocation = _cursor.getString(_cursorIndexOfToLocation);
            final boolean _tmpFromServer;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFromServer);
            _tmpFromServer = _tmp != 0;
            _tmpUnIdentifiedLog = new UnIdentifiedLogEntity(_tmpId,_tmpVehicleId,_tmpDay,_tmpDistance,_tmpEldAuthValue,_tmpVehicleName,_tmpTimezone,_tmpFromLocation,_tmpToLocation,_tmpFromServer);
          }
          ArrayList<UnIdentifiedLogEntryEntity> _tmpUnIdentifiedLogEntitiesCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpUnIdentifiedLogEntitiesCollection_1 = _collectionUnIdentifiedLogEntities.get(_tmpKey_1);
          }
          if (_tmpUnIdentifiedLogEntitiesCollection_1 == null) {
            _tmpUnIdentifiedLogEntitiesCollection_1 = new ArrayList<UnIdentifiedLogEntryEntity>();
          }
          _result = new UnidentifiedLogWithCompleteData(_tmpUnIdentifiedLog,_tmpUnIdentifiedLogEntitiesCollection_1);
        } else {
          // With no matching row the method returns null, not a wrapper with a null log.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list in _map with the entries whose udLogId equals that list's key. It runs on the
   * caller's transaction and opens none of its own.
   */
  private void __fetchRelationshipUnIdentifiedLogEntryEntities(
      final LongSparseArray<ArrayList<UnIdentifiedLogEntryEntity>> _map) {
    // With no keys there is nothing to look up, so no SQL is built or run.
    if (_map.isEmpty()) {
      return;
    }
    // split into batches that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // More keys than the bind-parameter limit cannot go into one IN list, so the keys are split
      // into chunks. With a limit of 999, for example, 2,100 keys go out as 999, 999 and 102.
      LongSparseArray<ArrayList<UnIdentifiedLogEntryEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<UnIdentifiedLogEntryEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunk maps hold the same list objects as _map, so filling a chunk fills the caller's
        // lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a chunk reaches the limit it is fetched at once by a recursive call, which runs the
        // direct query path because its size no longer exceeds the limit, and then a new chunk
        // starts.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipUnIdentifiedLogEntryEntities(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<UnIdentifiedLogEntryEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; when the key count is an exact multiple of the limit,
      // nothing is left over and this is skipped.
      if(_tmpIndex > 0) {
        __fetchRelationshipUnIdentifiedLogEntryEntities(_tmpInnerMap);
      }
      // Returns here so that the full oversized map is never queried in one statement.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`udLogId`,`driverState`,`startTime`,`endTime`,`distance`,`odometer`,`startOdometer`,`engineHours`,`driverId`,`location`,`latitude`,`longitude` FROM `unIdentifiedDailyLogEntry` WHERE `udLogId` IN (");
    final int _inputSize = _map.size();
    // Adds one "?" per key, separated by commas. For example, 3 keys give "?,?,?", so the SQL ends
    // "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key; there are no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's order, which for a LongSparseArray is ascending key order. The
    // IN list matches regardless of that order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // false: the cursor is read only once, so it is not copied.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when a column is missing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "udLogId");
      if (_itemKeyIndex == -1) {
        // Without the udLogId column no row can be matched to a parent, so every list stays empty.
        // The finally block still closes the cursor.
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUdLogId = CursorUtil.getColumnIndex(_cursor, "udLogId");
      final int _cursorIndexOfDriverState = CursorUtil.getColumnIndex(_cursor, "driverState");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
      final int _cursorIndexOfOdometer = CursorUtil.getColumnIndex(_cursor, "odometer");
      final int _cursorIndexOfStartOdometer = CursorUtil.getColumnIndex(_cursor, "startOdometer");
      final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndex(_cursor, "engineHours");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndex(_cursor, "driverId");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      while(_cursor.moveToNext()) {
        // Entries with a NULL udLogId belong to no parent and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<UnIdentifiedLogEntryEntity> _tmpRelation = _map.get(_tmpKey);
          // A key that is not in this map gets no list, so its row is dropped rather than added to
          // a list that does not exist.
          if (_tmpRelation != null) {
            final UnIdentifiedLogEntryEntity _item_1;
            final Long _tmpId;
            // A missing column (-1) and a NULL value both map to null for every wrapper field.
            if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpUdLogId;
            if (_cursorIndexOfUdLogId == -1 || _cursor.isNull(_cursorIndexOfUdLogId)) {
              _tmpUdLogId = null;
            } else {
              _tmpUdLogId = _cursor.getLong(_cursorIndexOfUdLogId);
            }
            final String _tmpDriverState;
            // Only the missing-column case needs a check for strings, because getString already
            // returns null for NULL.
            if (_cursorIndexOfDriverState == -1) {
              _tmpDriverState = null;
            } else {
              _tmpDriverState = _cursor.getString(_cursorIndexOfDriverState);
            }
            final Long _tmpStartTime;
            if (_cursorIndexOfStartTime == -1 || _cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            final Long _tmpEndTime;
            if (_cursorIndexOfEndTime == -1 || _cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            final Double _tmpDistance;
            if (_cursorIndexOfDistance == -1 || _cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final Double _tmpOdometer;
            if (_cursorIndexOfOdometer == -1 || _cursor.isNull(_cursorIndexOfOdometer)) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = _cursor.getDouble(_cursorIndexOfOdometer);
            }
            final Double _tmpStartOdometer;
            if (_cursorIndexOfStartOdometer == -1 || _cursor.isNull(_cursorIndexOfStartOdometer)) {
              _tmpStartOdometer = null;
            } else {
              _tmpStartOdometer = _cursor.getDouble(_cursorIndexOfStartOdometer);
            }
            final Double _tmpEngineHours;
            if (_cursorIndexOfEngineHours == -1 || _cursor.isNull(_cursorIndexOfEngineHours)) {
              _tmpEngineHours = null;
            } else {
              _tmpEngineHours = _cursor.getDouble(_cursorIndexOfEngineHours);
            }
            final Integer _tmpDriverId;
            if (_cursorIndexOfDriverId == -1 || _cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            }
            final String _tmpLocation;
            if (_cursorIndexOfLocation == -1) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final Double _tmpLatitude;
            if (_cursorIndexOfLatitude == -1 || _cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursorIndexOfLongitude == -1 || _cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            // Fields go to the constructor in the same order as the columns in the SELECT list.
            _item_1 = new UnIdentifiedLogEntryEntity(_tmpId,_tmpUdLogId,_tmpDriverState,_tmpStartTime,_tmpEndTime,_tmpDistance,_tmpOdometer,_tmpStartOdometer,_tmpEngineHours,_tmpDriverId,_tmpLocation,_tmpLatitude,_tmpLongitude);
            // Entries are appended in the order the cursor returns them. The query has no ORDER
            // BY, so their order within a list is whatever SQLite produces.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }
}
