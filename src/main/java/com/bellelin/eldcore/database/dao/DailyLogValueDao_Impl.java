/*
 * Stores and deletes daily log value rows through Room. An insertion adapter binds the 19 fields
 * of a DailyLogValueEntity into an INSERT OR REPLACE statement, and a reusable prepared statement
 * deletes a row by id. Each public method asserts it is not inside a suspending transaction, then
 * wraps its SQL in a transaction. That transaction commits only if the statement returns without
 * throwing. The adapter and the delete statement share one RoomDatabase and its connection.
 */
package com.bellelin.eldcore.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogValueEntity;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyLogValueDao_Impl implements DailyLogValueDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DailyLogValueEntity> __insertionAdapterOfDailyLogValueEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDailyLogValueById;

  public DailyLogValueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyLogValueEntity = new EntityInsertionAdapter<DailyLogValueEntity>(__db) {
      @Override
      public String createQuery() {
        // Conflicting rows are replaced instead of raising an error. The column order fixes bind
        // indexes 1 to 19. Note that longitudeNew comes before latitudeNew, so index 12 is
        // longitude and index 13 is latitude.
        return "INSERT OR REPLACE INTO `dailyLogValue` (`id`,`dailyLogId`,`time`,`value`,`type`,`location`,`engineHours`,`odometer`,`eventId`,`personalUse`,`oilFieldWaiting`,`longitudeNew`,`latitudeNew`,`timeZone`,`driverState`,`locationEntryType`,`eldState`,`vehicleId`,`dailyLogHistoryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyLogValueEntity value) {
        // Each boxed field is null-checked before its typed bind, because unboxing a null would
        // throw. A null is stored as SQL NULL at the same index.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDailyLogId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDailyLogId());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTime());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocation());
        }
        if (value.getEngineHours() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getEngineHours());
        }
        if (value.getOdometer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getOdometer());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEventId());
        }
        // Both flags use three states: true binds 1, false binds 0, null binds NULL. For example,
        // oilFieldWaiting = true stores 1 at index 11.
        final Integer _tmp;
        if (value.getPersonalUse() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPersonalUse() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Integer _tmp_1;
        if (value.getOilFieldWaiting() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getOilFieldWaiting() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        // Coordinates go through bindDouble as REAL. The order is longitude first, at index 12,
        // then latitude, at index 13, matching the column list.
        if (value.getLongitudeNew() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getLongitudeNew());
        }
        if (value.getLatitudeNew() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getLatitudeNew());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTimeZone());
        }
        if (value.getDriverState() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDriverState());
        }
        if (value.getLocationEntryType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLocationEntryType());
        }
        if (value.getEldState() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEldState());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getVehicleId());
        }
        if (value.getDailyLogHistoryId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getDailyLogHistoryId());
        }
      }
    };
    this.__preparedStmtOfDeleteDailyLogValueById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dailyLogValue where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveDailyLogValues(final List<DailyLogValueEntity> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction and no ids are returned. If any row throws,
      // endTransaction rolls back the rows already inserted.
      __insertionAdapterOfDailyLogValueEntity.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long saveDailyLogValue(final DailyLogValueEntity value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replaced row, or -1 if the insert did not succeed.
      final long _result = __insertionAdapterOfDailyLogValueEntity.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDailyLogValueById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens. Release in finally returns the statement for
    // reuse even when the delete throws. A missing id removes zero rows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDailyLogValueById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDailyLogValueById.release(_stmt);
    }
  }
}
