/*
 * Stores, clears and lists document rows in the `document` table through a Room database. Each
 * public method checks that it is not running inside a suspending transaction, then opens its own
 * transaction, does its work and marks success before `endTransaction`, so a failure part-way
 * leaves the table as it was. Writes use a reusable insert adapter and a shared delete statement
 * that are built once in the constructor. The read maps each cursor row back into a
 * `DocumentEntity`, newest `day` text first.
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

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DocumentEntity;

import java.util.ArrayList;
import java.util.List;

public final class DocumentDao_Impl implements DocumentDao {
  /**
   * Database that runs every statement here; its transaction calls wrap each method.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every batch; it binds one entity at a time into the insert statement
   * below.
   */
  private final EntityInsertionAdapter<DocumentEntity> __insertionAdapterOfDocumentEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDocuments;

  public DocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentEntity = new EntityInsertionAdapter<DocumentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a key is deleted and replaced by the new one
        // instead of failing the batch.
        return "INSERT OR REPLACE INTO `document` (`id`,`externalId`,`type`,`link`,`day`,`time`,`fileName`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentEntity value) {
        // Each column is bound by its position in the column list above; a null property binds SQL
        // NULL rather than throwing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getExternalId());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getType());
        }
        if (value.getLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLink());
        }
        if (value.getDay() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDay());
        }
        if (value.getTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTime());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileName());
        }
      }
    };
    // Reused delete statement: `acquire` hands out a statement and `release` must be called to
    // give it back.
    this.__preparedStmtOfDeleteAllDocuments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM document";
        return _query;
      }
    };
  }

  @Override
  public void saveDocuments(final List<DocumentEntity> docs) {
    // Throws if the calling thread is inside a suspending transaction, where this blocking call
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the list in order inside the one transaction, so all rows are written or none are;
      // an empty list writes nothing and still commits.
      __insertionAdapterOfDocumentEntity.insert(docs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllDocuments() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after it ends, in the
    // finally below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDocuments.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, for example 0 on an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDocuments.release(_stmt);
    }
  }

  @Override
  public List<DocumentEntity> getAllDocuments() {
    // `day` is bound as text, so rows are ordered by string comparison in descending order, not by
    // any numeric value.
    final String _sql = "SELECT * FROM document ORDER BY day DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction so the whole result comes from one consistent view of the
    // table.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are found by name, so the table's column order does not matter; a missing column
        // throws.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
        final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
        // Sized from the row count so the list does not grow while filling.
        final List<DocumentEntity> _result = new ArrayList<DocumentEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DocumentEntity _item;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final Long _tmpExternalId;
          if (_cursor.isNull(_cursorIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId);
          }
          final Integer _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getInt(_cursorIndexOfType);
          }
          final String _tmpLink;
          // `getString` returns null for a NULL column, so text columns need no `isNull` check,
          // unlike the numeric ones.
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
          final String _tmpDay;
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
          final Long _tmpTime;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          }
          final String _tmpFileName;
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          _item = new DocumentEntity(_tmpId,_tmpExternalId,_tmpType,_tmpLink,_tmpDay,_tmpTime,_tmpFileName);
          _result.add(_item);
        }
        // Marked successful only after every row is mapped; an exception while mapping skips this
        // and the transaction ends unsuccessful.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query returned to its pool before the outer finally ends
        // the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
