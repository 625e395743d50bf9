/*
 * Maps CompanyEntity objects to and from rows of the SQLite `company` table through androidx.room.
 * The constructor creates three reusable statement holders on one RoomDatabase: an
 * insert-or-replace adapter, an update adapter keyed by id, and a shared delete statement. Each
 * write method first checks that it is not inside a suspending transaction. It then opens a
 * transaction, runs its statement, marks success and ends the transaction in a finally block, so a
 * statement that throws is rolled back. getCompany runs a pooled query and reads at most the first
 * matching row into a new CompanyEntity, or returns null when no row matches.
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

import com.bellelin.eldcore.database.entities.CompanyEntity;

@SuppressWarnings("unchecked")
public final class CompanyDao_Impl implements CompanyDao {
  /**
   * Every statement below is compiled against this database, and every transaction here is opened
   * on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity with INSERT OR REPLACE. Saving an entity whose key already exists
   * replaces that row rather than failing on the conflict.
   */
  private final EntityInsertionAdapter<CompanyEntity> __insertionAdapterOfCompanyEntity;

  /**
   * Rewrites every column of the row whose id equals the entity's id and reports how many rows
   * changed.
   */
  private final EntityDeletionOrUpdateAdapter<CompanyEntity> __updateAdapterOfCompanyEntity;

  /**
   * Holds one compiled DELETE that callers borrow with acquire and must hand back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCompany;

  public CompanyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the query fixes the bind positions: the nth listed column takes
    // placeholder n. Reordering either side without the other writes values into the wrong
    // columns.
    this.__insertionAdapterOfCompanyEntity = new EntityInsertionAdapter<CompanyEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 21 placeholders, one per column, numbered 1 to 21 in the order the columns are
        // listed.
        return "INSERT OR REPLACE INTO `company` (`id`,`name`,`address`,`otherLocationAddress`,`phone`,`otherLocationPhone`,`contactPerson`,`otherLocationContactPerson`,`website`,`city`,`state`,`terminalAddress`,`terminalCity`,`terminalState`,`existingTerminal`,`timeZone`,`latestTimeZone`,`existingTimeZone`,`companyTimeZone`,`zipCode`,`terminalZipCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyEntity value) {
        // Each getter is checked for null before binding, because bindString and bindLong take
        // only non-null values. A null field is stored as SQL NULL, and the Integer id is unboxed
        // only after this check.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        if (value.getOtherLocationAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOtherLocationAddress());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getOtherLocationPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOtherLocationPhone());
        }
        if (value.getContactPerson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContactPerson());
        }
        if (value.getOtherLocationContactPerson() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOtherLocationContactPerson());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWebsite());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getState());
        }
        if (value.getTerminalAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTerminalAddress());
        }
        if (value.getTerminalCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTerminalCity());
        }
        if (value.getTerminalState() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTerminalState());
        }
        // Every field from here on, like those above, is a String bound with bindString, so only
        // the id column is written as an integer.
        if (value.getExistingTerminal() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExistingTerminal());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTimeZone());
        }
        if (value.getLatestTimeZone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLatestTimeZone());
        }
        if (value.getExistingTimeZone() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExistingTimeZone());
        }
        if (value.getCompanyTimeZone() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCompanyTimeZone());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getZipCode());
        }
        if (value.getTerminalZipCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTerminalZipCode());
        }
      }
    };
    // The binding shares the insert adapter's layout for positions 1 to 21 and adds a 22nd
    // position for the WHERE clause.
    this.__updateAdapterOfCompanyEntity = new EntityDeletionOrUpdateAdapter<CompanyEntity>(__db) {
      @Override
      public String createQuery() {
        // The 22 placeholders are 21 in SET plus the final one in WHERE. For this reason the id is
        // bound twice in bind below.
        return "UPDATE OR ABORT `company` SET `id` = ?,`name` = ?,`address` = ?,`otherLocationAddress` = ?,`phone` = ?,`otherLocationPhone` = ?,`contactPerson` = ?,`otherLocationContactPerson` = ?,`website` = ?,`city` = ?,`state` = ?,`terminalAddress` = ?,`terminalCity` = ?,`terminalState` = ?,`existingTerminal` = ?,`timeZone` = ?,`latestTimeZone` = ?,`existingTimeZone` = ?,`companyTimeZone` = ?,`zipCode` = ?,`terminalZipCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        if (value.getOtherLocationAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOtherLocationAddress());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getOtherLocationPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOtherLocationPhone());
        }
        if (value.getContactPerson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContactPerson());
        }
        if (value.getOtherLocationContactPerson() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOtherLocationContactPerson());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWebsite());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getState());
        }
        if (value.getTerminalAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTerminalAddress());
        }
        if (value.getTerminalCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTerminalCity());
        }
        if (value.getTerminalState() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTerminalState());
        }
        if (value.getExistingTerminal() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExistingTerminal());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTimeZone());
        }
        if (value.getLatestTimeZone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLatestTimeZone());
        }
        if (value.getExistingTimeZone() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExistingTimeZone());
        }
        if (value.getCompanyTimeZone() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCompanyTimeZone());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getZipCode());
        }
        if (value.getTerminalZipCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTerminalZipCode());
        }
        // Position 22 fills WHERE `id` = ?. For example, an entity with id 7 binds 7 at positions
        // 1 and 22, so the row with id 7 is rewritten and keeps its id. With a null id the clause
        // becomes id = NULL, which matches no row in SQL, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getId());
        }
      }
    };
    // The DELETE is compiled once and reused across calls instead of being prepared on every
    // deleteCompany.
    this.__preparedStmtOfDeleteCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM company WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveCompany(final CompanyEntity company) {
    // Rejects calls made from inside a suspending transaction on this database before any work
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert binds the entity and executes the statement. If it throws,
      // setTransactionSuccessful is skipped.
      __insertionAdapterOfCompanyEntity.insert(company);
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction without the success mark rolls back. With the mark, the insert is
      // committed here.
      __db.endTransaction();
    }
  }

  @Override
  public int updateCompany(final CompanyEntity company) {
    __db.assertNotSuspendingTransaction();
    // The count starts at 0 and stays 0 when no row has the entity's id. Callers can use this to
    // detect an update that matched nothing.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the UPDATE affected, which is 1 or 0 for a single
      // entity.
      _total +=__updateAdapterOfCompanyEntity.handle(company);
      __db.setTransactionSuccessful();
      // Although the return is inside try, the finally block still runs endTransaction, which
      // commits, before the value reaches the caller.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCompany(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed and bound before the transaction begins. Because of this,
    // the release below must run even if later steps throw.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCompany.acquire();
    int _argIndex = 1;
    // The int id is widened to long for the only placeholder, position 1.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Deleting an id with no row is not an error. The affected-row count is discarded, so
      // callers cannot tell whether anything was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement for reuse even when the delete throws.
      __preparedStmtOfDeleteCompany.release(_stmt);
    }
  }

  @Override
  public CompanyEntity getCompany(final int id) {
    final String _sql = "SELECT * FROM company WHERE id = ?";
    // Takes a query object from Room's pool, sized for one argument. It must be released once the
    // query is done, which happens in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The check runs after binding but before the query touches the database, so a misuse fails
    // before any read.
    __db.assertNotSuspendingTransaction();
    // The returned cursor holds database resources until closed. The finally block closes it on
    // every path, including the null result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name instead of being assumed from SELECT *, so the
      // table's physical column order does not matter. getColumnIndexOrThrow throws if a named
      // column is absent, for example after a schema change that drops one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfOtherLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "otherLocationAddress");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfOtherLocationPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "otherLocationPhone");
      final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
      final int _cursorIndexOfOtherLocationContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "otherLocationContactPerson");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTerminalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalAddress");
      final int _cursorIndexOfTerminalCity = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalCity");
      final int _cursorIndexOfTerminalState = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalState");
      final int _cursorIndexOfExistingTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "existingTerminal");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfLatestTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "latestTimeZone");
      final int _cursorIndexOfExistingTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "existingTimeZone");
      final int _cursorIndexOfCompanyTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "companyTimeZone");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfTerminalZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalZipCode");
      final CompanyEntity _result;
      // Only the first row is read, and any further matching rows are ignored. An empty result
      // skips to the null branch.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        // The id is read through an isNull check because getInt cannot express NULL. This keeps a
        // stored NULL id as a null Integer instead of a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        // getString yields null for a NULL column, so the string fields need no separate null
        // check.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpOtherLocationAddress;
        _tmpOtherLocationAddress = _cursor.getString(_cursorIndexOfOtherLocationAddress);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpOtherLocationPhone;
        _tmpOtherLocationPhone = _cursor.getString(_cursorIndexOfOtherLocationPhone);
        final String _tmpContactPerson;
        _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
        final String _tmpOtherLocationContactPerson;
        _tmpOtherLocationContactPerson = _cursor.getString(_cursorIndexOfOtherLocationContactPerson);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpTerminalAddress;
        _tmpTerminalAddress = _cursor.getString(_cursorIndexOfTerminalAddress);
        final String _tmpTerminalCity;
        _tmpTerminalCity = _cursor.getString(_cursorIndexOfTerminalCity);
        final String _tmpTerminalState;
        _tmpTerminalState = _cursor.getString(_cursorIndexOfTerminalState);
        final String _tmpExistingTerminal;
        _tmpExistingTerminal = _cursor.getString(_cursorIndexOfExistingTerminal);
        final String _tmpTimeZone;
        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        final String _tmpLatestTimeZone;
        _tmpLatestTimeZone = _cursor.getString(_cursorIndexOfLatestTimeZone);
        final String _tmpExistingTimeZone;
        _tmpExistingTimeZone = _cursor.getString(_cursorIndexOfExistingTimeZone);
        final String _tmpCompanyTimeZone;
        _tmpCompanyTimeZone = _cursor.getString(_cursorIndexOfCompanyTimeZone);
        final String _tmpZipCode;
        _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        final String _tmpTerminalZipCode;
        _tmpTerminalZipCode = _cursor.getString(_cursorIndexOfTerminalZipCode);
        // The arguments follow the table's column order. If the entity's constructor parameters
        // are reordered, this call must change with them, or values land in the wrong fields.
        _result = new CompanyEntity(_tmpId,_tmpName,_tmpAddress,_tmpOtherLocationAddress,_tmpPhone,_tmpOtherLocationPhone,_tmpContactPerson,_tmpOtherLocationContactPerson,_tmpWebsite,_tmpCity,_tmpState,_tmpTerminalAddress,_tmpTerminalCity,_tmpTerminalState,_tmpExistingTerminal,_tmpTimeZone,_tmpLatestTimeZone,_tmpExistingTimeZone,_tmpCompanyTimeZone,_tmpZipCode,_tmpTerminalZipCode);
      } else {
        // A missing id yields null rather than an exception, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's pool. Using _statement after this point is not allowed.
      _statement.release();
    }
  }
}
