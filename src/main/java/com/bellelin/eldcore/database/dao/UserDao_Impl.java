/*
 * Stores and reads rows of the `user` table through Room, and builds a user together with its
 * company, its assigned vehicle and every vehicle whose userId points back to it. The constructor
 * prepares four reusable statement objects once: saveUser and updateUser hand entities to the
 * insert and update adapters, and the two delete methods borrow shared compiled statements.
 * getUser maps one cursor row to a UserEntity. getUserAndVehicles reads the user rows and collects
 * the companyId, vehicleId and id keys, then calls three private fetch helpers that fill
 * key-indexed maps before the result object is built. Every public method is blocking and first
 * checks that it is not inside a suspending transaction, and each write is wrapped in
 * beginTransaction/endTransaction.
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

import com.bellelin.eldcore.database.entities.CompanyEntity;
import com.bellelin.eldcore.database.entities.UpdateUserEntity;
import com.bellelin.eldcore.database.entities.UserAndVehicles;
import com.bellelin.eldcore.database.entities.UserEntity;
import com.bellelin.eldcore.database.entities.VehicleEntity;

import java.util.ArrayList;

/**
 * All state is final and set in the constructor: one database handle plus four statement helpers.
 * One instance can therefore serve repeated calls against that database. The annotation only
 * silences unchecked and deprecation warnings in the body.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that every query and transaction in this class runs against; the adapters and shared
  // statements below are all bound to this same instance.
  private final RoomDatabase __db;

  // Writes a complete UserEntity, all 26 columns, with INSERT OR REPLACE; saveUser is its only
  // caller.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Writes the narrower UpdateUserEntity into the `user` table, touching only four columns;
  // updateUser is its only caller.
  private final EntityDeletionOrUpdateAdapter<UpdateUserEntity> __updateAdapterOfUpdateUserEntityAsUserEntity;

  // Lent out by acquire and handed back by release in deleteAllUsers, so repeated calls reuse the
  // same DELETE instead of rebuilding it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  // Same reuse pattern as the statement above, but with one bound parameter for the user id;
  // deleteUserById is its only caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserById;

  // Writes nothing to the database itself. It only prepares the SQL text and binding logic that
  // the public methods use later, and each createQuery is consulted when its statement is first
  // acquired.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes on the primary key or a unique constraint is
        // removed and this one written in its place. Every one of the 26 columns is overwritten,
        // with NULL wherever the entity holds null. The column order here fixes the 1-based
        // indexes used in bind below, so adding or moving a column means shifting every later
        // index to match.
        return "INSERT OR REPLACE INTO `user` (`id`,`firstName`,`lastName`,`phone`,`email`,`companyId`,`unIdentifiedDriverId`,`role`,`signatureLink`,`eldAnnotation`,`isRequiredEld`,`isExemptFromEld`,`isYmEnabled`,`isFlexUser`,`isPcEnabled`,`isNonDotTripEnabled`,`isNonDotTripAdminEnabled`,`isLoadCheckAlertEnabled`,`isEldEditEnabled`,`isPartsInventoryEnabled`,`isAgExemptionEnabled`,`vehicleId`,`dummyVehicleId`,`roles`,`resellerPath`,`enableBigDayShortHaul`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter for each entity before execution. Each nullable getter is tested
      // first because bindLong takes a primitive, and a null Integer would fail when unboxed;
      // nulls are therefore sent through bindNull instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Index 1 is the id. A null id is written as SQL NULL, not as 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Text columns 2 to 5 follow one rule: NULL for a null string, otherwise the string
        // exactly as given, with no trimming or validation.
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        // companyId at index 6 is the value getUserAndVehicles later uses as the key into the
        // `company` table, so what is stored here decides which company gets attached.
        if (value.getCompanyId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCompanyId());
        }
        if (value.getUnIdentifiedDriverId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUnIdentifiedDriverId());
        }
        // role at index 8 is one of the four columns updateUser can also change; the other three
        // are id, vehicleId and signatureLink.
        if (value.getRole() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRole());
        }
        if (value.getSignatureLink() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSignatureLink());
        }
        if (value.getEldAnnotation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEldAnnotation());
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0 and null stays NULL, so
        // all three states survive the round trip. getUser reads any nonzero value back as true.
        final Integer _tmp;
        if (value.isRequiredEld() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRequiredEld() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        final Integer _tmp_1;
        if (value.isExemptFromEld() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isExemptFromEld() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        final Integer _tmp_2;
        // The getter isYardMovesEnabled feeds index 13, which the column list names isYmEnabled.
        // The reading code passes that column back as the constructor argument in the same
        // position.
        if (value.isYardMovesEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isYardMovesEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isFlexUser() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isFlexUser() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        final Integer _tmp_4;
        // Likewise the getter isPersonalConveyanceEnabled feeds index 15, the column named
        // isPcEnabled.
        if (value.isPersonalConveyanceEnabled() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isPersonalConveyanceEnabled() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isNonDotTripEnabled() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isNonDotTripEnabled() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isNonDotTripAdminEnabled() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isNonDotTripAdminEnabled() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.isLoadCheckAlertEnabled() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isLoadCheckAlertEnabled() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.isEldEditEnabled() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.isEldEditEnabled() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.isPartsInventoryEnabled() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isPartsInventoryEnabled() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_9);
        }
        final Integer _tmp_10;
        if (value.isAgExemptionEnabled() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.isAgExemptionEnabled() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_10);
        }
        // vehicleId at index 22 is the key getUserAndVehicles uses to attach a single
        // VehicleEntity. dummyVehicleId at 23 is stored, but no lookup in this class uses it.
        if (value.getVehicleId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getVehicleId());
        }
        if (value.getDummyVehicleId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getDummyVehicleId());
        }
        // roles is stored as a single text value alongside the single role at index 8; nothing in
        // this class splits or parses it.
        if (value.getRoles() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRoles());
        }
        if (value.getResellerPath() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getResellerPath());
        }
        final Integer _tmp_11;
        // enableBigDayShortHaul is read through a get-prefixed getter but encoded exactly like the
        // other Boolean flags, into index 26, the last placeholder.
        if (value.getEnableBigDayShortHaul() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getEnableBigDayShortHaul() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_11);
        }
      }
    };
    // Update adapter for UpdateUserEntity. It never reads or writes the other 22 user columns, so
    // those keep their stored values after an update.
    this.__updateAdapterOfUpdateUserEntityAsUserEntity = new EntityDeletionOrUpdateAdapter<UpdateUserEntity>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, SQLite aborts this statement and undoes its changes on a
        // constraint conflict, which reaches the caller as an exception. Setting `id` to the same
        // value it is matched on leaves the key itself unchanged.
        return "UPDATE OR ABORT `user` SET `id` = ?,`vehicleId` = ?,`signatureLink` = ?,`role` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateUserEntity value) {
        // The id is bound twice, at index 1 for SET and index 5 for WHERE. For id 42 the statement
        // becomes SET id = 42, ... WHERE id = 42, so only that row changes and its key stays 42.
        stmt.bindLong(1, value.getId());
        // vehicleId, signatureLink and role may each be null. A null clears the stored value
        // rather than leaving the old one in place.
        if (value.getVehicleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getVehicleId());
        }
        if (value.getSignatureLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSignatureLink());
        }
        if (value.getRole() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRole());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    // Parameterless statement that empties the `user` table in one execution.
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
    // Deletes by id with a single parameter. An id with no matching row deletes nothing and raises
    // no error.
    this.__preparedStmtOfDeleteUserById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one user inside a transaction. Nothing is returned, so callers cannot tell
  // whether a new row was inserted or an existing one replaced.
  @Override
  public void saveUser(final UserEntity user) {
    // Throws if the current thread is inside a suspending Room transaction, because this blocking
    // call must not run there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(user);
      // Marking success before endTransaction is what lets the insert commit. If insert throws,
      // this line is skipped and endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction is always closed, whether it commits or rolls back.
      __db.endTransaction();
    }
  }

  // Returns the number of rows the update changed, which is 0 when no row has the given id, so a
  // caller can detect a missing user from the result.
  @Override
  public int updateUser(final UpdateUserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count starts at 0 and handle's count is added once, so the method returns exactly what
      // handle reports for this single entity.
      int _total = 0;
      _total +=__updateAdapterOfUpdateUserEntityAsUserEntity.handle(user);
      // Success is marked before the return, so a count is only handed back for a committed
      // update. An exception skips both steps and the update is rolled back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the whole `user` table inside its own begin/end transaction pair.
  @Override
  public void deleteAllUsers() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it is always handed back, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and this method discards it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the shared statement cannot be lent to another
      // caller while this transaction is still open.
      __preparedStmtOfDeleteAllUsers.release(_stmt);
    }
  }

  // Deletes the row whose id equals userId. The parameter is a primitive int, so unlike getUser it
  // cannot pass a null.
  @Override
  public void deleteUserById(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens, since binding needs no transaction; the
    // already bound statement is then executed inside it.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserById.release(_stmt);
    }
  }

  // Returns the user with the given id, or null when no row matches. No explicit transaction is
  // opened, because this is a single read.
  @Override
  public UserEntity getUser(final Integer userId) {
    final String _sql = "SELECT * FROM user WHERE id = ?";
    // Borrows a query object sized for one argument. It is released in finally, after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds SQL NULL. In SQL, `id = NULL` is never true, so the query returns no
    // rows and the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument means the returned cursor is used as is, without a copy; the null
    // argument means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved once, up front, so no name lookup is needed per field.
      // getColumnIndexOrThrow throws if the result lacks any of these 26 columns, so a schema
      // mismatch fails here instead of yielding silent nulls.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfUnIdentifiedDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "unIdentifiedDriverId");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfSignatureLink = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureLink");
      final int _cursorIndexOfEldAnnotation = CursorUtil.getColumnIndexOrThrow(_cursor, "eldAnnotation");
      final int _cursorIndexOfIsRequiredEld = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequiredEld");
      final int _cursorIndexOfIsExemptFromEld = CursorUtil.getColumnIndexOrThrow(_cursor, "isExemptFromEld");
      final int _cursorIndexOfIsYmEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isYmEnabled");
      final int _cursorIndexOfIsFlexUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlexUser");
      final int _cursorIndexOfIsPcEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPcEnabled");
      final int _cursorIndexOfIsNonDotTripEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonDotTripEnabled");
      final int _cursorIndexOfIsNonDotTripAdminEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonDotTripAdminEnabled");
      final int _cursorIndexOfIsLoadCheckAlertEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadCheckAlertEnabled");
      final int _cursorIndexOfIsEldEditEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEldEditEnabled");
      final int _cursorIndexOfIsPartsInventoryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartsInventoryEnabled");
      final int _cursorIndexOfIsAgExemptionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgExemptionEnabled");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfDummyVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "dummyVehicleId");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfResellerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resellerPath");
      final int _cursorIndexOfEnableBigDayShortHaul = CursorUtil.getColumnIndexOrThrow(_cursor, "enableBigDayShortHaul");
      final UserEntity _result;
      // Only the first row is read. Any further rows the query returns are ignored.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        // Numeric columns are checked with isNull first because Cursor.getInt returns 0 for NULL,
        // which would silently turn a missing id into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpFirstName;
        // Text columns are read without an isNull check, relying on the SQLite cursor's getString
        // to give null for a NULL column.
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final Integer _tmpCompanyId;
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _tmpCompanyId = null;
        } else {
          _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        }
        final Integer _tmpUnIdentifiedDriverId;
        if (_cursor.isNull(_cursorIndexOfUnIdentifiedDriverId)) {
          _tmpUnIdentifiedDriverId = null;
        } else {
          _tmpUnIdentifiedDriverId = _cursor.getInt(_cursorIndexOfUnIdentifiedDriverId);
        }
        final String _tmpRole;
        _tmpRole = _cursor.getString(_cursorIndexOfRole);
        final String _tmpSignatureLink;
        _tmpSignatureLink = _cursor.getString(_cursorIndexOfSignatureLink);
        final String _tmpEldAnnotation;
        _tmpEldAnnotation = _cursor.getString(_cursorIndexOfEldAnnotation);
        final Boolean _tmpIsRequiredEld;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsRequiredEld)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsRequiredEld);
        }
        // Any nonzero stored value becomes true: 1 and 5 both read as true, 0 as false and NULL as
        // null. This mirrors the 1/0/NULL encoding in the insert adapter.
        _tmpIsRequiredEld = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsExemptFromEld;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsExemptFromEld)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsExemptFromEld);
        }
        _tmpIsExemptFromEld = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsYmEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsYmEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsYmEnabled);
        }
        _tmpIsYmEnabled = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsFlexUser;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsFlexUser)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsFlexUser);
        }
        _tmpIsFlexUser = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpIsPcEnabled;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsPcEnabled)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsPcEnabled);
        }
        _tmpIsPcEnabled = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpIsNonDotTripEnabled;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsNonDotTripEnabled)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsNonDotTripEnabled);
        }
        _tmpIsNonDotTripEnabled = _tmp_5 == null ? null : _tmp_5 != 0;
        final Boolean _tmpIsNonDotTripAdminEnabled;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsNonDotTripAdminEnabled)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsNonDotTripAdminEnabled);
        }
        _tmpIsNonDotTripAdminEnabled = _tmp_6 == null ? null : _tmp_6 != 0;
        final Boolean _tmpIsLoadCheckAlertEnabled;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsLoadCheckAlertEnabled)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsLoadCheckAlertEnabled);
        }
        _tmpIsLoadCheckAlertEnabled = _tmp_7 == null ? null : _tmp_7 != 0;
        final Boolean _tmpIsEldEditEnabled;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsEldEditEnabled)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsEldEditEnabled);
        }
        _tmpIsEldEditEnabled = _tmp_8 == null ? null : _tmp_8 != 0;
        final Boolean _tmpIsPartsInventoryEnabled;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsPartsInventoryEnabled)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsPartsInventoryEnabled);
        }
        _tmpIsPartsInventoryEnabled = _tmp_9 == null ? null : _tmp_9 != 0;
        final Boolean _tmpIsAgExemptionEnabled;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsAgExemptionEnabled)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsAgExemptionEnabled);
        }
        _tmpIsAgExemptionEnabled = _tmp_10 == null ? null : _tmp_10 != 0;
        final Integer _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
        }
        final Integer _tmpDummyVehicleId;
        if (_cursor.isNull(_cursorIndexOfDummyVehicleId)) {
          _tmpDummyVehicleId = null;
        } else {
          _tmpDummyVehicleId = _cursor.getInt(_cursorIndexOfDummyVehicleId);
        }
        final String _tmpRoles;
        _tmpRoles = _cursor.getString(_cursorIndexOfRoles);
        final String _tmpResellerPath;
        _tmpResellerPath = _cursor.getString(_cursorIndexOfResellerPath);
        final Boolean _tmpEnableBigDayShortHaul;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfEnableBigDayShortHaul)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfEnableBigDayShortHaul);
        }
        _tmpEnableBigDayShortHaul = _tmp_11 == null ? null : _tmp_11 != 0;
        // Arguments follow the declared column order. Swapping two arguments of the same type
        // would still compile but would silently put data in the wrong fields.
        _result = new UserEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpPhone,_tmpEmail,_tmpCompanyId,_tmpUnIdentifiedDriverId,_tmpRole,_tmpSignatureLink,_tmpEldAnnotation,_tmpIsRequiredEld,_tmpIsExemptFromEld,_tmpIsYmEnabled,_tmpIsFlexUser,_tmpIsPcEnabled,_tmpIsNonDotTripEnabled,_tmpIsNonDotTripAdminEnabled,_tmpIsLoadCheckAlertEnabled,_tmpIsEldEditEnabled,_tmpIsPartsInventoryEnabled,_tmpIsAgExemptionEnabled,_tmpVehicleId,_tmpDummyVehicleId,_tmpRoles,_tmpResellerPath,_tmpEnableBigDayShortHaul);
      } else {
        // An empty result gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on every path, including a
      // thrown exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Builds a UserAndVehicles for one user id from four parts: the user row, the company matching
  // its companyId, the vehicle matching its vehicleId, and the list of vehicles whose userId
  // equals the user's id. Returns null when no user row matches.
  @Override
  public UserAndVehicles getUserAndVehicles(final int userId) {
    final String _sql = "SELECT * FROM user WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // The user query and the three relation queries all run inside one transaction, so they read
    // the same database state and no write can slip in between them. The transaction is only
    // marked successful after the result is built.
    __db.beginTransaction();
    try {
      // The true argument lets DBUtil copy the rows in memory when it decides to. This matters
      // because the cursor is walked twice, once to collect keys and once to build the result.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Same strict column lookup as getUser: a missing column throws before any value is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
        final int _cursorIndexOfUnIdentifiedDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "unIdentifiedDriverId");
        final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
        final int _cursorIndexOfSignatureLink = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureLink");
        final int _cursorIndexOfEldAnnotation = CursorUtil.getColumnIndexOrThrow(_cursor, "eldAnnotation");
        final int _cursorIndexOfIsRequiredEld = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequiredEld");
        final int _cursorIndexOfIsExemptFromEld = CursorUtil.getColumnIndexOrThrow(_cursor, "isExemptFromEld");
        final int _cursorIndexOfIsYmEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isYmEnabled");
        final int _cursorIndexOfIsFlexUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlexUser");
        final int _cursorIndexOfIsPcEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPcEnabled");
        final int _cursorIndexOfIsNonDotTripEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonDotTripEnabled");
        final int _cursorIndexOfIsNonDotTripAdminEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonDotTripAdminEnabled");
        final int _cursorIndexOfIsLoadCheckAlertEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadCheckAlertEnabled");
        final int _cursorIndexOfIsEldEditEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEldEditEnabled");
        final int _cursorIndexOfIsPartsInventoryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartsInventoryEnabled");
        final int _cursorIndexOfIsAgExemptionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgExemptionEnabled");
        final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
        final int _cursorIndexOfDummyVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "dummyVehicleId");
        final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
        final int _cursorIndexOfResellerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resellerPath");
        final int _cursorIndexOfEnableBigDayShortHaul = CursorUtil.getColumnIndexOrThrow(_cursor, "enableBigDayShortHaul");
        // Keys map to null placeholders until the company fetch fills them. A companyId with no
        // matching `company` row stays null.
        final LongSparseArray<CompanyEntity> _collectionCompanyEntity = new LongSparseArray<CompanyEntity>();
        // Same placeholder scheme, for the single vehicle referenced by vehicleId.
        final LongSparseArray<VehicleEntity> _collectionVehicleEntity = new LongSparseArray<VehicleEntity>();
        // Maps each user id to a list that will collect every vehicle whose userId matches. The
        // lists are created here so the fetch helper only has to append to them.
        final LongSparseArray<ArrayList<VehicleEntity>> _collectionVehicleEntity_1 = new LongSparseArray<ArrayList<VehicleEntity>>();
        // First pass: keys are gathered from every row before any relation query runs, so each
        // related table is queried once per batch instead of once per row.
        while (_cursor.moveToNext()) {
          // A row with a NULL companyId contributes no key and later gets a null company.
          if (!_cursor.isNull(_cursorIndexOfCompanyId)) {
            // Keys are read as long because LongSparseArray is keyed by long; the entity itself
            // reads the same column with getInt.
            final long _tmpKey = _cursor.getLong(_cursorIndexOfCompanyId);
            _collectionCompanyEntity.put(_tmpKey, null);
          }
          if (!_cursor.isNull(_cursorIndexOfVehicleId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfVehicleId);
            _collectionVehicleEntity.put(_tmpKey_1, null);
          }
          // The get-then-put check means that if two rows share an id, the list already in the map
          // is kept and never replaced.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<VehicleEntity> _tmpRelation = _collectionVehicleEntity_1.get(_tmpKey_2);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<VehicleEntity>();
              _collectionVehicleEntity_1.put(_tmpKey_2, _tmpRelation);
            }
          }
        }
        // Rewinds the cursor to before the first row, ready for the second pass after the fetches.
        _cursor.moveToPosition(-1);
        // Each helper queries its own table and writes results back into the map it is given.
        // After these three calls, the maps hold the related entities under the same keys that
        // were read from the cursor.
        __fetchRelationshipcompanyAscomClutchEldcoreDatabaseEntitiesCompanyEntity(_collectionCompanyEntity);
        __fetchRelationshipvehicleAscomClutchEldcoreDatabaseEntitiesVehicleEntity(_collectionVehicleEntity);
        __fetchRelationshipvehicleAscomClutchEldcoreDatabaseEntitiesVehicleEntity_1(_collectionVehicleEntity_1);
        final UserAndVehicles _result;
        // Only the first user row becomes the result. No row at all gives null.
        if(_cursor.moveToFirst()) {
          final UserEntity _tmpRelationEntity;
          // The user entity is left null only when every one of the 26 columns is NULL; a single
          // non-null column is enough to build it.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfCompanyId) && _cursor.isNull(_cursorIndexOfUnIdentifiedDriverId) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfSignatureLink) && _cursor.isNull(_cursorIndexOfEldAnnotation) && _cursor.isNull(_cursorIndexOfIsRequiredEld) && _cursor.isNull(_cursorIndexOfIsExemptFromEld) && _cursor.isNull(_cursorIndexOfIsYmEnabled) && _cursor.isNull(_cursorIndexOfIsFlexUser) && _cursor.isNull(_cursorIndexOfIsPcEnabled) && _cursor.isNull(_cursorIndexOfIsNonDotTripEnabled) && _cursor.isNull(_cursorIndexOfIsNonDotTripAdminEnabled) && _cursor.isNull(_cursorIndexOfIsLoadCheckAlertEnabled) && _cursor.isNull(_cursorIndexOfIsEldEditEnabled) && _cursor.isNull(_cursorIndexOfIsPartsInventoryEnabled) && _cursor.isNull(_cursorIndexOfIsAgExemptionEnabled) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDummyVehicleId) && _cursor.isNull(_cursorIndexOfRoles) && _cursor.isNull(_cursorIndexOfResellerPath) && _cursor.isNull(_cursorIndexOfEnableBigDayShortHaul))) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final Integer _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            }
            final Integer _tmpUnIdentifiedDriverId;
            if (_cursor.isNull(_cursorIndexOfUnIdentifiedDriverId)) {
              _tmpUnIdentifiedDriverId = null;
            } else {
              _tmpUnIdentifiedDriverId = _cursor.getInt(_cursorIndexOfUnIdentifiedDriverId);
            }
            final String _tmpRole;
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
            final String _tmpSignatureLink;
            _tmpSignatureLink = _cursor.getString(_cursorIndexOfSignatureLink);
            final String _tmpEldAnnotation;
            _tmpEldAnnotation = _cursor.getString(_cursorIndexOfEldAnnotation);
            final Boolean _tmpIsRequiredEld;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsRequiredEld)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsRequiredEld);
            }
            _tmpIsRequiredEld = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsExemptFromEld;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsExemptFromEld)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsExemptFromEld);
            }
            _tmpIsExemptFromEld = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsYmEnabled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsYmEnabled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsYmEnabled);
            }
            _tmpIsYmEnabled = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpIsFlexUser;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsFlexUser)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsFlexUser);
            }
            _tmpIsFlexUser = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpIsPcEnabled;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsPcEnabled)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsPcEnabled);
            }
            _tmpIsPcEnabled = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpIsNonDotTripEnabled;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsNonDotTripEnabled)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsNonDotTripEnabled);
            }
            _tmpIsNonDotTripEnabled = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpIsNonDotTripAdminEnabled;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsNonDotTripAdminEnabled)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsNonDotTripAdminEnabled);
            }
            _tmpIsNonDotTripAdminEnabled = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpIsLoadCheckAlertEnabled;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsLoadCheckAlertEnabled)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsLoadCheckAlertEnabled);
            }
            _tmpIsLoadCheckAlertEnabled = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpIsEldEditEnabled;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsEldEditEnabled)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsEldEditEnabled);
            }
            _tmpIsEldEditEnabled = _tmp_8 == null ? null : _tmp_8 != 0;
            final Boolean _tmpIsPartsInventoryEnabled;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsPartsInventoryEnabled)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsPartsInventoryEnabled);
            }
            _tmpIsPartsInventoryEnabled = _tmp_9 == null ? null : _tmp_9 != 0;
            final Boolean _tmpIsAgExemptionEnabled;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsAgExemptionEnabled)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsAgExemptionEnabled);
            }
            _tmpIsAgExemptionEnabled = _tmp_10 == null ? null : _tmp_10 != 0;
            final Integer _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            final Integer _tmpDummyVehicleId;
            if (_cursor.isNull(_cursorIndexOfDummyVehicleId)) {
              _tmpDummyVehicleId = null;
            } else {
              _tmpDummyVehicleId = _cursor.getInt(_cursorIndexOfDummyVehicleId);
            }
            final String _tmpRoles;
            _tmpRoles = _cursor.getString(_cursorIndexOfRoles);
            final String _tmpResellerPath;
            _tmpResellerPath = _cursor.getString(_cursorIndexOfResellerPath);
            final Boolean _tmpEnableBigDayShortHaul;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfEnableBigDayShortHaul)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfEnableBigDayShortHaul);
            }
            _tmpEnableBigDayShortHaul = _tmp_11 == null ? null : _tmp_11 != 0;
            // Built exactly as in getUser, with the arguments in the declared column order.
            _tmpRelationEntity = new UserEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpPhone,_tmpEmail,_tmpCompanyId,_tmpUnIdentifiedDriverId,_tmpRole,_tmpSignatureLink,_tmpEldAnnotation,_tmpIsRequiredEld,_tmpIsExemptFromEld,_tmpIsYmEnabled,_tmpIsFlexUser,_tmpIsPcEnabled,_tmpIsNonDotTripEnabled,_tmpIsNonDotTripAdminEnabled,_tmpIsLoadCheckAlertEnabled,_tmpIsEldEditEnabled,_tmpIsPartsInventoryEnabled,_tmpIsAgExemptionEnabled,_tmpVehicleId,_tmpDummyVehicleId,_tmpRoles,_tmpResellerPath,_tmpEnableBigDayShortHaul);
          } else {
            _tmpRelationEntity = null;
          }
          final CompanyEntity _tmpCompany;
          // Looks the company up by this row's companyId. A key that found no matching company
          // still holds its null placeholder, so a companyId with no company row gives a null
          // company rather than an error.
          if (!_cursor.isNull(_cursorIndexOfCompanyId)) {
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCompanyId);
            _tmpCompany = _collectionCompanyEntity.get(_tmpKey_3);
          } else {
            _tmpCompany = null;
          }
          final VehicleEntity _tmpVehicle;
          // Same lookup for the assigned vehicle: a NULL vehicleId, or one with no matching
          // `vehicle` row, gives a null vehicle.
          if (!_cursor.isNull(_cursorIndexOfVehicleId)) {
            final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfVehicleId);
            _tmpVehicle = _collectionVehicleEntity.get(_tmpKey_4);
          } else {
            _tmpVehicle = null;
          }
          // Starts as null and falls back to a new empty list below, so the result always holds a
          // non-null list, even when the id is NULL.
          ArrayList<VehicleEntity> _tmpVehicleListCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpVehicleListCollection = _collectionVehicleEntity_1.get(_tmpKey_5);
          }
          if (_tmpVehicleListCollection == null) {
            _tmpVehicleListCollection = new ArrayList<VehicleEntity>();
          }
          // The four parts are assembled whenever a row exists, even if the user entity itself
          // ended up null.
          _result = new UserAndVehicles(_tmpRelationEntity,_tmpCompany,_tmpVehicle,_tmpVehicleListCollection);
        } else {
          _result = null;
        }
        // Reached only after the result is fully built. Any exception before this point skips it,
        // and the outer finally then ends the transaction without committing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor and releases the query object before the outer
        // finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Always ends the transaction, whether the read succeeded or threw.
      __db.endTransaction();
    }
  }

  // Fills a map keyed by company id with CompanyEntity values read from the `company` table. Keys
  // with no matching row are left unchanged, which for the caller's placeholders means null.
  private void __fetchRelationshipcompanyAscomClutchEldcoreDatabaseEntitiesCompanyEntity(
      final LongSparseArray<CompanyEntity> _map) {
    // There is nothing to look up. Returning early also avoids building an IN clause with no
    // placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound parameters per statement, so a key set larger than
    // RoomDatabase.MAX_BIND_PARAMETER_CNT is split into chunks of at most that size. Each chunk is
    // fetched by a recursive call, which takes the single-query path below because the chunk fits.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Worked example, assuming a limit of 999: 2,100 keys become chunks of 999, 999 and 102,
      // each queried separately.
      LongSparseArray<CompanyEntity> _tmpInnerMap = new LongSparseArray<CompanyEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunk keys start as null, so the recursive call gets the same kind of map the top-level
        // caller passes in.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once and a fresh inner map started, so no more than the limit
        // of keys is ever bound in one statement.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcompanyAscomClutchEldcoreDatabaseEntitiesCompanyEntity(_tmpInnerMap);
          // Copies the fetched entities from the chunk back into the caller's map. Without this
          // step the results would be lost with the discarded inner map.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<CompanyEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the final partial chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no extra query runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipcompanyAscomClutchEldcoreDatabaseEntitiesCompanyEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Returns so the oversized map never reaches the single-query path below.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the company columns by name and matches on `id`; the IN list's placeholders are
    // appended next.
    _stringBuilder.append("SELECT `id`,`name`,`address`,`otherLocationAddress`,`phone`,`otherLocationPhone`,`contactPerson`,`otherLocationContactPerson`,`website`,`city`,`state`,`terminalAddress`,`terminalCity`,`terminalState`,`existingTerminal`,`timeZone`,`latestTimeZone`,`existingTimeZone`,`companyTimeZone`,`zipCode`,`terminalZipCode` FROM `company` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated ? per key, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's index order, starting at 1, so they match the placeholders one to
    // one.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // When called from getUserAndVehicles, this runs on the same thread inside that method's open
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Lenient lookup: if the key column were absent, the method would return with every entry
      // left as it was instead of throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The other columns are looked up leniently too, and an index of -1 yields a null field
      // below.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfOtherLocationAddress = CursorUtil.getColumnIndex(_cursor, "otherLocationAddress");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
      final int _cursorIndexOfOtherLocationPhone = CursorUtil.getColumnIndex(_cursor, "otherLocationPhone");
      final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndex(_cursor, "contactPerson");
      final int _cursorIndexOfOtherLocationContactPerson = CursorUtil.getColumnIndex(_cursor, "otherLocationContactPerson");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndex(_cursor, "website");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      final int _cursorIndexOfTerminalAddress = CursorUtil.getColumnIndex(_cursor, "terminalAddress");
      final int _cursorIndexOfTerminalCity = CursorUtil.getColumnIndex(_cursor, "terminalCity");
      final int _cursorIndexOfTerminalState = CursorUtil.getColumnIndex(_cursor, "terminalState");
      final int _cursorIndexOfExistingTerminal = CursorUtil.getColumnIndex(_cursor, "existingTerminal");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndex(_cursor, "timeZone");
      final int _cursorIndexOfLatestTimeZone = CursorUtil.getColumnIndex(_cursor, "latestTimeZone");
      final int _cursorIndexOfExistingTimeZone = CursorUtil.getColumnIndex(_cursor, "existingTimeZone");
      final int _cursorIndexOfCompanyTimeZone = CursorUtil.getColumnIndex(_cursor, "companyTimeZone");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndex(_cursor, "zipCode");
      final int _cursorIndexOfTerminalZipCode = CursorUtil.getColumnIndex(_cursor, "terminalZipCode");
      while (_cursor.moveToNext()) {
        // A row with a NULL id cannot be matched to any key, so it is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only keys that were asked for are stored, so an unexpected row never adds a new entry
          // to the caller's map.
          final boolean _containsKey = _map.containsKey(_tmpKey);
          if (_containsKey) {
            final CompanyEntity _item_1;
            final Integer _tmpId;
            // An integer field needs both a present column and a non-NULL value, since getInt
            // would turn NULL into 0.
            if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            // Text fields only test for a missing column, relying on getString to give null for
            // NULL values.
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddress;
            if (_cursorIndexOfAddress == -1) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpOtherLocationAddress;
            if (_cursorIndexOfOtherLocationAddress == -1) {
              _tmpOtherLocationAddress = null;
            } else {
              _tmpOtherLocationAddress = _cursor.getString(_cursorIndexOfOtherLocationAddress);
            }
            final String _tmpPhone;
            if (_cursorIndexOfPhone == -1) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpOtherLocationPhone;
            if (_cursorIndexOfOtherLocationPhone == -1) {
              _tmpOtherLocationPhone = null;
            } else {
              _tmpOtherLocationPhone = _cursor.getString(_cursorIndexOfOtherLocationPhone);
            }
            final String _tmpContactPerson;
            if (_cursorIndexOfContactPerson == -1) {
              _tmpContactPerson = null;
            } else {
              _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
            }
            final String _tmpOtherLocationContactPerson;
            if (_cursorIndexOfOtherLocationContactPerson == -1) {
              _tmpOtherLocationContactPerson = null;
            } else {
              _tmpOtherLocationContactPerson = _cursor.getString(_cursorIndexOfOtherLocationContactPerson);
            }
            final String _tmpWebsite;
            if (_cursorIndexOfWebsite == -1) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpCity;
            if (_cursorIndexOfCity == -1) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursorIndexOfState == -1) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpTerminalAddress;
            if (_cursorIndexOfTerminalAddress == -1) {
              _tmpTerminalAddress = null;
            } else {
              _tmpTerminalAddress = _cursor.getString(_cursorIndexOfTerminalAddress);
            }
            final String _tmpTerminalCity;
            if (_cursorIndexOfTerminalCity == -1) {
              _tmpTerminalCity = null;
            } else {
              _tmpTerminalCity = _cursor.getString(_cursorIndexOfTerminalCity);
            }
            final String _tmpTerminalState;
            if (_cursorIndexOfTerminalState == -1) {
              _tmpTerminalState = null;
            } else {
              _tmpTerminalState = _cursor.getString(_cursorIndexOfTerminalState);
            }
            final String _tmpExistingTerminal;
            if (_cursorIndexOfExistingTerminal == -1) {
              _tmpExistingTerminal = null;
            } else {
              _tmpExistingTerminal = _cursor.getString(_cursorIndexOfExistingTerminal);
            }
            final String _tmpTimeZone;
            if (_cursorIndexOfTimeZone == -1) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpLatestTimeZone;
            if (_cursorIndexOfLatestTimeZone == -1) {
              _tmpLatestTimeZone = null;
            } else {
              _tmpLatestTimeZone = _cursor.getString(_cursorIndexOfLatestTimeZone);
            }
            final String _tmpExistingTimeZone;
            if (_cursorIndexOfExistingTimeZone == -1) {
              _tmpExistingTimeZone = null;
            } else {
              _tmpExistingTimeZone = _cursor.getString(_cursorIndexOfExistingTimeZone);
            }
            final String _tmpCompanyTimeZone;
            if (_cursorIndexOfCompanyTimeZone == -1) {
              _tmpCompanyTimeZone = null;
            } else {
              _tmpCompanyTimeZone = _cursor.getString(_cursorIndexOfCompanyTimeZone);
            }
            final String _tmpZipCode;
            if (_cursorIndexOfZipCode == -1) {
              _tmpZipCode = null;
            } else {
              _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            }
            final String _tmpTerminalZipCode;
            if (_cursorIndexOfTerminalZipCode == -1) {
              _tmpTerminalZipCode = null;
            } else {
              _tmpTerminalZipCode = _cursor.getString(_cursorIndexOfTerminalZipCode);
            }
            _item_1 = new CompanyEntity(_tmpId,_tmpName,_tmpAddress,_tmpOtherLocationAddress,_tmpPhone,_tmpOtherLocationPhone,_tmpContactPerson,_tmpOtherLocationContactPerson,_tmpWebsite,_tmpCity,_tmpState,_tmpTerminalAddress,_tmpTerminalCity,_tmpTerminalState,_tmpExistingTerminal,_tmpTimeZone,_tmpLatestTimeZone,_tmpExistingTimeZone,_tmpCompanyTimeZone,_tmpZipCode,_tmpTerminalZipCode);
            // Replaces the null placeholder. If two rows share one id, the later row wins.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return when the key column is absent.
      _cursor.close();
    }
  }

  // Same lookup as the company helper, but against the `vehicle` table by vehicle id, filling the
  // map with one VehicleEntity per key found and leaving unmatched keys unchanged.
  private void __fetchRelationshipvehicleAscomClutchEldcoreDatabaseEntitiesVehicleEntity(
      final LongSparseArray<VehicleEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Splitting and recursion work as in the company helper: each full or final chunk is fetched,
    // then copied back with putAll.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<VehicleEntity> _tmpInnerMap = new LongSparseArray<VehicleEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipvehicleAscomClutchEldcoreDatabaseEntitiesVehicleEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<VehicleEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipvehicleAscomClutchEldcoreDatabaseEntitiesVehicleEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects all 19 vehicle columns and matches on the vehicle's own `id`, which is the value
    // read from the user's vehicleId column.
    _stringBuilder.append("SELECT `id`,`userId`,`name`,`type`,`vin`,`year`,`make`,`model`,`deviceType`,`hardwareDeviceKey`,`isDummy`,`isMechanicVehicle`,`isOutOfService`,`esn`,`odometer`,`nextMaintenanceDate`,`lienholder`,`plateNumber`,`gvw` FROM `vehicle` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key and no others, so the bound count always equals the placeholder count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is the vehicle id. Its absence would end the method with the caller's
      // placeholders untouched.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndex(_cursor, "vin");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndex(_cursor, "year");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndex(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndex(_cursor, "model");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndex(_cursor, "deviceType");
      final int _cursorIndexOfHardwareDeviceKey = CursorUtil.getColumnIndex(_cursor, "hardwareDeviceKey");
      final int _cursorIndexOfIsDummy = CursorUtil.getColumnIndex(_cursor, "isDummy");
      final int _cursorIndexOfIsMechanicVehicle = CursorUtil.getColumnIndex(_cursor, "isMechanicVehicle");
      final int _cursorIndexOfIsOutOfService = CursorUtil.getColumnIndex(_cursor, "isOutOfService");
      final int _cursorIndexOfEsn = CursorUtil.getColumnIndex(_cursor, "esn");
      final int _cursorIndexOfOdometer = CursorUtil.getColumnIndex(_cursor, "odometer");
      final int _cursorIndexOfNextMaintenanceDate = CursorUtil.getColumnIndex(_cursor, "nextMaintenanceDate");
      final int _cursorIndexOfLienholder = CursorUtil.getColumnIndex(_cursor, "lienholder");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndex(_cursor, "plateNumber");
      final int _cursorIndexOfGvw = CursorUtil.getColumnIndex(_cursor, "gvw");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Rows for ids that were not requested are ignored, so the map never grows beyond the
          // keys the caller supplied.
          final boolean _containsKey = _map.containsKey(_tmpKey);
          if (_containsKey) {
            final VehicleEntity _item_1;
            final Integer _tmpId;
            if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpUserId;
            // userId, year and hardwareDeviceKey are nullable integers, each guarded against both
            // a missing column and a NULL value.
            if (_cursorIndexOfUserId == -1 || _cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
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
            final String _tmpDeviceType;
            if (_cursorIndexOfDeviceType == -1) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final Integer _tmpHardwareDeviceKey;
            if (_cursorIndexOfHardwareDeviceKey == -1 || _cursor.isNull(_cursorIndexOfHardwareDeviceKey)) {
              _tmpHardwareDeviceKey = null;
            } else {
              _tmpHardwareDeviceKey = _cursor.getInt(_cursorIndexOfHardwareDeviceKey);
            }
            final Boolean _tmpIsDummy;
            // For a Boolean field, a missing column gives null. A present column decodes NULL to
            // null and any nonzero integer to true, so 0 is the only value read as false.
            if (_cursorIndexOfIsDummy == -1) {
              _tmpIsDummy = null;
            } else {
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsDummy)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsDummy);
              }
              _tmpIsDummy = _tmp == null ? null : _tmp != 0;
            }
            final Boolean _tmpIsMechanicVehicle;
            if (_cursorIndexOfIsMechanicVehicle == -1) {
              _tmpIsMechanicVehicle = null;
            } else {
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsMechanicVehicle)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsMechanicVehicle);
              }
              _tmpIsMechanicVehicle = _tmp_1 == null ? null : _tmp_1 != 0;
            }
            final Boolean _tmpIsOutOfService;
            if (_cursorIndexOfIsOutOfService == -1) {
              _tmpIsOutOfService = null;
            } else {
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsOutOfService)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsOutOfService);
              }
              _tmpIsOutOfService = _tmp_2 == null ? null : _tmp_2 != 0;
            }
            final String _tmpEsn;
            if (_cursorIndexOfEsn == -1) {
              _tmpEsn = null;
            } else {
              _tmpEsn = _cursor.getString(_cursorIndexOfEsn);
            }
            final String _tmpOdometer;
            if (_cursorIndexOfOdometer == -1) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = _cursor.getString(_cursorIndexOfOdometer);
            }
            final String _tmpNextMaintenanceDate;
            if (_cursorIndexOfNextMaintenanceDate == -1) {
              _tmpNextMaintenanceDate = null;
            } else {
              _tmpNextMaintenanceDate = _cursor.getString(_cursorIndexOfNextMaintenanceDate);
            }
            final String _tmpLienholder;
            if (_cursorIndexOfLienholder == -1) {
              _tmpLienholder = null;
            } else {
              _tmpLienholder = _cursor.getString(_cursorIndexOfLienholder);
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
            _item_1 = new VehicleEntity(_tmpId,_tmpUserId,_tmpName,_tmpType,_tmpVin,_tmpYear,_tmpMake,_tmpModel,_tmpDeviceType,_tmpHardwareDeviceKey,_tmpIsDummy,_tmpIsMechanicVehicle,_tmpIsOutOfService,_tmpEsn,_tmpOdometer,_tmpNextMaintenanceDate,_tmpLienholder,_tmpPlateNumber,_tmpGvw);
            // One entity per vehicle id; a later row with the same id overwrites an earlier one.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists rather than single values. Each key is a user id, and every `vehicle` row whose
  // userId equals that key is appended to the list already stored under it.
  private void __fetchRelationshipvehicleAscomClutchEldcoreDatabaseEntitiesVehicleEntity_1(
      final LongSparseArray<ArrayList<VehicleEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into chunks as in the other helpers, with a different way of
    // getting results back, described below.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<VehicleEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<VehicleEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk carries the caller's own list objects, not nulls, so the recursive call
        // appends straight into the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // No copy-back step is needed: the lists are shared, so their new contents have already
          // reached the caller.
          __fetchRelationshipvehicleAscomClutchEldcoreDatabaseEntitiesVehicleEntity_1(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<VehicleEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial chunk, if there is one; an exact multiple of the limit leaves
      // nothing here.
      if(_tmpIndex > 0) {
        __fetchRelationshipvehicleAscomClutchEldcoreDatabaseEntitiesVehicleEntity_1(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches on `userId` instead of `id`, so one key can return many rows.
    _stringBuilder.append("SELECT `id`,`userId`,`name`,`type`,`vin`,`year`,`make`,`model`,`deviceType`,`hardwareDeviceKey`,`isDummy`,`isMechanicVehicle`,`isOutOfService`,`esn`,`odometer`,`nextMaintenanceDate`,`lienholder`,`plateNumber`,`gvw` FROM `vehicle` WHERE `userId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each user id in map order; there are as many placeholders as keys.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is userId, the link from each vehicle back to its owning user.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndex(_cursor, "vin");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndex(_cursor, "year");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndex(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndex(_cursor, "model");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndex(_cursor, "deviceType");
      final int _cursorIndexOfHardwareDeviceKey = CursorUtil.getColumnIndex(_cursor, "hardwareDeviceKey");
      final int _cursorIndexOfIsDummy = CursorUtil.getColumnIndex(_cursor, "isDummy");
      final int _cursorIndexOfIsMechanicVehicle = CursorUtil.getColumnIndex(_cursor, "isMechanicVehicle");
      final int _cursorIndexOfIsOutOfService = CursorUtil.getColumnIndex(_cursor, "isOutOfService");
      final int _cursorIndexOfEsn = CursorUtil.getColumnIndex(_cursor, "esn");
      final int _cursorIndexOfOdometer = CursorUtil.getColumnIndex(_cursor, "odometer");
      final int _cursorIndexOfNextMaintenanceDate = CursorUtil.getColumnIndex(_cursor, "nextMaintenanceDate");
      final int _cursorIndexOfLienholder = CursorUtil.getColumnIndex(_cursor, "lienholder");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndex(_cursor, "plateNumber");
      final int _cursorIndexOfGvw = CursorUtil.getColumnIndex(_cursor, "gvw");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Looks up the list for this owner among the lists the caller supplied. A null result
          // means the row belongs to a user who was not requested, and the row is skipped.
          ArrayList<VehicleEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final VehicleEntity _item_1;
            final Integer _tmpId;
            if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            // userId is read again as a field of the entity itself; the key above was read with
            // getLong only for the map lookup.
            final Integer _tmpUserId;
            if (_cursorIndexOfUserId == -1 || _cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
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
            final String _tmpDeviceType;
            if (_cursorIndexOfDeviceType == -1) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final Integer _tmpHardwareDeviceKey;
            if (_cursorIndexOfHardwareDeviceKey == -1 || _cursor.isNull(_cursorIndexOfHardwareDeviceKey)) {
              _tmpHardwareDeviceKey = null;
            } else {
              _tmpHardwareDeviceKey = _cursor.getInt(_cursorIndexOfHardwareDeviceKey);
            }
            // Same three-state Boolean decoding as in the single-vehicle helper: a missing column
            // or NULL gives null, and nonzero gives true.
            final Boolean _tmpIsDummy;
            if (_cursorIndexOfIsDummy == -1) {
              _tmpIsDummy = null;
            } else {
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsDummy)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsDummy);
              }
              _tmpIsDummy = _tmp == null ? null : _tmp != 0;
            }
            final Boolean _tmpIsMechanicVehicle;
            if (_cursorIndexOfIsMechanicVehicle == -1) {
              _tmpIsMechanicVehicle = null;
            } else {
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsMechanicVehicle)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsMechanicVehicle);
              }
              _tmpIsMechanicVehicle = _tmp_1 == null ? null : _tmp_1 != 0;
            }
            final Boolean _tmpIsOutOfService;
            if (_cursorIndexOfIsOutOfService == -1) {
              _tmpIsOutOfService = null;
            } else {
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsOutOfService)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsOutOfService);
              }
              _tmpIsOutOfService = _tmp_2 == null ? null : _tmp_2 != 0;
            }
            final String _tmpEsn;
            if (_cursorIndexOfEsn == -1) {
              _tmpEsn = null;
            } else {
              _tmpEsn = _cursor.getString(_cursorIndexOfEsn);
            }
            final String _tmpOdometer;
            if (_cursorIndexOfOdometer == -1) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = _cursor.getString(_cursorIndexOfOdometer);
            }
            final String _tmpNextMaintenanceDate;
            if (_cursorIndexOfNextMaintenanceDate == -1) {
              _tmpNextMaintenanceDate = null;
            } else {
              _tmpNextMaintenanceDate = _cursor.getString(_cursorIndexOfNextMaintenanceDate);
            }
            final String _tmpLienholder;
            if (_cursorIndexOfLienholder == -1) {
              _tmpLienholder = null;
            } else {
              _tmpLienholder = _cursor.getString(_cursorIndexOfLienholder);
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
            _item_1 = new VehicleEntity(_tmpId,_tmpUserId,_tmpName,_tmpType,_tmpVin,_tmpYear,_tmpMake,_tmpModel,_tmpDeviceType,_tmpHardwareDeviceKey,_tmpIsDummy,_tmpIsMechanicVehicle,_tmpIsOutOfService,_tmpEsn,_tmpOdometer,_tmpNextMaintenanceDate,_tmpLienholder,_tmpPlateNumber,_tmpGvw);
            // Vehicles are appended in cursor order. The query has no ORDER BY, so that order is
            // whatever SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path; the filled lists stay with the caller.
      _cursor.close();
    }
  }
}
