/*
 * Implements WorkOrderDao against the `workOrder` table of a Room database. Two statement adapters
 * built in the constructor turn a WorkOrderEntity into positional SQLite parameters: scalar fields
 * are written directly, and the receipts, inspection, parts, vehicle, defects and daily liquids
 * fields are written as strings made by one shared WorkOrderConverters instance. The three write
 * methods run inside a database transaction. The two read methods build a query, bind its
 * arguments, and map each cursor row back into a WorkOrderEntity through the same converters in
 * reverse. The column order in the SQL, the bind positions and the constructor argument order must
 * all stay aligned.
 */
package com.bellelin.eldcore.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellelin.eldcore.database.coverters.WorkOrderConverters;
import com.bellelin.eldcore.database.entities.WorkOrderEntity;
import com.bellelin.eldcore.models.Vehicle;
import com.bellelin.eldcore.models.inspection.requestmodels.DailyLiquidsRequest;
import com.bellelin.eldcore.network.responsemodels.PartDetails;
import com.bellelin.eldcore.network.responsemodels.WorkOrderImageInfo;
import com.bellelin.eldcore.network.responsemodels.WorkOrderInspectionData;
import com.bellelin.eldcore.network.responsemodels.WorkOrderInspectionDefects;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method calls assertNotSuspendingTransaction before touching the database. All
 * fields are set once in the constructor and then reused by every call, so no per-call state is
 * kept on the instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkOrderDao_Impl implements WorkOrderDao {
  // Database that supplies transactions, compiled statements and query execution to each method
  // and to both adapters.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE and is reused for every saveAllWorkOrders call.
  private final EntityInsertionAdapter<WorkOrderEntity> __insertionAdapterOfWorkOrderEntity;

  // Converter shared by both adapters and both readers. Reads only work if its to-methods accept
  // the strings that its ToString methods produced on write.
  private final WorkOrderConverters workOrderConverters = new WorkOrderConverters();

  // Rewrites an existing row, located by id, with UPDATE OR ABORT.
  private final EntityDeletionOrUpdateAdapter<WorkOrderEntity> __updateAdapterOfWorkOrderEntity;

  // Builds both adapters around the given database. Each adapter pairs its SQL text with a bind
  // method whose parameter positions follow the column list in that SQL.
  public WorkOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkOrderEntity = new EntityInsertionAdapter<WorkOrderEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, SQLite deletes any row that clashes on a uniqueness constraint
        // before inserting, so a clashing entity overwrites that row instead of failing. The 23
        // placeholders map one to one, in order, to the columns listed.
        return "INSERT OR REPLACE INTO `workOrder` (`id`,`createDate`,`beginDate`,`endDate`,`type`,`state`,`cost`,`note`,`reporterName`,`labourCost`,`partCost`,`cause`,`correction`,`concern`,`mileage`,`unitType`,`idVehicle`,`receipts`,`inspection`,`parts`,`vehicle`,`defects`,`dailyLiquids`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkOrderEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateDate());
        }
        if (value.getBeginDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBeginDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndDate());
        }
        // The service type goes into the column named `type`, so the property name and the column
        // name differ here. The readers map `type` back to the same constructor position.
        if (value.getServiceType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getServiceType());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        // Cost, labour cost and part cost are the only fields bound as doubles. The id is the only
        // field bound as an integer, and the rest are text. A null Double becomes NULL, not zero.
        if (value.getCost() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getCost());
        }
        if (value.getNote() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNote());
        }
        if (value.getReporterName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReporterName());
        }
        if (value.getLabourCost() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getLabourCost());
        }
        if (value.getPartCost() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getPartCost());
        }
        if (value.getCause() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCause());
        }
        if (value.getCorrection() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCorrection());
        }
        if (value.getConcern() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConcern());
        }
        if (value.getMileage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMileage());
        }
        if (value.getUnitType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUnitType());
        }
        if (value.getIdVehicle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIdVehicle());
        }
        // From position 18 on, each complex field is first turned into a string by the converter.
        // If the converter returns null, for whatever reason, the column is stored as NULL.
        final String _tmp = workOrderConverters.imageInfoToString(value.getReceipts());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }
        final String _tmp_1 = workOrderConverters.inspectionToString(value.getInspection());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_1);
        }
        final String _tmp_2 = workOrderConverters.partDetailsToString(value.getParts());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        final String _tmp_3 = workOrderConverters.vehicleToString(value.getVehicle());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        final String _tmp_4 = workOrderConverters.defectsToString(value.getDefects());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_4);
        }
        final String _tmp_5 = workOrderConverters.dailyLiquidsToString(value.getDailyLiquids());
        if (_tmp_5 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_5);
        }
      }
    };
    this.__updateAdapterOfWorkOrderEntity = new EntityDeletionOrUpdateAdapter<WorkOrderEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT undoes only this statement on a constraint failure and raises an
        // exception. The 24th placeholder feeds the WHERE clause, while the SET list rewrites
        // every column, id included.
        return "UPDATE OR ABORT `workOrder` SET `id` = ?,`createDate` = ?,`beginDate` = ?,`endDate` = ?,`type` = ?,`state` = ?,`cost` = ?,`note` = ?,`reporterName` = ?,`labourCost` = ?,`partCost` = ?,`cause` = ?,`correction` = ?,`concern` = ?,`mileage` = ?,`unitType` = ?,`idVehicle` = ?,`receipts` = ?,`inspection` = ?,`parts` = ?,`vehicle` = ?,`defects` = ?,`dailyLiquids` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkOrderEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateDate());
        }
        if (value.getBeginDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBeginDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndDate());
        }
        if (value.getServiceType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getServiceType());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        if (value.getCost() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getCost());
        }
        if (value.getNote() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNote());
        }
        if (value.getReporterName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReporterName());
        }
        if (value.getLabourCost() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getLabourCost());
        }
        if (value.getPartCost() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getPartCost());
        }
        if (value.getCause() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCause());
        }
        if (value.getCorrection() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCorrection());
        }
        if (value.getConcern() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConcern());
        }
        if (value.getMileage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMileage());
        }
        if (value.getUnitType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUnitType());
        }
        if (value.getIdVehicle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIdVehicle());
        }
        final String _tmp = workOrderConverters.imageInfoToString(value.getReceipts());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }
        final String _tmp_1 = workOrderConverters.inspectionToString(value.getInspection());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_1);
        }
        final String _tmp_2 = workOrderConverters.partDetailsToString(value.getParts());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        final String _tmp_3 = workOrderConverters.vehicleToString(value.getVehicle());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        final String _tmp_4 = workOrderConverters.defectsToString(value.getDefects());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_4);
        }
        final String _tmp_5 = workOrderConverters.dailyLiquidsToString(value.getDailyLiquids());
        if (_tmp_5 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_5);
        }
        // Position 24 feeds `WHERE id = ?`. With a null id the comparison is against NULL, which
        // is never true in SQL, so no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getId());
        }
      }
    };
  }

  @Override
  public void saveAllWorkOrders(final List<WorkOrderEntity> workOrders) {
    // Guards against running this blocking transaction from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkOrderEntity.insert(workOrders);
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, and commits only if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void updateWorkOrderDetails(final WorkOrderEntity workOrder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the update adapter and runs the statement once. An abort
      // exception propagates and rolls back the transaction.
      __updateAdapterOfWorkOrderEntity.handle(workOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WorkOrderEntity> getWorkOrdersByState(final String[] statuses) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM workOrder where state IN(");
    final int _inputSize = statuses.length;
    // appendPlaceholders writes n comma-separated question marks; for example, 3 gives `?,?,?`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of statuses because the IN list holds the query's only
    // parameters.
    final int _argCount = 0 + _inputSize;
    // acquire takes a pooled query object sized for this many arguments. The release call in the
    // finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : statuses) {
      // A null status binds NULL, which never equals anything in SQL. It matches no rows, not even
      // rows whose state is NULL.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The cursor
    // stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks any of these columns, so a renamed column fails on the first read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfReporterName = CursorUtil.getColumnIndexOrThrow(_cursor, "reporterName");
      final int _cursorIndexOfLabourCost = CursorUtil.getColumnIndexOrThrow(_cursor, "labourCost");
      final int _cursorIndexOfPartCost = CursorUtil.getColumnIndexOrThrow(_cursor, "partCost");
      final int _cursorIndexOfCause = CursorUtil.getColumnIndexOrThrow(_cursor, "cause");
      final int _cursorIndexOfCorrection = CursorUtil.getColumnIndexOrThrow(_cursor, "correction");
      final int _cursorIndexOfConcern = CursorUtil.getColumnIndexOrThrow(_cursor, "concern");
      final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
      final int _cursorIndexOfIdVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "idVehicle");
      final int _cursorIndexOfReceipts = CursorUtil.getColumnIndexOrThrow(_cursor, "receipts");
      final int _cursorIndexOfInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection");
      final int _cursorIndexOfParts = CursorUtil.getColumnIndexOrThrow(_cursor, "parts");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfDefects = CursorUtil.getColumnIndexOrThrow(_cursor, "defects");
      final int _cursorIndexOfDailyLiquids = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyLiquids");
      // The list is presized with the row count, and the loop then visits each row once in cursor
      // order.
      final List<WorkOrderEntity> _result = new ArrayList<WorkOrderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkOrderEntity _item_1;
        final Long _tmpId;
        // Numeric columns are checked with isNull first because getLong and getDouble return
        // primitives. The check keeps a stored NULL as a null Long or Double instead of turning it
        // into a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        final String _tmpBeginDate;
        _tmpBeginDate = _cursor.getString(_cursorIndexOfBeginDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final String _tmpServiceType;
        _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final Double _tmpCost;
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _tmpCost = null;
        } else {
          _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
        }
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final String _tmpReporterName;
        _tmpReporterName = _cursor.getString(_cursorIndexOfReporterName);
        final Double _tmpLabourCost;
        if (_cursor.isNull(_cursorIndexOfLabourCost)) {
          _tmpLabourCost = null;
        } else {
          _tmpLabourCost = _cursor.getDouble(_cursorIndexOfLabourCost);
        }
        final Double _tmpPartCost;
        if (_cursor.isNull(_cursorIndexOfPartCost)) {
          _tmpPartCost = null;
        } else {
          _tmpPartCost = _cursor.getDouble(_cursorIndexOfPartCost);
        }
        final String _tmpCause;
        _tmpCause = _cursor.getString(_cursorIndexOfCause);
        final String _tmpCorrection;
        _tmpCorrection = _cursor.getString(_cursorIndexOfCorrection);
        final String _tmpConcern;
        _tmpConcern = _cursor.getString(_cursorIndexOfConcern);
        final String _tmpMileage;
        _tmpMileage = _cursor.getString(_cursorIndexOfMileage);
        final String _tmpUnitType;
        _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType);
        final String _tmpIdVehicle;
        _tmpIdVehicle = _cursor.getString(_cursorIndexOfIdVehicle);
        final List<WorkOrderImageInfo> _tmpReceipts;
        final String _tmp;
        // The stored string, possibly null, is handed straight to the converter. How null or
        // unexpected text is handled is decided entirely by toImageInfoList and the matching
        // converter methods below.
        _tmp = _cursor.getString(_cursorIndexOfReceipts);
        _tmpReceipts = workOrderConverters.toImageInfoList(_tmp);
        final WorkOrderInspectionData _tmpInspection;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfInspection);
        _tmpInspection = workOrderConverters.toInspection(_tmp_1);
        final List<PartDetails> _tmpParts;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfParts);
        _tmpParts = workOrderConverters.toPartDetailsList(_tmp_2);
        final Vehicle _tmpVehicle;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfVehicle);
        _tmpVehicle = workOrderConverters.toVehicle(_tmp_3);
        final List<WorkOrderInspectionDefects> _tmpDefects;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfDefects);
        _tmpDefects = workOrderConverters.toDefects(_tmp_4);
        final List<DailyLiquidsRequest> _tmpDailyLiquids;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDailyLiquids);
        _tmpDailyLiquids = workOrderConverters.toDailyLiquids(_tmp_5);
        // Constructor arguments follow the column order from id through dailyLiquids. A change to
        // WorkOrderEntity's constructor must be mirrored here and in getWorkOrderById.
        _item_1 = new WorkOrderEntity(_tmpId,_tmpCreateDate,_tmpBeginDate,_tmpEndDate,_tmpServiceType,_tmpState,_tmpCost,_tmpNote,_tmpReporterName,_tmpLabourCost,_tmpPartCost,_tmpCause,_tmpCorrection,_tmpConcern,_tmpMileage,_tmpUnitType,_tmpIdVehicle,_tmpReceipts,_tmpInspection,_tmpParts,_tmpVehicle,_tmpDefects,_tmpDailyLiquids);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping or a converter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WorkOrderEntity getWorkOrderById(final long id) {
    final String _sql = "SELECT * FROM workOrder WHERE id = ?";
    // The only argument is the id, bound at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfReporterName = CursorUtil.getColumnIndexOrThrow(_cursor, "reporterName");
      final int _cursorIndexOfLabourCost = CursorUtil.getColumnIndexOrThrow(_cursor, "labourCost");
      final int _cursorIndexOfPartCost = CursorUtil.getColumnIndexOrThrow(_cursor, "partCost");
      final int _cursorIndexOfCause = CursorUtil.getColumnIndexOrThrow(_cursor, "cause");
      final int _cursorIndexOfCorrection = CursorUtil.getColumnIndexOrThrow(_cursor, "correction");
      final int _cursorIndexOfConcern = CursorUtil.getColumnIndexOrThrow(_cursor, "concern");
      final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
      final int _cursorIndexOfIdVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "idVehicle");
      final int _cursorIndexOfReceipts = CursorUtil.getColumnIndexOrThrow(_cursor, "receipts");
      final int _cursorIndexOfInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection");
      final int _cursorIndexOfParts = CursorUtil.getColumnIndexOrThrow(_cursor, "parts");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfDefects = CursorUtil.getColumnIndexOrThrow(_cursor, "defects");
      final int _cursorIndexOfDailyLiquids = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyLiquids");
      final WorkOrderEntity _result;
      // moveToFirst returns false on an empty result, which selects the null branch below.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        final String _tmpBeginDate;
        _tmpBeginDate = _cursor.getString(_cursorIndexOfBeginDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final String _tmpServiceType;
        _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final Double _tmpCost;
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _tmpCost = null;
        } else {
          _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
        }
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final String _tmpReporterName;
        _tmpReporterName = _cursor.getString(_cursorIndexOfReporterName);
        final Double _tmpLabourCost;
        if (_cursor.isNull(_cursorIndexOfLabourCost)) {
          _tmpLabourCost = null;
        } else {
          _tmpLabourCost = _cursor.getDouble(_cursorIndexOfLabourCost);
        }
        final Double _tmpPartCost;
        if (_cursor.isNull(_cursorIndexOfPartCost)) {
          _tmpPartCost = null;
        } else {
          _tmpPartCost = _cursor.getDouble(_cursorIndexOfPartCost);
        }
        final String _tmpCause;
        _tmpCause = _cursor.getString(_cursorIndexOfCause);
        final String _tmpCorrection;
        _tmpCorrection = _cursor.getString(_cursorIndexOfCorrection);
        final String _tmpConcern;
        _tmpConcern = _cursor.getString(_cursorIndexOfConcern);
        final String _tmpMileage;
        _tmpMileage = _cursor.getString(_cursorIndexOfMileage);
        final String _tmpUnitType;
        _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType);
        final String _tmpIdVehicle;
        _tmpIdVehicle = _cursor.getString(_cursorIndexOfIdVehicle);
        final List<WorkOrderImageInfo> _tmpReceipts;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfReceipts);
        _tmpReceipts = workOrderConverters.toImageInfoList(_tmp);
        final WorkOrderInspectionData _tmpInspection;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfInspection);
        _tmpInspection = workOrderConverters.toInspection(_tmp_1);
        final List<PartDetails> _tmpParts;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfParts);
        _tmpParts = workOrderConverters.toPartDetailsList(_tmp_2);
        final Vehicle _tmpVehicle;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfVehicle);
        _tmpVehicle = workOrderConverters.toVehicle(_tmp_3);
        final List<WorkOrderInspectionDefects> _tmpDefects;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfDefects);
        _tmpDefects = workOrderConverters.toDefects(_tmp_4);
        final List<DailyLiquidsRequest> _tmpDailyLiquids;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDailyLiquids);
        _tmpDailyLiquids = workOrderConverters.toDailyLiquids(_tmp_5);
        // This mapping matches the loop body of getWorkOrdersByState field for field, so the two
        // readers must be changed together.
        _result = new WorkOrderEntity(_tmpId,_tmpCreateDate,_tmpBeginDate,_tmpEndDate,_tmpServiceType,_tmpState,_tmpCost,_tmpNote,_tmpReporterName,_tmpLabourCost,_tmpPartCost,_tmpCause,_tmpCorrection,_tmpConcern,_tmpMileage,_tmpUnitType,_tmpIdVehicle,_tmpReceipts,_tmpInspection,_tmpParts,_tmpVehicle,_tmpDefects,_tmpDailyLiquids);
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
  public void deleteAllWorkOrdersHavingState(final String[] statuses) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM workOrder where state IN(");
    final int _inputSize = statuses.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text depends on the array length, so the statement is compiled on every call instead
    // of being held in a field like the adapters.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null entry binds NULL and deletes nothing, since `state = NULL` is never true.
    for (String _item : statuses) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execution is wrapped in the transaction. A failure there rolls the delete back
    // because setTransactionSuccessful is skipped.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
