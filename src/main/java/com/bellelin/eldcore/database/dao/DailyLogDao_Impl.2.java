package com.bellelin.eldcore.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity;
import java.util.List;

/**
 * DAO implementation that saves, updates and deletes daily log rows and
 * their entries by running the prepared statements and transactions against
 * the database.
 */
public final class DailyLogDao_Impl implements DailyLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DailyLogEntity> __insertionAdapterOfDailyLogEntity;

  private final EntityInsertionAdapter<DailyLogEntryEntity> __insertionAdapterOfDailyLogEntryEntity;

  private final EntityDeletionOrUpdateAdapter<DailyLogEntity> __updateAdapterOfDailyLogEntity;

  private final EntityDeletionOrUpdateAdapter<DailyLogEntryEntity> __updateAdapterOfDailyLogEntryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDailyLogByDay;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDailyLog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDailyLogs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDailyLogs_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDailyLogs_2;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFutureDailyLogs;

  @Override
  public long saveDailyLog(final DailyLogEntity dailyLogEntity) {
    // Blocking calls must not run inside a coroutine-suspending transaction; this throws instead
    // of risking a deadlock on another thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDailyLogEntity.insertAndReturnId(dailyLogEntity);
      // Marking success before endTransaction commits the insert; if the insert throws, this is
      // skipped and endTransaction rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> saveDailyLogs(final List<DailyLogEntity> logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per element in list order, so an empty list gives an empty list.
      final List<Long> _result = __insertionAdapterOfDailyLogEntity.insertAndReturnIdsList(logs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long saveDailyLogEntry(final DailyLogEntryEntity logEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDailyLogEntryEntity.insertAndReturnId(logEntry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateDailyLog(final DailyLogEntity dailyLogEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Counts rows matched by primary key, so 0 means no stored row had this entity's key.
      _total +=__updateAdapterOfDailyLogEntity.handle(dailyLogEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateDailyLogs(final List<DailyLogEntity> logs) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The sum over all elements; an empty list leaves the total at 0.
      _total +=__updateAdapterOfDailyLogEntity.handleMultiple(logs);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateDailyLogEntry(final DailyLogEntryEntity logEntry) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDailyLogEntryEntity.handle(logEntry);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDailyLogByDay(final String dayDate) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused between calls, so every acquire must be paired with the
    // release in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDailyLogByDay.acquire();
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    // A null date is bound as SQL NULL rather than passed to bindString.
    if (dayDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dayDate);
    }
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is 0 when nothing matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is not reused while it may
      // still be in use.
      __preparedStmtOfDeleteDailyLogByDay.release(_stmt);
    }
  }

  @Override
  public int deleteDailyLog(final long dailyLogId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDailyLog.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dailyLogId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDailyLog.release(_stmt);
    }
  }

  @Override
  public int deleteAllDailyLogs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDailyLogs.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDailyLogs.release(_stmt);
    }
  }

  @Override
  public int deleteAllDailyLogs(final String uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDailyLogs_1.acquire();
    int _argIndex = 1;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDailyLogs_1.release(_stmt);
    }
  }

  @Override
  public int deleteAllDailyLogs(final boolean isCertified) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDailyLogs_2.acquire();
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag is bound as 1 or 0.
    final int _tmp = isCertified ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDailyLogs_2.release(_stmt);
    }
  }

  @Override
  public int deleteFutureDailyLogs(final String thresholdDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFutureDailyLogs.acquire();
    int _argIndex = 1;
    if (thresholdDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, thresholdDate);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFutureDailyLogs.release(_stmt);
    }
  }
}
