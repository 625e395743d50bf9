/*
 * Stores and edits daily log entry rows through Room. An insertion adapter maps each field of a
 * DailyLogEntryEntity onto the 36 placeholders of an INSERT OR REPLACE statement. Two reusable
 * prepared statements delete a row by id and set editedEntryId on a row. Every public method first
 * asserts it is not running inside a suspending transaction, then runs its SQL inside its own
 * transaction. That transaction is marked successful only after the statement returns, so an
 * exception leaves it unmarked and endTransaction rolls the work back. The adapter and both
 * statements are built over the same RoomDatabase and share its connection and transaction state.
 */
package com.bellelin.eldcore.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyLogEntryDao_Impl implements DailyLogEntryDao {
  // The database that supplies every transaction here. The insertion adapter and both shared
  // statements are created over it in the constructor, so they all run on its connection.
  private final RoomDatabase __db;

  // Compiles the INSERT text from createQuery once and reuses it. For each entity, bind fills the
  // 36 parameters before the statement executes.
  private final EntityInsertionAdapter<DailyLogEntryEntity> __insertionAdapterOfDailyLogEntryEntity;

  // A shared statement hands out a compiled statement through acquire. Each acquire must be paired
  // with release so the cached statement can be reused by the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDailyLogEntryById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDailyLogEditedEntryId;

  public DailyLogEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyLogEntryEntity = new EntityInsertionAdapter<DailyLogEntryEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts on a key is deleted and the new row is
        // written in its place, so saving an existing entity overwrites it instead of throwing.
        // The column order fixes the 1-based indexes used in bind. Adding a column means adding a
        // placeholder and keeping every index below in step: 36 columns, 36 question marks,
        // indexes 1 to 36.
        return "INSERT OR REPLACE INTO `dailyLogEntry` (`id`,`dailyLogId`,`driverState`,`startTime`,`endTime`,`location`,`latitude`,`longitude`,`note`,`personalUse`,`yardMoves`,`oilFieldWaiting`,`adverseDrivingCondition`,`nonDotTripEnabled`,`aGExemption`,`eventId`,`engineHours`,`odometer`,`endEngineHours`,`distance`,`fromEld`,`readOnly`,`vehicleId`,`driverId`,`locationEntryType`,`assignerRole`,`malfunctionEventOccurred`,`dataDiagnosticEventOccurred`,`metadata`,`dailyLogHistoryId`,`isIncorrect`,`eventEditTime`,`eventEditDate`,`eventRecord`,`editedEntryId`,`isBigDayShortHaul`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyLogEntryEntity value) {
        // The getters return boxed values, and bindLong, bindDouble and bindString take primitives
        // or non-null text. Unboxing a null would throw, so each field is null-checked first and a
        // null is bound as SQL NULL at the same index.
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
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocation());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getLongitude());
        }
        if (value.getNote() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNote());
        }
        // Nullable Booleans are stored as INTEGER: true binds 1, false binds 0, and null binds SQL
        // NULL, so all three states survive. For example, personalUse = false binds 0 at index 10,
        // and personalUse = null leaves index 10 NULL.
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
        if (value.getYardMoves() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getYardMoves() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getOilFieldWaiting() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getOilFieldWaiting() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getAdverseDrivingCondition() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getAdverseDrivingCondition() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getNonDotTripEnabled() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getNonDotTripEnabled() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getAGExemption() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getAGExemption() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_5);
        }
        if (value.getEventId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEventId());
        }
        // Engine hours, odometer, end engine hours and distance are bound with bindDouble, so
        // columns 17 to 20 receive REAL values or NULL.
        if (value.getEngineHours() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getEngineHours());
        }
        if (value.getOdometer() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getOdometer());
        }
        if (value.getEndEngineHours() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getEndEngineHours());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getDistance());
        }
        final Integer _tmp_6;
        if (value.getFromEld() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getFromEld() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getReadOnly() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getReadOnly() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_7);
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getVehicleId());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getDriverId());
        }
        if (value.getLocationEntryType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLocationEntryType());
        }
        if (value.getAssignerRole() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAssignerRole());
        }
        final Integer _tmp_8;
        if (value.getMalfunctionEventOccurred() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getMalfunctionEventOccurred() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getDataDiagnosticEventOccurred() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getDataDiagnosticEventOccurred() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_9);
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMetadata());
        }
        if (value.getDailyLogHistoryId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getDailyLogHistoryId());
        }
        // Unlike the other flags, isIncorrect has no null branch. Index 31 therefore always gets 0
        // or 1, never NULL.
        final int _tmp_10;
        _tmp_10 = value.isIncorrect() ? 1 : 0;
        stmt.bindLong(31, _tmp_10);
        if (value.getEventEditTime() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getEventEditTime());
        }
        if (value.getEventEditDate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getEventEditDate());
        }
        if (value.getEventRecord() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEventRecord());
        }
        if (value.getEditedEntryId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getEditedEntryId());
        }
        // The last placeholder, index 36, uses the same three-state Boolean mapping: null binds
        // NULL, true binds 1, false binds 0.
        final Integer _tmp_11;
        if (value.isBigDayShortHaul() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.isBigDayShortHaul() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_11);
        }
      }
    };
    this.__preparedStmtOfDeleteDailyLogEntryById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If no row has the given id, the DELETE affects zero rows and raises no error.
        final String _query = "DELETE FROM dailyLogEntry where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDailyLogEditedEntryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new editedEntryId value and the second selects the row by
        // id. The method must bind them in that order: editedId at 1, id at 2.
        final String _query = "UPDATE dailyLogEntry SET editedEntryId=? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> saveDailyLogEntries(final List<DailyLogEntryEntity> values) {
    // Throws if the calling thread is inside a suspending (coroutine) transaction, where this
    // blocking transaction must not be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so it is all or nothing. If any row throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row already
      // written. The ids come back in the order of the input list; an empty list yields an empty
      // result.
      final List<Long> _result = __insertionAdapterOfDailyLogEntryEntity.insertAndReturnIdsList(values);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long saveDailyLogEntry(final DailyLogEntryEntity dailyLogEntryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id of the written row, or -1 if the insert did not
      // succeed.
      final long _result = __insertionAdapterOfDailyLogEntryEntity.insertAndReturnId(dailyLogEntryEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDailyLogEntryById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens. Release sits in the
    // finally block so the statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDailyLogEntryById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDailyLogEntryById.release(_stmt);
    }
  }

  @Override
  public void updateDailyLogEditedEntryId(final int editedId, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDailyLogEditedEntryId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, editedId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDailyLogEditedEntryId.release(_stmt);
    }
  }
}
