/*
 * Reads and writes daily log history rows in the dailyLogHistory table through Room's
 * RoomDatabase, and builds each history together with its child rows from dailyLogEntry,
 * dailyLogValue, dailyLogNote and editedEvents. Writes go through two binding adapters and one
 * shared delete statement, and each write runs in its own transaction. The read path runs one
 * parent query and collects the distinct version keys in a first cursor pass. It then loads each
 * child table for those keys through four helper methods that fill per-key lists in place, and
 * rewinds the cursor to build the results in a second pass. A child row belongs to a parent when
 * its dailyLogHistoryId equals that parent's version.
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

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogHistoryEntity;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogHistoryWithCompleteData;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogNoteEntity;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogValueEntity;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.EditedEventsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DailyLogHistoryDao. Each public method calls assertNotSuspendingTransaction first and
 * then runs its SQL between beginTransaction and endTransaction on __db, so the call commits as a
 * whole or rolls back as a whole. The annotation silences unchecked and deprecation warnings for
 * the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyLogHistoryDao_Impl implements DailyLogHistoryDao {
  // Database handle shared by both adapters, the delete statement and the query helpers. It
  // supplies transactions, query execution and compiled statements, and it is final, so it is
  // fixed at construction.
  private final RoomDatabase __db;

  // Binds a DailyLogHistoryEntity into the INSERT OR IGNORE statement below. Only
  // saveDailyLogHistory uses it, so changing its SQL changes nothing else in this class.
  private final EntityInsertionAdapter<DailyLogHistoryEntity> __insertionAdapterOfDailyLogHistoryEntity;

  // Binds every column plus the version key into the UPDATE statement. Both the single-entity and
  // the list update methods use this one adapter, so a change to its SQL or bind order affects
  // both.
  private final EntityDeletionOrUpdateAdapter<DailyLogHistoryEntity> __updateAdapterOfDailyLogHistoryEntity;

  // Reusable compiled DELETE for the whole table. A caller takes it with acquire and must hand it
  // back with release so that later calls can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDailyLogHistories;

  // Stores the database and builds the three statement holders. The SQL text of each holder is
  // supplied through its createQuery method when a statement is needed.
  public DailyLogHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter. Its createQuery and bind must agree column for column, because SQLite
    // matches values to columns only by placeholder position.
    this.__insertionAdapterOfDailyLogHistoryEntity = new EntityInsertionAdapter<DailyLogHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 41 placeholders must stay in the same order as the bind indexes
        // below, so adding a column means adding a placeholder and a bind at the matching
        // position. OR IGNORE makes SQLite skip a row that would break a uniqueness or primary key
        // constraint instead of raising an error.
        return "INSERT OR IGNORE INTO `dailyLogHistory` (`version`,`driverId`,`vehicleId`,`driverName`,`vehicleName`,`distance`,`day`,`cycleRule`,`timeZone`,`coDriverId`,`codriverFirstName`,`codriverLastName`,`trailerName`,`status`,`coDriverNames`,`coDriverIds`,`vehicleIds`,`vehiclesList`,`trailerIds`,`trailerNames`,`deviceType`,`eldAuthValue`,`logSigningLocation`,`deviceVIN`,`carrierName`,`mainOffice`,`terminalLocation`,`fromLocation`,`toLocation`,`city`,`state`,`logVersion`,`timezoneOffsetFromUtc`,`shippingDocs`,`assignerRole`,`assignerName`,`notes`,`annotation`,`additionalTrailers`,`pending`,`isChanged`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 41 in column order. When a getter returns null, that position gets
      // NULL. Otherwise numbers go through bindLong or bindDouble and text through bindString, so
      // each getter's type decides the storage class of the stored value.
      @Override
      public void bind(SupportSQLiteStatement stmt, DailyLogHistoryEntity value) {
        // version is position 1 here. It is also the key that child rows reference through
        // dailyLogHistoryId, so the value saved here is what the read path later uses to attach
        // entries, values, notes and edited events.
        if (value.getVersion() == null) {
          stmt.bindNull(1);
        } else {
          // The null check above is what keeps unboxing from throwing on a null version. bindLong
          // then takes the value as a 64-bit integer.
          stmt.bindLong(1, value.getVersion());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(2);
        } else {
          // driverId, vehicleId and coDriverId are boxed integers widened to long by bindLong. The
          // read path narrows them again with getInt.
          stmt.bindLong(2, value.getDriverId());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVehicleId());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDriverName());
        }
        if (value.getVehicleName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVehicleName());
        }
        // distance is the only parent field bound through bindDouble. On read it comes back
        // through getDouble, with NULL mapped to null.
        if (value.getDistance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getDistance());
        }
        if (value.getDay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDay());
        }
        if (value.getCycleRule() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCycleRule());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimeZone());
        }
        if (value.getCoDriverId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCoDriverId());
        }
        if (value.getCodriverFirstName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCodriverFirstName());
        }
        if (value.getCodriverLastName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCodriverLastName());
        }
        if (value.getTrailerName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTrailerName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        // coDriverNames, coDriverIds, vehicleIds, vehiclesList, trailerIds and trailerNames are
        // each held as one string. This adapter stores the text exactly as the getter returns it,
        // so any list format inside it is up to the code that builds and reads those strings.
        if (value.getCoDriverNames() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCoDriverNames());
        }
        if (value.getCoDriverIds() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCoDriverIds());
        }
        if (value.getVehicleIds() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVehicleIds());
        }
        if (value.getVehiclesList() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVehiclesList());
        }
        if (value.getTrailerIds() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTrailerIds());
        }
        if (value.getTrailerNames() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTrailerNames());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDeviceType());
        }
        if (value.getEldAuthValue() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEldAuthValue());
        }
        if (value.getLogSigningLocation() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLogSigningLocation());
        }
        if (value.getDeviceVIN() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDeviceVIN());
        }
        if (value.getCarrierName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCarrierName());
        }
        if (value.getMainOffice() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMainOffice());
        }
        if (value.getTerminalLocation() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTerminalLocation());
        }
        if (value.getFromLocation() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getFromLocation());
        }
        if (value.getToLocation() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getToLocation());
        }
        if (value.getCity() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getState());
        }
        // logVersion is a text column separate from the numeric version at position 1. Only
        // version is used to link child rows.
        if (value.getLogVersion() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLogVersion());
        }
        // timezoneOffsetFromUtc is stored as text, not as a number, so any arithmetic on it must
        // happen after it has been read back.
        if (value.getTimezoneOffsetFromUtc() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTimezoneOffsetFromUtc());
        }
        if (value.getShippingDocs() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getShippingDocs());
        }
        if (value.getAssignerRole() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAssignerRole());
        }
        if (value.getAssignerName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAssignerName());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getNotes());
        }
        if (value.getAnnotation() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getAnnotation());
        }
        if (value.getAdditionalTrailers() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getAdditionalTrailers());
        }
        // pending is a nullable Boolean, so it maps to three stored states: true becomes 1, false
        // becomes 0 and null becomes SQL NULL. The read path reverses this and turns any non-zero
        // integer back into true.
        final Integer _tmp;
        if (value.getPending() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPending() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, _tmp);
        }
        // isChanged is a primitive boolean, so it has no null branch and is bound as exactly 1 or
        // 0.
        stmt.bindLong(41, value.isChanged() ? 1 : 0);
      }
    };
    // Update adapter. It rewrites an existing row in place, matching it on its version.
    this.__updateAdapterOfDailyLogHistoryEntity = new EntityDeletionOrUpdateAdapter<DailyLogHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is overwritten, including version itself, and the WHERE clause keys on the
        // version bound at position 42. OR ABORT makes a constraint violation abort this statement
        // and raise an error, which the calling method lets escape its transaction so that nothing
        // is committed.
        return "UPDATE OR ABORT `dailyLogHistory` SET `version` = ?,`driverId` = ?,`vehicleId` = ?,`driverName` = ?,`vehicleName` = ?,`distance` = ?,`day` = ?,`cycleRule` = ?,`timeZone` = ?,`coDriverId` = ?,`codriverFirstName` = ?,`codriverLastName` = ?,`trailerName` = ?,`status` = ?,`coDriverNames` = ?,`coDriverIds` = ?,`vehicleIds` = ?,`vehiclesList` = ?,`trailerIds` = ?,`trailerNames` = ?,`deviceType` = ?,`eldAuthValue` = ?,`logSigningLocation` = ?,`deviceVIN` = ?,`carrierName` = ?,`mainOffice` = ?,`terminalLocation` = ?,`fromLocation` = ?,`toLocation` = ?,`city` = ?,`state` = ?,`logVersion` = ?,`timezoneOffsetFromUtc` = ?,`shippingDocs` = ?,`assignerRole` = ?,`assignerName` = ?,`notes` = ?,`annotation` = ?,`additionalTrailers` = ?,`pending` = ?,`isChanged` = ? WHERE `version` = ?";
      }

      // Positions 1 to 41 bind exactly as in the insertion adapter. Keep the two bind methods in
      // step when a column changes, or inserted and updated rows will store different fields.
      @Override
      public void bind(SupportSQLiteStatement stmt, DailyLogHistoryEntity value) {
        if (value.getVersion() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getVersion());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDriverId());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVehicleId());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDriverName());
        }
        if (value.getVehicleName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVehicleName());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getDistance());
        }
        if (value.getDay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDay());
        }
        if (value.getCycleRule() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCycleRule());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimeZone());
        }
        if (value.getCoDriverId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCoDriverId());
        }
        if (value.getCodriverFirstName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCodriverFirstName());
        }
        if (value.getCodriverLastName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCodriverLastName());
        }
        if (value.getTrailerName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTrailerName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        if (value.getCoDriverNames() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCoDriverNames());
        }
        if (value.getCoDriverIds() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCoDriverIds());
        }
        if (value.getVehicleIds() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVehicleIds());
        }
        if (value.getVehiclesList() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVehiclesList());
        }
        if (value.getTrailerIds() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTrailerIds());
        }
        if (value.getTrailerNames() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTrailerNames());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDeviceType());
        }
        if (value.getEldAuthValue() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEldAuthValue());
        }
        if (value.getLogSigningLocation() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLogSigningLocation());
        }
        if (value.getDeviceVIN() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDeviceVIN());
        }
        if (value.getCarrierName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCarrierName());
        }
        if (value.getMainOffice() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMainOffice());
        }
        if (value.getTerminalLocation() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTerminalLocation());
        }
        if (value.getFromLocation() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getFromLocation());
        }
        if (value.getToLocation() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getToLocation());
        }
        if (value.getCity() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getState());
        }
        if (value.getLogVersion() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLogVersion());
        }
        if (value.getTimezoneOffsetFromUtc() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTimezoneOffsetFromUtc());
        }
        if (value.getShippingDocs() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getShippingDocs());
        }
        if (value.getAssignerRole() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAssignerRole());
        }
        if (value.getAssignerName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAssignerName());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getNotes());
        }
        if (value.getAnnotation() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getAnnotation());
        }
        if (value.getAdditionalTrailers() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getAdditionalTrailers());
        }
        // Same three-state encoding of pending as in the insert: null becomes NULL, true becomes 1
        // and false becomes 0.
        final Integer _tmp;
        if (value.getPending() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPending() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, _tmp);
        }
        // isChanged again stored as 1 or 0, with no null case.
        stmt.bindLong(41, value.isChanged() ? 1 : 0);
        // Position 42 is the WHERE key. With a null version the condition version = NULL matches
        // no row in SQL, so the update changes nothing and reports 0 instead of failing.
        if (value.getVersion() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getVersion());
        }
      }
    };
    // Shared statement, compiled once and handed out through acquire and release so that repeated
    // deletes can reuse it.
    this.__preparedStmtOfDeleteAllDailyLogHistories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of dailyLogHistory is removed. The SQL names only
        // that table, so no child table is listed in this statement.
        final String _query = "DELETE FROM dailyLogHistory";
        return _query;
      }
    };
  }

  // Inserts one history row and returns the new row id, or -1 when OR IGNORE skipped the row
  // because of a conflict. For example, saving an entity whose version is already stored leaves
  // the existing row untouched and returns -1. To overwrite an existing row, use
  // updateDailyLogHistory.
  @Override
  public long saveDailyLogHistory(final DailyLogHistoryEntity dailyLogHistory) {
    // Checked before any blocking database work. Room throws here if the call is made from a
    // context inherited from a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // A transaction is opened even for a single insert. If the caller already holds a transaction,
    // this one nests inside it and the insert commits only when the outer transaction does.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity through the adapter above, executes the insert and
      // passes back SQLite's row id, which is -1 when the row was ignored.
      final long _result = __insertionAdapterOfDailyLogHistoryEntity.insertAndReturnId(dailyLogHistory);
      // This must run before endTransaction, or the finally block rolls the insert back. An
      // exception from the insert skips this line and so discards the change.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction is closed on every path out of the
      // method.
      __db.endTransaction();
    }
  }

  // Updates the row whose version matches the entity and returns how many rows changed. The result
  // is 1 when a stored row was found and 0 when none matched, which includes the case of a null
  // version.
  @Override
  public int updateDailyLogHistory(final DailyLogHistoryEntity dailyLogHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The running total starts at 0, so the method returns the adapter's count unchanged.
      int _total = 0;
      // handle binds the entity, executes the UPDATE and returns the number of affected rows,
      // which is added to the total.
      _total += __updateAdapterOfDailyLogHistoryEntity.handle(dailyLogHistory);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity in the list inside one transaction and returns the total number of rows
  // changed. For three entities where only two versions are stored, the result is 2. If any single
  // update throws, the whole batch is rolled back.
  @Override
  public int updateDailyLogHistories(final List<DailyLogHistoryEntity> dailyLogHistories) {
    __db.assertNotSuspendingTransaction();
    // One transaction around the whole list, so a failure partway through leaves the table as it
    // was before the call.
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the same compiled statement once per element and sums the counts, so
      // an empty list yields 0 without touching any row.
      _total += __updateAdapterOfDailyLogHistoryEntity.handleMultiple(dailyLogHistories);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every history row and returns how many were removed, which is 0 when the table is
  // already empty.
  @Override
  public int deleteAllDailyLogHistories() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and released only after it ends,
    // so the finally block must keep both steps.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDailyLogHistories.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed. For example, a table
      // holding 12 histories yields 12.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Hands the compiled statement back so the next call can reuse it. This runs after
      // endTransaction, and it also runs when the delete throws.
      __preparedStmtOfDeleteAllDailyLogHistories.release(_stmt);
    }
  }

  // Loads every history row with its four child lists, ordered by day in descending order. It
  // returns an empty list when the table has no rows, because no keys are collected and each fetch
  // helper then returns at once.
  @Override
  public List<DailyLogHistoryWithCompleteData> getAllDailyLogHistories() {
    // day is compared as stored. For text values that means character order, not number order: in
    // descending order "9" comes before "10", because the character 9 sorts after the character 1.
    final String _sql = "SELECT * FROM dailyLogHistory ORDER BY day DESC";
    // Takes a pooled query object with zero bind arguments. The inner finally returns it to the
    // pool through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // One transaction spans the parent query and the four child queries, so all five reads run as
    // one unit against the same database state.
    __db.beginTransaction();
    try {
      // Runs the parent SELECT. The cursor is read twice, first to collect keys and then to build
      // results, so it is closed only in the inner finally.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // These lookups throw if a column is missing from the result, unlike the child helpers,
        // which accept -1 for an absent column. A parent column dropped from the table therefore
        // fails here with an exception.
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
        final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
        final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
        final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
        final int _cursorIndexOfCycleRule = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleRule");
        final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
        final int _cursorIndexOfCoDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverId");
        final int _cursorIndexOfCodriverFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "codriverFirstName");
        final int _cursorIndexOfCodriverLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "codriverLastName");
        final int _cursorIndexOfTrailerName = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerName");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfCoDriverNames = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverNames");
        final int _cursorIndexOfCoDriverIds = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverIds");
        final int _cursorIndexOfVehicleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleIds");
        final int _cursorIndexOfVehiclesList = CursorUtil.getColumnIndexOrThrow(_cursor, "vehiclesList");
        final int _cursorIndexOfTrailerIds = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerIds");
        final int _cursorIndexOfTrailerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNames");
        final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
        final int _cursorIndexOfEldAuthValue = CursorUtil.getColumnIndexOrThrow(_cursor, "eldAuthValue");
        final int _cursorIndexOfLogSigningLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "logSigningLocation");
        final int _cursorIndexOfDeviceVIN = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceVIN");
        final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
        final int _cursorIndexOfMainOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "mainOffice");
        final int _cursorIndexOfTerminalLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalLocation");
        final int _cursorIndexOfFromLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLocation");
        final int _cursorIndexOfToLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "toLocation");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfLogVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "logVersion");
        final int _cursorIndexOfTimezoneOffsetFromUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneOffsetFromUtc");
        final int _cursorIndexOfShippingDocs = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDocs");
        final int _cursorIndexOfAssignerRole = CursorUtil.getColumnIndexOrThrow(_cursor, "assignerRole");
        final int _cursorIndexOfAssignerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assignerName");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
        final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndexOrThrow(_cursor, "annotation");
        final int _cursorIndexOfAdditionalTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalTrailers");
        final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
        final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChanged");
        // Four maps from a parent version to the list that will receive its child rows. Each
        // helper fills these lists in place, so the list objects created in the first pass are the
        // same ones attached to the results in the second pass.
        final LongSparseArray<ArrayList<DailyLogEntryEntity>> _collectionDailyLogList = new LongSparseArray<ArrayList<DailyLogEntryEntity>>();
        final LongSparseArray<ArrayList<DailyLogValueEntity>> _collectionDailyLogValueList = new LongSparseArray<ArrayList<DailyLogValueEntity>>();
        final LongSparseArray<ArrayList<DailyLogNoteEntity>> _collectionDailyLogNoteList = new LongSparseArray<ArrayList<DailyLogNoteEntity>>();
        final LongSparseArray<ArrayList<EditedEventsEntity>> _collectionEditedEventsList = new LongSparseArray<ArrayList<EditedEventsEntity>>();
        // First pass: each distinct non-null version is recorded once per map, paired with a new
        // empty list. For versions 7, 5 and 7 again, each map ends with two keys, 5 and 7, and the
        // repeated 7 reuses the list that already exists.
        while (_cursor.moveToNext()) {
          // A null version cannot be matched against dailyLogHistoryId, so such a row adds no key
          // and later receives empty child lists.
          if (!_cursor.isNull(_cursorIndexOfVersion)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfVersion);
            // Looking the key up first keeps one list per version even if the cursor returns that
            // version more than once.
            ArrayList<DailyLogEntryEntity> _tmpDailyLogNoteInnerItem = _collectionDailyLogList.get(_tmpKey);
            if (_tmpDailyLogNoteInnerItem == null) {
              _tmpDailyLogNoteInnerItem = new ArrayList<DailyLogEntryEntity>();
              _collectionDailyLogList.put(_tmpKey, _tmpDailyLogNoteInnerItem);
            }
          }
          // The same key is added to each of the other three maps under the same condition, so all
          // four maps end the pass with the same key set.
          if (!_cursor.isNull(_cursorIndexOfVersion)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfVersion);
            ArrayList<DailyLogValueEntity> _tmpDailyLogNoteInnerItem_1 = _collectionDailyLogValueList.get(_tmpKey_1);
            if (_tmpDailyLogNoteInnerItem_1 == null) {
              _tmpDailyLogNoteInnerItem_1 = new ArrayList<DailyLogValueEntity>();
              _collectionDailyLogValueList.put(_tmpKey_1, _tmpDailyLogNoteInnerItem_1);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfVersion)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfVersion);
            ArrayList<DailyLogNoteEntity> _tmpDailyLogNoteInnerItem_2 = _collectionDailyLogNoteList.get(_tmpKey_2);
            if (_tmpDailyLogNoteInnerItem_2 == null) {
              _tmpDailyLogNoteInnerItem_2 = new ArrayList<DailyLogNoteEntity>();
              _collectionDailyLogNoteList.put(_tmpKey_2, _tmpDailyLogNoteInnerItem_2);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfVersion)) {
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfVersion);
            ArrayList<EditedEventsEntity> _tmpDailyLogNoteInnerItem_3 = _collectionEditedEventsList.get(_tmpKey_3);
            if (_tmpDailyLogNoteInnerItem_3 == null) {
              _tmpDailyLogNoteInnerItem_3 = new ArrayList<EditedEventsEntity>();
              _collectionEditedEventsList.put(_tmpKey_3, _tmpDailyLogNoteInnerItem_3);
            }
          }
        }
        // Rewinds to before the first row so the next moveToNext loop starts again at the first
        // row. Without this, the second loop would find the cursor already past the end and return
        // no items.
        _cursor.moveToPosition(-1);
        // Each helper queries one child table for all collected keys at once and appends the
        // matching rows to the lists in its map. The four calls write to separate maps, so their
        // order does not affect the result.
        __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_collectionDailyLogList);
        __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_collectionDailyLogValueList);
        __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_collectionDailyLogNoteList);
        __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_collectionEditedEventsList);
        // Sized to the row count, because exactly one result item is added for each parent row.
        final List<DailyLogHistoryWithCompleteData> _result = new ArrayList<DailyLogHistoryWithCompleteData>(_cursor.getCount());
        // Second pass: builds one result item per parent row, in the order given by ORDER BY day
        // DESC.
        while (_cursor.moveToNext()) {
          final DailyLogHistoryWithCompleteData _item;
          final DailyLogHistoryEntity _tmpHistory;
          // A history entity is built only if at least one of the 41 columns is non-null. A row
          // where every column is NULL yields an item whose history is null but which still
          // carries four child lists, empty ones included.
          if (!(_cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDriverName) && _cursor.isNull(_cursorIndexOfVehicleName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfCycleRule) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfCoDriverId) && _cursor.isNull(_cursorIndexOfCodriverFirstName) && _cursor.isNull(_cursorIndexOfCodriverLastName) && _cursor.isNull(_cursorIndexOfTrailerName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCoDriverNames) && _cursor.isNull(_cursorIndexOfCoDriverIds) && _cursor.isNull(_cursorIndexOfVehicleIds) && _cursor.isNull(_cursorIndexOfVehiclesList) && _cursor.isNull(_cursorIndexOfTrailerIds) && _cursor.isNull(_cursorIndexOfTrailerNames) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfEldAuthValue) && _cursor.isNull(_cursorIndexOfLogSigningLocation) && _cursor.isNull(_cursorIndexOfDeviceVIN) && _cursor.isNull(_cursorIndexOfCarrierName) && _cursor.isNull(_cursorIndexOfMainOffice) && _cursor.isNull(_cursorIndexOfTerminalLocation) && _cursor.isNull(_cursorIndexOfFromLocation) && _cursor.isNull(_cursorIndexOfToLocation) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfLogVersion) && _cursor.isNull(_cursorIndexOfTimezoneOffsetFromUtc) && _cursor.isNull(_cursorIndexOfShippingDocs) && _cursor.isNull(_cursorIndexOfAssignerRole) && _cursor.isNull(_cursorIndexOfAssignerName) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfAdditionalTrailers) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfIsChanged))) {
            final Long _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              // version is read as a long and boxed, matching the long keys used in the maps
              // above.
              _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            }
            final Integer _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              // driverId, vehicleId and coDriverId come back through getInt into Integer, with
              // NULL mapped to null.
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            }
            final Integer _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            final String _tmpDriverName;
            // Text columns are read with getString and no isNull check, and the value goes
            // straight to the entity constructor.
            _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            final String _tmpVehicleName;
            _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
            // distance is checked for NULL first, so a missing distance reads as null rather than
            // 0.0.
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            final String _tmpCycleRule;
            _tmpCycleRule = _cursor.getString(_cursorIndexOfCycleRule);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final Integer _tmpCoDriverId;
            if (_cursor.isNull(_cursorIndexOfCoDriverId)) {
              _tmpCoDriverId = null;
            } else {
              _tmpCoDriverId = _cursor.getInt(_cursorIndexOfCoDriverId);
            }
            final String _tmpCodriverFirstName;
            _tmpCodriverFirstName = _cursor.getString(_cursorIndexOfCodriverFirstName);
            final String _tmpCodriverLastName;
            _tmpCodriverLastName = _cursor.getString(_cursorIndexOfCodriverLastName);
            final String _tmpTrailerName;
            _tmpTrailerName = _cursor.getString(_cursorIndexOfTrailerName);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpCoDriverNames;
            _tmpCoDriverNames = _cursor.getString(_cursorIndexOfCoDriverNames);
            final String _tmpCoDriverIds;
            _tmpCoDriverIds = _cursor.getString(_cursorIndexOfCoDriverIds);
            final String _tmpVehicleIds;
            _tmpVehicleIds = _cursor.getString(_cursorIndexOfVehicleIds);
            final String _tmpVehiclesList;
            _tmpVehiclesList = _cursor.getString(_cursorIndexOfVehiclesList);
            final String _tmpTrailerIds;
            _tmpTrailerIds = _cursor.getString(_cursorIndexOfTrailerIds);
            final String _tmpTrailerNames;
            _tmpTrailerNames = _cursor.getString(_cursorIndexOfTrailerNames);
            final String _tmpDeviceType;
            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            final String _tmpEldAuthValue;
            _tmpEldAuthValue = _cursor.getString(_cursorIndexOfEldAuthValue);
            final String _tmpLogSigningLocation;
            _tmpLogSigningLocation = _cursor.getString(_cursorIndexOfLogSigningLocation);
            final String _tmpDeviceVIN;
            _tmpDeviceVIN = _cursor.getString(_cursorIndexOfDeviceVIN);
            final String _tmpCarrierName;
            _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
            final String _tmpMainOffice;
            _tmpMainOffice = _cursor.getString(_cursorIndexOfMainOffice);
            final String _tmpTerminalLocation;
            _tmpTerminalLocation = _cursor.getString(_cursorIndexOfTerminalLocation);
            final String _tmpFromLocation;
            _tmpFromLocation = _cursor.getString(_cursorIndexOfFromLocation);
            final String _tmpToLocation;
            _tmpToLocation = _cursor.getString(_cursorIndexOfToLocation);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpLogVersion;
            _tmpLogVersion = _cursor.getString(_cursorIndexOfLogVersion);
            final String _tmpTimezoneOffsetFromUtc;
            _tmpTimezoneOffsetFromUtc = _cursor.getString(_cursorIndexOfTimezoneOffsetFromUtc);
            final String _tmpShippingDocs;
            _tmpShippingDocs = _cursor.getString(_cursorIndexOfShippingDocs);
            final String _tmpAssignerRole;
            _tmpAssignerRole = _cursor.getString(_cursorIndexOfAssignerRole);
            final String _tmpAssignerName;
            _tmpAssignerName = _cursor.getString(_cursorIndexOfAssignerName);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final String _tmpAnnotation;
            _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
            final String _tmpAdditionalTrailers;
            _tmpAdditionalTrailers = _cursor.getString(_cursorIndexOfAdditionalTrailers);
            // Decodes the three-state pending column: NULL gives null, 0 gives false and any other
            // integer gives true, so a stored 2 reads back as true.
            final Boolean _tmpPending;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfPending)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPending);
            }
            if (_tmp == null) {
              _tmpPending = null;
            } else {
              _tmpPending = _tmp != 0;
            }
            // isChanged has no null branch. Its integer is compared with 0 directly, so 1 reads as
            // true and 0 as false.
            final boolean _tmpIsChanged;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsChanged);
            _tmpIsChanged = _tmp_1 != 0;
            // Arguments are positional and must follow the parameter order of
            // DailyLogHistoryEntity's constructor. The column positions were resolved by name
            // above, so the column order of SELECT * does not matter here.
            _tmpHistory = new DailyLogHistoryEntity(_tmpVersion,_tmpDriverId,_tmpVehicleId,_tmpDriverName,_tmpVehicleName,_tmpDistance,_tmpDay,_tmpCycleRule,_tmpTimeZone,_tmpCoDriverId,_tmpCodriverFirstName,_tmpCodriverLastName,_tmpTrailerName,_tmpStatus,_tmpCoDriverNames,_tmpCoDriverIds,_tmpVehicleIds,_tmpVehiclesList,_tmpTrailerIds,_tmpTrailerNames,_tmpDeviceType,_tmpEldAuthValue,_tmpLogSigningLocation,_tmpDeviceVIN,_tmpCarrierName,_tmpMainOffice,_tmpTerminalLocation,_tmpFromLocation,_tmpToLocation,_tmpCity,_tmpState,_tmpLogVersion,_tmpTimezoneOffsetFromUtc,_tmpShippingDocs,_tmpAssignerRole,_tmpAssignerName,_tmpNotes,_tmpAnnotation,_tmpAdditionalTrailers,_tmpPending,_tmpIsChanged);
          } else  {
            // Reached only when every column of the row is NULL.
            _tmpHistory = null;
          }
          // Attaches the entry list collected for this row's version.
          ArrayList<DailyLogEntryEntity> _tmpDailyLogsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfVersion)) {
            final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfVersion);
            _tmpDailyLogsCollection = _collectionDailyLogList.get(_tmpKey_4);
          }
          // When the version is NULL or has no list in the map, a fresh empty list is used, so the
          // item gets a list rather than null.
          if (_tmpDailyLogsCollection == null) {
            _tmpDailyLogsCollection = new ArrayList<DailyLogEntryEntity>();
          }
          // The same lookup and fallback follow for values, notes and edited events. All four
          // lists for one version come from the maps the helpers filled.
          ArrayList<DailyLogValueEntity> _tmpDailyLogValuesCollection = null;
          if (!_cursor.isNull(_cursorIndexOfVersion)) {
            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfVersion);
            _tmpDailyLogValuesCollection = _collectionDailyLogValueList.get(_tmpKey_5);
          }
          if (_tmpDailyLogValuesCollection == null) {
            _tmpDailyLogValuesCollection = new ArrayList<DailyLogValueEntity>();
          }
          ArrayList<DailyLogNoteEntity> _tmpDailyLogNotesCollection = null;
          if (!_cursor.isNull(_cursorIndexOfVersion)) {
            final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfVersion);
            _tmpDailyLogNotesCollection = _collectionDailyLogNoteList.get(_tmpKey_6);
          }
          if (_tmpDailyLogNotesCollection == null) {
            _tmpDailyLogNotesCollection = new ArrayList<DailyLogNoteEntity>();
          }
          ArrayList<EditedEventsEntity> _tmpEditedEventsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfVersion)) {
            final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfVersion);
            _tmpEditedEventsCollection = _collectionEditedEventsList.get(_tmpKey_7);
          }
          if (_tmpEditedEventsCollection == null) {
            _tmpEditedEventsCollection = new ArrayList<EditedEventsEntity>();
          }
          // Combines the history, which may be null, with its four child lists in the order
          // entries, values, notes, edited events.
          _item = new DailyLogHistoryWithCompleteData(_tmpHistory,_tmpDailyLogsCollection,_tmpDailyLogValuesCollection,_tmpDailyLogNotesCollection,_tmpEditedEventsCollection);
          // Added in cursor order, which keeps the ORDER BY day DESC ordering in the returned
          // list.
          _result.add(_item);
        }
        // Marks the transaction successful so that endTransaction ends it normally. An exception
        // before this point skips the line, and the outer finally then rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closes the cursor and returns the pooled query object. Both happen before endTransaction
        // in the outer finally.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction on both the success path and the exception path.
      __db.endTransaction();
    }
  }

  // Loads the dailyLogEntry rows whose dailyLogHistoryId is a key of _map and appends each one, as
  // a DailyLogEntryEntity, to that key's list. It returns nothing; the caller sees the results
  // only through the lists it already holds.
  private void __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(
      final LongSparseArray<ArrayList<DailyLogEntryEntity>> _map) {
    // An empty map would produce IN () with no placeholders, so the method returns before building
    // any SQL.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // When there are more keys than RoomDatabase.MAX_BIND_PARAMETER_CNT, the keys are copied
      // into chunks of at most that size and the method calls itself on each chunk. Taking the
      // limit as 999, 2100 keys run as chunks of 999, 999 and 102.
      LongSparseArray<ArrayList<DailyLogEntryEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DailyLogEntryEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies the key and a reference to its existing list, not a new list, so rows added
        // during the chunk call land in the list the caller holds.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once and then replaced with a new empty map. Each chunk is no
        // larger than the limit, so the recursive call skips the chunking branch and goes straight
        // to the query.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DailyLogEntryEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last, partial chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no extra query runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_tmpInnerMap);
      }
      // The whole map was handled through its chunks, so no query is built for it directly.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the entry columns by name and filters on dailyLogHistoryId, the column matched
    // against parent versions.
    _stringBuilder.append("SELECT `id`,`dailyLogId`,`driverState`,`startTime`,`endTime`,`location`,`latitude`,`longitude`,`note`,`personalUse`,`yardMoves`,`oilFieldWaiting`,`adverseDrivingCondition`,`nonDotTripEnabled`,`aGExemption`,`eventId`,`engineHours`,`odometer`,`endEngineHours`,`distance`,`fromEld`,`readOnly`,`vehicleId`,`driverId`,`locationEntryType`,`assignerRole`,`malfunctionEventOccurred`,`dataDiagnosticEventOccurred`,`metadata`,`dailyLogHistoryId`,`isIncorrect`,`eventEditTime`,`eventEditDate`,`eventRecord`,`editedEntryId`,`isBigDayShortHaul` FROM `dailyLogEntry` WHERE `dailyLogHistoryId` IN (");
    final int _inputSize = _map.size();
    // Adds one comma-separated placeholder per key. For 3 keys the SQL ends in IN (?,?,?) and
    // _argCount below is 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Takes a pooled query object sized for _argCount bind arguments.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys at indexes 1 to n in the map's key order, which LongSparseArray keeps
    // ascending. That order has no effect on which rows match.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs the child query without opening a transaction of its own. When called from
    // getAllDailyLogHistories, it runs inside that method's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no dailyLogHistoryId column, no row can be matched to a parent, so the
      // method returns and leaves every list unchanged. The finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "dailyLogHistoryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The other columns use getColumnIndex, which gives -1 for a missing column. Each field
      // below then falls back to null, so an absent column does not throw here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfDailyLogId = CursorUtil.getColumnIndex(_cursor, "dailyLogId");
      final int _cursorIndexOfDriverState = CursorUtil.getColumnIndex(_cursor, "driverState");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
      final int _cursorIndexOfPersonalUse = CursorUtil.getColumnIndex(_cursor, "personalUse");
      final int _cursorIndexOfYardMoves = CursorUtil.getColumnIndex(_cursor, "yardMoves");
      final int _cursorIndexOfOilFieldWaiting = CursorUtil.getColumnIndex(_cursor, "oilFieldWaiting");
      final int _cursorIndexOfAdverseDrivingCondition = CursorUtil.getColumnIndex(_cursor, "adverseDrivingCondition");
      final int _cursorIndexOfNonDotTripEnabled = CursorUtil.getColumnIndex(_cursor, "nonDotTripEnabled");
      final int _cursorIndexOfAGExemption = CursorUtil.getColumnIndex(_cursor, "aGExemption");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "eventId");
      final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndex(_cursor, "engineHours");
      final int _cursorIndexOfOdometer = CursorUtil.getColumnIndex(_cursor, "odometer");
      final int _cursorIndexOfEndEngineHours = CursorUtil.getColumnIndex(_cursor, "endEngineHours");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
      final int _cursorIndexOfFromEld = CursorUtil.getColumnIndex(_cursor, "fromEld");
      final int _cursorIndexOfReadOnly = CursorUtil.getColumnIndex(_cursor, "readOnly");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndex(_cursor, "vehicleId");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndex(_cursor, "driverId");
      final int _cursorIndexOfLocationEntryType = CursorUtil.getColumnIndex(_cursor, "locationEntryType");
      final int _cursorIndexOfAssignerRole = CursorUtil.getColumnIndex(_cursor, "assignerRole");
      final int _cursorIndexOfMalfunctionEventOccurred = CursorUtil.getColumnIndex(_cursor, "malfunctionEventOccurred");
      final int _cursorIndexOfDataDiagnosticEventOccurred = CursorUtil.getColumnIndex(_cursor, "dataDiagnosticEventOccurred");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndex(_cursor, "metadata");
      final int _cursorIndexOfDailyLogHistoryId = CursorUtil.getColumnIndex(_cursor, "dailyLogHistoryId");
      final int _cursorIndexOfIsIncorrect = CursorUtil.getColumnIndex(_cursor, "isIncorrect");
      final int _cursorIndexOfEventEditTime = CursorUtil.getColumnIndex(_cursor, "eventEditTime");
      final int _cursorIndexOfEventEditDate = CursorUtil.getColumnIndex(_cursor, "eventEditDate");
      final int _cursorIndexOfEventRecord = CursorUtil.getColumnIndex(_cursor, "eventRecord");
      final int _cursorIndexOfEditedEntryId = CursorUtil.getColumnIndex(_cursor, "editedEntryId");
      final int _cursorIndexOfIsBigDayShortHaul = CursorUtil.getColumnIndex(_cursor, "isBigDayShortHaul");
      // Rows arrive in whatever order SQLite returns them, because the query has no ORDER BY.
      // Entries within one list keep that order.
      while (_cursor.moveToNext()) {
        // Rows with a NULL dailyLogHistoryId belong to no parent and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // A key with no list in this map gives null, and that row is dropped. Because of the IN
          // filter, returned keys come from the bound set.
          final ArrayList<DailyLogEntryEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final DailyLogEntryEntity _item_1;
            final Long _tmpId;
            // Numeric fields check both for a missing column and for SQL NULL before reading, so
            // each ends up null rather than a default such as 0 when no value is stored.
            if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpDailyLogId;
            if (_cursorIndexOfDailyLogId == -1 || _cursor.isNull(_cursorIndexOfDailyLogId)) {
              _tmpDailyLogId = null;
            } else {
              _tmpDailyLogId = _cursor.getLong(_cursorIndexOfDailyLogId);
            }
            final String _tmpDriverState;
            // Text fields check only for a missing column. A column that exists is read with
            // getString as it is.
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
            final String _tmpNote;
            if (_cursorIndexOfNote == -1) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            // Boolean flags keep three states: a missing column or NULL gives null, 0 gives false
            // and any other integer gives true. For example, a stored 1 in personalUse reads back
            // as true.
            final Boolean _tmpPersonalUse;
            if (_cursorIndexOfPersonalUse == -1) {
              _tmpPersonalUse = null;
            } else {
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfPersonalUse)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfPersonalUse);
              }
              _tmpPersonalUse = _tmp == null ? null : _tmp != 0;
            }
            final Boolean _tmpYardMoves;
            if (_cursorIndexOfYardMoves == -1) {
              _tmpYardMoves = null;
            } else {
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfYardMoves)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfYardMoves);
              }
              _tmpYardMoves = _tmp_1 == null ? null : _tmp_1 != 0;
            }
            final Boolean _tmpOilFieldWaiting;
            if (_cursorIndexOfOilFieldWaiting == -1) {
              _tmpOilFieldWaiting = null;
            } else {
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfOilFieldWaiting)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfOilFieldWaiting);
              }
              _tmpOilFieldWaiting = _tmp_2 == null ? null : _tmp_2 != 0;
            }
            final Boolean _tmpAdverseDrivingCondition;
            if (_cursorIndexOfAdverseDrivingCondition == -1) {
              _tmpAdverseDrivingCondition = null;
            } else {
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfAdverseDrivingCondition)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfAdverseDrivingCondition);
              }
              _tmpAdverseDrivingCondition = _tmp_3 == null ? null : _tmp_3 != 0;
            }
            final Boolean _tmpNonDotTripEnabled;
            if (_cursorIndexOfNonDotTripEnabled == -1) {
              _tmpNonDotTripEnabled = null;
            } else {
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfNonDotTripEnabled)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfNonDotTripEnabled);
              }
              _tmpNonDotTripEnabled = _tmp_4 == null ? null : _tmp_4 != 0;
            }
            final Boolean _tmpAGExemption;
            if (_cursorIndexOfAGExemption == -1) {
              _tmpAGExemption = null;
            } else {
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfAGExemption)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfAGExemption);
              }
              _tmpAGExemption = _tmp_5 == null ? null : _tmp_5 != 0;
            }
            final String _tmpEventId;
            if (_cursorIndexOfEventId == -1) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final Double _tmpEngineHours;
            if (_cursorIndexOfEngineHours == -1 || _cursor.isNull(_cursorIndexOfEngineHours)) {
              _tmpEngineHours = null;
            } else {
              _tmpEngineHours = _cursor.getDouble(_cursorIndexOfEngineHours);
            }
            final Double _tmpOdometer;
            if (_cursorIndexOfOdometer == -1 || _cursor.isNull(_cursorIndexOfOdometer)) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = _cursor.getDouble(_cursorIndexOfOdometer);
            }
            final Double _tmpEndEngineHours;
            if (_cursorIndexOfEndEngineHours == -1 || _cursor.isNull(_cursorIndexOfEndEngineHours)) {
              _tmpEndEngineHours = null;
            } else {
              _tmpEndEngineHours = _cursor.getDouble(_cursorIndexOfEndEngineHours);
            }
            final Double _tmpDistance;
            if (_cursorIndexOfDistance == -1 || _cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final Boolean _tmpFromEld;
            if (_cursorIndexOfFromEld == -1) {
              _tmpFromEld = null;
            } else {
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfFromEld)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfFromEld);
              }
              _tmpFromEld = _tmp_6 == null ? null : _tmp_6 != 0;
            }
            final Boolean _tmpReadOnly;
            if (_cursorIndexOfReadOnly == -1) {
              _tmpReadOnly = null;
            } else {
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfReadOnly)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfReadOnly);
              }
              _tmpReadOnly = _tmp_7 == null ? null : _tmp_7 != 0;
            }
            final Integer _tmpVehicleId;
            if (_cursorIndexOfVehicleId == -1 || _cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            final Integer _tmpDriverId;
            if (_cursorIndexOfDriverId == -1 || _cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            }
            final String _tmpLocationEntryType;
            if (_cursorIndexOfLocationEntryType == -1) {
              _tmpLocationEntryType = null;
            } else {
              _tmpLocationEntryType = _cursor.getString(_cursorIndexOfLocationEntryType);
            }
            final String _tmpAssignerRole;
            if (_cursorIndexOfAssignerRole == -1) {
              _tmpAssignerRole = null;
            } else {
              _tmpAssignerRole = _cursor.getString(_cursorIndexOfAssignerRole);
            }
            final Boolean _tmpMalfunctionEventOccurred;
            if (_cursorIndexOfMalfunctionEventOccurred == -1) {
              _tmpMalfunctionEventOccurred = null;
            } else {
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfMalfunctionEventOccurred)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfMalfunctionEventOccurred);
              }
              _tmpMalfunctionEventOccurred = _tmp_8 == null ? null : _tmp_8 != 0;
            }
            final Boolean _tmpDataDiagnosticEventOccurred;
            if (_cursorIndexOfDataDiagnosticEventOccurred == -1) {
              _tmpDataDiagnosticEventOccurred = null;
            } else {
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfDataDiagnosticEventOccurred)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfDataDiagnosticEventOccurred);
              }
              _tmpDataDiagnosticEventOccurred = _tmp_9 == null ? null : _tmp_9 != 0;
            }
            final String _tmpMetadata;
            if (_cursorIndexOfMetadata == -1) {
              _tmpMetadata = null;
            } else {
              _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
            }
            final Long _tmpDailyLogHistoryId;
            // dailyLogHistoryId is read again here as an entity field, separately from the key
            // used above to pick the list.
            if (_cursorIndexOfDailyLogHistoryId == -1 || _cursor.isNull(_cursorIndexOfDailyLogHistoryId)) {
              _tmpDailyLogHistoryId = null;
            } else {
              _tmpDailyLogHistoryId = _cursor.getLong(_cursorIndexOfDailyLogHistoryId);
            }
            // isIncorrect is a primitive boolean. A missing column gives false; otherwise the
            // integer is compared with 0, with no NULL check.
            final boolean _tmpIsIncorrect;
            if (_cursorIndexOfIsIncorrect == -1) {
              _tmpIsIncorrect = false;
            } else {
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsIncorrect);
              _tmpIsIncorrect = _tmp_10 != 0;
            }
            final Integer _tmpEventEditTime;
            if (_cursorIndexOfEventEditTime == -1 || _cursor.isNull(_cursorIndexOfEventEditTime)) {
              _tmpEventEditTime = null;
            } else {
              // eventEditTime is an Integer read through getInt, with NULL or a missing column
              // giving null.
              _tmpEventEditTime = _cursor.getInt(_cursorIndexOfEventEditTime);
            }
            final String _tmpEventEditDate;
            if (_cursorIndexOfEventEditDate == -1) {
              _tmpEventEditDate = null;
            } else {
              _tmpEventEditDate = _cursor.getString(_cursorIndexOfEventEditDate);
            }
            final String _tmpEventRecord;
            if (_cursorIndexOfEventRecord == -1) {
              _tmpEventRecord = null;
            } else {
              _tmpEventRecord = _cursor.getString(_cursorIndexOfEventRecord);
            }
            final String _tmpEditedEntryId;
            if (_cursorIndexOfEditedEntryId == -1) {
              _tmpEditedEntryId = null;
            } else {
              _tmpEditedEntryId = _cursor.getString(_cursorIndexOfEditedEntryId);
            }
            final Boolean _tmpIsBigDayShortHaul;
            // isBigDayShortHaul uses the same three-state decoding as the other nullable flags.
            if (_cursorIndexOfIsBigDayShortHaul == -1) {
              _tmpIsBigDayShortHaul = null;
            } else {
              final Integer _tmp_11;
              if (_cursor.isNull(_cursorIndexOfIsBigDayShortHaul)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getInt(_cursorIndexOfIsBigDayShortHaul);
              }
              _tmpIsBigDayShortHaul = _tmp_11 == null ? null : _tmp_11 != 0;
            }
            // Arguments are positional and must follow the order of DailyLogEntryEntity's
            // constructor. A new column needs both an index lookup above and an argument here.
            _item_1 = new DailyLogEntryEntity(_tmpId,_tmpDailyLogId,_tmpDriverState,_tmpStartTime,_tmpEndTime,_tmpLocation,_tmpLatitude,_tmpLongitude,_tmpNote,_tmpPersonalUse,_tmpYardMoves,_tmpOilFieldWaiting,_tmpAdverseDrivingCondition,_tmpNonDotTripEnabled,_tmpAGExemption,_tmpEventId,_tmpEngineHours,_tmpOdometer,_tmpEndEngineHours,_tmpDistance,_tmpFromEld,_tmpReadOnly,_tmpVehicleId,_tmpDriverId,_tmpLocationEntryType,_tmpAssignerRole,_tmpMalfunctionEventOccurred,_tmpDataDiagnosticEventOccurred,_tmpMetadata,_tmpDailyLogHistoryId,_tmpIsIncorrect,_tmpEventEditTime,_tmpEventEditDate,_tmpEventRecord,_tmpEditedEntryId,_tmpIsBigDayShortHaul);
            // Appends to the list shared with the caller's map, which is how the entry reaches its
            // parent item.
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

  // Loads dailyLogValue rows and builds them as DailyLogValueEntity, using the same batching and
  // matching steps as the entry helper.
  private void __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(
      final LongSparseArray<ArrayList<DailyLogValueEntity>> _map) {
    // Returns without running SQL when there are no keys, because an empty IN list cannot be
    // built.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunking works as in the entry helper: each full chunk of MAX_BIND_PARAMETER_CNT keys is
      // fetched as soon as it fills, and any remainder is fetched after the loop.
      LongSparseArray<ArrayList<DailyLogValueEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DailyLogValueEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DailyLogValueEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // dailyLogValue keeps coordinates in longitudeNew and latitudeNew and has a single time column
    // instead of start and end times.
    _stringBuilder.append("SELECT `id`,`dailyLogId`,`time`,`value`,`type`,`location`,`engineHours`,`odometer`,`eventId`,`personalUse`,`oilFieldWaiting`,`longitudeNew`,`latitudeNew`,`timeZone`,`driverState`,`locationEntryType`,`eldState`,`vehicleId`,`dailyLogHistoryId` FROM `dailyLogValue` WHERE `dailyLogHistoryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind indexes start at 1. For keys 4 and 9, the statement gets 4 at index 1 and 9 at index 2.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs inside whatever transaction the caller holds; this helper opens none itself.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing key column ends the method with the lists unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "dailyLogHistoryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The field columns are looked up by name and may be -1, and every field read below handles
      // that case.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfDailyLogId = CursorUtil.getColumnIndex(_cursor, "dailyLogId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndex(_cursor, "engineHours");
      final int _cursorIndexOfOdometer = CursorUtil.getColumnIndex(_cursor, "odometer");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "eventId");
      final int _cursorIndexOfPersonalUse = CursorUtil.getColumnIndex(_cursor, "personalUse");
      final int _cursorIndexOfOilFieldWaiting = CursorUtil.getColumnIndex(_cursor, "oilFieldWaiting");
      final int _cursorIndexOfLongitudeNew = CursorUtil.getColumnIndex(_cursor, "longitudeNew");
      final int _cursorIndexOfLatitudeNew = CursorUtil.getColumnIndex(_cursor, "latitudeNew");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndex(_cursor, "timeZone");
      final int _cursorIndexOfDriverState = CursorUtil.getColumnIndex(_cursor, "driverState");
      final int _cursorIndexOfLocationEntryType = CursorUtil.getColumnIndex(_cursor, "locationEntryType");
      final int _cursorIndexOfEldState = CursorUtil.getColumnIndex(_cursor, "eldState");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndex(_cursor, "vehicleId");
      final int _cursorIndexOfDailyLogHistoryId = CursorUtil.getColumnIndex(_cursor, "dailyLogHistoryId");
      // Only rows whose dailyLogHistoryId is non-NULL and among the bound keys become
      // DailyLogValueEntity objects.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<DailyLogValueEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final DailyLogValueEntity _item_1;
            final Long _tmpId;
            if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpDailyLogId;
            if (_cursorIndexOfDailyLogId == -1 || _cursor.isNull(_cursorIndexOfDailyLogId)) {
              _tmpDailyLogId = null;
            } else {
              _tmpDailyLogId = _cursor.getLong(_cursorIndexOfDailyLogId);
            }
            // time is read as a Long, with NULL or a missing column giving null.
            final Long _tmpTime;
            if (_cursorIndexOfTime == -1 || _cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            // value and type are text columns read without an isNull check.
            final String _tmpValue;
            if (_cursorIndexOfValue == -1) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpType;
            if (_cursorIndexOfType == -1) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpLocation;
            if (_cursorIndexOfLocation == -1) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final Double _tmpEngineHours;
            if (_cursorIndexOfEngineHours == -1 || _cursor.isNull(_cursorIndexOfEngineHours)) {
              _tmpEngineHours = null;
            } else {
              _tmpEngineHours = _cursor.getDouble(_cursorIndexOfEngineHours);
            }
            final Double _tmpOdometer;
            if (_cursorIndexOfOdometer == -1 || _cursor.isNull(_cursorIndexOfOdometer)) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = _cursor.getDouble(_cursorIndexOfOdometer);
            }
            final String _tmpEventId;
            if (_cursorIndexOfEventId == -1) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            // personalUse and oilFieldWaiting decode to null, false or true from NULL, 0 and
            // non-zero values.
            final Boolean _tmpPersonalUse;
            if (_cursorIndexOfPersonalUse == -1) {
              _tmpPersonalUse = null;
            } else {
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfPersonalUse)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfPersonalUse);
              }
              _tmpPersonalUse = _tmp == null ? null : _tmp != 0;
            }
            final Boolean _tmpOilFieldWaiting;
            if (_cursorIndexOfOilFieldWaiting == -1) {
              _tmpOilFieldWaiting = null;
            } else {
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfOilFieldWaiting)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfOilFieldWaiting);
              }
              _tmpOilFieldWaiting = _tmp_1 == null ? null : _tmp_1 != 0;
            }
            // longitudeNew and latitudeNew are nullable doubles, so a missing coordinate reads as
            // null rather than 0.0.
            final Double _tmpLongitudeNew;
            if (_cursorIndexOfLongitudeNew == -1 || _cursor.isNull(_cursorIndexOfLongitudeNew)) {
              _tmpLongitudeNew = null;
            } else {
              _tmpLongitudeNew = _cursor.getDouble(_cursorIndexOfLongitudeNew);
            }
            final Double _tmpLatitudeNew;
            if (_cursorIndexOfLatitudeNew == -1 || _cursor.isNull(_cursorIndexOfLatitudeNew)) {
              _tmpLatitudeNew = null;
            } else {
              _tmpLatitudeNew = _cursor.getDouble(_cursorIndexOfLatitudeNew);
            }
            final String _tmpTimeZone;
            if (_cursorIndexOfTimeZone == -1) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpDriverState;
            if (_cursorIndexOfDriverState == -1) {
              _tmpDriverState = null;
            } else {
              _tmpDriverState = _cursor.getString(_cursorIndexOfDriverState);
            }
            final String _tmpLocationEntryType;
            if (_cursorIndexOfLocationEntryType == -1) {
              _tmpLocationEntryType = null;
            } else {
              _tmpLocationEntryType = _cursor.getString(_cursorIndexOfLocationEntryType);
            }
            final String _tmpEldState;
            if (_cursorIndexOfEldState == -1) {
              _tmpEldState = null;
            } else {
              _tmpEldState = _cursor.getString(_cursorIndexOfEldState);
            }
            final Integer _tmpVehicleId;
            if (_cursorIndexOfVehicleId == -1 || _cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            final Long _tmpDailyLogHistoryId;
            if (_cursorIndexOfDailyLogHistoryId == -1 || _cursor.isNull(_cursorIndexOfDailyLogHistoryId)) {
              _tmpDailyLogHistoryId = null;
            } else {
              _tmpDailyLogHistoryId = _cursor.getLong(_cursorIndexOfDailyLogHistoryId);
            }
            // Arguments are positional and must follow the order of DailyLogValueEntity's
            // constructor.
            _item_1 = new DailyLogValueEntity(_tmpId,_tmpDailyLogId,_tmpTime,_tmpValue,_tmpType,_tmpLocation,_tmpEngineHours,_tmpOdometer,_tmpEventId,_tmpPersonalUse,_tmpOilFieldWaiting,_tmpLongitudeNew,_tmpLatitudeNew,_tmpTimeZone,_tmpDriverState,_tmpLocationEntryType,_tmpEldState,_tmpVehicleId,_tmpDailyLogHistoryId);
            // Appends to the caller's list for this key, so the value shows up in the matching
            // parent item.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path.
      _cursor.close();
    }
  }

  // Loads dailyLogNote rows and builds them as DailyLogNoteEntity with nine fields, using the same
  // batching and matching steps as the other helpers.
  private void __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(
      final LongSparseArray<ArrayList<DailyLogNoteEntity>> _map) {
    // No keys means no query, so the method returns at once.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits more than MAX_BIND_PARAMETER_CNT keys into chunks and recurses on each chunk. The
      // lists are shared by reference, so every chunk fills the caller's lists.
      LongSparseArray<ArrayList<DailyLogNoteEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DailyLogNoteEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DailyLogNoteEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // A note row holds a time, the note text, a location, engine hours, an odometer reading and an
    // event id, alongside dailyLogId and dailyLogHistoryId.
    _stringBuilder.append("SELECT `id`,`dailyLogId`,`time`,`note`,`location`,`engineHours`,`odometer`,`eventId`,`dailyLogHistoryId` FROM `dailyLogNote` WHERE `dailyLogHistoryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key, with no other parameters in the SQL.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a dailyLogHistoryId column no note can be attached to a parent, so the method
      // returns early.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "dailyLogHistoryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfDailyLogId = CursorUtil.getColumnIndex(_cursor, "dailyLogId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndex(_cursor, "engineHours");
      final int _cursorIndexOfOdometer = CursorUtil.getColumnIndex(_cursor, "odometer");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "eventId");
      final int _cursorIndexOfDailyLogHistoryId = CursorUtil.getColumnIndex(_cursor, "dailyLogHistoryId");
      // Each row with a non-NULL key found in the map becomes one note in that key's list.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<DailyLogNoteEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final DailyLogNoteEntity _item_1;
            final Long _tmpId;
            if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpDailyLogId;
            if (_cursorIndexOfDailyLogId == -1 || _cursor.isNull(_cursorIndexOfDailyLogId)) {
              _tmpDailyLogId = null;
            } else {
              _tmpDailyLogId = _cursor.getLong(_cursorIndexOfDailyLogId);
            }
            final Long _tmpTime;
            if (_cursorIndexOfTime == -1 || _cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            // The note text is read without an isNull check.
            final String _tmpNote;
            if (_cursorIndexOfNote == -1) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpLocation;
            if (_cursorIndexOfLocation == -1) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final Double _tmpEngineHours;
            if (_cursorIndexOfEngineHours == -1 || _cursor.isNull(_cursorIndexOfEngineHours)) {
              _tmpEngineHours = null;
            } else {
              _tmpEngineHours = _cursor.getDouble(_cursorIndexOfEngineHours);
            }
            final Double _tmpOdometer;
            if (_cursorIndexOfOdometer == -1 || _cursor.isNull(_cursorIndexOfOdometer)) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = _cursor.getDouble(_cursorIndexOfOdometer);
            }
            final String _tmpEventId;
            if (_cursorIndexOfEventId == -1) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final Long _tmpDailyLogHistoryId;
            if (_cursorIndexOfDailyLogHistoryId == -1 || _cursor.isNull(_cursorIndexOfDailyLogHistoryId)) {
              _tmpDailyLogHistoryId = null;
            } else {
              _tmpDailyLogHistoryId = _cursor.getLong(_cursorIndexOfDailyLogHistoryId);
            }
            // Arguments are positional and must follow the order of DailyLogNoteEntity's
            // constructor.
            _item_1 = new DailyLogNoteEntity(_tmpId,_tmpDailyLogId,_tmpTime,_tmpNote,_tmpLocation,_tmpEngineHours,_tmpOdometer,_tmpEventId,_tmpDailyLogHistoryId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path.
      _cursor.close();
    }
  }

  // Loads editedEvents rows and builds them as EditedEventsEntity. Its columns mirror
  // dailyLogEntry's, except that isIncorrect and editedEntryId are absent and eventReference is
  // present.
  private void __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(
      final LongSparseArray<ArrayList<EditedEventsEntity>> _map) {
    // An empty key set returns before any SQL is built.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same chunked recursion as the other helpers, bounded by MAX_BIND_PARAMETER_CNT keys per
      // query.
      LongSparseArray<ArrayList<EditedEventsEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<EditedEventsEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<EditedEventsEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list differs from the entry query. A column added to one of the two tables must
    // be added to its own query and constructor call.
    _stringBuilder.append("SELECT `id`,`dailyLogId`,`driverState`,`startTime`,`endTime`,`location`,`latitude`,`longitude`,`note`,`personalUse`,`yardMoves`,`oilFieldWaiting`,`adverseDrivingCondition`,`nonDotTripEnabled`,`aGExemption`,`eventId`,`engineHours`,`odometer`,`endEngineHours`,`distance`,`fromEld`,`readOnly`,`vehicleId`,`driverId`,`locationEntryType`,`assignerRole`,`malfunctionEventOccurred`,`dataDiagnosticEventOccurred`,`metadata`,`dailyLogHistoryId`,`eventEditTime`,`eventEditDate`,`eventRecord`,`eventReference`,`isBigDayShortHaul` FROM `editedEvents` WHERE `dailyLogHistoryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs inside the caller's transaction, as the other helpers do.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a dailyLogHistoryId column no edited event can be attached to a parent, so the
      // method returns early.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "dailyLogHistoryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfDailyLogId = CursorUtil.getColumnIndex(_cursor, "dailyLogId");
      final int _cursorIndexOfDriverState = CursorUtil.getColumnIndex(_cursor, "driverState");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
      final int _cursorIndexOfPersonalUse = CursorUtil.getColumnIndex(_cursor, "personalUse");
      final int _cursorIndexOfYardMoves = CursorUtil.getColumnIndex(_cursor, "yardMoves");
      final int _cursorIndexOfOilFieldWaiting = CursorUtil.getColumnIndex(_cursor, "oilFieldWaiting");
      final int _cursorIndexOfAdverseDrivingCondition = CursorUtil.getColumnIndex(_cursor, "adverseDrivingCondition");
      final int _cursorIndexOfNonDotTripEnabled = CursorUtil.getColumnIndex(_cursor, "nonDotTripEnabled");
      final int _cursorIndexOfAGExemption = CursorUtil.getColumnIndex(_cursor, "aGExemption");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "eventId");
      final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndex(_cursor, "engineHours");
      final int _cursorIndexOfOdometer = CursorUtil.getColumnIndex(_cursor, "odometer");
      final int _cursorIndexOfEndEngineHours = CursorUtil.getColumnIndex(_cursor, "endEngineHours");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
      final int _cursorIndexOfFromEld = CursorUtil.getColumnIndex(_cursor, "fromEld");
      final int _cursorIndexOfReadOnly = CursorUtil.getColumnIndex(_cursor, "readOnly");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndex(_cursor, "vehicleId");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndex(_cursor, "driverId");
      final int _cursorIndexOfLocationEntryType = CursorUtil.getColumnIndex(_cursor, "locationEntryType");
      final int _cursorIndexOfAssignerRole = CursorUtil.getColumnIndex(_cursor, "assignerRole");
      final int _cursorIndexOfMalfunctionEventOccurred = CursorUtil.getColumnIndex(_cursor, "malfunctionEventOccurred");
      final int _cursorIndexOfDataDiagnosticEventOccurred = CursorUtil.getColumnIndex(_cursor, "dataDiagnosticEventOccurred");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndex(_cursor, "metadata");
      final int _cursorIndexOfDailyLogHistoryId = CursorUtil.getColumnIndex(_cursor, "dailyLogHistoryId");
      final int _cursorIndexOfEventEditTime = CursorUtil.getColumnIndex(_cursor, "eventEditTime");
      final int _cursorIndexOfEventEditDate = CursorUtil.getColumnIndex(_cursor, "eventEditDate");
      final int _cursorIndexOfEventRecord = CursorUtil.getColumnIndex(_cursor, "eventRecord");
      // eventReference exists only in this table, and this helper is the only one that reads it.
      final int _cursorIndexOfEventReference = CursorUtil.getColumnIndex(_cursor, "eventReference");
      final int _cursorIndexOfIsBigDayShortHaul = CursorUtil.getColumnIndex(_cursor, "isBigDayShortHaul");
      // Rows are taken in SQLite's order, and each row with a known non-NULL key is appended to
      // its parent's list.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<EditedEventsEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final EditedEventsEntity _item_1;
            final Long _tmpId;
            if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpDailyLogId;
            if (_cursorIndexOfDailyLogId == -1 || _cursor.isNull(_cursorIndexOfDailyLogId)) {
              _tmpDailyLogId = null;
            } else {
              _tmpDailyLogId = _cursor.getLong(_cursorIndexOfDailyLogId);
            }
            final String _tmpDriverState;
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
            final String _tmpNote;
            if (_cursorIndexOfNote == -1) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            // Nullable flags decode as elsewhere: a missing column or NULL gives null, 0 gives
            // false and non-zero gives true.
            final Boolean _tmpPersonalUse;
            if (_cursorIndexOfPersonalUse == -1) {
              _tmpPersonalUse = null;
            } else {
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfPersonalUse)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfPersonalUse);
              }
              _tmpPersonalUse = _tmp == null ? null : _tmp != 0;
            }
            final Boolean _tmpYardMoves;
            if (_cursorIndexOfYardMoves == -1) {
              _tmpYardMoves = null;
            } else {
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfYardMoves)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfYardMoves);
              }
              _tmpYardMoves = _tmp_1 == null ? null : _tmp_1 != 0;
            }
            final Boolean _tmpOilFieldWaiting;
            if (_cursorIndexOfOilFieldWaiting == -1) {
              _tmpOilFieldWaiting = null;
            } else {
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfOilFieldWaiting)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfOilFieldWaiting);
              }
              _tmpOilFieldWaiting = _tmp_2 == null ? null : _tmp_2 != 0;
            }
            final Boolean _tmpAdverseDrivingCondition;
            if (_cursorIndexOfAdverseDrivingCondition == -1) {
              _tmpAdverseDrivingCondition = null;
            } else {
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfAdverseDrivingCondition)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfAdverseDrivingCondition);
              }
              _tmpAdverseDrivingCondition = _tmp_3 == null ? null : _tmp_3 != 0;
            }
            final Boolean _tmpNonDotTripEnabled;
            if (_cursorIndexOfNonDotTripEnabled == -1) {
              _tmpNonDotTripEnabled = null;
            } else {
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfNonDotTripEnabled)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfNonDotTripEnabled);
              }
              _tmpNonDotTripEnabled = _tmp_4 == null ? null : _tmp_4 != 0;
            }
            final Boolean _tmpAGExemption;
            if (_cursorIndexOfAGExemption == -1) {
              _tmpAGExemption = null;
            } else {
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfAGExemption)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfAGExemption);
              }
              _tmpAGExemption = _tmp_5 == null ? null : _tmp_5 != 0;
            }
            final String _tmpEventId;
            if (_cursorIndexOfEventId == -1) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final Double _tmpEngineHours;
            if (_cursorIndexOfEngineHours == -1 || _cursor.isNull(_cursorIndexOfEngineHours)) {
              _tmpEngineHours = null;
            } else {
              _tmpEngineHours = _cursor.getDouble(_cursorIndexOfEngineHours);
            }
            final Double _tmpOdometer;
            if (_cursorIndexOfOdometer == -1 || _cursor.isNull(_cursorIndexOfOdometer)) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = _cursor.getDouble(_cursorIndexOfOdometer);
            }
            final Double _tmpEndEngineHours;
            if (_cursorIndexOfEndEngineHours == -1 || _cursor.isNull(_cursorIndexOfEndEngineHours)) {
              _tmpEndEngineHours = null;
            } else {
              _tmpEndEngineHours = _cursor.getDouble(_cursorIndexOfEndEngineHours);
            }
            final Double _tmpDistance;
            if (_cursorIndexOfDistance == -1 || _cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final Boolean _tmpFromEld;
            if (_cursorIndexOfFromEld == -1) {
              _tmpFromEld = null;
            } else {
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfFromEld)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfFromEld);
              }
              _tmpFromEld = _tmp_6 == null ? null : _tmp_6 != 0;
            }
            final Boolean _tmpReadOnly;
            if (_cursorIndexOfReadOnly == -1) {
              _tmpReadOnly = null;
            } else {
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfReadOnly)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfReadOnly);
              }
              _tmpReadOnly = _tmp_7 == null ? null : _tmp_7 != 0;
            }
            final Integer _tmpVehicleId;
            if (_cursorIndexOfVehicleId == -1 || _cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            final Integer _tmpDriverId;
            if (_cursorIndexOfDriverId == -1 || _cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            }
            final String _tmpLocationEntryType;
            if (_cursorIndexOfLocationEntryType == -1) {
              _tmpLocationEntryType = null;
            } else {
              _tmpLocationEntryType = _cursor.getString(_cursorIndexOfLocationEntryType);
            }
            final String _tmpAssignerRole;
            if (_cursorIndexOfAssignerRole == -1) {
              _tmpAssignerRole = null;
            } else {
              _tmpAssignerRole = _cursor.getString(_cursorIndexOfAssignerRole);
            }
            final Boolean _tmpMalfunctionEventOccurred;
            if (_cursorIndexOfMalfunctionEventOccurred == -1) {
              _tmpMalfunctionEventOccurred = null;
            } else {
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfMalfunctionEventOccurred)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfMalfunctionEventOccurred);
              }
              _tmpMalfunctionEventOccurred = _tmp_8 == null ? null : _tmp_8 != 0;
            }
            final Boolean _tmpDataDiagnosticEventOccurred;
            if (_cursorIndexOfDataDiagnosticEventOccurred == -1) {
              _tmpDataDiagnosticEventOccurred = null;
            } else {
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfDataDiagnosticEventOccurred)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfDataDiagnosticEventOccurred);
              }
              _tmpDataDiagnosticEventOccurred = _tmp_9 == null ? null : _tmp_9 != 0;
            }
            final String _tmpMetadata;
            if (_cursorIndexOfMetadata == -1) {
              _tmpMetadata = null;
            } else {
              _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
            }
            // dailyLogHistoryId is stored on each edited event as a nullable Long.
            final Long _tmpDailyLogHistoryId;
            if (_cursorIndexOfDailyLogHistoryId == -1 || _cursor.isNull(_cursorIndexOfDailyLogHistoryId)) {
              _tmpDailyLogHistoryId = null;
            } else {
              _tmpDailyLogHistoryId = _cursor.getLong(_cursorIndexOfDailyLogHistoryId);
            }
            final Integer _tmpEventEditTime;
            if (_cursorIndexOfEventEditTime == -1 || _cursor.isNull(_cursorIndexOfEventEditTime)) {
              _tmpEventEditTime = null;
            } else {
              _tmpEventEditTime = _cursor.getInt(_cursorIndexOfEventEditTime);
            }
            final String _tmpEventEditDate;
            if (_cursorIndexOfEventEditDate == -1) {
              _tmpEventEditDate = null;
            } else {
              _tmpEventEditDate = _cursor.getString(_cursorIndexOfEventEditDate);
            }
            final String _tmpEventRecord;
            if (_cursorIndexOfEventRecord == -1) {
              _tmpEventRecord = null;
            } else {
              _tmpEventRecord = _cursor.getString(_cursorIndexOfEventRecord);
            }
            // eventReference is read as a nullable Integer, with NULL or a missing column giving
            // null.
            final Integer _tmpEventReference;
            if (_cursorIndexOfEventReference == -1 || _cursor.isNull(_cursorIndexOfEventReference)) {
              _tmpEventReference = null;
            } else {
              _tmpEventReference = _cursor.getInt(_cursorIndexOfEventReference);
            }
            final Boolean _tmpIsBigDayShortHaul;
            if (_cursorIndexOfIsBigDayShortHaul == -1) {
              _tmpIsBigDayShortHaul = null;
            } else {
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfIsBigDayShortHaul)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsBigDayShortHaul);
              }
              _tmpIsBigDayShortHaul = _tmp_10 == null ? null : _tmp_10 != 0;
            }
            // Arguments are positional and must follow the order of EditedEventsEntity's
            // constructor, which takes eventReference in the place where the entry constructor
            // takes editedEntryId.
            _item_1 = new EditedEventsEntity(_tmpId,_tmpDailyLogId,_tmpDriverState,_tmpStartTime,_tmpEndTime,_tmpLocation,_tmpLatitude,_tmpLongitude,_tmpNote,_tmpPersonalUse,_tmpYardMoves,_tmpOilFieldWaiting,_tmpAdverseDrivingCondition,_tmpNonDotTripEnabled,_tmpAGExemption,_tmpEventId,_tmpEngineHours,_tmpOdometer,_tmpEndEngineHours,_tmpDistance,_tmpFromEld,_tmpReadOnly,_tmpVehicleId,_tmpDriverId,_tmpLocationEntryType,_tmpAssignerRole,_tmpMalfunctionEventOccurred,_tmpDataDiagnosticEventOccurred,_tmpMetadata,_tmpDailyLogHistoryId,_tmpEventEditTime,_tmpEventEditDate,_tmpEventRecord,_tmpEventReference,_tmpIsBigDayShortHaul);
            // Appends to the caller's list, so the edited event reaches its parent item.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return.
      _cursor.close();
    }
  }
}
