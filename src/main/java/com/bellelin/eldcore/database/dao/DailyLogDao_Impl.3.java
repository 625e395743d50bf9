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

/**
 * Reads one daily log by day, together with its entries, values, notes and edited events.
 */
public final class DailyLogDao_Impl implements DailyLogDao {
  private final RoomDatabase __db;

  // Reads the daily log of the given day and loads its related entries, values, notes and edited events.
  @Override
  public DailyLogWithCompleteData getDailyLogByDay(final String day) {
    // One bound argument, the day string.
    final String _sql = "SELECT * FROM dailyLog WHERE day = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null day binds SQL NULL. "day = NULL" is never true in SQLite, so a null day matches no
    // row and the method returns null.
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    // Guards against calling this blocking read from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The main query and the four relation fetches run in one transaction, so they all see the
    // same state of the database.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Looking up every column up front fails with an exception if a column is missing.
        // Renaming a column in the table breaks this read at once.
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
        // Builds one map per relation, keyed by the log id. Each map holds the child rows for that
        // log.
        final LongSparseArray<ArrayList<DailyLogEntryEntity>> _collectionDailyLogEntry = new LongSparseArray<ArrayList<DailyLogEntryEntity>>();
        final LongSparseArray<ArrayList<DailyLogValueEntity>> _collectionDailyLogValue = new LongSparseArray<ArrayList<DailyLogValueEntity>>();
        final LongSparseArray<ArrayList<DailyLogNoteEntity>> _collectionDailyLogNote = new LongSparseArray<ArrayList<DailyLogNoteEntity>>();
        final LongSparseArray<ArrayList<EditedEventsEntity>> _collectionEditedEvents = new LongSparseArray<ArrayList<EditedEventsEntity>>();
        // First pass over the rows. It only collects the ids whose related rows must be loaded.
        // Rows with a NULL id get no list.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            // A repeated id keeps the list it already has, so each id gets only one list.
            if (_collectionDailyLogEntry.get(_tmpKey) == null) {
              _collectionDailyLogEntry.put(_tmpKey, new ArrayList<DailyLogEntryEntity>());
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            if (_collectionDailyLogValue.get(_tmpKey_1) == null) {
              _collectionDailyLogValue.put(_tmpKey_1, new ArrayList<DailyLogValueEntity>());
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            if (_collectionDailyLogNote.get(_tmpKey_2) == null) {
              _collectionDailyLogNote.put(_tmpKey_2, new ArrayList<DailyLogNoteEntity>());
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            if (_collectionEditedEvents.get(_tmpKey_3) == null) {
              _collectionEditedEvents.put(_tmpKey_3, new ArrayList<EditedEventsEntity>());
            }
          }
        }
        // Rewinds the cursor after the key pass. The read below starts again from the first row.
        _cursor.moveToPosition(-1);
        // Each fetch fills the per-id lists in place. The lists handed to the result below are the
        // same objects held in these maps.
        __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_collectionDailyLogEntry);
        __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_collectionDailyLogValue);
        __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_collectionDailyLogNote);
        __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_collectionEditedEvents);
        final DailyLogWithCompleteData _result;
        // Only the first matching row is used. Further rows for the same day are ignored, and no
        // matching row makes the whole result null.
        if (_cursor.moveToFirst()) {
          final DailyLogEntity _tmpDailyLog;
          // The log entity is null only when every column of the row is NULL. A row with any
          // non-null column yields an entity, even if its id is NULL.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDriverName) && _cursor.isNull(_cursorIndexOfVehicleName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfCycleRule) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfCoDriverId) && _cursor.isNull(_cursorIndexOfCodriverFirstName) && _cursor.isNull(_cursorIndexOfCodriverLastName) && _cursor.isNull(_cursorIndexOfTrailerName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCoDriverNames) && _cursor.isNull(_cursorIndexOfCoDriverIds) && _cursor.isNull(_cursorIndexOfVehicleIds) && _cursor.isNull(_cursorIndexOfVehiclesList) && _cursor.isNull(_cursorIndexOfTrailerIds) && _cursor.isNull(_cursorIndexOfTrailerNames) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfEldAuthValue) && _cursor.isNull(_cursorIndexOfLogSigningLocation) && _cursor.isNull(_cursorIndexOfDeviceVIN) && _cursor.isNull(_cursorIndexOfCarrierName) && _cursor.isNull(_cursorIndexOfMainOffice) && _cursor.isNull(_cursorIndexOfTerminalLocation) && _cursor.isNull(_cursorIndexOfFromLocation) && _cursor.isNull(_cursorIndexOfToLocation) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfLogVersion) && _cursor.isNull(_cursorIndexOfTimezoneOffsetFromUtc) && _cursor.isNull(_cursorIndexOfShippingDocs) && _cursor.isNull(_cursorIndexOfAssignerRole) && _cursor.isNull(_cursorIndexOfAssignerName) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfAdditionalTrailers) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfIsChanged) && _cursor.isNull(_cursorIndexOfDeferralStatus) && _cursor.isNull(_cursorIndexOfDeferredTime) && _cursor.isNull(_cursorIndexOfPeriodStartTime))) {
            // Nullable numbers are checked with isNull first, because getLong, getInt and
            // getDouble read NULL as 0. That would make a missing value look like a real zero.
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpExternalId;
            // Text columns are read without an isNull check. For a NULL column the SQLite cursor
            // returns null here.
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
            // Stored as an integer, and any non-zero value reads as true, so 2 also reads as true.
            // getInt reads a NULL column as 0, which gives false.
            final boolean _tmpPending;
            final int _tmp;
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
            final Integer _tmpPeriodStartTime;
            if (_cursor.isNull(_cursorIndexOfPeriodStartTime)) {
              _tmpPeriodStartTime = null;
            } else {
              _tmpPeriodStartTime = _cursor.getInt(_cursorIndexOfPeriodStartTime);
            }
            _tmpDailyLog = new DailyLogEntity(_tmpId,_tmpExternalId,_tmpDriverId,_tmpVehicleId,_tmpDriverName,_tmpVehicleName,_tmpDistance,_tmpDay,_tmpCycleRule,_tmpTimeZone,_tmpCoDriverId,_tmpCodriverFirstName,_tmpCodriverLastName,_tmpTrailerName,_tmpStatus,_tmpCoDriverNames,_tmpCoDriverIds,_tmpVehicleIds,_tmpVehiclesList,_tmpTrailerIds,_tmpTrailerNames,_tmpDeviceType,_tmpEldAuthValue,_tmpLogSigningLocation,_tmpDeviceVIN,_tmpCarrierName,_tmpMainOffice,_tmpTerminalLocation,_tmpFromLocation,_tmpToLocation,_tmpCity,_tmpState,_tmpLogVersion,_tmpTimezoneOffsetFromUtc,_tmpShippingDocs,_tmpAssignerRole,_tmpAssignerName,_tmpNotes,_tmpAnnotation,_tmpAdditionalTrailers,_tmpPending,_tmpIsChanged,_tmpDeferralStatus,_tmpDeferredTime,_tmpPeriodStartTime);
          } else {
            _tmpDailyLog = null;
          }
          ArrayList<DailyLogEntryEntity> _tmpLogsEntryCollection;
          // A log with a NULL id, or with no fetched children, gets an empty list, so the result
          // never carries a null collection.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpLogsEntryCollection = _collectionDailyLogEntry.get(_tmpKey_4);
          } else {
            _tmpLogsEntryCollection = null;
          }
          if (_tmpLogsEntryCollection == null) {
            _tmpLogsEntryCollection = new ArrayList<DailyLogEntryEntity>();
          }
          ArrayList<DailyLogValueEntity> _tmpValuesCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpValuesCollection = _collectionDailyLogValue.get(_tmpKey_5);
          } else {
            _tmpValuesCollection = null;
          }
          if (_tmpValuesCollection == null) {
            _tmpValuesCollection = new ArrayList<DailyLogValueEntity>();
          }
          ArrayList<DailyLogNoteEntity> _tmpNotesCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpNotesCollection = _collectionDailyLogNote.get(_tmpKey_6);
          } else {
            _tmpNotesCollection = null;
          }
          if (_tmpNotesCollection == null) {
            _tmpNotesCollection = new ArrayList<DailyLogNoteEntity>();
          }
          ArrayList<EditedEventsEntity> _tmpEditedEventsCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_7;
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            _tmpEditedEventsCollection = _collectionEditedEvents.get(_tmpKey_7);
          } else {
            _tmpEditedEventsCollection = null;
          }
          if (_tmpEditedEventsCollection == null) {
            _tmpEditedEventsCollection = new ArrayList<EditedEventsEntity>();
          }
          _result = new DailyLogWithCompleteData(_tmpDailyLog,_tmpLogsEntryCollection,_tmpValuesCollection,_tmpNotesCollection,_tmpEditedEventsCollection);
        } else {
          _result = null;
        }
        // Marks the transaction successful. An exception thrown before this line skips it, so
        // endTransaction closes the transaction as failed.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closes the cursor and returns the statement to its pool, on success and on error. The
        // statement must not be used after release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction even when the query or a fetch throws, so the database is not left
      // inside an open transaction.
      __db.endTransaction();
    }
  }

}
