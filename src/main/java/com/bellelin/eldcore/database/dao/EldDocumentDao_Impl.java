/*
 * Stores and reads document records in the SQLite table eldDocument through Room, mapping its
 * fifteen columns to EldDocumentEntity in one fixed order. The constructor creates one insert
 * adapter and four reusable write statements, all tied to the same database. Each write method
 * acquires its statement, binds the arguments, runs the statement inside a transaction and
 * releases it in finally. Each read method takes a pooled query, runs it, finds column positions
 * by name and builds one entity per row, then closes the cursor and releases the query. Rows have
 * two keys: the local id is used by updateEldDocument and getEldDocument(long), while externalId
 * is used by the file-path update, the single delete and getEldDocument(String).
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

import com.bellelin.eldcore.database.entities.EldDocumentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements EldDocumentDao against one RoomDatabase. Every instance owns its adapter and
 * statement holders, so all calls on one instance share them, and every method blocks the calling
 * thread until SQLite finishes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EldDocumentDao_Impl implements EldDocumentDao {
  // The database handle opens and ends each transaction and runs each query, and every statement
  // holder below is created against it.
  private final RoomDatabase __db;

  // The adapter's SQL is INSERT OR REPLACE. A row that collides with an existing row on a
  // primary-key or unique constraint removes the old row first, so saving an entity whose id
  // already exists overwrites that row instead of failing.
  private final EntityInsertionAdapter<EldDocumentEntity> __insertionAdapterOfEldDocumentEntity;

  // Holds one compiled statement that sets externalId and the sync flag for a row chosen by local
  // id. It is acquired and released around each updateEldDocument call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEldDocument;

  // Holds the statement that rewrites filePath for rows matched by externalId. Only
  // updateFilePathInEldDocument uses it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFilePathInEldDocument;

  // Holds the statement that deletes every row with no filter. Only deleteAllEldDocuments uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEldDocuments;

  // Holds the statement that deletes rows matched by externalId, not by the local id column.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEldDocumentById;

  // Each holder is bound to __db and supplies its SQL through createQuery. No rows are read or
  // written here.
  public EldDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEldDocumentEntity = new EntityInsertionAdapter<EldDocumentEntity>(__db) {
      @Override
      public String createQuery() {
        // The fifteen placeholders map by position to bind indexes 1 to 15 in bind below. Adding
        // or reordering a column means changing the column list, the placeholder count and every
        // bind index together.
        return "INSERT OR REPLACE INTO `eldDocument` (`id`,`externalId`,`category`,`fileName`,`location`,`time`,`day`,`timeZone`,`isSynced`,`customerName`,`customerJob`,`billOfLadingNumber`,`imageUrl`,`filePath`,`vehicleId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EldDocumentEntity value) {
        // Boxed fields are bound as SQL NULL when absent, because bindLong and bindString need a
        // value. The same pattern repeats for every nullable field below.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalId());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocation());
        }
        if (value.getTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTime());
        }
        if (value.getDay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDay());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimeZone());
        }
        final int _tmp;
        // isSynced is a primitive boolean, so it has no null case. It is stored as 1 for true and
        // 0 for false, and getAllUnSyncedEldDocuments filters on that 0.
        _tmp = value.isSynced() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getCustomerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomerName());
        }
        if (value.getCustomerJob() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomerJob());
        }
        if (value.getBillOfLadingNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBillOfLadingNumber());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageUrl());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFilePath());
        }
        // vehicleId is written with bindLong but read back with getInt into an Integer. A value
        // such as 7 therefore round-trips as 7.
        if (value.getVehicleId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getVehicleId());
        }
      }
    };
    this.__preparedStmtOfUpdateEldDocument = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches one row by local id. If no row has that id, nothing changes and no error is
        // raised.
        final String _query = "UPDATE eldDocument SET externalId = ?, isSynced = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFilePathInEldDocument = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on externalId, so every row sharing that externalId gets the new path. Binding a
        // null externalId matches nothing, because NULL = NULL is not true in SQL.
        final String _query = "UPDATE eldDocument SET filePath = ? WHERE externalId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEldDocuments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM eldDocument";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEldDocumentById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The key compared here is externalId, even though the DAO method is called
        // deleteEldDocumentById.
        final String _query = "DELETE FROM eldDocument WHERE externalId = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one entity in its own transaction and returns the row id SQLite reports
  // for that insert.
  @Override
  public long saveEldDocumentToDb(final EldDocumentEntity eldDocument) {
    // Room's guard rejects this blocking call when a suspending transaction is in progress. It
    // runs before any write starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
      // rolls the write back.
      long _result = __insertionAdapterOfEldDocumentEntity.insertAndReturnId(eldDocument);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All entities are inserted in one transaction, so a failure on any of them also rolls back the
  // earlier ones. The returned ids follow the input order; for example, three entities yield three
  // ids in the same order.
  @Override
  public List<Long> saveAllEldDocuments(final List<EldDocumentEntity> eldDocuments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfEldDocumentEntity.insertAndReturnIdsList(eldDocuments);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets externalId and isSynced on the row with the given local id. The arguments are bound
  // before the transaction opens, and the statement is released in finally so it can be reused
  // after a failure.
  @Override
  public void updateEldDocument(final long id, final String externalId, final boolean isSynced) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEldDocument.acquire();
    int _argIndex = 1;
    // A null externalId is stored as NULL. The row then can no longer be reached by the externalId
    // lookup, the externalId delete or the file-path update, since a bound value never equals
    // NULL.
    if (externalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, externalId);
    }
    _argIndex = 2;
    final int _tmp;
    // Uses the same 1/0 encoding as the insert adapter. Passing false therefore puts the row back
    // into the results of getAllUnSyncedEldDocuments.
    _tmp = isSynced ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count from executeUpdateDelete is discarded, so the caller cannot tell
      // whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEldDocument.release(_stmt);
    }
  }

  @Override
  public void updateFilePathInEldDocument(final String externalId, final String filePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFilePathInEldDocument.acquire();
    int _argIndex = 1;
    if (filePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filePath);
    }
    _argIndex = 2;
    if (externalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, externalId);
    }
    __db.beginTransaction();
    try {
      // Every row with this externalId is updated in the same transaction. If no row matches, the
      // call changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFilePathInEldDocument.release(_stmt);
    }
  }

  // Empties the whole table in one transaction. Afterwards the list queries return empty lists and
  // both getEldDocument methods return null.
  @Override
  public void deleteAllEldDocuments() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEldDocuments.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEldDocuments.release(_stmt);
    }
  }

  // Removes every row whose externalId equals documentId. A null documentId removes nothing,
  // because the comparison with NULL is never true.
  @Override
  public void deleteEldDocumentById(final String documentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEldDocumentById.acquire();
    int _argIndex = 1;
    if (documentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, documentId);
    }
    __db.beginTransaction();
    try {
      // Statement execution sits inside the transaction, so the delete is committed only after
      // setTransactionSuccessful runs.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEldDocumentById.release(_stmt);
    }
  }

  // Returns every row ordered by id ascending. An empty table gives an empty list, never null.
  @Override
  public List<EldDocumentEntity> getAllEldDocuments() {
    final String _sql = "SELECT * FROM eldDocument ORDER BY id";
    // Takes a query from Room's pool with zero argument slots. It must be released in finally so
    // it goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false asks DBUtil not to copy the cursor, so the rows are read straight from the
    // database cursor and it is closed in this method. The null means no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If a column is missing, this
      // throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerJob = CursorUtil.getColumnIndexOrThrow(_cursor, "customerJob");
      final int _cursorIndexOfBillOfLadingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "billOfLadingNumber");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      // The list is sized from the cursor's row count, so 3 matching rows give an ArrayList with
      // capacity 3.
      final List<EldDocumentEntity> _result = new ArrayList<EldDocumentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EldDocumentEntity _item;
        final Long _tmpId;
        // Nullable numeric columns are checked with isNull first, because getLong returns a
        // primitive and cannot yield null. A stored NULL id therefore stays null in the entity.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpExternalId;
        _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        final String _tmpTimeZone;
        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        final boolean _tmpIsSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        // Any nonzero stored value reads as true; only 0 reads as false. This matches the isSynced
        // = 0 filter used for unsynced rows.
        _tmpIsSynced = _tmp != 0;
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        final String _tmpCustomerJob;
        _tmpCustomerJob = _cursor.getString(_cursorIndexOfCustomerJob);
        final String _tmpBillOfLadingNumber;
        _tmpBillOfLadingNumber = _cursor.getString(_cursorIndexOfBillOfLadingNumber);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final Integer _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          // The vehicle id is read as an int, matching the Integer field on the entity.
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
        }
        // The constructor arguments are positional, in the same column order as the insert
        // adapter, so both must change together if the entity changes.
        _item = new EldDocumentEntity(_tmpId,_tmpExternalId,_tmpCategory,_tmpFileName,_tmpLocation,_tmpTime,_tmpDay,_tmpTimeZone,_tmpIsSynced,_tmpCustomerName,_tmpCustomerJob,_tmpBillOfLadingNumber,_tmpImageUrl,_tmpFilePath,_tmpVehicleId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup or row mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EldDocumentEntity> getAllUnSyncedEldDocuments() {
    // Only rows whose stored flag is exactly 0 are returned, ordered by id. For example, with rows
    // 1 synced, 2 unsynced and 3 unsynced, the result holds rows 2 and 3 in that order.
    final String _sql = "SELECT * FROM eldDocument WHERE isSynced = 0 ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same uncopied cursor and no-cancellation call as getAllEldDocuments, so the rows are read
    // and the cursor closed within this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerJob = CursorUtil.getColumnIndexOrThrow(_cursor, "customerJob");
      final int _cursorIndexOfBillOfLadingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "billOfLadingNumber");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      // An empty result, such as when every row is synced, produces an empty list rather than
      // null.
      final List<EldDocumentEntity> _result = new ArrayList<EldDocumentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EldDocumentEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpExternalId;
        _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        final String _tmpTimeZone;
        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        final boolean _tmpIsSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        // Every returned row was stored as 0 in isSynced, so this value reads as false for each
        // entity in this list.
        _tmpIsSynced = _tmp != 0;
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        final String _tmpCustomerJob;
        _tmpCustomerJob = _cursor.getString(_cursorIndexOfCustomerJob);
        final String _tmpBillOfLadingNumber;
        _tmpBillOfLadingNumber = _cursor.getString(_cursorIndexOfBillOfLadingNumber);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final Integer _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
        }
        _item = new EldDocumentEntity(_tmpId,_tmpExternalId,_tmpCategory,_tmpFileName,_tmpLocation,_tmpTime,_tmpDay,_tmpTimeZone,_tmpIsSynced,_tmpCustomerName,_tmpCustomerJob,_tmpBillOfLadingNumber,_tmpImageUrl,_tmpFilePath,_tmpVehicleId);
        _result.add(_item);
      }
      // The list returned is new and owned by the caller; later database changes do not alter it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EldDocumentEntity> getDocumentsByCategory(final String category) {
    // There is no ORDER BY, so rows come back in whatever order SQLite produces. A null category
    // matches no rows, because comparing with NULL is never true.
    final String _sql = "SELECT * FROM eldDocument WHERE category = ?";
    // The pooled query gets one argument slot for the category, bound before execution.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerJob = CursorUtil.getColumnIndexOrThrow(_cursor, "customerJob");
      final int _cursorIndexOfBillOfLadingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "billOfLadingNumber");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      // Sized from the matching row count; a category with no rows gives an empty list.
      final List<EldDocumentEntity> _result = new ArrayList<EldDocumentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EldDocumentEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpExternalId;
        _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        final String _tmpTimeZone;
        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        final boolean _tmpIsSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp != 0;
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        final String _tmpCustomerJob;
        _tmpCustomerJob = _cursor.getString(_cursorIndexOfCustomerJob);
        final String _tmpBillOfLadingNumber;
        _tmpBillOfLadingNumber = _cursor.getString(_cursorIndexOfBillOfLadingNumber);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final Integer _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
        }
        _item = new EldDocumentEntity(_tmpId,_tmpExternalId,_tmpCategory,_tmpFileName,_tmpLocation,_tmpTime,_tmpDay,_tmpTimeZone,_tmpIsSynced,_tmpCustomerName,_tmpCustomerJob,_tmpBillOfLadingNumber,_tmpImageUrl,_tmpFilePath,_tmpVehicleId);
        // Each matching row adds exactly one entity, so the list size equals the cursor's row
        // count.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EldDocumentEntity getEldDocument(final long id) {
    final String _sql = "SELECT * FROM eldDocument WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A primitive long cannot be null, so unlike the string lookups no null branch is needed here.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerJob = CursorUtil.getColumnIndexOrThrow(_cursor, "customerJob");
      final int _cursorIndexOfBillOfLadingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "billOfLadingNumber");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final EldDocumentEntity _result;
      // moveToFirst returns false on an empty result, which leads to null below. If several rows
      // matched, only the first would be mapped.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpExternalId;
        _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        final String _tmpTimeZone;
        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        final boolean _tmpIsSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp != 0;
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        final String _tmpCustomerJob;
        _tmpCustomerJob = _cursor.getString(_cursorIndexOfCustomerJob);
        final String _tmpBillOfLadingNumber;
        _tmpBillOfLadingNumber = _cursor.getString(_cursorIndexOfBillOfLadingNumber);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final Integer _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
        }
        _result = new EldDocumentEntity(_tmpId,_tmpExternalId,_tmpCategory,_tmpFileName,_tmpLocation,_tmpTime,_tmpDay,_tmpTimeZone,_tmpIsSynced,_tmpCustomerName,_tmpCustomerJob,_tmpBillOfLadingNumber,_tmpImageUrl,_tmpFilePath,_tmpVehicleId);
      } else {
        // Null signals "not found", so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the query returns it to Room's pool for the next lookup.
      _statement.release();
    }
  }

  @Override
  public EldDocumentEntity getEldDocument(final String documentId) {
    // There is no ORDER BY, so if several rows share one externalId, which row comes first is not
    // fixed.
    final String _sql = "SELECT * FROM eldDocument WHERE externalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (documentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, documentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerJob = CursorUtil.getColumnIndexOrThrow(_cursor, "customerJob");
      final int _cursorIndexOfBillOfLadingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "billOfLadingNumber");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final EldDocumentEntity _result;
      // Only the first row is mapped; any further rows with the same externalId are ignored.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpExternalId;
        _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        final String _tmpTimeZone;
        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        final boolean _tmpIsSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp != 0;
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        final String _tmpCustomerJob;
        _tmpCustomerJob = _cursor.getString(_cursorIndexOfCustomerJob);
        final String _tmpBillOfLadingNumber;
        _tmpBillOfLadingNumber = _cursor.getString(_cursorIndexOfBillOfLadingNumber);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final Integer _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
        }
        // Builds the entity with the same positional argument order used by every other read in
        // this class.
        _result = new EldDocumentEntity(_tmpId,_tmpExternalId,_tmpCategory,_tmpFileName,_tmpLocation,_tmpTime,_tmpDay,_tmpTimeZone,_tmpIsSynced,_tmpCustomerName,_tmpCustomerJob,_tmpBillOfLadingNumber,_tmpImageUrl,_tmpFilePath,_tmpVehicleId);
      } else {
        // No matching externalId yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, in the same order as every other read
      // method.
      _cursor.close();
      _statement.release();
    }
  }
}
