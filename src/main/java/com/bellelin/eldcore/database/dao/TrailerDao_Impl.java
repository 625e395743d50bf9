/*
 * Saves, updates, deletes and reads trailers. Writes go through an insertion adapter, an update
 * adapter, and shared or per-call compiled statements. Each write runs in its own transaction,
 * which commits only if the statement returns normally. Reads look up columns by name and rebuild
 * TrailerEntity in constructor order, turning 0/1 integers back into booleans. The insert and
 * update adapters bind the same fourteen values at the same positions, so a new entity column must
 * be added to both statements, both bind methods and both readers.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellelin.eldcore.database.entities.TrailerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the `trailer` table, written in the form Room generates. The entity's notes and
 * deviceSn are the `lienholder` and `esn` columns; only the bind positions link them.
 */
public final class TrailerDao_Impl implements TrailerDao {
  /**
   * The database that every statement and transaction here runs on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrailerEntity> __insertionAdapterOfTrailerEntity;

  /**
   * Used for updates only; this class has no delete that takes an entity.
   */
  private final EntityDeletionOrUpdateAdapter<TrailerEntity> __updateAdapterOfTrailerEntity;

  /**
   * Both shared statements are compiled once and handed out by acquire; each caller returns its
   * statement with release in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTrailerById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTrailers;

  public TrailerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrailerEntity = new EntityInsertionAdapter<TrailerEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, saving a trailer whose id is already stored replaces that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `trailer` (`id`,`name`,`type`,`vin`,`year`,`make`,`model`,`vehicleId`,`isInUse`,`isOutOfService`,`plateNumber`,`gvw`,`lienholder`,`esn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrailerEntity value) {
        // Positions follow the column list: notes goes to `lienholder` at 13 and deviceSn to `esn`
        // at 14; year and vehicleId are bound as longs.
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
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getVin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVin());
        }
        if (value.getYear() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getYear());
        }
        if (value.getMake() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMake());
        }
        if (value.getModel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModel());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getVehicleId());
        }
        final int _tmp;
        // isInUse is a plain boolean, so it is always bound, as 1 for true and 0 for false.
        _tmp = value.isInUse() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final Integer _tmp_1;
        // isOutOfService keeps three states: null binds NULL, true binds 1 and false binds 0.
        if (value.isOutOfService() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isOutOfService() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getPlateNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlateNumber());
        }
        if (value.getGvw() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGvw());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNotes());
        }
        if (value.getDeviceSn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceSn());
        }
      }
    };
    // The id is bound twice: as the new value at position 1 and as the WHERE key at position 15.
    this.__updateAdapterOfTrailerEntity = new EntityDeletionOrUpdateAdapter<TrailerEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that the new values would clash with on a constraint is removed
        // instead of the update failing.
        return "UPDATE OR REPLACE `trailer` SET `id` = ?,`name` = ?,`type` = ?,`vin` = ?,`year` = ?,`make` = ?,`model` = ?,`vehicleId` = ?,`isInUse` = ?,`isOutOfService` = ?,`plateNumber` = ?,`gvw` = ?,`lienholder` = ?,`esn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrailerEntity value) {
        // Positions 1 to 14 match the insert bind exactly; only position 15 is added.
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
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getVin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVin());
        }
        if (value.getYear() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getYear());
        }
        if (value.getMake() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMake());
        }
        if (value.getModel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModel());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getVehicleId());
        }
        final int _tmp;
        _tmp = value.isInUse() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final Integer _tmp_1;
        if (value.isOutOfService() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isOutOfService() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getPlateNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlateNumber());
        }
        if (value.getGvw() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGvw());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNotes());
        }
        if (value.getDeviceSn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceSn());
        }
        // A trailer with a null id binds NULL here, and `id` = NULL is never true, so such an
        // update changes no row.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteTrailerById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parentheses around the placeholder change nothing; this is a plain equality on id.
        final String _query = "DELETE FROM trailer WHERE id = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTrailers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every trailer row is removed.
        final String _query = "DELETE FROM trailer";
        return _query;
      }
    };
  }

  @Override
  public void saveTrailer(final TrailerEntity trailer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      __insertionAdapterOfTrailerEntity.insert(trailer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAllTrailer(final List<TrailerEntity> trailerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list: a failing row rolls back every row.
      __insertionAdapterOfTrailerEntity.insert(trailerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed, 0 when no row has the trailer's id.
  @Override
  public int updateTrailer(final TrailerEntity trailer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the update changed, which is added to _total.
      _total +=__updateAdapterOfTrailerEntity.handle(trailer);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTrailerById(final int trailerId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction starts; the count of deleted rows is dropped, so an
    // unknown id does nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrailerById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, trailerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTrailerById.release(_stmt);
    }
  }

  @Override
  public void deleteAllTrailers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTrailers.acquire();
    __db.beginTransaction();
    try {
      // Release in finally returns the shared statement even when the delete throws.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTrailers.release(_stmt);
    }
  }

  @Override
  public void deleteTrailerByIds(final List<Integer> trailerIds) {
    __db.assertNotSuspendingTransaction();
    // The statement text depends on how many ids are passed, so it is compiled for each call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM trailer WHERE id IN (");
    final int _inputSize = trailerIds.size();
    // For three ids this builds "DELETE FROM trailer WHERE id IN (?,?,?)", and the loop binds them
    // at positions 1, 2 and 3. An empty list gives IN (), which SQLite accepts and which matches
    // no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : trailerIds) {
      if (_item == null) {
        // A null element binds NULL, which matches no row.
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Null when no row has this id.
  @Override
  public TrailerEntity getTrailer(final int trailerId) {
    final String _sql = "SELECT * FROM trailer WHERE id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The query is acquired with room for one argument and released in finally.
    _statement.bindLong(_argIndex, trailerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfIsInUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isInUse");
      final int _cursorIndexOfIsOutOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutOfService");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfGvw = CursorUtil.getColumnIndexOrThrow(_cursor, "gvw");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "lienholder");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "esn");
      final TrailerEntity _result;
      // Only the first row is read, if there is one.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // The id is read as an int, while the writers bind it as a long.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        // getString returns null for NULL columns, so the string fields need no isNull check.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpVin;
        _tmpVin = _cursor.getString(_cursorIndexOfVin);
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final String _tmpMake;
        _tmpMake = _cursor.getString(_cursorIndexOfMake);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        final Integer _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
        }
        final boolean _tmpIsInUse;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInUse);
        // Any nonzero value reads as true.
        _tmpIsInUse = _tmp != 0;
        final Boolean _tmpIsOutOfService;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOutOfService)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOutOfService);
        }
        // NULL stays null, so the three states written by the binders come back unchanged.
        _tmpIsOutOfService = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpPlateNumber;
        _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        final String _tmpGvw;
        _tmpGvw = _cursor.getString(_cursorIndexOfGvw);
        final String _tmpNotes;
        // The `lienholder` column fills notes and `esn` fills deviceSn, matching positions 13 and
        // 14 in the writers.
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        final String _tmpDeviceSn;
        _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        // The arguments follow the TrailerEntity constructor order, which is also the column order
        // of the insert.
        _result = new TrailerEntity(_tmpId,_tmpName,_tmpType,_tmpVin,_tmpYear,_tmpMake,_tmpModel,_tmpVehicleId,_tmpIsInUse,_tmpIsOutOfService,_tmpPlateNumber,_tmpGvw,_tmpNotes,_tmpDeviceSn);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TrailerEntity> getAllTrailers() {
    // Reads every row with no ORDER BY, so the query does not fix the order of the list.
    final String _sql = "SELECT * FROM trailer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfIsInUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isInUse");
      final int _cursorIndexOfIsOutOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutOfService");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfGvw = CursorUtil.getColumnIndexOrThrow(_cursor, "gvw");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "lienholder");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "esn");
      // Sized to the cursor's count; an empty table gives an empty list, never null.
      final List<TrailerEntity> _result = new ArrayList<TrailerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrailerEntity _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpVin;
        _tmpVin = _cursor.getString(_cursorIndexOfVin);
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final String _tmpMake;
        _tmpMake = _cursor.getString(_cursorIndexOfMake);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        final Integer _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
        }
        final boolean _tmpIsInUse;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInUse);
        _tmpIsInUse = _tmp != 0;
        final Boolean _tmpIsOutOfService;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsOutOfService)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOutOfService);
        }
        _tmpIsOutOfService = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpPlateNumber;
        _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        final String _tmpGvw;
        _tmpGvw = _cursor.getString(_cursorIndexOfGvw);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        final String _tmpDeviceSn;
        _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        // Each row is mapped the same way as in getTrailer.
        _item = new TrailerEntity(_tmpId,_tmpName,_tmpType,_tmpVin,_tmpYear,_tmpMake,_tmpModel,_tmpVehicleId,_tmpIsInUse,_tmpIsOutOfService,_tmpPlateNumber,_tmpGvw,_tmpNotes,_tmpDeviceSn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
