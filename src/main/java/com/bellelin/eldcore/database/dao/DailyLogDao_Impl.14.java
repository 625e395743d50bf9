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

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyLogDao_Impl implements DailyLogDao {
  // Every query, transaction and relationship fetch in this class goes through this database
  // handle.
  private final RoomDatabase __db;

  @Override
  public DailyLogWithCompleteData getDailyLogByDay(final String day, final int driverId,
      final boolean pending, final String status) {
    // The filter needs an exact match on day, driver, pending flag and status. LIMIT 1 means at
    // most one row is ever mapped, even if several rows match.
    final String _sql = "SELECT * FROM dailyLog WHERE day = ? and driverId = ? and pending = ? and status = ? ORDER BY day DESC LIMIT 1";
    // The statement has four placeholders, so four arguments are bound below. It is released in
    // the finally block at 330 on every path, including exceptions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null day is bound as SQL NULL. "day = NULL" is never true in SQLite, so a null day or a
    // null status always matches no row, and the method returns null.
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, driverId);
    _argIndex = 3;
    // SQLite has no boolean type, so the flag is bound as 1 or 0. The same column is read back at
    // 248 with "!= 0", so a stored 1, or any other non-zero value such as 2, reads as true.
    final int _tmpPendingArg = pending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpPendingArg);
    _argIndex = 4;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // This call is placed before beginTransaction so that the check runs before this blocking call
    // starts its own transaction.
    __db.assertNotSuspendingTransaction();
    // The main query and the four relationship fetches run in one transaction, so the parent row
    // and its child rows are read from the same database state. The transaction only reads, so
    // ending it without the success flag changes no data.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each column index is looked up by name once, before the loop. A column missing from the
        // table throws here rather than yielding wrong data later.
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
        // Each map is keyed by the daily log id and starts with an empty list per id found in the
        // first pass. The maps are handed to the fetch calls below, and the result takes its lists
        // from them afterwards.
        final LongSparseArray<ArrayList<DailyLogEntryEntity>> _collectionDailyLogEntry = new LongSparseArray<ArrayList<DailyLogEntryEntity>>();
        final LongSparseArray<ArrayList<DailyLogValueEntity>> _collectionDailyLogValue = new LongSparseArray<ArrayList<DailyLogValueEntity>>();
        final LongSparseArray<ArrayList<DailyLogNoteEntity>> _collectionDailyLogNote = new LongSparseArray<ArrayList<DailyLogNoteEntity>>();
        final LongSparseArray<ArrayList<EditedEventsEntity>> _collectionEditedEvents = new LongSparseArray<ArrayList<EditedEventsEntity>>();
        // This first pass only collects the parent ids. No entity is built until the relationships
        // have been fetched.
        while (_cursor.moveToNext()) {
          // A row whose id is NULL gets no map entry. Its four collections are then looked up as
          // null and replaced with empty lists further down.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DailyLogEntryEntity> _tmpDailyLogEntryCollection = _collectionDailyLogEntry.get(_tmpKey);
            if (_tmpDailyLogEntryCollection == null) {
              _tmpDailyLogEntryCollection = new ArrayList<DailyLogEntryEntity>();
              _collectionDailyLogEntry.put(_tmpKey, _tmpDailyLogEntryCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DailyLogValueEntity> _tmpDailyLogValueCollection = _collectionDailyLogValue.get(_tmpKey_1);
            if (_tmpDailyLogValueCollection == null) {
              _tmpDailyLogValueCollection = new ArrayList<DailyLogValueEntity>();
              _collectionDailyLogValue.put(_tmpKey_1, _tmpDailyLogValueCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DailyLogNoteEntity> _tmpDailyLogNoteCollection = _collectionDailyLogNote.get(_tmpKey_2);
            if (_tmpDailyLogNoteCollection == null) {
              _tmpDailyLogNoteCollection = new ArrayList<DailyLogNoteEntity>();
              _collectionDailyLogNote.put(_tmpKey_2, _tmpDailyLogNoteCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<EditedEventsEntity> _tmpEditedEventsCollection = _collectionEditedEvents.get(_tmpKey_3);
            if (_tmpEditedEventsCollection == null) {
              _tmpEditedEventsCollection = new ArrayList<EditedEventsEntity>();
              _collectionEditedEvents.put(_tmpKey_3, _tmpEditedEventsCollection);
            }
          }
        }
        // The first pass has left the cursor after the last row. It is rewound before the
        // relationship fetches, and moveToFirst below reads the single row again to build the
        // result.
        _cursor.moveToPosition(-1);
        // All four relationship fetches run before any result object is built, because the lists
        // in the maps are what the result exposes.
        __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_collectionDailyLogEntry);
        __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_collectionDailyLogValue);
        __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_collectionDailyLogNote);
        __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_collectionEditedEvents);
        final DailyLogWithCompleteData _result;
        // An empty result set returns null rather than an empty wrapper. Callers must check for
        // null.
        if (_cursor.moveToFirst()) {
          final DailyLogEntity _tmpDailyLog;
          // The entity is null only when every selected column is NULL. A row with any non-NULL
          // column, even just the id, builds a full entity. The wrapper at 322 is still created in
          // that case and carries a null daily log beside its lists.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDriverName) && _cursor.isNull(_cursorIndexOfVehicleName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfCycleRule) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfCoDriverId) && _cursor.isNull(_cursorIndexOfCodriverFirstName) && _cursor.isNull(_cursorIndexOfCodriverLastName) && _cursor.isNull(_cursorIndexOfTrailerName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCoDriverNames) && _cursor.isNull(_cursorIndexOfCoDriverIds) && _cursor.isNull(_cursorIndexOfVehicleIds) && _cursor.isNull(_cursorIndexOfVehiclesList) && _cursor.isNull(_cursorIndexOfTrailerIds) && _cursor.isNull(_cursorIndexOfTrailerNames) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfEldAuthValue) && _cursor.isNull(_cursorIndexOfLogSigningLocation) && _cursor.isNull(_cursorIndexOfDeviceVIN) && _cursor.isNull(_cursorIndexOfCarrierName) && _cursor.isNull(_cursorIndexOfMainOffice) && _cursor.isNull(_cursorIndexOfTerminalLocation) && _cursor.isNull(_cursorIndexOfFromLocation) && _cursor.isNull(_cursorIndexOfToLocation) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfLogVersion) && _cursor.isNull(_cursorIndexOfTimezoneOffsetFromUtc) && _cursor.isNull(_cursorIndexOfShippingDocs) && _cursor.isNull(_cursorIndexOfAssignerRole) && _cursor.isNull(_cursorIndexOfAssignerName) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfAdditionalTrailers) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfIsChanged) && _cursor.isNull(_cursorIndexOfDeferralStatus) && _cursor.isNull(_cursorIndexOfDeferredTime) && _cursor.isNull(_cursorIndexOfPeriodStartTime)) {
            _tmpDailyLog = null;
          } else {
            // Numeric columns that may be NULL use boxed types and an isNull check. A NULL stays
            // null here instead of turning into 0.
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpExternalId;
            // String columns are read without an isNull check; a NULL column comes back as null.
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
            // Unlike the boxed fields, pending and isChanged are read as primitive ints. A NULL in
            // either column therefore reads as 0 and becomes false, not null.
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
            // The 45 arguments follow the order of the constructor's parameters, not the order of
            // the column indexes. A new column needs a matching parameter here and an index lookup
            // above.
            _tmpDailyLog = new DailyLogEntity(_tmpId,_tmpExternalId,_tmpDriverId,_tmpVehicleId,_tmpDriverName,_tmpVehicleName,_tmpDistance,_tmpDay,_tmpCycleRule,_tmpTimeZone,_tmpCoDriverId,_tmpCodriverFirstName,_tmpCodriverLastName,_tmpTrailerName,_tmpStatus,_tmpCoDriverNames,_tmpCoDriverIds,_tmpVehicleIds,_tmpVehiclesList,_tmpTrailerIds,_tmpTrailerNames,_tmpDeviceType,_tmpEldAuthValue,_tmpLogSigningLocation,_tmpDeviceVIN,_tmpCarrierName,_tmpMainOffice,_tmpTerminalLocation,_tmpFromLocation,_tmpToLocation,_tmpCity,_tmpState,_tmpLogVersion,_tmpTimezoneOffsetFromUtc,_tmpShippingDocs,_tmpAssignerRole,_tmpAssignerName,_tmpNotes,_tmpAnnotation,_tmpAdditionalTrailers,_tmpPending,_tmpIsChanged,_tmpDeferralStatus,_tmpDeferredTime,_tmpPeriodStartTime);
          }
          // The collections are looked up again by the id of the row now under the cursor. They
          // must use the same key that was registered in the first pass.
          final ArrayList<DailyLogEntryEntity> _tmpDailyLogEntryCollection_1;
          final long _tmpKey_4;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogEntryCollection_1 = _collectionDailyLogEntry.get(_tmpKey_4);
          } else {
            _tmpDailyLogEntryCollection_1 = null;
          }
          ArrayList<DailyLogEntryEntity> _tmpDailyLogEntryCollection_2 = _tmpDailyLogEntryCollection_1;
          // An id that is NULL, or that has no entry in the map, still yields an empty list. So
          // the result never holds a null collection.
          if (_tmpDailyLogEntryCollection_2 == null) {
            _tmpDailyLogEntryCollection_2 = new ArrayList<DailyLogEntryEntity>();
          }
          final ArrayList<DailyLogValueEntity> _tmpDailyLogValueCollection_1;
          final long _tmpKey_5;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogValueCollection_1 = _collectionDailyLogValue.get(_tmpKey_5);
          } else {
            _tmpDailyLogValueCollection_1 = null;
          }
          ArrayList<DailyLogValueEntity> _tmpDailyLogValueCollection_2 = _tmpDailyLogValueCollection_1;
          if (_tmpDailyLogValueCollection_2 == null) {
            _tmpDailyLogValueCollection_2 = new ArrayList<DailyLogValueEntity>();
          }
          final ArrayList<DailyLogNoteEntity> _tmpDailyLogNoteCollection_1;
          final long _tmpKey_6;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogNoteCollection_1 = _collectionDailyLogNote.get(_tmpKey_6);
          } else {
            _tmpDailyLogNoteCollection_1 = null;
          }
          ArrayList<DailyLogNoteEntity> _tmpDailyLogNoteCollection_2 = _tmpDailyLogNoteCollection_1;
          if (_tmpDailyLogNoteCollection_2 == null) {
            _tmpDailyLogNoteCollection_2 = new ArrayList<DailyLogNoteEntity>();
          }
          final ArrayList<EditedEventsEntity> _tmpEditedEventsCollection_1;
          final long _tmpKey_7;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            _tmpEditedEventsCollection_1 = _collectionEditedEvents.get(_tmpKey_7);
          } else {
            _tmpEditedEventsCollection_1 = null;
          }
          ArrayList<EditedEventsEntity> _tmpEditedEventsCollection_2 = _tmpEditedEventsCollection_1;
          if (_tmpEditedEventsCollection_2 == null) {
            _tmpEditedEventsCollection_2 = new ArrayList<EditedEventsEntity>();
          }
          // The arguments follow the constructor order: the daily log, then entries, values, notes
          // and edited events.
          _result = new DailyLogWithCompleteData(_tmpDailyLog,_tmpDailyLogEntryCollection_2,_tmpDailyLogValueCollection_2,_tmpDailyLogNoteCollection_2,_tmpEditedEventsCollection_2);
        } else {
          _result = null;
        }
        // The transaction is marked successful before the return, but it only ends in the outer
        // finally at 333. The cursor is closed and the statement released first.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released on every exit, before the transaction
        // ends.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This runs even when the query or the mapping throws, so the transaction never stays open.
      __db.endTransaction();
    }
  }
}
