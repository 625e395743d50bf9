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
 * This is the Room implementation of DailyLogDao. It runs its query on __db and maps cursor rows
 * into the entity classes by column name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyLogDao_Impl implements DailyLogDao {
  // All queries and transactions in this class go through this database.
  private final RoomDatabase __db;

  /*
   * Runs the query for changed daily logs, maps each row together with its related entries,
   * values, notes and edited events, and returns the combined list.
   */
  @Override
  public List<DailyLogWithCompleteData> getAllChangedDailyLogs(final String logStatus,
      final boolean isPending) {
    // isChanged is fixed at 1 in the SQL, and only status and pending are bound. Rows come
    // newest-first by the stored order of day. Because day is read as a String, that is text
    // order, not numeric order.
    final String _sql = "SELECT * FROM dailyLog WHERE status = ? AND pending = ? AND isChanged = 1 ORDER BY day DESC";
    // The statement comes from Room's pool with two argument slots, one per "?" in the SQL.
    // Indexes are 1-based, so valid ones are 1 and 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null logStatus is bound as SQL NULL. In SQL, "status = NULL" is never true, so a null
    // argument always yields an empty list.
    if (logStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logStatus);
    }
    _argIndex = 2;
    // SQLite has no boolean type, so the flag is bound as 1 for true and 0 for false, matching how
    // pending is read back below.
    final int _tmp = isPending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Room throws here if the call is made from inside a suspending transaction, before any work
    // starts.
    __db.assertNotSuspendingTransaction();
    // The parent query and the four relation fetches run in one transaction. That way the child
    // rows match the parent rows that were read, and no write can land between the queries.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each index is looked up by column name and throws if the column is absent. A schema that
        // drops or renames a column fails here rather than reading the wrong data.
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
        // Each map is keyed by the dailyLog id and holds the list of child rows for that log.
        final LongSparseArray<ArrayList<DailyLogEntryEntity>> _collectionDailyLogEntry = new LongSparseArray<ArrayList<DailyLogEntryEntity>>();
        final LongSparseArray<ArrayList<DailyLogValueEntity>> _collectionDailyLogValue = new LongSparseArray<ArrayList<DailyLogValueEntity>>();
        final LongSparseArray<ArrayList<DailyLogNoteEntity>> _collectionDailyLogNote = new LongSparseArray<ArrayList<DailyLogNoteEntity>>();
        final LongSparseArray<ArrayList<EditedEventsEntity>> _collectionEditedEvents = new LongSparseArray<ArrayList<EditedEventsEntity>>();
        // The first pass only collects parent ids as keys, one list per id in each map. A repeated
        // id reuses the list already stored. A row with a NULL id gets no key in any map.
        while (_cursor.moveToNext()) {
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
        // This rewinds to before the first row so the second loop's moveToNext starts again at row
        // 0. Without it the mapping loop would see no rows and the result would be empty.
        _cursor.moveToPosition(-1);
        // The relation fetches must run after the first pass and before the second. Each item
        // below then receives these same list objects as they stand after these calls.
        __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_collectionDailyLogEntry);
        __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_collectionDailyLogValue);
        __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_collectionDailyLogNote);
        __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_collectionEditedEvents);
        // The capacity is the row count, since exactly one item is added per row.
        final List<DailyLogWithCompleteData> _result = new ArrayList<DailyLogWithCompleteData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DailyLogWithCompleteData _item;
          final DailyLogEntity _tmpDailyLog;
          // The whole row maps to a null DailyLogEntity only when every column is NULL. For this
          // query that never happens, because the WHERE clause makes isChanged equal 1. So each
          // item here carries a non-null log.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDriverName) && _cursor.isNull(_cursorIndexOfVehicleName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfCycleRule) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfCoDriverId) && _cursor.isNull(_cursorIndexOfCodriverFirstName) && _cursor.isNull(_cursorIndexOfCodriverLastName) && _cursor.isNull(_cursorIndexOfTrailerName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCoDriverNames) && _cursor.isNull(_cursorIndexOfCoDriverIds) && _cursor.isNull(_cursorIndexOfVehicleIds) && _cursor.isNull(_cursorIndexOfVehiclesList) && _cursor.isNull(_cursorIndexOfTrailerIds) && _cursor.isNull(_cursorIndexOfTrailerNames) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfEldAuthValue) && _cursor.isNull(_cursorIndexOfLogSigningLocation) && _cursor.isNull(_cursorIndexOfDeviceVIN) && _cursor.isNull(_cursorIndexOfCarrierName) && _cursor.isNull(_cursorIndexOfMainOffice) && _cursor.isNull(_cursorIndexOfTerminalLocation) && _cursor.isNull(_cursorIndexOfFromLocation) && _cursor.isNull(_cursorIndexOfToLocation) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfLogVersion) && _cursor.isNull(_cursorIndexOfTimezoneOffsetFromUtc) && _cursor.isNull(_cursorIndexOfShippingDocs) && _cursor.isNull(_cursorIndexOfAssignerRole) && _cursor.isNull(_cursorIndexOfAssignerName) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfAdditionalTrailers) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfIsChanged) && _cursor.isNull(_cursorIndexOfDeferralStatus) && _cursor.isNull(_cursorIndexOfDeferredTime) && _cursor.isNull(_cursorIndexOfPeriodStartTime)) {
            _tmpDailyLog = null;
          } else {
            // Nullable numeric columns are checked with isNull first. Cursor.getLong, getInt and
            // getDouble would read NULL as 0, which would be indistinguishable from a real zero.
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpExternalId;
            // getString already returns null for a NULL column, so text columns need no isNull
            // check.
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
            // pending is read without a NULL check, so a NULL reads as 0 and maps to false. Any
            // nonzero value maps to true, for example 1 becomes true and 0 becomes false.
            final boolean _tmpPending;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPending);
            _tmpPending = _tmp_2 != 0;
            // isChanged is read the same way as pending. Under this query it is always 1 and so
            // maps to true.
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
          }
          final ArrayList<DailyLogEntryEntity> _tmpDailyLogEntryCollection_1;
          // A NULL id has no entry in the maps. It falls through to a new empty list below, so
          // none of the child lists passed on is ever null.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpDailyLogEntryCollection_1 = null;
          } else {
            final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogEntryCollection_1 = _collectionDailyLogEntry.get(_tmpKey_4);
          }
          // An id that was keyed always finds its list here. The fallback only matters for NULL
          // ids.
          final ArrayList<DailyLogEntryEntity> _tmpDailyLogEntryCollection_2 = _tmpDailyLogEntryCollection_1 != null ? _tmpDailyLogEntryCollection_1 : new ArrayList<DailyLogEntryEntity>();
          final ArrayList<DailyLogValueEntity> _tmpDailyLogValueCollection_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpDailyLogValueCollection_1 = null;
          } else {
            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogValueCollection_1 = _collectionDailyLogValue.get(_tmpKey_5);
          }
          final ArrayList<DailyLogValueEntity> _tmpDailyLogValueCollection_2 = _tmpDailyLogValueCollection_1 != null ? _tmpDailyLogValueCollection_1 : new ArrayList<DailyLogValueEntity>();
          final ArrayList<DailyLogNoteEntity> _tmpDailyLogNoteCollection_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpDailyLogNoteCollection_1 = null;
          } else {
            final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogNoteCollection_1 = _collectionDailyLogNote.get(_tmpKey_6);
          }
          final ArrayList<DailyLogNoteEntity> _tmpDailyLogNoteCollection_2 = _tmpDailyLogNoteCollection_1 != null ? _tmpDailyLogNoteCollection_1 : new ArrayList<DailyLogNoteEntity>();
          final ArrayList<EditedEventsEntity> _tmpEditedEventsCollection_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpEditedEventsCollection_1 = null;
          } else {
            final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            _tmpEditedEventsCollection_1 = _collectionEditedEvents.get(_tmpKey_7);
          }
          final ArrayList<EditedEventsEntity> _tmpEditedEventsCollection_2 = _tmpEditedEventsCollection_1 != null ? _tmpEditedEventsCollection_1 : new ArrayList<EditedEventsEntity>();
          // The item keeps the four lists by reference. A later change to the shared list for a
          // repeated id shows in every item with that id.
          _item = new DailyLogWithCompleteData(_tmpDailyLog,_tmpDailyLogEntryCollection_2,_tmpDailyLogValueCollection_2,_tmpDailyLogNoteCollection_2,_tmpEditedEventsCollection_2);
          _result.add(_item);
        }
        // The transaction is marked successful only after every row has been mapped. If anything
        // above throws, endTransaction runs without it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement returned to the pool on every path, including
        // exceptions. The statement must not be used after release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This sits in the outer finally, so the transaction always ends, even when the query itself
      // throws.
      __db.endTransaction();
    }
  }
}
