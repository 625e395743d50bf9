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

/**
 * This implementation builds each daily log together with its four related collections from one
 * query over dailyLog. It resolves the related rows in a separate step between two passes over the
 * same cursor.
 */
public final class DailyLogDao_Impl implements DailyLogDao {
  private final RoomDatabase __db;

  /*
   * Runs the daily log query for a driver, reads the matching rows and loads their related
   * entries, values, notes and edited events before building the result list.
   */
  @Override
  public List<DailyLogWithCompleteData> getAllDailyLogsByDelimiter(int driverId,
      int limit, boolean isPending) {
    // The day column is read as a String, so ORDER BY day DESC sorts as text. For example, "9"
    // comes before "10". Values must share one fixed-width format for newest-first ordering to
    // hold.
    final String _sql = "SELECT * FROM dailyLog WHERE driverId = ? AND pending = ? ORDER BY day DESC LIMIT ?";
    // The count of 3 must equal the number of ? placeholders. The statement is taken from a shared
    // pool and has to be released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    _argIndex = 2;
    // The boolean is bound as 1 or 0 because pending is compared as an integer. It is decoded the
    // same way further down as != 0.
    final int _tmp = isPending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // The limit is bound last to match the third placeholder. A limit of 0 gives an empty list,
    // and a negative limit means no upper bound in SQLite.
    _statement.bindLong(_argIndex, limit);
    // This fails fast when called inside a suspending transaction, because this blocking query is
    // not meant to run there.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Each lookup throws if the column is absent from the result. Renaming or dropping a
      // dailyLog column breaks this method at runtime rather than yielding null.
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
      // These four maps are keyed by the daily log row id. They carry the entries, values, notes
      // and edited events from the relationship fetches to the second pass.
      final LongSparseArray<ArrayList<DailyLogEntryEntity>> _collectionDailyLogEntry = new LongSparseArray<ArrayList<DailyLogEntryEntity>>();
      final LongSparseArray<ArrayList<DailyLogValueEntity>> _collectionDailyLogValue = new LongSparseArray<ArrayList<DailyLogValueEntity>>();
      final LongSparseArray<ArrayList<DailyLogNoteEntity>> _collectionDailyLogNote = new LongSparseArray<ArrayList<DailyLogNoteEntity>>();
      final LongSparseArray<ArrayList<EditedEventsEntity>> _collectionEditedEvents = new LongSparseArray<ArrayList<EditedEventsEntity>>();
      // The first pass only registers one empty list per daily log id in each map. Rows with a
      // NULL id get no key, so they end up with empty related collections. A duplicate id reuses
      // the list already registered, so both rows would share the same list instances.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (_collectionDailyLogEntry.get(_tmpKey) == null) {
            _collectionDailyLogEntry.put(_tmpKey, new ArrayList<DailyLogEntryEntity>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          if (_collectionDailyLogValue.get(_tmpKey_1) == null) {
            _collectionDailyLogValue.put(_tmpKey_1, new ArrayList<DailyLogValueEntity>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          if (_collectionDailyLogNote.get(_tmpKey_2) == null) {
            _collectionDailyLogNote.put(_tmpKey_2, new ArrayList<DailyLogNoteEntity>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          if (_collectionEditedEvents.get(_tmpKey_3) == null) {
            _collectionEditedEvents.put(_tmpKey_3, new ArrayList<EditedEventsEntity>());
          }
        }
      }
      // The cursor is walked twice: once to collect ids and once to build results. Rewinding to
      // before the first row is what lets the second loop see any rows; without it the method
      // would return an empty list.
      _cursor.moveToPosition(-1);
      // The four fetches must run after the first pass and before the second. The maps they
      // receive are keyed by daily log id, and the second loop reads the lists from those same
      // maps.
      __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_collectionDailyLogEntry);
      __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_collectionDailyLogValue);
      __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_collectionDailyLogNote);
      __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_collectionEditedEvents);
      // The capacity equals the row count, which is at most limit when limit is not negative.
      final List<DailyLogWithCompleteData> _result = new ArrayList<DailyLogWithCompleteData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DailyLogEntity _tmpDailyLog;
        // The entity is null only when every one of the 45 columns is NULL. A row with a NULL id
        // but a non-null day still produces an entity, with a null id and empty related lists.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDriverName) && _cursor.isNull(_cursorIndexOfVehicleName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfCycleRule) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfCoDriverId) && _cursor.isNull(_cursorIndexOfCodriverFirstName) && _cursor.isNull(_cursorIndexOfCodriverLastName) && _cursor.isNull(_cursorIndexOfTrailerName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCoDriverNames) && _cursor.isNull(_cursorIndexOfCoDriverIds) && _cursor.isNull(_cursorIndexOfVehicleIds) && _cursor.isNull(_cursorIndexOfVehiclesList) && _cursor.isNull(_cursorIndexOfTrailerIds) && _cursor.isNull(_cursorIndexOfTrailerNames) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfEldAuthValue) && _cursor.isNull(_cursorIndexOfLogSigningLocation) && _cursor.isNull(_cursorIndexOfDeviceVIN) && _cursor.isNull(_cursorIndexOfCarrierName) && _cursor.isNull(_cursorIndexOfMainOffice) && _cursor.isNull(_cursorIndexOfTerminalLocation) && _cursor.isNull(_cursorIndexOfFromLocation) && _cursor.isNull(_cursorIndexOfToLocation) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfLogVersion) && _cursor.isNull(_cursorIndexOfTimezoneOffsetFromUtc) && _cursor.isNull(_cursorIndexOfShippingDocs) && _cursor.isNull(_cursorIndexOfAssignerRole) && _cursor.isNull(_cursorIndexOfAssignerName) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfAdditionalTrailers) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfIsChanged) && _cursor.isNull(_cursorIndexOfDeferralStatus) && _cursor.isNull(_cursorIndexOfDeferredTime) && _cursor.isNull(_cursorIndexOfPeriodStartTime)) {
          _tmpDailyLog = null;
        } else {
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpExternalId;
          // String columns are read without NULL checks. A NULL column comes through as a null
          // String.
          _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
          final Integer _tmpDriverId;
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
          final int _tmp_1;
          // The pending and isChanged columns are read without a NULL check. A NULL reads as 0 and
          // so becomes false, unlike the Integer and Double columns, which keep null.
          _tmp_1 = _cursor.getInt(_cursorIndexOfPending);
          _tmpPending = _tmp_1 != 0;
          final boolean _tmpIsChanged;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsChanged);
          _tmpIsChanged = _tmp_2 != 0;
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
          final Integer _tmpPeriodStartTime;
          if (_cursor.isNull(_cursorIndexOfPeriodStartTime)) {
            _tmpPeriodStartTime = null;
          } else {
            // The period start time is read as an int. It stays null when the column is NULL, so
            // callers must handle a missing value.
            _tmpPeriodStartTime = _cursor.getInt(_cursorIndexOfPeriodStartTime);
          }
          // The argument order must match the DailyLogEntity constructor exactly. Adding a column
          // means updating the index lookups, the all-NULL check and this call together.
          _tmpDailyLog = new DailyLogEntity(_tmpId,_tmpExternalId,_tmpDriverId,_tmpVehicleId,_tmpDriverName,_tmpVehicleName,_tmpDistance,_tmpDay,_tmpCycleRule,_tmpTimeZone,_tmpCoDriverId,_tmpCodriverFirstName,_tmpCodriverLastName,_tmpTrailerName,_tmpStatus,_tmpCoDriverNames,_tmpCoDriverIds,_tmpVehicleIds,_tmpVehiclesList,_tmpTrailerIds,_tmpTrailerNames,_tmpDeviceType,_tmpEldAuthValue,_tmpLogSigningLocation,_tmpDeviceVIN,_tmpCarrierName,_tmpMainOffice,_tmpTerminalLocation,_tmpFromLocation,_tmpToLocation,_tmpCity,_tmpState,_tmpLogVersion,_tmpTimezoneOffsetFromUtc,_tmpShippingDocs,_tmpAssignerRole,_tmpAssignerName,_tmpNotes,_tmpAnnotation,_tmpAdditionalTrailers,_tmpPending,_tmpIsChanged,_tmpDeferralStatus,_tmpDeferredTime,_tmpPeriodStartTime);
        }
        final ArrayList<DailyLogEntryEntity> _tmpDailyLogEntryCollection;
        final long _tmpKey_4;
        // A NULL id, or an id with no list in the map, falls through to a fresh empty list below.
        // The collections handed to DailyLogWithCompleteData are therefore never null.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
          _tmpDailyLogEntryCollection = _collectionDailyLogEntry.get(_tmpKey_4);
        } else {
          _tmpDailyLogEntryCollection = null;
        }
        ArrayList<DailyLogEntryEntity> _tmpDailyLogEntryCollection_1 = _tmpDailyLogEntryCollection;
        if(_tmpDailyLogEntryCollection_1 == null) {
          _tmpDailyLogEntryCollection_1 = new ArrayList<DailyLogEntryEntity>();
        }
        final ArrayList<DailyLogValueEntity> _tmpDailyLogValueCollection;
        final long _tmpKey_5;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
          _tmpDailyLogValueCollection = _collectionDailyLogValue.get(_tmpKey_5);
        } else {
          _tmpDailyLogValueCollection = null;
        }
        ArrayList<DailyLogValueEntity> _tmpDailyLogValueCollection_1 = _tmpDailyLogValueCollection;
        if(_tmpDailyLogValueCollection_1 == null) {
          _tmpDailyLogValueCollection_1 = new ArrayList<DailyLogValueEntity>();
        }
        final ArrayList<DailyLogNoteEntity> _tmpDailyLogNoteCollection;
        final long _tmpKey_6;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
          _tmpDailyLogNoteCollection = _collectionDailyLogNote.get(_tmpKey_6);
        } else {
          _tmpDailyLogNoteCollection = null;
        }
        ArrayList<DailyLogNoteEntity> _tmpDailyLogNoteCollection_1 = _tmpDailyLogNoteCollection;
        if(_tmpDailyLogNoteCollection_1 == null) {
          _tmpDailyLogNoteCollection_1 = new ArrayList<DailyLogNoteEntity>();
        }
        final ArrayList<EditedEventsEntity> _tmpEditedEventsCollection;
        final long _tmpKey_7;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
          _tmpEditedEventsCollection = _collectionEditedEvents.get(_tmpKey_7);
        } else {
          _tmpEditedEventsCollection = null;
        }
        ArrayList<EditedEventsEntity> _tmpEditedEventsCollection_1 = _tmpEditedEventsCollection;
        if(_tmpEditedEventsCollection_1 == null) {
          _tmpEditedEventsCollection_1 = new ArrayList<EditedEventsEntity>();
        }
        // The lists passed here are the same instances stored in the maps, not copies. Two rows
        // with the same id would get identical list objects.
        final DailyLogWithCompleteData _item = new DailyLogWithCompleteData(_tmpDailyLog,_tmpDailyLogEntryCollection_1,_tmpDailyLogValueCollection_1,_tmpDailyLogNoteCollection_1,_tmpEditedEventsCollection_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when reading a row throws. A
      // later call to acquire can then reuse the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }
}
