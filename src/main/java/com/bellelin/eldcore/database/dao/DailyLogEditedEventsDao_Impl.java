/*
 * Stores and reloads edited daily-log event rows in the SQLite table editedEvents through Room.
 * The constructor builds one insertion adapter whose SQL names 35 columns, and whose bind step
 * copies each entity getter into the matching 1-based placeholder. saveDailyLogEvents runs that
 * adapter over a list inside one transaction and returns the new row ids. getDailyLogEditedEvents
 * runs SELECT * in its own transaction, looks up every column index by name, and rebuilds one
 * entity per row through the 35-argument constructor. The INSERT column list, the bind indices and
 * the constructor argument order must stay in step, and nullable Booleans travel as integer 1, 0
 * or NULL.
 */
package com.bellelin.eldcore.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellelin.eldcore.eldmanager.dailylog.model.db.EditedEventsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the DAO against one RoomDatabase handle. The insert and the read each open and close
 * their own transaction on that handle, so they are independent and need no call order between
 * them.
 */
@SuppressWarnings("unchecked")
public final class DailyLogEditedEventsDao_Impl implements DailyLogEditedEventsDao {
  /**
   * Shared by the insertion adapter and the query method; all transactions, statement compilation
   * and cursor queries go through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO instance and reused for every save, so its SQL and bind logic are defined
   * in a single place for all inserts.
   */
  private final EntityInsertionAdapter<EditedEventsEntity> __insertionAdapterOfEditedEventsEntity;

  /**
   * Only stores the database and builds the adapter here; no SQL runs until one of the DAO methods
   * is called.
   */
  public DailyLogEditedEventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Room's EntityInsertionAdapter compiles createQuery once and calls bind for each entity
    // before executing the statement.
    this.__insertionAdapterOfEditedEventsEntity = new EntityInsertionAdapter<EditedEventsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row whose primary or unique key clashes with an existing row
        // replaces it instead of failing the batch. There are 35 placeholders, and the position of
        // each column here fixes the index that bind must use for it, for example id is 1 and
        // isBigDayShortHaul is 35.
        return "INSERT OR REPLACE INTO `editedEvents` (`id`,`dailyLogId`,`driverState`,`startTime`,`endTime`,`location`,`latitude`,`longitude`,`note`,`personalUse`,`yardMoves`,`oilFieldWaiting`,`adverseDrivingCondition`,`nonDotTripEnabled`,`aGExemption`,`eventId`,`engineHours`,`odometer`,`endEngineHours`,`distance`,`fromEld`,`readOnly`,`vehicleId`,`driverId`,`locationEntryType`,`assignerRole`,`malfunctionEventOccurred`,`dataDiagnosticEventOccurred`,`metadata`,`dailyLogHistoryId`,`eventEditTime`,`eventEditDate`,`eventRecord`,`eventReference`,`isBigDayShortHaul`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every field is nullable on the entity, so each one is checked and bound as SQL NULL when
      // absent. Binding a null value through bindLong would throw on unboxing.
      @Override
      public void bind(SupportSQLiteStatement stmt, EditedEventsEntity value) {
        // A null id binds NULL, which SQLite treats as a request to assign a new rowid when id is
        // an INTEGER primary key column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDailyLogId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDailyLogId());
        }
        if (value.getDriverState() == null) {
          stmt.bindNull(3);
        } else {
          // Text columns bind the string as it is. The null check above is needed because
          // bindString does not accept null.
          stmt.bindString(3, value.getDriverState());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEndTime());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocation());
        }
        // Latitude and longitude are stored as REAL through bindDouble, so they keep double
        // precision.
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getLongitude());
        }
        if (value.getNote() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNote());
        }
        // Each nullable Boolean is flattened to an Integer first. True becomes 1 and false becomes
        // 0, and null stays null so the column gets NULL rather than a default false. This is the
        // same pattern for all eleven flag columns.
        final Integer _tmp;
        if (value.getPersonalUse() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPersonalUse() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Integer _tmp_1;
        if (value.getYardMoves() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getYardMoves() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getOilFieldWaiting() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getOilFieldWaiting() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getAdverseDrivingCondition() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getAdverseDrivingCondition() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getNonDotTripEnabled() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getNonDotTripEnabled() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getAGExemption() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getAGExemption() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_5);
        }
        // eventId is stored as text, unlike the numeric id at index 1, so the two must not be
        // mixed up when editing the column list.
        if (value.getEventId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEventId());
        }
        if (value.getEngineHours() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getEngineHours());
        }
        if (value.getOdometer() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getOdometer());
        }
        if (value.getEndEngineHours() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getEndEngineHours());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getDistance());
        }
        final Integer _tmp_6;
        if (value.getFromEld() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getFromEld() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getReadOnly() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getReadOnly() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_7);
        }
        // vehicleId and driverId are written with bindLong. The read path later takes them back
        // with getInt into Integer fields.
        if (value.getVehicleId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getVehicleId());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getDriverId());
        }
        if (value.getLocationEntryType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLocationEntryType());
        }
        if (value.getAssignerRole() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAssignerRole());
        }
        final Integer _tmp_8;
        if (value.getMalfunctionEventOccurred() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getMalfunctionEventOccurred() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getDataDiagnosticEventOccurred() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getDataDiagnosticEventOccurred() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_9);
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMetadata());
        }
        if (value.getDailyLogHistoryId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getDailyLogHistoryId());
        }
        // eventEditTime is bound as a long here. The read path restores it with getInt into an
        // Integer, and eventReference at index 34 follows the same pairing.
        if (value.getEventEditTime() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getEventEditTime());
        }
        if (value.getEventEditDate() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getEventEditDate());
        }
        if (value.getEventRecord() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getEventRecord());
        }
        if (value.getEventReference() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getEventReference());
        }
        // This flag uses an is-prefixed getter but goes through the same 1/0/NULL conversion as
        // the other Boolean columns.
        final Integer _tmp_10;
        if (value.isBigDayShortHaul() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.isBigDayShortHaul() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(35);
        } else {
          // Index 35 is the last placeholder. Adding a column means extending the INSERT list,
          // this bind sequence, the read loop and the entity constructor together.
          stmt.bindLong(35, _tmp_10);
        }
      }
    };
  }

  /**
   * Inserts every entity in the list and returns the rowid of each, in the same order as the
   * input.
   */
  @Override
  public List<Long> saveDailyLogEvents(List<EditedEventsEntity> logs) {
    // Room check that this blocking call is not made from inside a suspending transaction, where
    // it could deadlock on the transaction thread.
    __db.assertNotSuspendingTransaction();
    // One transaction wraps the whole batch, so either every row in the list is written or, if any
    // insert throws, none are.
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per entity and collects each returned rowid. With OR
      // REPLACE, a replaced row reports the rowid of the newly inserted row.
      List<Long> _result = __insertionAdapterOfEditedEventsEntity.insertAndReturnIdsList(logs);
      // Reached only if every insert succeeded. Without this call, endTransaction rolls back the
      // batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, so the transaction is closed on success and on exception. It commits only
      // when it was marked successful above.
      __db.endTransaction();
    }
  }

  /**
   * Loads every row of editedEvents with no filter or ordering, so the list order is whatever
   * order SQLite returns the rows in.
   */
  @Override
  public List<EditedEventsEntity> getDailyLogEditedEvents() {
    final String _sql = "SELECT * FROM editedEvents";
    // Takes a pooled query object sized for zero bind arguments, because this SQL has no
    // placeholders. It must be handed back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction, so all rows come from one consistent view of the table.
    __db.beginTransaction();
    try {
      // The two trailing arguments ask for no in-memory cursor copy and no cancellation signal, so
      // rows are read straight from the live cursor.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Indices are resolved once, by column name, before the loop. getColumnIndexOrThrow throws
        // if a column named here is missing from the table, which stops the read instead of
        // filling fields from wrong positions.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDailyLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyLogId");
        final int _cursorIndexOfDriverState = CursorUtil.getColumnIndexOrThrow(_cursor, "driverState");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
        final int _cursorIndexOfPersonalUse = CursorUtil.getColumnIndexOrThrow(_cursor, "personalUse");
        final int _cursorIndexOfYardMoves = CursorUtil.getColumnIndexOrThrow(_cursor, "yardMoves");
        final int _cursorIndexOfOilFieldWaiting = CursorUtil.getColumnIndexOrThrow(_cursor, "oilFieldWaiting");
        final int _cursorIndexOfAdverseDrivingCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "adverseDrivingCondition");
        final int _cursorIndexOfNonDotTripEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "nonDotTripEnabled");
        final int _cursorIndexOfAGExemption = CursorUtil.getColumnIndexOrThrow(_cursor, "aGExemption");
        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
        final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
        final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
        final int _cursorIndexOfEndEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "endEngineHours");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfFromEld = CursorUtil.getColumnIndexOrThrow(_cursor, "fromEld");
        final int _cursorIndexOfReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "readOnly");
        final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
        final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
        final int _cursorIndexOfLocationEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationEntryType");
        final int _cursorIndexOfAssignerRole = CursorUtil.getColumnIndexOrThrow(_cursor, "assignerRole");
        final int _cursorIndexOfMalfunctionEventOccurred = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionEventOccurred");
        final int _cursorIndexOfDataDiagnosticEventOccurred = CursorUtil.getColumnIndexOrThrow(_cursor, "dataDiagnosticEventOccurred");
        final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
        final int _cursorIndexOfDailyLogHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyLogHistoryId");
        final int _cursorIndexOfEventEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventEditTime");
        final int _cursorIndexOfEventEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventEditDate");
        final int _cursorIndexOfEventRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "eventRecord");
        final int _cursorIndexOfEventReference = CursorUtil.getColumnIndexOrThrow(_cursor, "eventReference");
        final int _cursorIndexOfIsBigDayShortHaul = CursorUtil.getColumnIndexOrThrow(_cursor, "isBigDayShortHaul");
        // Pre-sized to the row count, which is zero for an empty table, and in that case an empty
        // list is returned.
        final List<EditedEventsEntity> _result = new ArrayList<EditedEventsEntity>(_cursor.getCount());
        // moveToNext starts before the first row and returns false after the last, so each row is
        // visited exactly once.
        while(_cursor.moveToNext()) {
          final EditedEventsEntity _item;
          final Long _tmpId;
          // Numeric columns check isNull first because getLong on a NULL column returns 0, which
          // would turn a missing id into 0.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final Long _tmpDailyLogId;
          if (_cursor.isNull(_cursorIndexOfDailyLogId)) {
            _tmpDailyLogId = null;
          } else {
            _tmpDailyLogId = _cursor.getLong(_cursorIndexOfDailyLogId);
          }
          final String _tmpDriverState;
          // Strings skip the null check, because getString returns null for a NULL column.
          _tmpDriverState = _cursor.getString(_cursorIndexOfDriverState);
          final Long _tmpStartTime;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
          }
          final Long _tmpEndTime;
          if (_cursor.isNull(_cursorIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
          }
          final String _tmpLocation;
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          final Double _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          final String _tmpNote;
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
          final Boolean _tmpPersonalUse;
          final Integer _tmp;
          // Flags are read as Integer first so that a NULL column stays distinguishable from a
          // stored 0.
          if (_cursor.isNull(_cursorIndexOfPersonalUse)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfPersonalUse);
          }
          // Any nonzero value reads as true, and only 0 reads as false. For example, a stored 1
          // becomes true, 0 becomes false, and NULL stays null.
          _tmpPersonalUse = _tmp == null ? null : _tmp != 0;
          final Boolean _tmpYardMoves;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfYardMoves)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfYardMoves);
          }
          _tmpYardMoves = _tmp_1 == null ? null : _tmp_1 != 0;
          final Boolean _tmpOilFieldWaiting;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfOilFieldWaiting)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfOilFieldWaiting);
          }
          _tmpOilFieldWaiting = _tmp_2 == null ? null : _tmp_2 != 0;
          final Boolean _tmpAdverseDrivingCondition;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfAdverseDrivingCondition)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfAdverseDrivingCondition);
          }
          _tmpAdverseDrivingCondition = _tmp_3 == null ? null : _tmp_3 != 0;
          final Boolean _tmpNonDotTripEnabled;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfNonDotTripEnabled)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfNonDotTripEnabled);
          }
          _tmpNonDotTripEnabled = _tmp_4 == null ? null : _tmp_4 != 0;
          final Boolean _tmpAGExemption;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfAGExemption)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfAGExemption);
          }
          _tmpAGExemption = _tmp_5 == null ? null : _tmp_5 != 0;
          final String _tmpEventId;
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
          final Double _tmpEngineHours;
          if (_cursor.isNull(_cursorIndexOfEngineHours)) {
            _tmpEngineHours = null;
          } else {
            _tmpEngineHours = _cursor.getDouble(_cursorIndexOfEngineHours);
          }
          final Double _tmpOdometer;
          if (_cursor.isNull(_cursorIndexOfOdometer)) {
            _tmpOdometer = null;
          } else {
            _tmpOdometer = _cursor.getDouble(_cursorIndexOfOdometer);
          }
          final Double _tmpEndEngineHours;
          if (_cursor.isNull(_cursorIndexOfEndEngineHours)) {
            _tmpEndEngineHours = null;
          } else {
            _tmpEndEngineHours = _cursor.getDouble(_cursorIndexOfEndEngineHours);
          }
          final Double _tmpDistance;
          if (_cursor.isNull(_cursorIndexOfDistance)) {
            _tmpDistance = null;
          } else {
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
          }
          final Boolean _tmpFromEld;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfFromEld)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfFromEld);
          }
          _tmpFromEld = _tmp_6 == null ? null : _tmp_6 != 0;
          final Boolean _tmpReadOnly;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfReadOnly)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfReadOnly);
          }
          _tmpReadOnly = _tmp_7 == null ? null : _tmp_7 != 0;
          // vehicleId and driverId are read with getInt into Integer fields, matching the entity
          // constructor's parameter types.
          final Integer _tmpVehicleId;
          if (_cursor.isNull(_cursorIndexOfVehicleId)) {
            _tmpVehicleId = null;
          } else {
            _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
          }
          final Integer _tmpDriverId;
          if (_cursor.isNull(_cursorIndexOfDriverId)) {
            _tmpDriverId = null;
          } else {
            _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
          }
          final String _tmpLocationEntryType;
          _tmpLocationEntryType = _cursor.getString(_cursorIndexOfLocationEntryType);
          final String _tmpAssignerRole;
          _tmpAssignerRole = _cursor.getString(_cursorIndexOfAssignerRole);
          final Boolean _tmpMalfunctionEventOccurred;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfMalfunctionEventOccurred)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfMalfunctionEventOccurred);
          }
          _tmpMalfunctionEventOccurred = _tmp_8 == null ? null : _tmp_8 != 0;
          final Boolean _tmpDataDiagnosticEventOccurred;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfDataDiagnosticEventOccurred)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfDataDiagnosticEventOccurred);
          }
          _tmpDataDiagnosticEventOccurred = _tmp_9 == null ? null : _tmp_9 != 0;
          final String _tmpMetadata;
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
          final Long _tmpDailyLogHistoryId;
          if (_cursor.isNull(_cursorIndexOfDailyLogHistoryId)) {
            _tmpDailyLogHistoryId = null;
          } else {
            _tmpDailyLogHistoryId = _cursor.getLong(_cursorIndexOfDailyLogHistoryId);
          }
          // eventEditTime is read with getInt into an Integer. eventReference below follows the
          // same pattern.
          final Integer _tmpEventEditTime;
          if (_cursor.isNull(_cursorIndexOfEventEditTime)) {
            _tmpEventEditTime = null;
          } else {
            _tmpEventEditTime = _cursor.getInt(_cursorIndexOfEventEditTime);
          }
          final String _tmpEventEditDate;
          _tmpEventEditDate = _cursor.getString(_cursorIndexOfEventEditDate);
          final String _tmpEventRecord;
          _tmpEventRecord = _cursor.getString(_cursorIndexOfEventRecord);
          final Integer _tmpEventReference;
          if (_cursor.isNull(_cursorIndexOfEventReference)) {
            _tmpEventReference = null;
          } else {
            _tmpEventReference = _cursor.getInt(_cursorIndexOfEventReference);
          }
          final Boolean _tmpIsBigDayShortHaul;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfIsBigDayShortHaul)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsBigDayShortHaul);
          }
          _tmpIsBigDayShortHaul = _tmp_10 == null ? null : _tmp_10 != 0;
          // The arguments follow the entity constructor's parameter order. Swapping two of the
          // same type, such as two Longs or two Booleans, would compile but would put values into
          // the wrong fields.
          _item = new EditedEventsEntity(_tmpId,_tmpDailyLogId,_tmpDriverState,_tmpStartTime,_tmpEndTime,_tmpLocation,_tmpLatitude,_tmpLongitude,_tmpNote,_tmpPersonalUse,_tmpYardMoves,_tmpOilFieldWaiting,_tmpAdverseDrivingCondition,_tmpNonDotTripEnabled,_tmpAGExemption,_tmpEventId,_tmpEngineHours,_tmpOdometer,_tmpEndEngineHours,_tmpDistance,_tmpFromEld,_tmpReadOnly,_tmpVehicleId,_tmpDriverId,_tmpLocationEntryType,_tmpAssignerRole,_tmpMalfunctionEventOccurred,_tmpDataDiagnosticEventOccurred,_tmpMetadata,_tmpDailyLogHistoryId,_tmpEventEditTime,_tmpEventEditDate,_tmpEventRecord,_tmpEventReference,_tmpIsBigDayShortHaul);
          _result.add(_item);
        }
        // Marked successful only after every row is built. An exception while reading leaves the
        // transaction unmarked, so it is rolled back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed first, on every path, including when a column lookup throws.
        _cursor.close();
        // Returns the pooled query object. The transaction is ended only after this, in the outer
        // finally.
        _statement.release();
      }
    } finally {
      // Ends the read transaction on every path. It commits only if it was marked successful
      // inside the inner try.
      __db.endTransaction();
    }
  }
}
