/*
 * Stores and reads driver inspection records through Room, across five tables: inspection,
 * inspectionParameter, inspectionVehicleCondition, inspectionFile and latestInspections. Inserts
 * go through one adapter per table, each using INSERT OR IGNORE. Updates and deletes reuse shared
 * prepared statements that are acquired, bound and released around each call. Every public method
 * first asserts it is not inside a suspending transaction, then does its work in its own
 * transaction on __db. The two nested reads work in two passes: the first pass over the parent
 * cursor gathers ids into LongSparseArray buckets, a private helper fills those buckets with one
 * IN query per child table, and the second pass over the rewound cursor pairs each parent row with
 * its bucket.
 */
package com.bellelin.eldcore.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellelin.eldcore.database.coverters.InspectionDataConverter;
import com.bellelin.eldcore.database.coverters.InspectionVehicleConditionConverter;
import com.bellelin.eldcore.database.entities.InspectionAllData;
import com.bellelin.eldcore.database.entities.InspectionConditionsWithFilesData;
import com.bellelin.eldcore.database.entities.InspectionDataEntity;
import com.bellelin.eldcore.database.entities.InspectionFileEntity;
import com.bellelin.eldcore.database.entities.InspectionParameterEntity;
import com.bellelin.eldcore.database.entities.InspectionVehicleConditionEntity;
import com.bellelin.eldcore.database.entities.LatestInspectionEntity;
import com.bellelin.eldcore.models.inspection.requestmodels.DailyLiquidsRequest;
import com.bellelin.eldcore.models.inspection.requestmodels.DangerousGoodsRequest;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DriverInspectionDao_Impl implements DriverInspectionDao {
  // The single database shared by every adapter, prepared statement and transaction in this class.
  // Because each public method opens its transaction on this same object, calls made inside an
  // outer transaction by a caller simply join it.
  private final RoomDatabase __db;

  // Writes InspectionDataEntity rows. With OR IGNORE, a row that hits a constraint (for example an
  // existing id) is skipped instead of raising, and the insert reports -1 for that row.
  private final EntityInsertionAdapter<InspectionDataEntity> __insertionAdapterOfInspectionDataEntity;

  // Writes InspectionParameterEntity rows with the same OR IGNORE behaviour. Its nullable Booleans
  // are stored as 1, 0 or NULL.
  private final EntityInsertionAdapter<InspectionParameterEntity> __insertionAdapterOfInspectionParameterEntity;

  // Writes InspectionVehicleConditionEntity rows. The defects list is turned into a string by the
  // vehicle condition converter before binding.
  private final EntityInsertionAdapter<InspectionVehicleConditionEntity> __insertionAdapterOfInspectionVehicleConditionEntity;

  // Writes InspectionFileEntity rows. vehicleConditionId is the column that the file relationship
  // helper later matches against condition ids.
  private final EntityInsertionAdapter<InspectionFileEntity> __insertionAdapterOfInspectionFileEntity;

  // Writes LatestInspectionEntity rows. Both the single-row save and the list save use it.
  private final EntityInsertionAdapter<LatestInspectionEntity> __insertionAdapterOfLatestInspectionEntity;

  // Reusable UPDATE that sets documentName on every latestInspections row with a given
  // inspectionId. Callers must acquire it, bind it and release it, so that the compiled statement
  // is returned for the next call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateInspectionDocument;

  // Reusable UPDATE that changes link and isSynced together, keyed by inspectionId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateInspectionDocumentWithStatus;

  // Reusable DELETE on the inspection table by its own id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteInspectionData;

  // Reusable DELETE of parameter rows by their inspectionId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteInspectionParameter;

  // Reusable DELETE of vehicle condition rows by their inspectionId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteInspectionVehicleConditions;

  // Reusable DELETE of file rows by their inspectionId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteInspectionFiles;

  // Reusable DELETE with no WHERE clause, so it empties latestInspections.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInspectionData;

  // Reusable DELETE of latestInspections rows by inspectionId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLatestInspectionData;

  // One converter instance handles both directions for the dangerousGoodsItems and dailyLiquids
  // columns. The string written by the insert adapter is therefore parsed back by the same code in
  // the reads.
  private final InspectionDataConverter __inspectionDataConverter = new InspectionDataConverter();

  // Turns the defects list into the string stored in the defects column, and back again in both
  // condition reads.
  private final InspectionVehicleConditionConverter __inspectionVehicleConditionConverter = new InspectionVehicleConditionConverter();

  // Builds every adapter and shared statement once, all bound to the same database. Each DAO call
  // then reuses them instead of rebuilding SQL text.
  public DriverInspectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInspectionDataEntity = new EntityInsertionAdapter<InspectionDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the bind indexes in bind below: 1 is id and 14 is
        // serviceCenterId. Adding or moving a column means renumbering every later bindX call to
        // match.
        return "INSERT OR IGNORE INTO `inspection` (`id`,`prePost`,`day`,`location`,`idVehicle`,`trailerId`,`time`,`timeZone`,`type`,`dangerousGoodsItems`,`dailyLiquids`,`tireCondition`,`isSynced`,`serviceCenterId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InspectionDataEntity value) {
        // Each boxed getter is tested for null before binding, because bindLong takes a primitive
        // and unboxing a null would throw. A null therefore becomes SQL NULL instead of an error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPrePost() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrePost());
        }
        if (value.getDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDay());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocation());
        }
        if (value.getIdVehicle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIdVehicle());
        }
        if (value.getTrailerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTrailerId());
        }
        if (value.getTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTime());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimeZone());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        // The dangerous goods list is stored as the converter's string form. If the converter
        // returns null, column 10 is bound as NULL.
        final String _tmp;
        _tmp = __inspectionDataConverter.dangerousGoodsToString(value.getDangerousGoods());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        // Daily liquids follow the same pattern into column 11.
        final String _tmp_1;
        _tmp_1 = __inspectionDataConverter.dailyLiquidsToString(value.getDailyLiquids());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        if (value.getTireCondition() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTireCondition());
        }
        // isSynced is a primitive boolean here, so column 13 always gets 1 or 0 from this adapter
        // and is never NULL.
        final int _tmp_2;
        _tmp_2 = value.isSynced() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.getServiceCenterId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getServiceCenterId());
        }
      }
    };
    this.__insertionAdapterOfInspectionParameterEntity = new EntityInsertionAdapter<InspectionParameterEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns, so the bind indexes run 1 to 12. Note that getter names and column names
        // differ for the last two: trailerRemarks goes to trailerRemark and isTrailerSatisfactory
        // goes to trailerCondition.
        return "INSERT OR IGNORE INTO `inspectionParameter` (`id`,`inspectionId`,`duration`,`acceptable`,`distance`,`odometer`,`odometerEnd`,`engineHours`,`engineHoursEnd`,`info`,`trailerRemark`,`trailerCondition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InspectionParameterEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getInspectionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getInspectionId());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuration());
        }
        // A nullable Boolean maps to three states: null to NULL, true to 1 and false to 0. Readers
        // can then tell an unanswered check from a failed one.
        final Integer _tmp;
        if (value.getAcceptable() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAcceptable() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getDistance() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDistance());
        }
        if (value.getOdometer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOdometer());
        }
        if (value.getOdometerEnd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOdometerEnd());
        }
        if (value.getEngineHours() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEngineHours());
        }
        if (value.getEngineHoursEnd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEngineHoursEnd());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInfo());
        }
        // The value from getTrailerRemarks is bound into the trailerRemark column. The parameter
        // relationship helper reads that column back into the same field.
        if (value.getTrailerRemarks() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTrailerRemarks());
        }
        // isTrailerSatisfactory is stored in the trailerCondition column as 1, 0 or NULL.
        final Integer _tmp_1;
        if (value.isTrailerSatisfactory() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isTrailerSatisfactory() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfInspectionVehicleConditionEntity = new EntityInsertionAdapter<InspectionVehicleConditionEntity>(__db) {
      @Override
      public String createQuery() {
        // Nine columns. inspectionId ties each condition to an inspection row, and it is the key
        // the vehicle condition helper groups by.
        return "INSERT OR IGNORE INTO `inspectionVehicleCondition` (`id`,`inspectionId`,`sectionName`,`isFail`,`info`,`isAdvancedSection`,`categoryType`,`defects`,`isTrailerSection`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InspectionVehicleConditionEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getInspectionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getInspectionId());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSectionName());
        }
        // isFail, isAdvancedSection and isTrailerSection each use the same null, 1 or 0 encoding.
        // This keeps NULL distinct from false for the reads below.
        final Integer _tmp;
        if (value.isFail() == null) {
          _tmp = null;
        } else {
          _tmp = value.isFail() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getInfo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInfo());
        }
        final Integer _tmp_1;
        if (value.isAdvancedSection() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isAdvancedSection() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getCategoryType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryType());
        }
        // The defect list is serialised by the converter into the defects column. Both reads parse
        // it back with toDefectsList.
        final String _tmp_2;
        _tmp_2 = __inspectionVehicleConditionConverter.defectsListToString(value.getInspectionDefects());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isTrailerSection() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isTrailerSection() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfInspectionFileEntity = new EntityInsertionAdapter<InspectionFileEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven columns. A file carries both inspectionId and vehicleConditionId, but only
        // vehicleConditionId is used to attach files to conditions when reading.
        return "INSERT OR IGNORE INTO `inspectionFile` (`id`,`inspectionId`,`vehicleConditionId`,`filename`,`fileType`,`presignedUrl`,`serverFileName`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InspectionFileEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getInspectionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getInspectionId());
        }
        if (value.getVehicleConditionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVehicleConditionId());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilename());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileType());
        }
        if (value.getPresignedUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPresignedUrl());
        }
        if (value.getServerFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServerFileName());
        }
      }
    };
    this.__insertionAdapterOfLatestInspectionEntity = new EntityInsertionAdapter<LatestInspectionEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten columns for the summary rows shown as latest inspections. isSynced and
        // isSatisfactory are nullable here, unlike isSynced on the inspection table.
        return "INSERT OR IGNORE INTO `latestInspections` (`id`,`inspectionId`,`date`,`time`,`link`,`documentName`,`isSynced`,`inspectionType`,`prePost`,`isSatisfactory`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LatestInspectionEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getInspectionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getInspectionId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTime());
        }
        if (value.getLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLink());
        }
        if (value.getDocumentName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDocumentName());
        }
        // isSynced on this entity is a Boolean, so NULL can be stored. Such a row matches neither
        // value in getLatestInspectionsByStatus.
        final Integer _tmp;
        if (value.isSynced() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSynced() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getInspectionType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInspectionType());
        }
        if (value.getPrePost() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrePost());
        }
        final Integer _tmp_1;
        if (value.isSatisfactory() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isSatisfactory() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfUpdateInspectionDocument = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every matching row is updated if several latestInspections rows share one inspectionId.
        final String _query = "UPDATE latestInspections SET documentName = ? WHERE inspectionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInspectionDocumentWithStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bind order for callers is link at 1, isSynced at 2 and inspectionId at 3.
        final String _query = "UPDATE latestInspections SET link = ? ,isSynced= ? WHERE inspectionId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInspectionData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only the inspection table. Parameter, condition and file rows are removed by the
        // three statements that follow, each keyed by inspectionId.
        final String _query = "DELETE FROM inspection WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInspectionParameter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inspectionParameter WHERE inspectionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInspectionVehicleConditions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inspectionVehicleCondition WHERE inspectionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInspectionFiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inspectionFile WHERE inspectionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllInspectionData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every summary row is removed. The inspection table and its child
        // tables are not touched by this statement.
        final String _query = "DELETE FROM latestInspections ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLatestInspectionData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes summary rows by inspectionId, not by their own id column.
        final String _query = "DELETE FROM latestInspections WHERE inspectionId = ?";
        return _query;
      }
    };
  }

  @Override
  public long saveInspectionData(final InspectionDataEntity data) {
    // Throws if called from inside a suspending transaction. The blocking transaction below must
    // not be nested in one.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached. Any exception skips it, and
    // endTransaction in finally then rolls back.
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the row. For example, saving an entity
      // whose id already exists leaves the old row unchanged and returns -1.
      final long _result = __insertionAdapterOfInspectionDataEntity.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long saveInspectionParameter(final InspectionParameterEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new parameter rowid, or -1 if the row was ignored. The caller gets no error in
      // that case.
      final long _result = __insertionAdapterOfInspectionParameterEntity.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long saveVehicleCondition(final InspectionVehicleConditionEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the condition rowid. Callers can use it as the vehicleConditionId of files saved
      // afterwards, since that is the key the file helper reads by.
      final long _result = __insertionAdapterOfInspectionVehicleConditionEntity.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> saveInspectionFiles(final List<InspectionFileEntity> files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All files go in one transaction, so an exception on any element rolls back the whole
      // batch. The returned ids follow the input order, with -1 for each ignored row; an empty
      // list inserts nothing.
      final List<Long> _result = __insertionAdapterOfInspectionFileEntity.insertAndReturnIdsList(files);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long saveLatestInspection(final LatestInspectionEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same insert-and-return-id flow as saveInspectionData, applied to the summary table.
      final long _result = __insertionAdapterOfLatestInspectionEntity.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> saveLatestInspections(final List<LatestInspectionEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // List form of saveLatestInspection. One transaction covers every element, and one id is
      // returned per element.
      final List<Long> _result = __insertionAdapterOfLatestInspectionEntity.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInspectionDocument(final long inspectionId, final String documentName) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in finally. This returns it for
    // reuse even if executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInspectionDocument.acquire();
    int _argIndex = 1;
    // A null documentName binds NULL, which clears the column for matching rows.
    if (documentName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, documentName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, inspectionId);
    __db.beginTransaction();
    try {
      // Returns the number of rows changed. This is 0 when no latestInspections row has the given
      // inspectionId, so callers can detect a missing summary row.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateInspectionDocument.release(_stmt);
    }
  }

  @Override
  public int updateInspectionDocumentWithStatus(final long inspectionId, final String link,
      final boolean isSynced) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInspectionDocumentWithStatus.acquire();
    int _argIndex = 1;
    if (link == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, link);
    }
    _argIndex = 2;
    // The boolean becomes 1 or 0 to match how the insert adapter stores isSynced.
    final int _tmp = isSynced ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, inspectionId);
    __db.beginTransaction();
    try {
      // Returns the count of updated rows. The link and isSynced changes land together because
      // they are part of one statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, on both the success and the failure path.
      __preparedStmtOfUpdateInspectionDocumentWithStatus.release(_stmt);
    }
  }

  @Override
  public int deleteInspectionData(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInspectionData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns how many inspection rows were removed, which is 0 for an unknown id. Child rows
      // stay unless their own delete methods are also called.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInspectionData.release(_stmt);
    }
  }

  @Override
  public int deleteInspectionParameter(final long inspectionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInspectionParameter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, inspectionId);
    __db.beginTransaction();
    try {
      // Returns the number of parameter rows removed for that inspection.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInspectionParameter.release(_stmt);
    }
  }

  @Override
  public int deleteInspectionVehicleConditions(final long inspectionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInspectionVehicleConditions.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, inspectionId);
    __db.beginTransaction();
    try {
      // Returns the number of vehicle condition rows removed. Files that point at those conditions
      // are not removed by this call.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInspectionVehicleConditions.release(_stmt);
    }
  }

  @Override
  public int deleteInspectionFiles(final long inspectionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInspectionFiles.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, inspectionId);
    __db.beginTransaction();
    try {
      // Removes files by inspectionId. A file row whose inspectionId is NULL is not matched, even
      // if its vehicleConditionId points at a deleted condition.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInspectionFiles.release(_stmt);
    }
  }

  @Override
  public void deleteAllInspectionData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInspectionData.acquire();
    __db.beginTransaction();
    try {
      // The row count is discarded, which is why this method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllInspectionData.release(_stmt);
    }
  }

  @Override
  public int deleteLatestInspectionData(final long inspectionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLatestInspectionData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, inspectionId);
    __db.beginTransaction();
    try {
      // Returns how many summary rows had that inspectionId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLatestInspectionData.release(_stmt);
    }
  }

  @Override
  public String getDocumentName(final long inspectionId) {
    final String _sql = "SELECT documentName FROM latestInspections WHERE inspectionId = ?";
    // RoomSQLiteQuery objects come from a shared pool. The inner finally releases this one only
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, inspectionId);
    // Even this read runs in a transaction. The pattern matches the relation reads, which need one
    // so that their follow-up queries see the same data.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final String _result;
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Only the first matching row is used. The method returns null both when no row exists and
        // when documentName is NULL, so callers cannot tell these cases apart.
        if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getString(0);
          }
        } else {
          _result = null;
        }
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

  @Override
  public List<InspectionConditionsWithFilesData> getAllVehicleConditionsForTheInspection(
      final long inspectionId) {
    // Selects every condition of one inspection. Files for each condition are then attached
    // through a second query on inspectionFile.
    final String _sql = "SELECT * FROM inspectionVehicleCondition WHERE inspectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, inspectionId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<InspectionConditionsWithFilesData> _result = null;
      // Passing true lets DBUtil copy the result into memory when needed. This matters because the
      // cursor is walked twice below.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
        final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
        final int _cursorIndexOfIsFail = CursorUtil.getColumnIndexOrThrow(_cursor, "isFail");
        final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
        final int _cursorIndexOfIsAdvancedSection = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvancedSection");
        final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
        final int _cursorIndexOfInspectionDefects = CursorUtil.getColumnIndexOrThrow(_cursor, "defects");
        final int _cursorIndexOfIsTrailerSection = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrailerSection");
        // Maps each condition id to its own file list. The first pass over the cursor only creates
        // empty buckets; a repeated id keeps the list already created.
        final LongSparseArray<ArrayList<InspectionFileEntity>> _collectionInspectionConditionFileList = new LongSparseArray<ArrayList<InspectionFileEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (_collectionInspectionConditionFileList.get(_tmpKey) == null) {
              _collectionInspectionConditionFileList.put(_tmpKey, new ArrayList<InspectionFileEntity>());
            }
          }
        }
        // Rewinds to just before the first row, so the second loop's moveToNext starts at row 0
        // again.
        _cursor.moveToPosition(-1);
        // Fills each bucket's list in place with one IN query on vehicleConditionId. Requests with
        // more than 999 ids are split into batches.
        __fetchRelationshipinspectionFileAscomClutchEldcoreDatabaseEntitiesInspectionFileEntity(_collectionInspectionConditionFileList);
        _result = new ArrayList<InspectionConditionsWithFilesData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final InspectionVehicleConditionEntity _item;
          // A row whose nine columns are all NULL yields a null entity, but a wrapper is still
          // added, holding that null and an empty file list.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfInspectionId) && _cursor.isNull(_cursorIndexOfSectionName) && _cursor.isNull(_cursorIndexOfIsFail) && _cursor.isNull(_cursorIndexOfInfo) && _cursor.isNull(_cursorIndexOfIsAdvancedSection) && _cursor.isNull(_cursorIndexOfCategoryType) && _cursor.isNull(_cursorIndexOfInspectionDefects) && _cursor.isNull(_cursorIndexOfIsTrailerSection)) {
            _item = null;
          } else {
            _item = new InspectionVehicleConditionEntity();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpInspectionId;
            if (_cursor.isNull(_cursorIndexOfInspectionId)) {
              _tmpInspectionId = null;
            } else {
              _tmpInspectionId = _cursor.getLong(_cursorIndexOfInspectionId);
            }
            _item.setInspectionId(_tmpInspectionId);
            final String _tmpSectionName;
            // String columns are read without a null check, because Cursor.getString returns null
            // for a NULL column.
            _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            _item.setSectionName(_tmpSectionName);
            final Boolean _tmpIsFail;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsFail)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsFail);
            }
            if (_tmp == null) {
              _tmpIsFail = null;
            } else {
              // Any nonzero integer reads back as true. For example, a stored 1 becomes true, 0
              // becomes false, and NULL stays null.
              _tmpIsFail = _tmp != 0;
            }
            _item.setFail(_tmpIsFail);
            final String _tmpInfo;
            _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
            _item.setInfo(_tmpInfo);
            final Boolean _tmpIsAdvancedSection;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsAdvancedSection)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdvancedSection);
            }
            if (_tmp_1 == null) {
              _tmpIsAdvancedSection = null;
            } else {
              _tmpIsAdvancedSection = _tmp_1 != 0;
            }
            _item.setAdvancedSection(_tmpIsAdvancedSection);
            final String _tmpCategoryType;
            _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
            _item.setCategoryType(_tmpCategoryType);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfInspectionDefects);
            // The stored defects string is parsed by the same converter that wrote it in the
            // insert adapter.
            _item.setInspectionDefects(__inspectionVehicleConditionConverter.toDefectsList(_tmp_2));
            final Boolean _tmpIsTrailerSection;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsTrailerSection)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsTrailerSection);
            }
            if (_tmp_3 == null) {
              _tmpIsTrailerSection = null;
            } else {
              _tmpIsTrailerSection = _tmp_3 != 0;
            }
            _item.setTrailerSection(_tmpIsTrailerSection);
          }
          // Looks up this row's bucket. A NULL id, or an id with no bucket, gets a fresh empty
          // list, so the wrapper never holds a null list.
          ArrayList<InspectionFileEntity> _tmpFilesList = null;
          final Long _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpFilesList = _collectionInspectionConditionFileList.get(_tmpKey_1);
          }
          if (_tmpFilesList == null) {
            _tmpFilesList = new ArrayList<InspectionFileEntity>();
          }
          // Example: conditions 7 and 9, with two files whose vehicleConditionId is 7, give two
          // wrappers. The first holds two files and the second an empty list. Cursor order is
          // kept.
          final InspectionConditionsWithFilesData _item_1 = new InspectionConditionsWithFilesData(_item,_tmpFilesList);
          _result.add(_item_1);
        }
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

  @Override
  public InspectionAllData getInspectionDataById(final long id) {
    // Loads one inspection with its vehicle conditions and its single parameter row, each fetched
    // by a follow-up query keyed on this inspection's id.
    final String _sql = "SELECT * FROM inspection WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // true allows a copied cursor, because this cursor is read once to collect keys and again to
      // build the result.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPrePost = CursorUtil.getColumnIndexOrThrow(_cursor, "prePost");
        final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfIdVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "idVehicle");
        final int _cursorIndexOfTrailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerId");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfDangerousGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "dangerousGoodsItems");
        final int _cursorIndexOfDailyLiquids = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyLiquids");
        final int _cursorIndexOfTireCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "tireCondition");
        final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
        final int _cursorIndexOfServiceCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceCenterId");
        // Buckets for vehicle conditions keyed by inspection id. These are filled in place by the
        // vehicle condition helper.
        final LongSparseArray<ArrayList<InspectionVehicleConditionEntity>> _collectionInspectionVehicleCondition = new LongSparseArray<ArrayList<InspectionVehicleConditionEntity>>();
        // The parameter map holds one entity per key instead of a list.
        final LongSparseArray<InspectionParameterEntity> _collectionInspectionParameter = new LongSparseArray<InspectionParameterEntity>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (_collectionInspectionVehicleCondition.get(_tmpKey) == null) {
              _collectionInspectionVehicleCondition.put(_tmpKey, new ArrayList<InspectionVehicleConditionEntity>());
            }
          }
          final long _tmpKey_1;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            // A null placeholder registers the key. The parameter helper uses containsKey to
            // accept it and then replaces the null with the loaded entity.
            _collectionInspectionParameter.put(_tmpKey_1, null);
          }
        }
        // Rewinds so that moveToFirst below starts from a clean position after the key-collecting
        // pass.
        _cursor.moveToPosition(-1);
        __fetchRelationshipinspectionVehicleConditionAscomClutchEldcoreDatabaseEntitiesInspectionVehicleConditionEntity(_collectionInspectionVehicleCondition);
        __fetchRelationshipinspectionParameterAscomClutchEldcoreDatabaseEntitiesInspectionParameterEntity(_collectionInspectionParameter);
        final InspectionAllData _result;
        // Only the first row becomes the result. An id with no inspection row returns null rather
        // than an empty InspectionAllData.
        if(_cursor.moveToFirst()) {
          final InspectionDataEntity _tmpInspectionData;
          // If all fourteen columns are NULL, the inspection part is null. The conditions and
          // parameter are still looked up and wrapped.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPrePost) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfIdVehicle) && _cursor.isNull(_cursorIndexOfTrailerId) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDangerousGoods) && _cursor.isNull(_cursorIndexOfDailyLiquids) && _cursor.isNull(_cursorIndexOfTireCondition) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfServiceCenterId)) {
            _tmpInspectionData = null;
          } else {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpPrePost;
            _tmpPrePost = _cursor.getString(_cursorIndexOfPrePost);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final Long _tmpIdVehicle;
            if (_cursor.isNull(_cursorIndexOfIdVehicle)) {
              _tmpIdVehicle = null;
            } else {
              _tmpIdVehicle = _cursor.getLong(_cursorIndexOfIdVehicle);
            }
            final Long _tmpTrailerId;
            if (_cursor.isNull(_cursorIndexOfTrailerId)) {
              _tmpTrailerId = null;
            } else {
              _tmpTrailerId = _cursor.getLong(_cursorIndexOfTrailerId);
            }
            final Integer _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getInt(_cursorIndexOfTime);
            }
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final List<DangerousGoodsRequest> _tmpDangerousGoods;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDangerousGoods);
            _tmpDangerousGoods = __inspectionDataConverter.toDangerousGoods(_tmp);
            final List<DailyLiquidsRequest> _tmpDailyLiquids;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDailyLiquids);
            _tmpDailyLiquids = __inspectionDataConverter.toDailyLiquids(_tmp_1);
            final String _tmpTireCondition;
            _tmpTireCondition = _cursor.getString(_cursorIndexOfTireCondition);
            // isSynced is read as a primitive here, so a nonzero value gives true. No null state
            // is kept for this field.
            final boolean _tmpIsSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_2 != 0;
            final Long _tmpServiceCenterId;
            if (_cursor.isNull(_cursorIndexOfServiceCenterId)) {
              _tmpServiceCenterId = null;
            } else {
              _tmpServiceCenterId = _cursor.getLong(_cursorIndexOfServiceCenterId);
            }
            // The entity is built through its full constructor, in the same column order the
            // insert adapter binds.
            _tmpInspectionData = new InspectionDataEntity(_tmpId,_tmpPrePost,_tmpDay,_tmpLocation,_tmpIdVehicle,_tmpTrailerId,_tmpTime,_tmpTimeZone,_tmpType,_tmpDangerousGoods,_tmpDailyLiquids,_tmpTireCondition,_tmpIsSynced,_tmpServiceCenterId);
          }
          ArrayList<InspectionVehicleConditionEntity> _tmpInspectionVehicleConditionsList = null;
          final Long _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_2 != null) {
            _tmpInspectionVehicleConditionsList = _collectionInspectionVehicleCondition.get(_tmpKey_2);
          }
          // With no conditions loaded, the list is empty rather than null.
          if (_tmpInspectionVehicleConditionsList == null) {
            _tmpInspectionVehicleConditionsList = new ArrayList<InspectionVehicleConditionEntity>();
          }
          InspectionParameterEntity _tmpInspectionParameter = null;
          final Long _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_3 != null) {
            // This stays null when no inspectionParameter row has this inspectionId. If several
            // rows do, the helper keeps the one the cursor returned last, since each put
            // overwrites.
            _tmpInspectionParameter = _collectionInspectionParameter.get(_tmpKey_3);
          }
          // Combines the inspection, its condition list and its parameter into one object. The
          // conditions from this path carry no files; getAllVehicleConditionsForTheInspection is
          // the read that attaches them.
          _result = new InspectionAllData(_tmpInspectionData,_tmpInspectionVehicleConditionsList,_tmpInspectionParameter);
        } else {
          _result = null;
        }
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

  @Override
  public List<LatestInspectionEntity> getLatestInspections() {
    // No ORDER BY, so row order is whatever SQLite returns. An empty table gives an empty list,
    // not null.
    final String _sql = "SELECT * FROM latestInspections";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
        final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentName");
        final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
        final int _cursorIndexOfInspectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionType");
        final int _cursorIndexOfPrePost = CursorUtil.getColumnIndexOrThrow(_cursor, "prePost");
        final int _cursorIndexOfIsSatisfactory = CursorUtil.getColumnIndexOrThrow(_cursor, "isSatisfactory");
        // The list is pre-sized to the row count, so adding rows never triggers a resize.
        final List<LatestInspectionEntity> _result = new ArrayList<LatestInspectionEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final LatestInspectionEntity _item;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final Long _tmpInspectionId;
          if (_cursor.isNull(_cursorIndexOfInspectionId)) {
            _tmpInspectionId = null;
          } else {
            _tmpInspectionId = _cursor.getLong(_cursorIndexOfInspectionId);
          }
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          final Integer _tmpTime;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getInt(_cursorIndexOfTime);
          }
          final String _tmpLink;
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
          final String _tmpDocumentName;
          _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
          final Boolean _tmpIsSynced;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsSynced)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
          }
          if (_tmp == null) {
            _tmpIsSynced = null;
          } else {
            _tmpIsSynced = _tmp != 0;
          }
          final String _tmpInspectionType;
          _tmpInspectionType = _cursor.getString(_cursorIndexOfInspectionType);
          final String _tmpPrePost;
          _tmpPrePost = _cursor.getString(_cursorIndexOfPrePost);
          final Boolean _tmpIsSatisfactory;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsSatisfactory)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSatisfactory);
          }
          if (_tmp_1 == null) {
            _tmpIsSatisfactory = null;
          } else {
            _tmpIsSatisfactory = _tmp_1 != 0;
          }
          // The summary entity is built by its constructor in table column order. Nullable columns
          // arrive as null instead of default values.
          _item = new LatestInspectionEntity(_tmpId,_tmpInspectionId,_tmpDate,_tmpTime,_tmpLink,_tmpDocumentName,_tmpIsSynced,_tmpInspectionType,_tmpPrePost,_tmpIsSatisfactory);
          _result.add(_item);
        }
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

  @Override
  public List<LatestInspectionEntity> getLatestInspectionsByStatus(final boolean isSynced) {
    // The boolean is bound as 1 or 0. Rows whose isSynced is NULL never match, because comparing
    // NULL with = is not true in SQL.
    final String _sql = "SELECT * FROM latestInspections WHERE isSynced=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isSynced ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
        final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentName");
        final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
        final int _cursorIndexOfInspectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionType");
        final int _cursorIndexOfPrePost = CursorUtil.getColumnIndexOrThrow(_cursor, "prePost");
        final int _cursorIndexOfIsSatisfactory = CursorUtil.getColumnIndexOrThrow(_cursor, "isSatisfactory");
        // Each row is mapped exactly as in getLatestInspections; only the WHERE filter differs.
        final List<LatestInspectionEntity> _result = new ArrayList<LatestInspectionEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final LatestInspectionEntity _item;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final Long _tmpInspectionId;
          if (_cursor.isNull(_cursorIndexOfInspectionId)) {
            _tmpInspectionId = null;
          } else {
            _tmpInspectionId = _cursor.getLong(_cursorIndexOfInspectionId);
          }
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          final Integer _tmpTime;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getInt(_cursorIndexOfTime);
          }
          final String _tmpLink;
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
          final String _tmpDocumentName;
          _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
          final Boolean _tmpIsSynced;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsSynced)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
          }
          if (_tmp_1 == null) {
            _tmpIsSynced = null;
          } else {
            _tmpIsSynced = _tmp_1 != 0;
          }
          final String _tmpInspectionType;
          _tmpInspectionType = _cursor.getString(_cursorIndexOfInspectionType);
          final String _tmpPrePost;
          _tmpPrePost = _cursor.getString(_cursorIndexOfPrePost);
          final Boolean _tmpIsSatisfactory;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsSatisfactory)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSatisfactory);
          }
          if (_tmp_2 == null) {
            _tmpIsSatisfactory = null;
          } else {
            _tmpIsSatisfactory = _tmp_2 != 0;
          }
          _item = new LatestInspectionEntity(_tmpId,_tmpInspectionId,_tmpDate,_tmpTime,_tmpLink,_tmpDocumentName,_tmpIsSynced,_tmpInspectionType,_tmpPrePost,_tmpIsSatisfactory);
          _result.add(_item);
        }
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

  @Override
  public List<InspectionDataEntity> getInspectionListByStatus(final boolean isSynced) {
    // Filters the inspection table by its isSynced column. The insert adapter always writes that
    // column as 1 or 0, so every row it saved falls into exactly one of the two queries.
    final String _sql = "SELECT * FROM inspection WHERE isSynced=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isSynced ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPrePost = CursorUtil.getColumnIndexOrThrow(_cursor, "prePost");
        final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfIdVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "idVehicle");
        final int _cursorIndexOfTrailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerId");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfDangerousGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "dangerousGoodsItems");
        final int _cursorIndexOfDailyLiquids = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyLiquids");
        final int _cursorIndexOfTireCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "tireCondition");
        final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
        final int _cursorIndexOfServiceCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceCenterId");
        // These are flat entities: no conditions or parameters are attached here, unlike
        // getInspectionDataById.
        final List<InspectionDataEntity> _result = new ArrayList<InspectionDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final InspectionDataEntity _item;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpPrePost;
          _tmpPrePost = _cursor.getString(_cursorIndexOfPrePost);
          final String _tmpDay;
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
          final String _tmpLocation;
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          final Long _tmpIdVehicle;
          if (_cursor.isNull(_cursorIndexOfIdVehicle)) {
            _tmpIdVehicle = null;
          } else {
            _tmpIdVehicle = _cursor.getLong(_cursorIndexOfIdVehicle);
          }
          final Long _tmpTrailerId;
          if (_cursor.isNull(_cursorIndexOfTrailerId)) {
            _tmpTrailerId = null;
          } else {
            _tmpTrailerId = _cursor.getLong(_cursorIndexOfTrailerId);
          }
          final Integer _tmpTime;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getInt(_cursorIndexOfTime);
          }
          final String _tmpTimeZone;
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final List<DangerousGoodsRequest> _tmpDangerousGoods;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfDangerousGoods);
          // Each row's list columns are parsed by the shared converter. A null string from the
          // cursor is passed to the converter as is.
          _tmpDangerousGoods = __inspectionDataConverter.toDangerousGoods(_tmp_1);
          final List<DailyLiquidsRequest> _tmpDailyLiquids;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfDailyLiquids);
          _tmpDailyLiquids = __inspectionDataConverter.toDailyLiquids(_tmp_2);
          final String _tmpTireCondition;
          _tmpTireCondition = _cursor.getString(_cursorIndexOfTireCondition);
          final boolean _tmpIsSynced;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsSynced);
          _tmpIsSynced = _tmp_3 != 0;
          final Long _tmpServiceCenterId;
          if (_cursor.isNull(_cursorIndexOfServiceCenterId)) {
            _tmpServiceCenterId = null;
          } else {
            _tmpServiceCenterId = _cursor.getLong(_cursorIndexOfServiceCenterId);
          }
          _item = new InspectionDataEntity(_tmpId,_tmpPrePost,_tmpDay,_tmpLocation,_tmpIdVehicle,_tmpTrailerId,_tmpTime,_tmpTimeZone,_tmpType,_tmpDangerousGoods,_tmpDailyLiquids,_tmpTireCondition,_tmpIsSynced,_tmpServiceCenterId);
          _result.add(_item);
        }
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

  @Override
  public List<LatestInspectionEntity> getLatestInspectionsInTimeRange(final String dateStart,
      final String dateEnd) {
    // date is compared as text, and both ends are inclusive. The range is chronological only when
    // stored dates use a format whose text order matches time order.
    final String _sql = "SELECT * FROM latestInspections WHERE date>=? AND date<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound is bound as NULL. The comparison then is never true, so the result is empty.
    if (dateStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateStart);
    }
    _argIndex = 2;
    if (dateEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateEnd);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
        final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentName");
        final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
        final int _cursorIndexOfInspectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionType");
        final int _cursorIndexOfPrePost = CursorUtil.getColumnIndexOrThrow(_cursor, "prePost");
        final int _cursorIndexOfIsSatisfactory = CursorUtil.getColumnIndexOrThrow(_cursor, "isSatisfactory");
        final List<LatestInspectionEntity> _result = new ArrayList<LatestInspectionEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final LatestInspectionEntity _item;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final Long _tmpInspectionId;
          if (_cursor.isNull(_cursorIndexOfInspectionId)) {
            _tmpInspectionId = null;
          } else {
            _tmpInspectionId = _cursor.getLong(_cursorIndexOfInspectionId);
          }
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          final Integer _tmpTime;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getInt(_cursorIndexOfTime);
          }
          final String _tmpLink;
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
          final String _tmpDocumentName;
          _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
          final Boolean _tmpIsSynced;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsSynced)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
          }
          if (_tmp == null) {
            _tmpIsSynced = null;
          } else {
            _tmpIsSynced = _tmp != 0;
          }
          final String _tmpInspectionType;
          _tmpInspectionType = _cursor.getString(_cursorIndexOfInspectionType);
          final String _tmpPrePost;
          _tmpPrePost = _cursor.getString(_cursorIndexOfPrePost);
          final Boolean _tmpIsSatisfactory;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsSatisfactory)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSatisfactory);
          }
          if (_tmp_1 == null) {
            _tmpIsSatisfactory = null;
          } else {
            _tmpIsSatisfactory = _tmp_1 != 0;
          }
          _item = new LatestInspectionEntity(_tmpId,_tmpInspectionId,_tmpDate,_tmpTime,_tmpLink,_tmpDocumentName,_tmpIsSynced,_tmpInspectionType,_tmpPrePost,_tmpIsSatisfactory);
          _result.add(_item);
        }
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

  @Override
  public int deleteInspectionDataByIds(final List<Long> inspectionIds) {
    __db.assertNotSuspendingTransaction();
    // Builds the SQL per call because the placeholder count depends on the list size. For example,
    // three ids produce IN (?,?,?), bound at indexes 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM latestInspections WHERE inspectionId in (");
    final int _inputSize = inspectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call instead of using a shared statement, because the SQL text changes with
    // the number of ids.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : inspectionIds) {
      // A null element binds NULL, which matches no row, but it still uses up its placeholder
      // index.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Deletes only from latestInspections. It returns the total number of summary rows removed
      // across all given ids.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Fills each condition's file list in the caller's map, keyed by vehicleConditionId. It runs
  // inside the caller's transaction and opens none of its own.
  private void __fetchRelationshipinspectionFileAscomClutchEldcoreDatabaseEntitiesInspectionFileEntity(
      final LongSparseArray<ArrayList<InspectionFileEntity>> _map) {
    // An empty map returns at once, so no query with an empty IN list is ever built.
    if (_map.isEmpty()) {
      return;
    }
    // Example: 2500 keys are split into sub-maps of 999, 999 and 502, and each is handled by a
    // recursive call. Because each sub-map holds the same ArrayList objects as _map, filling them
    // fills the caller's lists without copying back.
    if (_map.size() > 999) {
      // query the keys in batches of 999 to stay within the bind parameter limit
      LongSparseArray<ArrayList<InspectionFileEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<InspectionFileEntity>>(999);
      int _mapIndex = 0;
      int _batch = 0;
      while (_mapIndex < _map.size()) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _batch++;
        if (_batch == 999) {
          __fetchRelationshipinspectionFileAscomClutchEldcoreDatabaseEntitiesInspectionFileEntity(_tmpInnerMap);
          // create a new map and fetch next bactch
          _tmpInnerMap = new LongSparseArray<ArrayList<InspectionFileEntity>>(999);
          _batch = 0;
        }
      }

      // Sends the final partial batch. It is skipped when the key count is an exact multiple of
      // 999.
      if(_batch > 0) {
        __fetchRelationshipinspectionFileAscomClutchEldcoreDatabaseEntitiesInspectionFileEntity(_tmpInnerMap);
      }
      // done with recursing for each key
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`inspectionId`,`vehicleConditionId`,`filename`,`fileType`,`presignedUrl`,`serverFileName` FROM `inspectionFile` WHERE `vehicleConditionId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key, with no other parameters in the query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's key order, from index 1 up to the map size.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column were absent, getColumnIndex would return -1. The helper then stops and
      // every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehicleConditionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndex(_cursor, "inspectionId");
      final int _cursorIndexOfVehicleConditionId = CursorUtil.getColumnIndex(_cursor, "vehicleConditionId");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndex(_cursor, "filename");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndex(_cursor, "fileType");
      final int _cursorIndexOfPresignedUrl = CursorUtil.getColumnIndex(_cursor, "presignedUrl");
      final int _cursorIndexOfServerFileName = CursorUtil.getColumnIndex(_cursor, "serverFileName");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // A row whose key has no bucket in this map is skipped. During batching that cannot
          // happen, since each batch queries only its own keys.
          final ArrayList<InspectionFileEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final InspectionFileEntity _item_1 = new InspectionFileEntity();
            // Each field is set only when its column exists, so a missing column leaves that field
            // at the entity's default.
            if (_cursorIndexOfId != -1) {
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              _item_1.setId(_tmpId);
            }
            if (_cursorIndexOfInspectionId != -1) {
              final Long _tmpInspectionId;
              if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                _tmpInspectionId = null;
              } else {
                _tmpInspectionId = _cursor.getLong(_cursorIndexOfInspectionId);
              }
              _item_1.setInspectionId(_tmpInspectionId);
            }
            if (_cursorIndexOfVehicleConditionId != -1) {
              final Long _tmpVehicleConditionId;
              if (_cursor.isNull(_cursorIndexOfVehicleConditionId)) {
                _tmpVehicleConditionId = null;
              } else {
                _tmpVehicleConditionId = _cursor.getLong(_cursorIndexOfVehicleConditionId);
              }
              _item_1.setVehicleConditionId(_tmpVehicleConditionId);
            }
            if (_cursorIndexOfFilename != -1) {
              final String _tmpFilename;
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
              _item_1.setFilename(_tmpFilename);
            }
            if (_cursorIndexOfFileType != -1) {
              final String _tmpFileType;
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
              _item_1.setFileType(_tmpFileType);
            }
            if (_cursorIndexOfPresignedUrl != -1) {
              final String _tmpPresignedUrl;
              _tmpPresignedUrl = _cursor.getString(_cursorIndexOfPresignedUrl);
              _item_1.setPresignedUrl(_tmpPresignedUrl);
            }
            if (_cursorIndexOfServerFileName != -1) {
              final String _tmpServerFileName;
              _tmpServerFileName = _cursor.getString(_cursorIndexOfServerFileName);
              _item_1.setServerFileName(_tmpServerFileName);
            }
            // Files are added in cursor order to their condition's shared list. That list is the
            // one the caller later puts into the wrapper.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Groups vehicle conditions by inspectionId into the caller's lists. It batches and recurses
  // just like the file helper, with the same in-place filling.
  private void __fetchRelationshipinspectionVehicleConditionAscomClutchEldcoreDatabaseEntitiesInspectionVehicleConditionEntity(
      final LongSparseArray<ArrayList<InspectionVehicleConditionEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // query the keys in batches of 999 to stay within the bind parameter limit
      LongSparseArray<ArrayList<InspectionVehicleConditionEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<InspectionVehicleConditionEntity>>(999);
      int _mapIndex = 0;
      int _batch = 0;
      while (_mapIndex < _map.size()) {
        // The sub-map shares the caller's list objects, so no putAll is needed after each
        // recursive call.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _batch++;
        if (_batch == 999) {
          __fetchRelationshipinspectionVehicleConditionAscomClutchEldcoreDatabaseEntitiesInspectionVehicleConditionEntity(_tmpInnerMap);
          // create a new map and fetch next bactch
          _tmpInnerMap = new LongSparseArray<ArrayList<InspectionVehicleConditionEntity>>(999);
          _batch = 0;
        }
      }

      if(_batch > 0) {
        __fetchRelationshipinspectionVehicleConditionAscomClutchEldcoreDatabaseEntitiesInspectionVehicleConditionEntity(_tmpInnerMap);
      }
      // done with recursing for each key
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Keyed by inspectionId, so every condition of every requested inspection is returned in one
    // query per batch.
    _stringBuilder.append("SELECT `id`,`inspectionId`,`sectionName`,`isFail`,`info`,`isAdvancedSection`,`categoryType`,`defects`,`isTrailerSection` FROM `inspectionVehicleCondition` WHERE `inspectionId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // inspectionId is both the grouping key and a regular field. It is looked up twice, once for
      // grouping and once for the setter.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "inspectionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndex(_cursor, "inspectionId");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndex(_cursor, "sectionName");
      final int _cursorIndexOfIsFail = CursorUtil.getColumnIndex(_cursor, "isFail");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndex(_cursor, "info");
      final int _cursorIndexOfIsAdvancedSection = CursorUtil.getColumnIndex(_cursor, "isAdvancedSection");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndex(_cursor, "categoryType");
      final int _cursorIndexOfInspectionDefects = CursorUtil.getColumnIndex(_cursor, "defects");
      final int _cursorIndexOfIsTrailerSection = CursorUtil.getColumnIndex(_cursor, "isTrailerSection");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<InspectionVehicleConditionEntity> _tmpRelation = _map.get(_tmpKey);
          // Conditions whose inspectionId was not requested have no bucket and are dropped.
          if (_tmpRelation != null) {
            final InspectionVehicleConditionEntity _item_1 = new InspectionVehicleConditionEntity();
            if (_cursorIndexOfId != -1) {
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              _item_1.setId(_tmpId);
            }
            if (_cursorIndexOfInspectionId != -1) {
              final Long _tmpInspectionId;
              if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                _tmpInspectionId = null;
              } else {
                _tmpInspectionId = _cursor.getLong(_cursorIndexOfInspectionId);
              }
              _item_1.setInspectionId(_tmpInspectionId);
            }
            if (_cursorIndexOfSectionName != -1) {
              final String _tmpSectionName;
              _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
              _item_1.setSectionName(_tmpSectionName);
            }
            if (_cursorIndexOfIsFail != -1) {
              final Boolean _tmpIsFail;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsFail)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsFail);
              }
              if (_tmp == null) {
                _tmpIsFail = null;
              } else {
                _tmpIsFail = _tmp != 0;
              }
              _item_1.setFail(_tmpIsFail);
            }
            if (_cursorIndexOfInfo != -1) {
              final String _tmpInfo;
              _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
              _item_1.setInfo(_tmpInfo);
            }
            if (_cursorIndexOfIsAdvancedSection != -1) {
              final Boolean _tmpIsAdvancedSection;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsAdvancedSection)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdvancedSection);
              }
              if (_tmp_1 == null) {
                _tmpIsAdvancedSection = null;
              } else {
                _tmpIsAdvancedSection = _tmp_1 != 0;
              }
              _item_1.setAdvancedSection(_tmpIsAdvancedSection);
            }
            if (_cursorIndexOfCategoryType != -1) {
              final String _tmpCategoryType;
              _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
              _item_1.setCategoryType(_tmpCategoryType);
            }
            if (_cursorIndexOfInspectionDefects != -1) {
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfInspectionDefects);
              // Defects are parsed by the same converter used for writing, so this path yields the
              // same list as the direct condition read.
              _item_1.setInspectionDefects(__inspectionVehicleConditionConverter.toDefectsList(_tmp_2));
            }
            if (_cursorIndexOfIsTrailerSection != -1) {
              final Boolean _tmpIsTrailerSection;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfIsTrailerSection)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsTrailerSection);
              }
              if (_tmp_3 == null) {
                _tmpIsTrailerSection = null;
              } else {
                _tmpIsTrailerSection = _tmp_3 != 0;
              }
              _item_1.setTrailerSection(_tmpIsTrailerSection);
            }
            // Appended in cursor order, so conditions appear in the order SQLite returned them for
            // that inspection.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces each key's null placeholder with the parameter row found for that inspectionId.
  // Unlike the list helpers, the results live in the map values themselves, so batches must copy
  // them back.
  private void __fetchRelationshipinspectionParameterAscomClutchEldcoreDatabaseEntitiesInspectionParameterEntity(
      final LongSparseArray<InspectionParameterEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // query the keys in batches of 999 and copy each batch's results back into _map
      LongSparseArray<InspectionParameterEntity> _tmpInnerMap = new LongSparseArray<InspectionParameterEntity>(999);
      int _mapIndex = 0;
      int _batch = 0;
      while (_mapIndex < _map.size()) {
        // Sub-map values start as null placeholders. Results written into the sub-map are not
        // visible in _map until putAll copies them.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _batch++;
        if (_batch == 999) {
          __fetchRelationshipinspectionParameterAscomClutchEldcoreDatabaseEntitiesInspectionParameterEntity(_tmpInnerMap);
          // Without this copy, the entities loaded for the batch would be lost when the sub-map is
          // replaced on the next line.
          _map.putAll(_tmpInnerMap);
          // create a new map and fetch next bactch
          _tmpInnerMap = new LongSparseArray<InspectionParameterEntity>(999);
          _batch = 0;
        }
      }

      if(_batch > 0) {
        __fetchRelationshipinspectionParameterAscomClutchEldcoreDatabaseEntitiesInspectionParameterEntity(_tmpInnerMap);
        // Copies the final partial batch back. Keys with no parameter row keep their null value.
        _map.putAll(_tmpInnerMap);
      }
      // done with recursing for each key
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`inspectionId`,`duration`,`acceptable`,`distance`,`odometer`,`odometerEnd`,`engineHours`,`engineHoursEnd`,`info`,`trailerRemark`,`trailerCondition` FROM `inspectionParameter` WHERE `inspectionId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing key column returns early, leaving every placeholder null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "inspectionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndex(_cursor, "inspectionId");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
      final int _cursorIndexOfAcceptable = CursorUtil.getColumnIndex(_cursor, "acceptable");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
      final int _cursorIndexOfOdometer = CursorUtil.getColumnIndex(_cursor, "odometer");
      final int _cursorIndexOfOdometerEnd = CursorUtil.getColumnIndex(_cursor, "odometerEnd");
      final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndex(_cursor, "engineHours");
      final int _cursorIndexOfEngineHoursEnd = CursorUtil.getColumnIndex(_cursor, "engineHoursEnd");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndex(_cursor, "info");
      final int _cursorIndexOfTrailerRemarks = CursorUtil.getColumnIndex(_cursor, "trailerRemark");
      final int _cursorIndexOfIsTrailerSatisfactory = CursorUtil.getColumnIndex(_cursor, "trailerCondition");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // containsKey is used because the values are null placeholders. A get would return null
          // even for requested keys.
          if (_map.containsKey(_tmpKey)) {
            final InspectionParameterEntity _item_1;
            final Long _tmpId;
            // A missing column or a NULL value both give null here. The entity is then built
            // through its constructor instead of setters.
            if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpInspectionId;
            if (_cursorIndexOfInspectionId == -1 || _cursor.isNull(_cursorIndexOfInspectionId)) {
              _tmpInspectionId = null;
            } else {
              _tmpInspectionId = _cursor.getLong(_cursorIndexOfInspectionId);
            }
            final String _tmpDuration;
            if (_cursorIndexOfDuration == -1) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final Boolean _tmpAcceptable;
            if (_cursorIndexOfAcceptable == -1) {
              _tmpAcceptable = null;
            } else {
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfAcceptable)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfAcceptable);
              }
              if (_tmp == null) {
                _tmpAcceptable = null;
              } else {
                _tmpAcceptable = _tmp != 0;
              }
            }
            final String _tmpDistance;
            if (_cursorIndexOfDistance == -1) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
            }
            final String _tmpOdometer;
            if (_cursorIndexOfOdometer == -1) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = _cursor.getString(_cursorIndexOfOdometer);
            }
            final String _tmpOdometerEnd;
            if (_cursorIndexOfOdometerEnd == -1) {
              _tmpOdometerEnd = null;
            } else {
              _tmpOdometerEnd = _cursor.getString(_cursorIndexOfOdometerEnd);
            }
            final String _tmpEngineHours;
            if (_cursorIndexOfEngineHours == -1) {
              _tmpEngineHours = null;
            } else {
              _tmpEngineHours = _cursor.getString(_cursorIndexOfEngineHours);
            }
            final String _tmpEngineHoursEnd;
            if (_cursorIndexOfEngineHoursEnd == -1) {
              _tmpEngineHoursEnd = null;
            } else {
              _tmpEngineHoursEnd = _cursor.getString(_cursorIndexOfEngineHoursEnd);
            }
            final String _tmpInfo;
            if (_cursorIndexOfInfo == -1) {
              _tmpInfo = null;
            } else {
              _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
            }
            final String _tmpTrailerRemarks;
            if (_cursorIndexOfTrailerRemarks == -1) {
              _tmpTrailerRemarks = null;
            } else {
              _tmpTrailerRemarks = _cursor.getString(_cursorIndexOfTrailerRemarks);
            }
            final Boolean _tmpIsTrailerSatisfactory;
            if (_cursorIndexOfIsTrailerSatisfactory == -1) {
              _tmpIsTrailerSatisfactory = null;
            } else {
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsTrailerSatisfactory)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrailerSatisfactory);
              }
              if (_tmp_1 == null) {
                _tmpIsTrailerSatisfactory = null;
              } else {
                _tmpIsTrailerSatisfactory = _tmp_1 != 0;
              }
            }
            // Built in constructor order matching the insert adapter's columns: trailerRemark into
            // trailerRemarks and trailerCondition into isTrailerSatisfactory.
            _item_1 = new InspectionParameterEntity(_tmpId,_tmpInspectionId,_tmpDuration,_tmpAcceptable,_tmpDistance,_tmpOdometer,_tmpOdometerEnd,_tmpEngineHours,_tmpEngineHoursEnd,_tmpInfo,_tmpTrailerRemarks,_tmpIsTrailerSatisfactory);
            // put overwrites, so when several parameter rows share one inspectionId, the last one
            // returned by the cursor is kept.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
