/*
 * Stores and deletes daily log note rows through Room. An insertion adapter binds the nine fields
 * of a DailyLogNoteEntity into an INSERT OR REPLACE statement, and a reusable prepared statement
 * deletes a row by id. Each method asserts it is not inside a suspending transaction, then runs
 * its SQL inside its own transaction. That transaction commits only if the statement returns
 * without throwing.
 */
package com.bellelin.eldcore.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogNoteEntity;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyLogNoteDao_Impl implements DailyLogNoteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DailyLogNoteEntity> __insertionAdapterOfDailyLogNoteEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDailyLogNoteById;

  public DailyLogNoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyLogNoteEntity = new EntityInsertionAdapter<DailyLogNoteEntity>(__db) {
      @Override
      public String createQuery() {
        // Conflicting rows are replaced instead of causing an error. Column order sets the bind
        // indexes 1 to 9. Null fields bind SQL NULL, because the typed bind methods cannot take a
        // null boxed value.
        return "INSERT OR REPLACE INTO `dailyLogNote` (`id`,`dailyLogId`,`time`,`note`,`location`,`engineHours`,`odometer`,`eventId`,`dailyLogHistoryId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyLogNoteEntity value) {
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
        if (value.getNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNote());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocation());
        }
        if (value.getEngineHours() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getEngineHours());
        }
        if (value.getOdometer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getOdometer());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEventId());
        }
        if (value.getDailyLogHistoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDailyLogHistoryId());
        }
      }
    };
    this.__preparedStmtOfDeleteDailyLogNoteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dailyLogNote where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveDailyLogNotes(final List<DailyLogNoteEntity> notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike saveDailyLogNote, this version returns no ids. All notes in the list are written in
      // one transaction, so one failure rolls back the whole batch.
      __insertionAdapterOfDailyLogNoteEntity.insert(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long saveDailyLogNote(final DailyLogNoteEntity note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id from the insert, or -1 if it did not succeed.
      final long _result = __insertionAdapterOfDailyLogNoteEntity.insertAndReturnId(note);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDailyLogNoteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens. The statement is released in finally after
    // endTransaction, so it returns to the cache even if the delete throws. A missing id deletes
    // nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDailyLogNoteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDailyLogNoteById.release(_stmt);
    }
  }
}
