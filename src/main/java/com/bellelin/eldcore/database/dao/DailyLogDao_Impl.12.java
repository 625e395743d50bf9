package com.bellelin.eldcore.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogNoteEntity;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogValueEntity;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogWithCompleteData;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.EditedEventsEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyLogDao_Impl implements DailyLogDao {
  // This is the database that every query in this class runs against.
  private final RoomDatabase __db;

  /*
   * Returns the newest daily logs of a driver, each with its related entries, values,
   * notes and edited events.
   */
  @Override
  public List<DailyLogWithCompleteData> getAllDailyLogsByDelimiter(final int driverId, final int limit) {
    // Rows come newest first only as far as the text in day sorts that way, since a string column
    // orders character by character; a zero-padded year-month-day form keeps that order. A
    // negative limit means no upper bound in SQLite, so -1 returns every log of the driver, while
    // 0 returns none.
    final String _sql = "SELECT * FROM dailyLog WHERE driverId = ? ORDER BY day DESC LIMIT ?";
    // The count of 2 must match the two placeholders, and binding indices start at 1. So index 1
    // binds driverId and index 2 binds limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int is widened to a long for binding, which cannot overflow.
    _statement.bindLong(_argIndex, driverId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // This is a blocking read, and Room rejects it when called inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is walked twice, first for keys and then for values, so it must let itself be
    // rewound. The true flag lets the helper copy the rows when needed.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfCycleRule = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleRule");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfCoDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverId");
      final int _cursorIndexOfCodriverFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "codriverFirstName");
      final int _cursorIndexOfCodriverLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "codriverLastName");
      final int _cursorIndexOfTrailerName = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCoDriverNames = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverNames");
      final int _cursorIndexOfCoDriverIds = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverIds");
      final int _cursorIndexOfVehicleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleIds");
      final int _cursorIndexOfVehiclesList = CursorUtil.getColumnIndexOrThrow(_cursor, "vehiclesList");
      final int _cursorIndexOfTrailerIds = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerIds");
      final int _cursorIndexOfTrailerNames = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNames");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfEldAuthValue = CursorUtil.getColumnIndexOrThrow(_cursor, "eldAuthValue");
      final int _cursorIndexOfLogSigningLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "logSigningLocation");
      final int _cursorIndexOfDeviceVIN = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceVIN");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
      final int _cursorIndexOfMainOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "mainOffice");
      final int _cursorIndexOfTerminalLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalLocation");
      final int _cursorIndexOfFromLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLocation");
      final int _cursorIndexOfToLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "toLocation");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLogVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "logVersion");
      final int _cursorIndexOfTimezoneOffsetFromUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneOffsetFromUtc");
      final int _cursorIndexOfShippingDocs = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDocs");
      final int _cursorIndexOfAssignerRole = CursorUtil.getColumnIndexOrThrow(_cursor, "assignerRole");
      final int _cursorIndexOfAssignerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assignerName");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndexOrThrow(_cursor, "annotation");
      final int _cursorIndexOfAdditionalTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalTrailers");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChanged");
      final int _cursorIndexOfDeferralStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deferralStatus");
      final int _cursorIndexOfDeferredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deferredTime");
      final int _cursorIndexOfPeriodStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "periodStartTime");
      // Four maps keyed by log id. The first pass seeds each with an empty list per id, and the
      // relation fetches below look up rows for exactly those keys.
      final LongSparseArray<ArrayList<DailyLogEntryEntity>> _collectionDailylogEntry = new LongSparseArray<ArrayList<DailyLogEntryEntity>>();
      final LongSparseArray<ArrayList<DailyLogValueEntity>> _collectionDailylogValue = new LongSparseArray<ArrayList<DailyLogValueEntity>>();
      final LongSparseArray<ArrayList<DailyLogNoteEntity>> _collectionDailylogNote = new LongSparseArray<ArrayList<DailyLogNoteEntity>>();
      final LongSparseArray<ArrayList<EditedEventsEntity>> _collectionEditedevents = new LongSparseArray<ArrayList<EditedEventsEntity>>();
      // First pass: collect the log ids whose related rows are to be fetched.
      while (_cursor.moveToNext()) {
        // A row whose id is NULL gets no key, so no related rows are ever looked up for it. A
        // repeated id reuses the list already stored rather than adding a second one.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<DailyLogEntryEntity> _tmpDailylogEntryCollection = _collectionDailylogEntry.get(_tmpKey);
          if (_tmpDailylogEntryCollection == null) {
            _tmpDailylogEntryCollection = new ArrayList<DailyLogEntryEntity>();
            _collectionDailylogEntry.put(_tmpKey, _tmpDailylogEntryCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<DailyLogValueEntity> _tmpDailylogValueCollection = _collectionDailylogValue.get(_tmpKey_1);
          if (_tmpDailylogValueCollection == null) {
            _tmpDailylogValueCollection = new ArrayList<DailyLogValueEntity>();
            _collectionDailylogValue.put(_tmpKey_1, _tmpDailylogValueCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<DailyLogNoteEntity> _tmpDailylogNoteCollection = _collectionDailylogNote.get(_tmpKey_2);
          if (_tmpDailylogNoteCollection == null) {
            _tmpDailylogNoteCollection = new ArrayList<DailyLogNoteEntity>();
            _collectionDailylogNote.put(_tmpKey_2, _tmpDailylogNoteCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<EditedEventsEntity> _tmpEditedeventsCollection = _collectionEditedevents.get(_tmpKey_3);
          if (_tmpEditedeventsCollection == null) {
            _tmpEditedeventsCollection = new ArrayList<EditedEventsEntity>();
            _collectionEditedevents.put(_tmpKey_3, _tmpEditedeventsCollection);
          }
        }
      }
      // The first loop left the cursor past the last row. Rewinding to -1 makes the next
      // moveToNext land on row 0, so the second pass sees every row again.
      _cursor.moveToPosition(-1);
      // Each call gets a map whose lists the second pass hands out, so all four must finish before
      // that pass begins. Moving them after it would leave every log with empty lists.
      __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_collectionDailylogEntry);
      __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_collectionDailylogValue);
      __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_collectionDailylogNote);
      __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_collectionEditedevents);
      // The capacity is sized to the row count, because each row adds exactly one element.
      final List<DailyLogWithCompleteData> _result = new ArrayList<DailyLogWithCompleteData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyLogEntity _item;
        // The entity is left null only when every column of the row is NULL; a row with some
        // values set still yields an entity with the missing fields null. Either way a result is
        // added, so the list always has one element per row, and callers may meet a null log.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDriverName) && _cursor.isNull(_cursorIndexOfVehicleName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfCycleRule) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfCoDriverId) && _cursor.isNull(_cursorIndexOfCodriverFirstName) && _cursor.isNull(_cursorIndexOfCodriverLastName) && _cursor.isNull(_cursorIndexOfTrailerName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCoDriverNames) && _cursor.isNull(_cursorIndexOfCoDriverIds) && _cursor.isNull(_cursorIndexOfVehicleIds) && _cursor.isNull(_cursorIndexOfVehiclesList) && _cursor.isNull(_cursorIndexOfTrailerIds) && _cursor.isNull(_cursorIndexOfTrailerNames) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfEldAuthValue) && _cursor.isNull(_cursorIndexOfLogSigningLocation) && _cursor.isNull(_cursorIndexOfDeviceVIN) && _cursor.isNull(_cursorIndexOfCarrierName) && _cursor.isNull(_cursorIndexOfMainOffice) && _cursor.isNull(_cursorIndexOfTerminalLocation) && _cursor.isNull(_cursorIndexOfFromLocation) && _cursor.isNull(_cursorIndexOfToLocation) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfLogVersion) && _cursor.isNull(_cursorIndexOfTimezoneOffsetFromUtc) && _cursor.isNull(_cursorIndexOfShippingDocs) && _cursor.isNull(_cursorIndexOfAssignerRole) && _cursor.isNull(_cursorIndexOfAssignerName) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfAdditionalTrailers) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfIsChanged) && _cursor.isNull(_cursorIndexOfDeferralStatus) && _cursor.isNull(_cursorIndexOfDeferredTime) && _cursor.isNull(_cursorIndexOfPeriodStartTime))) {
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpExternalId;
          // For a NULL column getString returns null, so the string fields need no separate null
          // check. Only the boxed numeric fields below need one.
          _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
          final Integer _tmpDriverId;
          // Numeric columns are checked for NULL first, because getInt would read NULL as 0 and
          // lose the difference between absent and zero.
          if (_cursor.isNull(_cursorIndexOfDriverId)) {
            _tmpDriverId = null;
          } else {
            _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
          }
          final Integer _tmpVehicleId;
          if (_cursor.isNull(_cursorIndexOfVehicleId)) {
            _tmpVehicleId = null;
          } else {
            _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
          }
          final String _tmpDriverName;
          _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
          final String _tmpVehicleName;
          _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
          final Double _tmpDistance;
          if (_cursor.isNull(_cursorIndexOfDistance)) {
            _tmpDistance = null;
          } else {
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
          }
          final String _tmpDay;
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
          final String _tmpCycleRule;
          _tmpCycleRule = _cursor.getString(_cursorIndexOfCycleRule);
          final String _tmpTimeZone;
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
          final Integer _tmpCoDriverId;
          if (_cursor.isNull(_cursorIndexOfCoDriverId)) {
            _tmpCoDriverId = null;
          } else {
            _tmpCoDriverId = _cursor.getInt(_cursorIndexOfCoDriverId);
          }
          final String _tmpCodriverFirstName;
          _tmpCodriverFirstName = _cursor.getString(_cursorIndexOfCodriverFirstName);
          final String _tmpCodriverLastName;
          _tmpCodriverLastName = _cursor.getString(_cursorIndexOfCodriverLastName);
          final String _tmpTrailerName;
          _tmpTrailerName = _cursor.getString(_cursorIndexOfTrailerName);
          final String _tmpStatus;
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          final String _tmpCoDriverNames;
          _tmpCoDriverNames = _cursor.getString(_cursorIndexOfCoDriverNames);
          final String _tmpCoDriverIds;
          _tmpCoDriverIds = _cursor.getString(_cursorIndexOfCoDriverIds);
          final String _tmpVehicleIds;
          _tmpVehicleIds = _cursor.getString(_cursorIndexOfVehicleIds);
          final String _tmpVehiclesList;
          _tmpVehiclesList = _cursor.getString(_cursorIndexOfVehiclesList);
          final String _tmpTrailerIds;
          _tmpTrailerIds = _cursor.getString(_cursorIndexOfTrailerIds);
          final String _tmpTrailerNames;
          _tmpTrailerNames = _cursor.getString(_cursorIndexOfTrailerNames);
          final String _tmpDeviceType;
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
          final String _tmpEldAuthValue;
          _tmpEldAuthValue = _cursor.getString(_cursorIndexOfEldAuthValue);
          final String _tmpLogSigningLocation;
          _tmpLogSigningLocation = _cursor.getString(_cursorIndexOfLogSigningLocation);
          final String _tmpDeviceVIN;
          _tmpDeviceVIN = _cursor.getString(_cursorIndexOfDeviceVIN);
          final String _tmpCarrierName;
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
          final String _tmpMainOffice;
          _tmpMainOffice = _cursor.getString(_cursorIndexOfMainOffice);
          final String _tmpTerminalLocation;
          _tmpTerminalLocation = _cursor.getString(_cursorIndexOfTerminalLocation);
          final String _tmpFromLocation;
          _tmpFromLocation = _cursor.getString(_cursorIndexOfFromLocation);
          final String _tmpToLocation;
          _tmpToLocation = _cursor.getString(_cursorIndexOfToLocation);
          final String _tmpCity;
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
          final String _tmpState;
          _tmpState = _cursor.getString(_cursorIndexOfState);
          final String _tmpLogVersion;
          _tmpLogVersion = _cursor.getString(_cursorIndexOfLogVersion);
          final String _tmpTimezoneOffsetFromUtc;
          _tmpTimezoneOffsetFromUtc = _cursor.getString(_cursorIndexOfTimezoneOffsetFromUtc);
          final String _tmpShippingDocs;
          _tmpShippingDocs = _cursor.getString(_cursorIndexOfShippingDocs);
          final String _tmpAssignerRole;
          _tmpAssignerRole = _cursor.getString(_cursorIndexOfAssignerRole);
          final String _tmpAssignerName;
          _tmpAssignerName = _cursor.getString(_cursorIndexOfAssignerName);
          final String _tmpNotes;
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          final String _tmpAnnotation;
          _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
          final String _tmpAdditionalTrailers;
          _tmpAdditionalTrailers = _cursor.getString(_cursorIndexOfAdditionalTrailers);
          final boolean _tmpPending;
          final int _tmp;
          // A NULL in pending reads as 0 here and so becomes false. Any nonzero value counts as
          // true, so 2 or -1 both give true.
          _tmp = _cursor.getInt(_cursorIndexOfPending);
          _tmpPending = _tmp != 0;
          final boolean _tmpIsChanged;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsChanged);
          _tmpIsChanged = _tmp_1 != 0;
          final Integer _tmpDeferralStatus;
          if (_cursor.isNull(_cursorIndexOfDeferralStatus)) {
            _tmpDeferralStatus = null;
          } else {
            _tmpDeferralStatus = _cursor.getInt(_cursorIndexOfDeferralStatus);
          }
          final Double _tmpDeferredTime;
          if (_cursor.isNull(_cursorIndexOfDeferredTime)) {
            _tmpDeferredTime = null;
          } else {
            _tmpDeferredTime = _cursor.getDouble(_cursorIndexOfDeferredTime);
          }
          // periodStartTime is read as an int, so a stored value beyond the int range would not
          // come back intact.
          final Integer _tmpPeriodStartTime;
          if (_cursor.isNull(_cursorIndexOfPeriodStartTime)) {
            _tmpPeriodStartTime = null;
          } else {
            _tmpPeriodStartTime = _cursor.getInt(_cursorIndexOfPeriodStartTime);
          }
          _item = new DailyLogEntity(_tmpId,_tmpExternalId,_tmpDriverId,_tmpVehicleId,_tmpDriverName,_tmpVehicleName,_tmpDistance,_tmpDay,_tmpCycleRule,_tmpTimeZone,_tmpCoDriverId,_tmpCodriverFirstName,_tmpCodriverLastName,_tmpTrailerName,_tmpStatus,_tmpCoDriverNames,_tmpCoDriverIds,_tmpVehicleIds,_tmpVehiclesList,_tmpTrailerIds,_tmpTrailerNames,_tmpDeviceType,_tmpEldAuthValue,_tmpLogSigningLocation,_tmpDeviceVIN,_tmpCarrierName,_tmpMainOffice,_tmpTerminalLocation,_tmpFromLocation,_tmpToLocation,_tmpCity,_tmpState,_tmpLogVersion,_tmpTimezoneOffsetFromUtc,_tmpShippingDocs,_tmpAssignerRole,_tmpAssignerName,_tmpNotes,_tmpAnnotation,_tmpAdditionalTrailers,_tmpPending,_tmpIsChanged,_tmpDeferralStatus,_tmpDeferredTime,_tmpPeriodStartTime);
        } else  {
          _item = null;
        }
        final ArrayList<DailyLogEntryEntity> _tmpDailylogEntryCollection_1;
        final long _tmpKey_4;
        // With a NULL id no map is consulted, and the log below gets fresh empty lists that are
        // shared with nothing.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
          _tmpDailylogEntryCollection_1 = _collectionDailylogEntry.get(_tmpKey_4);
        } else {
          _tmpDailylogEntryCollection_1 = null;
        }
        final ArrayList<DailyLogEntryEntity> _tmpDailylogEntryList;
        // An id missing from the map, which the first pass should not leave, still gives an empty
        // list, never null.
        if(_tmpDailylogEntryCollection_1 != null) {
          _tmpDailylogEntryList = _tmpDailylogEntryCollection_1;
        } else {
          _tmpDailylogEntryList = new ArrayList<DailyLogEntryEntity>();
        }
        final ArrayList<DailyLogValueEntity> _tmpDailylogValueCollection_1;
        final long _tmpKey_5;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
          _tmpDailylogValueCollection_1 = _collectionDailylogValue.get(_tmpKey_5);
        } else {
          _tmpDailylogValueCollection_1 = null;
        }
        final ArrayList<DailyLogValueEntity> _tmpDailylogValueList;
        if(_tmpDailylogValueCollection_1 != null) {
          _tmpDailylogValueList = _tmpDailylogValueCollection_1;
        } else {
          _tmpDailylogValueList = new ArrayList<DailyLogValueEntity>();
        }
        final ArrayList<DailyLogNoteEntity> _tmpDailylogNoteCollection_1;
        final long _tmpKey_6;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
          _tmpDailylogNoteCollection_1 = _collectionDailylogNote.get(_tmpKey_6);
        } else {
          _tmpDailylogNoteCollection_1 = null;
        }
        final ArrayList<DailyLogNoteEntity> _tmpDailylogNoteList;
        if(_tmpDailylogNoteCollection_1 != null) {
          _tmpDailylogNoteList = _tmpDailylogNoteCollection_1;
        } else {
          _tmpDailylogNoteList = new ArrayList<DailyLogNoteEntity>();
        }
        final ArrayList<EditedEventsEntity> _tmpEditedeventsCollection_1;
        final long _tmpKey_7;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
          _tmpEditedeventsCollection_1 = _collectionEditedevents.get(_tmpKey_7);
        } else {
          _tmpEditedeventsCollection_1 = null;
        }
        final ArrayList<EditedEventsEntity> _tmpEditedeventsList;
        if(_tmpEditedeventsCollection_1 != null) {
          _tmpEditedeventsList = _tmpEditedeventsCollection_1;
        } else {
          _tmpEditedeventsList = new ArrayList<EditedEventsEntity>();
        }
        final DailyLogWithCompleteData _item_1;
        // The lists passed here are the same objects held in the maps and are not copied. Two rows
        // with the same id would therefore share their related lists.
        _item_1 = new DailyLogWithCompleteData(_item,_tmpDailylogEntryList,_tmpDailylogValueList,_tmpDailylogNoteList,_tmpEditedeventsList);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to its pool even when reading throws. The
      // statement must not be used once released.
      _cursor.close();
      _statement.release();
    }
  }
}
