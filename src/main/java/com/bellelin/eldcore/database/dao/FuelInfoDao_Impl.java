/*
 * Saves, deletes and reads fuel receipts. Each write runs in its own transaction, which is
 * committed only when the statement returns without throwing. Each read maps cursor rows back to
 * FuelInfoEntity by looking up columns by name.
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

import com.bellelin.eldcore.database.entities.FuelInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the `fuel` table, written in the form Room generates. The entity's driverId is the
 * `idDriver` column; only the bind position links them.
 */
public final class FuelInfoDao_Impl implements FuelInfoDao {
  /**
   * The database that every statement and transaction here runs on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FuelInfoEntity> __insertionAdapterOfFuelInfoEntity;

  private final EntityDeletionOrUpdateAdapter<FuelInfoEntity> __deletionAdapterOfFuelInfoEntity;

  /**
   * Compiled once and reused: acquire hands out the statement and release returns it, so each
   * caller releases it in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFuelReceiptById;

  public FuelInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, saving a receipt whose id is already stored replaces that row instead of
    // failing.
    this.__insertionAdapterOfFuelInfoEntity = new EntityInsertionAdapter<FuelInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // A null id lets SQLite assign the next AUTOINCREMENT value.
        return "INSERT OR REPLACE INTO `fuel` (`id`,`idDriver`,`odometer`,`totalCost`,`fuelQuantity`,`fileName`,`location`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FuelInfoEntity value) {
        // Positions follow the column list: id 1, idDriver 2, odometer 3, totalCost 4,
        // fuelQuantity 5, fileName 6, location 7; every null field is bound as SQL NULL.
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
        if (value.getOdometer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getOdometer());
        }
        if (value.getTotalCost() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getTotalCost());
        }
        if (value.getFuelQuantity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getFuelQuantity());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileName());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocation());
        }
      }
    };
    // Deletes by id only; a receipt with a null id binds NULL, and `id` = NULL matches no row.
    this.__deletionAdapterOfFuelInfoEntity = new EntityDeletionOrUpdateAdapter<FuelInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `fuel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FuelInfoEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteFuelReceiptById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fuel WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the row id of the stored receipt.
  @Override
  public long saveFuelReceipt(final FuelInfoEntity fuelInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      final long _result = __insertionAdapterOfFuelInfoEntity.insertAndReturnId(fuelInfoEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFuelReceipt(final FuelInfoEntity fuelInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so deleting a receipt that is not stored does
      // nothing.
      __deletionAdapterOfFuelInfoEntity.handle(fuelInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed, 0 when no receipt has this id.
  @Override
  public int deleteFuelReceiptById(final long receiptId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction begins; release in finally returns the statement even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFuelReceiptById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, receiptId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFuelReceiptById.release(_stmt);
    }
  }

  @Override
  public List<FuelInfoEntity> getAllFuelReceipts() {
    // Returns at most 10 rows, and with no ORDER BY the query does not fix which ten.
    final String _sql = "SELECT * FROM fuel LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "idDriver");
      final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
      final int _cursorIndexOfFuelQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuantity");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      // The list is sized to the cursor's row count, so an empty table gives an empty list, never
      // null.
      final List<FuelInfoEntity> _result = new ArrayList<FuelInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FuelInfoEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpDriverId;
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _tmpDriverId = null;
        } else {
          // The driver id is read as an int, while the insert binds it as a long.
          _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
        }
        final Double _tmpOdometer;
        if (_cursor.isNull(_cursorIndexOfOdometer)) {
          _tmpOdometer = null;
        } else {
          _tmpOdometer = _cursor.getDouble(_cursorIndexOfOdometer);
        }
        final Double _tmpTotalCost;
        if (_cursor.isNull(_cursorIndexOfTotalCost)) {
          _tmpTotalCost = null;
        } else {
          _tmpTotalCost = _cursor.getDouble(_cursorIndexOfTotalCost);
        }
        final Double _tmpFuelQuantity;
        if (_cursor.isNull(_cursorIndexOfFuelQuantity)) {
          _tmpFuelQuantity = null;
        } else {
          _tmpFuelQuantity = _cursor.getDouble(_cursorIndexOfFuelQuantity);
        }
        final String _tmpFileName;
        // getString gives null for a NULL column, so these two fields need no isNull check.
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item = new FuelInfoEntity(_tmpId,_tmpDriverId,_tmpOdometer,_tmpTotalCost,_tmpFuelQuantity,_tmpFileName,_tmpLocation);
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
