package com.bellelin.eldcore.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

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
  // Every query and transaction in this class goes through this one database handle.
  private final RoomDatabase __db;

  // Returns daily logs with the given cycle rule, a status in the list, pending = 0 and day
  // strictly before the given day. Each log comes with four child lists that are never null.
  @Override
  public List<DailyLogWithCompleteData> getLocalRadiusDailyLogsForSignAndSync(
      List<String> statuses, String day, String cycleRule) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM dailyLog WHERE cycleRule = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND status IN (");
    final int _inputSize = statuses.size();
    // Writes one "?" per status, comma separated. With an empty list nothing is written, no status
    // is bound, and day moves to index 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The day argument is bound as text, so "day <" orders the values the way the stored column
    // compares them.
    _stringBuilder.append(") AND pending = 0 AND day < ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot for cycleRule, one per status, and one for day. For example, 3 statuses give 5
    // arguments: cycleRule at 1, statuses at 2 to 4, and day at 5.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null cycleRule binds SQL NULL. "cycleRule = NULL" is never true, so the query then returns
    // no rows.
    if (cycleRule == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cycleRule);
    }
    // Statuses start right after cycleRule. Binding indexes are 1-based.
    _argIndex = 2;
    for (String _item : statuses) {
      // A null status binds NULL, which never matches anything in the IN list.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Recomputed from the list size rather than taken from the loop counter, so day always lands
    // in the last slot.
    _argIndex = 1 + _inputSize + 1;
    // A null day makes "day < NULL" never true, so no rows are returned.
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    // This is a blocking call. It must not run while a suspending transaction is open on this
    // database.
    __db.assertNotSuspendingTransaction();
    // The parent query and the four child fetches below share one transaction, so every list reads
    // the same database state as the parent rows.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Looked up by name, so the column order of "SELECT *" does not matter. If a column is
        // missing from the table, this throws before any row is read.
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
        // Each of the four maps is keyed by daily log id and holds one list per parent row for one
        // child table.
        final LongSparseArray<ArrayList<DailyLogEntryEntity>> _collectionDailylogEntry = new LongSparseArray<ArrayList<DailyLogEntryEntity>>();
        final LongSparseArray<ArrayList<DailyLogValueEntity>> _collectionDailylogValue = new LongSparseArray<ArrayList<DailyLogValueEntity>>();
        final LongSparseArray<ArrayList<DailyLogNoteEntity>> _collectionDailyLogNote = new LongSparseArray<ArrayList<DailyLogNoteEntity>>();
        final LongSparseArray<ArrayList<EditedEventsEntity>> _collectionEditedEvents = new LongSparseArray<ArrayList<EditedEventsEntity>>();
        // First pass: record every non-null id with an empty list before any child rows are
        // loaded. Rows with a NULL id get no entry.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            // Several rows with the same id share a single list rather than replacing each other.
            if (_collectionDailylogEntry.get(_tmpKey) == null) {
              _collectionDailylogEntry.put(_tmpKey, new ArrayList<DailyLogEntryEntity>());
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            if (_collectionDailylogValue.get(_tmpKey_1) == null) {
              _collectionDailylogValue.put(_tmpKey_1, new ArrayList<DailyLogValueEntity>());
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
        // Rewinds to before the first row. Without this, the second loop's moveToNext would find
        // nothing and the result would be empty.
        _cursor.moveToPosition(-1);
        // The lists read in the second pass are the same objects held in these maps. Whatever
        // these calls add to them ends up in the result.
        __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_collectionDailylogEntry);
        __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_collectionDailylogValue);
        __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_collectionDailyLogNote);
        __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_collectionEditedEvents);
        // Sized to the row count, since every row yields exactly one result item.
        final List<DailyLogWithCompleteData> _result = new ArrayList<DailyLogWithCompleteData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DailyLogWithCompleteData _item_1;
          final DailyLogEntity _tmpDailyLog;
          // The entity is null only when every column of the row is NULL. A single non-null column
          // is enough to build it.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDriverName) && _cursor.isNull(_cursorIndexOfVehicleName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfCycleRule) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfCoDriverId) && _cursor.isNull(_cursorIndexOfCodriverFirstName) && _cursor.isNull(_cursorIndexOfCodriverLastName) && _cursor.isNull(_cursorIndexOfTrailerName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCoDriverNames) && _cursor.isNull(_cursorIndexOfCoDriverIds) && _cursor.isNull(_cursorIndexOfVehicleIds) && _cursor.isNull(_cursorIndexOfVehiclesList) && _cursor.isNull(_cursorIndexOfTrailerIds) && _cursor.isNull(_cursorIndexOfTrailerNames) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfEldAuthValue) && _cursor.isNull(_cursorIndexOfLogSigningLocation) && _cursor.isNull(_cursorIndexOfDeviceVIN) && _cursor.isNull(_cursorIndexOfCarrierName) && _cursor.isNull(_cursorIndexOfMainOffice) && _cursor.isNull(_cursorIndexOfTerminalLocation) && _cursor.isNull(_cursorIndexOfFromLocation) && _cursor.isNull(_cursorIndexOfToLocation) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfLogVersion) && _cursor.isNull(_cursorIndexOfTimezoneOffsetFromUtc) && _cursor.isNull(_cursorIndexOfShippingDocs) && _cursor.isNull(_cursorIndexOfAssignerRole) && _cursor.isNull(_cursorIndexOfAssignerName) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfAdditionalTrailers) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfIsChanged) && _cursor.isNull(_cursorIndexOfDeferralStatus) && _cursor.isNull(_cursorIndexOfDeferredTime) && _cursor.isNull(_cursorIndexOfPeriodStartTime))) {
            final Long _tmpId;
            // The id is boxed, so a NULL id stays null instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpExternalId;
            // getString already returns null for NULL, so string columns need no isNull check.
            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            final Integer _tmpDriverId;
            // Numeric columns are checked for NULL first, because getInt and getDouble cannot
            // return null.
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
            // Stored as an integer, and any nonzero value means true. The WHERE clause keeps only
            // pending = 0, so this comes out false for every row returned.
            _tmp = _cursor.getInt(_cursorIndexOfPending);
            _tmpPending = _tmp != 0;
            final boolean _tmpIsChanged;
            final int _tmp_1;
            // Any nonzero integer is read as true.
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
            _tmpDailyLog = new DailyLogEntity(_tmpId, _tmpExternalId, _tmpDriverId, _tmpVehicleId, _tmpDriverName,
                _tmpVehicleName, _tmpDistance, _tmpDay, _tmpCycleRule, _tmpTimeZone, _tmpCoDriverId,
                _tmpCodriverFirstName, _tmpCodriverLastName, _tmpTrailerName, _tmpStatus, _tmpCoDriverNames,
                _tmpCoDriverIds, _tmpVehicleIds, _tmpVehiclesList, _tmpTrailerIds, _tmpTrailerNames,
                _tmpDeviceType, _tmpEldAuthValue, _tmpLogSigningLocation, _tmpDeviceVIN, _tmpCarrierName,
                _tmpMainOffice, _tmpTerminalLocation, _tmpFromLocation, _tmpToLocation, _tmpCity, _tmpState,
                _tmpLogVersion, _tmpTimezoneOffsetFromUtc, _tmpShippingDocs, _tmpAssignerRole,
                _tmpAssignerName, _tmpNotes, _tmpAnnotation, _tmpAdditionalTrailers, _tmpPending,
                _tmpIsChanged, _tmpDeferralStatus, _tmpDeferredTime, _tmpPeriodStartTime);
          } else {
            _tmpDailyLog = null;
          }
          // A NULL id, or an id with no entry, falls back to a new empty list, so the item never
          // holds a null list.
          ArrayList<DailyLogEntryEntity> _tmpDailylogEntryCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailylogEntryCollection = _collectionDailylogEntry.get(_tmpKey_4);
          } else {
            _tmpDailylogEntryCollection = null;
          }
          if (_tmpDailylogEntryCollection == null) {
            _tmpDailylogEntryCollection = new ArrayList<DailyLogEntryEntity>();
          }
          ArrayList<DailyLogValueEntity> _tmpDailylogValueCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailylogValueCollection = _collectionDailylogValue.get(_tmpKey_5);
          } else {
            _tmpDailylogValueCollection = null;
          }
          if (_tmpDailylogValueCollection == null) {
            _tmpDailylogValueCollection = new ArrayList<DailyLogValueEntity>();
          }
          ArrayList<DailyLogNoteEntity> _tmpDailyLogNoteCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogNoteCollection = _collectionDailyLogNote.get(_tmpKey_6);
          } else {
            _tmpDailyLogNoteCollection = null;
          }
          if (_tmpDailyLogNoteCollection == null) {
            _tmpDailyLogNoteCollection = new ArrayList<DailyLogNoteEntity>();
          }
          ArrayList<EditedEventsEntity> _tmpEditedEventsCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            _tmpEditedEventsCollection = _collectionEditedEvents.get(_tmpKey_7);
          } else {
            _tmpEditedEventsCollection = null;
          }
          if (_tmpEditedEventsCollection == null) {
            _tmpEditedEventsCollection = new ArrayList<EditedEventsEntity>();
          }
          _item_1 = new DailyLogWithCompleteData(_tmpDailyLog, _tmpDailylogEntryCollection,
              _tmpDailylogValueCollection, _tmpDailyLogNoteCollection, _tmpEditedEventsCollection);
          _result.add(_item_1);
        }
        // Without this mark, endTransaction would roll back instead of committing. It is set only
        // after every row has been mapped.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Runs even if mapping throws. The statement goes back to the shared pool and must not be
        // used after release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // In the outer finally, so the transaction ends even when the query itself or a child fetch
      // throws.
      __db.endTransaction();
    }
  }

}
