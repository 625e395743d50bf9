/*
 * Reads and writes accident records and their image and witness rows through a Room database.
 * Inserts and updates go through adapters that bind an AccidentEntity's eight columns to
 * placeholders, deletes reuse shared prepared statements, and reads map cursor rows back into
 * entities. The two relation readers first query the accident row and put its id into a
 * LongSparseArray as a key with an empty list. A private fetch helper then fills those lists from
 * the image or witness table before the result object is built. Every public method first checks
 * that no suspending transaction is active, and every write runs in a transaction that commits
 * only if no exception escapes.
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

import com.bellelin.eldcore.database.entities.AccidentEntity;
import com.bellelin.eldcore.database.entities.AccidentImageEntity;
import com.bellelin.eldcore.database.entities.AccidentWitnessEntity;
import com.bellelin.eldcore.database.entities.ImagesAndAccident;
import com.bellelin.eldcore.database.entities.WitnessesAndAccident;

import java.util.ArrayList;

/**
 * Holds one database and four statement helpers, all built once in the constructor and shared by
 * every call; the shared statements must be acquired and released around each use.
 */
public final class AccidentDao_Impl implements AccidentDao {
  /**
   * Database that every query, adapter and transaction here runs on.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that conflicts with an existing key replaces that row instead
   * of failing.
   */
  private final EntityInsertionAdapter<AccidentEntity> __insertionAdapterOfAccidentEntity;

  /**
   * Uses UPDATE OR ABORT matched on id, so a constraint conflict aborts the statement rather than
   * replacing rows.
   */
  private final EntityDeletionOrUpdateAdapter<AccidentEntity> __updateAdapterOfAccidentEntity;

  /**
   * Reused for every delete-all call; acquire hands out the statement and release gives it back
   * for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAccidents;

  /**
   * Reused for each delete by id; its single placeholder is rebound on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccidentById;

  public AccidentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are 1-based and follow the column list of the query, so the bind order below
    // must match it exactly or values land in the wrong columns.
    this.__insertionAdapterOfAccidentEntity = new EntityInsertionAdapter<AccidentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `accident` (`id`,`idDriver`,`day`,`time`,`reportNumber`,`reportOfficerName`,`reportOfficerPhone`,`reportOfficerBadgeNumber`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccidentEntity value) {
        // Each nullable field is bound as SQL NULL when absent, because the typed bind calls need
        // a non-null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDriverId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDay());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTime());
        }
        if (value.getReportNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReportNumber());
        }
        if (value.getReportOfficerName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReportOfficerName());
        }
        if (value.getReportOfficerPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReportOfficerPhone());
        }
        if (value.getReportOfficerBadgeNumber() == null) {
          stmt.bindNull(8);
        } else {
          // Badge number is an Integer in the entity but is bound with bindLong, which widens it
          // without loss.
          stmt.bindLong(8, value.getReportOfficerBadgeNumber());
        }
      }
    };
    // Binds the same eight values as the insert, then binds the entity's id again as the ninth
    // placeholder for the WHERE clause.
    this.__updateAdapterOfAccidentEntity = new EntityDeletionOrUpdateAdapter<AccidentEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `accident` SET `id` = ?,`idDriver` = ?,`day` = ?,`time` = ?,`reportNumber` = ?,`reportOfficerName` = ?,`reportOfficerPhone` = ?,`reportOfficerBadgeNumber` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccidentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDriverId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDay());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTime());
        }
        if (value.getReportNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReportNumber());
        }
        if (value.getReportOfficerName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReportOfficerName());
        }
        if (value.getReportOfficerPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReportOfficerPhone());
        }
        if (value.getReportOfficerBadgeNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getReportOfficerBadgeNumber());
        }
        // The row changed is the one whose id equals the entity's own id; a null id binds NULL,
        // and `id = NULL` is never true in SQL, so no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllAccidents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM accident";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAccidentById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM accident WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveAccident(AccidentEntity accident) {
    // Checked before any work, so a call made while a suspending transaction is active fails
    // before the database is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccidentEntity.insert(accident);
      // Marking success before endTransaction makes the insert commit; if insert throws, this line
      // is skipped and endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUser(AccidentEntity accident) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when a row with the entity's id exists and 0
      // when none does. That count is returned to the caller.
      _total +=__updateAdapterOfAccidentEntity.handle(accident);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAccidents() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in the finally block, so the shared
    // statement is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAccidents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is not handed to another caller
      // while this one may still be using it.
      __preparedStmtOfDeleteAllAccidents.release(_stmt);
    }
  }

  @Override
  public void deleteAccidentById(Integer accidentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccidentById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the delete removes nothing.
    if (accidentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, accidentId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAccidentById.release(_stmt);
    }
  }

  @Override
  public AccidentEntity getAccident(Integer accidentId) {
    // Reads a single accident by id without a transaction; the query object is taken from a pool
    // and must be released.
    final String _sql = "SELECT * FROM accident WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accidentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accidentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the result lacks a column, so a change to the table's
      // columns fails here rather than producing a partly filled entity.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "idDriver");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfReportNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "reportNumber");
      final int _cursorIndexOfReportOfficerName = CursorUtil.getColumnIndexOrThrow(_cursor, "reportOfficerName");
      final int _cursorIndexOfReportOfficerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "reportOfficerPhone");
      final int _cursorIndexOfReportOfficerBadgeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "reportOfficerBadgeNumber");
      final AccidentEntity _result;
      // Only the first row is read; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        // Numeric columns are checked with isNull first so that a NULL stays null instead of being
        // read as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpDriverId;
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _tmpDriverId = null;
        } else {
          _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
        }
        final String _tmpDay;
        // String columns are read directly; unlike the numeric ones, they have no isNull check.
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpReportNumber;
        _tmpReportNumber = _cursor.getString(_cursorIndexOfReportNumber);
        final String _tmpReportOfficerName;
        _tmpReportOfficerName = _cursor.getString(_cursorIndexOfReportOfficerName);
        final String _tmpReportOfficerPhone;
        _tmpReportOfficerPhone = _cursor.getString(_cursorIndexOfReportOfficerPhone);
        final Integer _tmpReportOfficerBadgeNumber;
        if (_cursor.isNull(_cursorIndexOfReportOfficerBadgeNumber)) {
          _tmpReportOfficerBadgeNumber = null;
        } else {
          _tmpReportOfficerBadgeNumber = _cursor.getInt(_cursorIndexOfReportOfficerBadgeNumber);
        }
        _result = new AccidentEntity(_tmpId,_tmpDriverId,_tmpDay,_tmpTime,_tmpReportNumber,_tmpReportOfficerName,_tmpReportOfficerPhone,_tmpReportOfficerBadgeNumber);
      } else {
        // No matching row yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the accident with id accidentId together with its image list, or null when no accident
   * row matches.
   */
  @Override
  public ImagesAndAccident getAccidentAndImages(Integer accidentId) {
    final String _sql = "SELECT * FROM accident WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accidentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accidentId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the accident query and the image query in one transaction so that both see the same
    // data.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final LongSparseArray<ArrayList<AccidentImageEntity>> _collectionAccidentImage = new LongSparseArray<ArrayList<AccidentImageEntity>>();
        // First pass over the accident rows: each non-null id becomes a key in the map with an
        // empty list, and a repeated id reuses the list already stored.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<AccidentImageEntity> _tmpRelation = _collectionAccidentImage.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<AccidentImageEntity>();
              _collectionAccidentImage.put(_tmpKey, _tmpRelation);
            }
          }
        }
        // Rewinds the cursor after the first pass; the second pass below starts again with
        // moveToFirst.
        _cursor.moveToPosition(-1);
        // Fills the lists in place; they are the same objects stored in the map, so the second
        // pass sees the images.
        __fetchRelationshipaccidentImageAscomClutchEldcoreDatabaseEntitiesAccidentImageEntity(_collectionAccidentImage);
        final ImagesAndAccident _result;
        // The result is built from the first accident row only.
        if (_cursor.moveToFirst()) {
          final AccidentEntity _tmpAccident;
          if (!(_cursor.isNull(_cursorIndexOfId))) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _tmpAccident = new AccidentEntity(_tmpId,null,null,null,null,null,null,null);
          } else {
            _tmpAccident = null;
          }
          ArrayList<AccidentImageEntity> _tmpImagesCollection = null;
          // The id is looked up again as a key to fetch the list filled for this accident.
          if (!(_cursor.isNull(_cursorIndexOfId))) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpImagesCollection = _collectionAccidentImage.get(_tmpKey_1);
          }
          // An accident with no matching images gets an empty list, so the result never holds a
          // null list.
          if (_tmpImagesCollection == null) {
            _tmpImagesCollection = new ArrayList<AccidentImageEntity>();
          }
          _result = new ImagesAndAccident(_tmpAccident,_tmpImagesCollection);
        } else {
          _result = null;
        }
        // Committed only after the result is built, so an exception during mapping makes
        // endTransaction roll back instead.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same two-pass pattern as the image reader, but fills witness lists; returns null when no
   * accident row matches accidentId.
   */
  @Override
  public WitnessesAndAccident getAccidentAndWitnesses(Integer accidentId) {
    final String _sql = "SELECT * FROM accident WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accidentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accidentId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final LongSparseArray<ArrayList<AccidentWitnessEntity>> _collectionAccidentWitness = new LongSparseArray<ArrayList<AccidentWitnessEntity>>();
        // Collects each non-null accident id as a key with an empty witness list; a repeated id
        // keeps its existing list.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<AccidentWitnessEntity> _tmpRelation = _collectionAccidentWitness.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<AccidentWitnessEntity>();
              _collectionAccidentWitness.put(_tmpKey, _tmpRelation);
            }
          }
        }
        _cursor.moveToPosition(-1);
        // Fills the witness lists in place before the result is assembled from the first row.
        __fetchRelationshipaccidentWitnessAscomClutchEldcoreDatabaseEntitiesAccidentWitnessEntity(_collectionAccidentWitness);
        final WitnessesAndAccident _result;
        if (_cursor.moveToFirst()) {
          final AccidentEntity _tmpAccident;
          if (!(_cursor.isNull(_cursorIndexOfId))) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _tmpAccident = new AccidentEntity(_tmpId,null,null,null,null,null,null,null);
          } else {
            _tmpAccident = null;
          }
          ArrayList<AccidentWitnessEntity> _tmpWitnessesCollection = null;
          if (!(_cursor.isNull(_cursorIndexOfId))) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpWitnessesCollection = _collectionAccidentWitness.get(_tmpKey_1);
          }
          // Falls back to an empty list when no witnesses were attached, so callers can iterate
          // without a null check.
          if (_tmpWitnessesCollection == null) {
            _tmpWitnessesCollection = new ArrayList<AccidentWitnessEntity>();
          }
          _result = new WitnessesAndAccident(_tmpAccident,_tmpWitnessesCollection);
        } else {
          _result = null;
        }
        // Marks success only once the result exists; a throw before this point rolls the
        // transaction back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Adds to each list in _map the accidentImage rows whose id equals that list's key; the lists
   * are changed in place and nothing is returned.
   */
  private void __fetchRelationshipaccidentImageAscomClutchEldcoreDatabaseEntitiesAccidentImageEntity(
      LongSparseArray<ArrayList<AccidentImageEntity>> _map) {
    // No keys means nothing to query, which also avoids building an IN clause with zero
    // placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // With a limit of L and 2L+5 keys, the loop below calls this method on chunks of L, L and
      // then the last 5, so no single query binds more than L arguments.
      LongSparseArray<ArrayList<AccidentImageEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<AccidentImageEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each chunk maps the same keys to the same list objects as _map, so rows found by the
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipaccidentImageAscomClutchEldcoreDatabaseEntitiesAccidentImageEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AccidentImageEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk, which the loop leaves behind when the key count is not a
      // multiple of the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipaccidentImageAscomClutchEldcoreDatabaseEntitiesAccidentImageEntity(_tmpInnerMap);
      }
      // Returning here keeps the single query below from running with more placeholders than the
      // limit allows.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`fileName` FROM `accidentImage` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated placeholder per key, for example "?,?,?" for three keys.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's index order, starting at placeholder 1 to match the order of the
    // placeholders appended above.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the result has no id column, rows cannot be matched to keys, so the lists are left
      // empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Rows whose id is not a key in the map are skipped.
          final ArrayList<AccidentImageEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final AccidentImageEntity _item_1;
            final Long _tmpId;
            // getColumnIndex returns -1 instead of throwing, so each column that may be missing
            // falls back to null.
            if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpFileName;
            _tmpFileName = _cursorIndexOfFileName == -1 ? null : _cursor.getString(_cursorIndexOfFileName);
            _item_1 = new AccidentImageEntity(_tmpId,_tmpFileName);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same chunking and matching as the image helper, but adds AccidentWitnessEntity rows from
   * accidentWitness to each key's list in _map.
   */
  private void __fetchRelationshipaccidentWitnessAscomClutchEldcoreDatabaseEntitiesAccidentWitnessEntity(
      LongSparseArray<ArrayList<AccidentWitnessEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<AccidentWitnessEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<AccidentWitnessEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Each full chunk is queried recursively; because the chunk holds the caller's list
          // objects, results land directly in _map's lists.
          __fetchRelationshipaccidentWitnessAscomClutchEldcoreDatabaseEntitiesAccidentWitnessEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AccidentWitnessEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipaccidentWitnessAscomClutchEldcoreDatabaseEntitiesAccidentWitnessEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Ten witness columns are selected; the getColumnIndex lookups below must use the same names,
    // or those fields come back null.
    _stringBuilder.append("SELECT `id`,`zipCode`,`type`,`name`,`phone`,`state`,`city`,`email`,`driverLicense`,`insurance` FROM `accidentWitness` WHERE `id` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // Without an id column no row can be matched to a key, so the method leaves every list
      // untouched.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndex(_cursor, "zipCode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfDriverLicense = CursorUtil.getColumnIndex(_cursor, "driverLicense");
      final int _cursorIndexOfInsurance = CursorUtil.getColumnIndex(_cursor, "insurance");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only rows whose id is a key in this chunk are added; others are ignored.
          final ArrayList<AccidentWitnessEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final AccidentWitnessEntity _item_1;
            final Long _tmpId;
            if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpZipCode;
            // Each text column that is missing from the result becomes null instead of causing a
            // read error.
            _tmpZipCode = _cursorIndexOfZipCode == -1 ? null : _cursor.getString(_cursorIndexOfZipCode);
            final String _tmpType;
            _tmpType = _cursorIndexOfType == -1 ? null : _cursor.getString(_cursorIndexOfType);
            final String _tmpName;
            _tmpName = _cursorIndexOfName == -1 ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpPhone;
            _tmpPhone = _cursorIndexOfPhone == -1 ? null : _cursor.getString(_cursorIndexOfPhone);
            final String _tmpState;
            _tmpState = _cursorIndexOfState == -1 ? null : _cursor.getString(_cursorIndexOfState);
            final String _tmpCity;
            _tmpCity = _cursorIndexOfCity == -1 ? null : _cursor.getString(_cursorIndexOfCity);
            final String _tmpEmail;
            _tmpEmail = _cursorIndexOfEmail == -1 ? null : _cursor.getString(_cursorIndexOfEmail);
            final String _tmpDriverLicense;
            _tmpDriverLicense = _cursorIndexOfDriverLicense == -1 ? null : _cursor.getString(_cursorIndexOfDriverLicense);
            final String _tmpInsurance;
            _tmpInsurance = _cursorIndexOfInsurance == -1 ? null : _cursor.getString(_cursorIndexOfInsurance);
            // Constructor arguments follow the same column order as the SELECT list: id, zipCode,
            // type, name, phone, state, city, email, driverLicense, insurance.
            _item_1 = new AccidentWitnessEntity(_tmpId,_tmpZipCode,_tmpType,_tmpName,_tmpPhone,_tmpState,_tmpCity,_tmpEmail,_tmpDriverLicense,_tmpInsurance);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even if building an entity throws, so no cursor is left open on
      // error.
      _cursor.close();
    }
  }
}
