/*
 * Saves, lists, looks up and clears malfunction status rows in the eldMalfunction table through
 * Room. An insertion adapter binds seven entity fields into an INSERT OR REPLACE statement, so a
 * row that clashes on a unique or primary key is overwritten rather than rejected. A shared DELETE
 * statement clears the table. Reads turn cursor rows into entities built through a seven-argument
 * constructor, either for every row or for the first row matching a given type. All methods use
 * the RoomDatabase passed to the constructor, and each write runs inside one of its transactions.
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

import com.bellelin.eldcore.database.entities.EldMalfunctionEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EldMalfunctionDao_Impl implements EldMalfunctionDao {
  private final RoomDatabase __db;

  // Builds and caches the compiled insert. Binding follows the column list in createQuery,
  // positions 1 to 7 with malfunctionType first, so the two have to stay in the same order.
  private final EntityInsertionAdapter<EldMalfunctionEntity> __insertionAdapterOfEldMalfunctionEntity;

  // Compiled DELETE statement that is reused across calls; each call acquires it and releases it
  // after the transaction ends.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMalfunction;

  public EldMalfunctionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEldMalfunctionEntity = new EntityInsertionAdapter<EldMalfunctionEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a stored row that conflicts on a unique or primary key instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `eldMalfunction` (`malfunctionType`,`startTime`,`duration`,`isMalfunctionTriggered`,`isDiagnosticTriggered`,`diagnosticActiveDuration`,`lastUpdatedTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EldMalfunctionEntity value) {
        // Every nullable field binds SQL NULL when absent, which keeps bindLong from unboxing a
        // null value.
        if (value.getMalfunctionType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMalfunctionType());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getStartTime());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDuration());
        }
        // Booleans are stored as 0/1 integers
        final Integer _tmp;
        // The two boolean flags use separate temporaries. Each maps true to 1, false to 0 and null
        // to NULL.
        if (value.isMalfunctionTriggered() == null) {
          _tmp = null;
        } else {
          _tmp = value.isMalfunctionTriggered() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (value.isDiagnosticTriggered() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isDiagnosticTriggered() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getDiagnosticActiveDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDiagnosticActiveDuration());
        }
        if (value.getLastUpdatedTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLastUpdatedTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAllMalfunction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM eldMalfunction";
        return _query;
      }
    };
  }

  @Override
  public long saveEldMalfunction(final EldMalfunctionEntity malfunctionEntity) {
    // Room's guard against making this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite rowid of the new row. If OR REPLACE removed a
      // conflicting row first, the returned rowid belongs to the newly inserted row. If the insert
      // throws, setTransactionSuccessful is skipped and endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfEldMalfunctionEntity.insertAndReturnId(malfunctionEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMalfunction() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally after
    // endTransaction, so it returns to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMalfunction.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so callers cannot tell how many rows were removed
      // or whether the table was already empty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMalfunction.release(_stmt);
    }
  }

  @Override
  public List<EldMalfunctionEntity> getAllMalfunction() {
    // Without ORDER BY the query does not fix the row order, so callers should not depend on it.
    final String _sql = "SELECT * from eldMalfunction";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before reading rows; a missing column throws
      // rather than reading the wrong one.
      final int _cursorIndexOfMalfunctionType = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsMalfunctionTriggered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMalfunctionTriggered");
      final int _cursorIndexOfIsDiagnosticTriggered = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiagnosticTriggered");
      final int _cursorIndexOfDiagnosticActiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosticActiveDuration");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTime");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<EldMalfunctionEntity> _result = new ArrayList<EldMalfunctionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EldMalfunctionEntity _item;
        final String _tmpMalfunctionType;
        // malfunctionType is read without an isNull check and passed to the constructor as
        // returned.
        _tmpMalfunctionType = _cursor.getString(_cursorIndexOfMalfunctionType);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Boolean _tmpIsMalfunctionTriggered;
        final Integer _tmp;
        // A stored 0 gives false, any other integer gives true, and NULL keeps the flag null, so a
        // flag that was never recorded stays distinct from false.
        if (_cursor.isNull(_cursorIndexOfIsMalfunctionTriggered)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsMalfunctionTriggered);
        }
        if (_tmp == null) {
          _tmpIsMalfunctionTriggered = null;
        } else {
          _tmpIsMalfunctionTriggered = _tmp != 0;
        }
        final Boolean _tmpIsDiagnosticTriggered;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDiagnosticTriggered)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDiagnosticTriggered);
        }
        if (_tmp_1 == null) {
          _tmpIsDiagnosticTriggered = null;
        } else {
          _tmpIsDiagnosticTriggered = _tmp_1 != 0;
        }
        final Long _tmpDiagnosticActiveDuration;
        if (_cursor.isNull(_cursorIndexOfDiagnosticActiveDuration)) {
          _tmpDiagnosticActiveDuration = null;
        } else {
          _tmpDiagnosticActiveDuration = _cursor.getLong(_cursorIndexOfDiagnosticActiveDuration);
        }
        final Long _tmpLastUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
          _tmpLastUpdatedTime = null;
        } else {
          _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
        }
        // The entity is built only after all seven values are read, through its constructor rather
        // than setters, so the argument order has to match the constructor's parameter order.
        _item = new EldMalfunctionEntity(_tmpMalfunctionType,_tmpStartTime,_tmpDuration,_tmpIsMalfunctionTriggered,_tmpIsDiagnosticTriggered,_tmpDiagnosticActiveDuration,_tmpLastUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EldMalfunctionEntity getMalfunction(final String malfunctionType) {
    final String _sql = "SELECT * from eldMalfunction where malfunctionType = ?";
    // One bind argument, for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL. Since malfunctionType = NULL is never true in SQL, a null argument
    // matches no row and the method returns null.
    if (malfunctionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, malfunctionType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMalfunctionType = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsMalfunctionTriggered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMalfunctionTriggered");
      final int _cursorIndexOfIsDiagnosticTriggered = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiagnosticTriggered");
      final int _cursorIndexOfDiagnosticActiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosticActiveDuration");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTime");
      final EldMalfunctionEntity _result;
      // Only the first matching row is read, and any further matches are ignored. With no match
      // the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpMalfunctionType;
        _tmpMalfunctionType = _cursor.getString(_cursorIndexOfMalfunctionType);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Boolean _tmpIsMalfunctionTriggered;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsMalfunctionTriggered)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsMalfunctionTriggered);
        }
        if (_tmp == null) {
          _tmpIsMalfunctionTriggered = null;
        } else {
          _tmpIsMalfunctionTriggered = _tmp != 0;
        }
        final Boolean _tmpIsDiagnosticTriggered;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDiagnosticTriggered)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDiagnosticTriggered);
        }
        if (_tmp_1 == null) {
          _tmpIsDiagnosticTriggered = null;
        } else {
          _tmpIsDiagnosticTriggered = _tmp_1 != 0;
        }
        final Long _tmpDiagnosticActiveDuration;
        if (_cursor.isNull(_cursorIndexOfDiagnosticActiveDuration)) {
          _tmpDiagnosticActiveDuration = null;
        } else {
          _tmpDiagnosticActiveDuration = _cursor.getLong(_cursorIndexOfDiagnosticActiveDuration);
        }
        final Long _tmpLastUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
          _tmpLastUpdatedTime = null;
        } else {
          _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
        }
        _result = new EldMalfunctionEntity(_tmpMalfunctionType,_tmpStartTime,_tmpDuration,_tmpIsMalfunctionTriggered,_tmpIsDiagnosticTriggered,_tmpDiagnosticActiveDuration,_tmpLastUpdatedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
