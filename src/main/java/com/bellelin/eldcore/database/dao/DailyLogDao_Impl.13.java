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

/**
 * This is the Room-backed implementation of DailyLogDao. All queries run against __db.
 */
public final class DailyLogDao_Impl implements DailyLogDao {
  private final RoomDatabase __db;

  /**
   * Returns daily logs whose status is in the given list and whose pending and isChanged flags
   * both match, ordered by day descending. Each log carries its entries, values, notes and edited
   * events. An empty status list yields an IN clause with no values.
   */
  @Override
  public List<DailyLogWithCompleteData> getDailyLogsForIncompleteSync(List<String> status,
      boolean pending, boolean isChanged) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM dailyLog WHERE status IN (");
    final int _inputSize = status.size();
    // This writes _inputSize comma-separated "?" marks, so the status values are bound, never
    // spliced into the SQL text.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND pending = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isChanged = ");
    _stringBuilder.append("?");
    // day is read as a String, so this sorts by text order. Newest-first holds only while the
    // stored day text sorts in date order.
    _stringBuilder.append(" ORDER BY day DESC");
    final String _sql = _stringBuilder.toString();
    // Each status takes one placeholder, plus one each for pending and isChanged. With three
    // statuses this is 1 + 3 + 1 = 5, where slots 1 to 3 hold statuses, 4 holds pending and 5
    // holds isChanged. An empty list gives 2, and the SQL then reads "IN ()".
    final int _argCount = 1 + _inputSize + 1;
    // The statement comes from Room's pool sized for _argCount and is returned by release() in the
    // inner finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : status) {
      // A null status is bound as SQL NULL. NULL never compares equal inside IN, so it matches no
      // row. It still uses its slot, which keeps the count in step with _argCount.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding indices start at 1, so pending goes right after the last status. With three statuses
    // that is slot 4. The loop already left _argIndex there, and setting it again keeps this
    // binding correct if the loop changes.
    _argIndex = 1 + _inputSize;
    // Booleans are stored as 0/1 integers. They are read back further down with != 0, so any
    // nonzero stored value is treated as true.
    final int _tmp = pending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 1 + _inputSize + 1;
    final int _tmp_1 = isChanged ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // A blocking DAO method like this one must not run inside a suspending transaction. Room
    // throws here instead of letting it block that transaction.
    __db.assertNotSuspendingTransaction();
    // The parent query and the four relation fetches run in one transaction, so the rows read here
    // and their related rows come from the same database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // SELECT * makes the column set depend on the table schema. Each lookup throws if an
        // expected column is absent, so a mismatch fails here instead of reading the wrong column.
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
        // There are four maps from parent id to child list, one per relation. The first cursor
        // pass only creates empty lists, and the fetch calls below fill them.
        final LongSparseArray<ArrayList<DailyLogEntryEntity>> _collectionDailyLogEntry = new LongSparseArray<ArrayList<DailyLogEntryEntity>>();
        final LongSparseArray<ArrayList<DailyLogValueEntity>> _collectionDailyLogValue = new LongSparseArray<ArrayList<DailyLogValueEntity>>();
        final LongSparseArray<ArrayList<DailyLogNoteEntity>> _collectionDailyLogNote = new LongSparseArray<ArrayList<DailyLogNoteEntity>>();
        final LongSparseArray<ArrayList<EditedEventsEntity>> _collectionEditedEvents = new LongSparseArray<ArrayList<EditedEventsEntity>>();
        while (_cursor.moveToNext()) {
          // Rows with a null id add no key, so they trigger no child lookup. A repeated id keeps
          // the list already stored and does not add a second one.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            final ArrayList<DailyLogEntryEntity> _tmpRelation = _collectionDailyLogEntry.get(_tmpKey);
            if (_tmpRelation == null) {
              _collectionDailyLogEntry.put(_tmpKey, new ArrayList<DailyLogEntryEntity>());
            }
          }
          // Each relation repeats the null-id check on its own, so each map gets exactly the same
          // keys.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            final ArrayList<DailyLogValueEntity> _tmpRelation_1 = _collectionDailyLogValue.get(_tmpKey_1);
            if (_tmpRelation_1 == null) {
              _collectionDailyLogValue.put(_tmpKey_1, new ArrayList<DailyLogValueEntity>());
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            final ArrayList<DailyLogNoteEntity> _tmpRelation_2 = _collectionDailyLogNote.get(_tmpKey_2);
            if (_tmpRelation_2 == null) {
              _collectionDailyLogNote.put(_tmpKey_2, new ArrayList<DailyLogNoteEntity>());
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            final ArrayList<EditedEventsEntity> _tmpRelation_3 = _collectionEditedEvents.get(_tmpKey_3);
            if (_tmpRelation_3 == null) {
              _collectionEditedEvents.put(_tmpKey_3, new ArrayList<EditedEventsEntity>());
            }
          }
        }
        // The first pass left the cursor after the last row. Rewinding to -1 lets the next
        // moveToNext start again at row 0, so every row is read twice: once for keys and once for
        // values.
        _cursor.moveToPosition(-1);
        // The fetches must run after every parent id has been collected and before the second pass
        // reads the lists. They fill the lists already placed in each map, keyed by the parent id.
        __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_collectionDailyLogEntry);
        __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_collectionDailyLogValue);
        __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_collectionDailyLogNote);
        __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_collectionEditedEvents);
        // The list capacity is taken from the row count, and exactly one result is added per row,
        // including rows whose entity is null.
        final List<DailyLogWithCompleteData> _result = new ArrayList<DailyLogWithCompleteData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DailyLogEntity _tmpDailyLog;
          // The parent entity is null only when every column in the row is null. A row with a null
          // id but any other value still builds a DailyLogEntity, and that row gets empty relation
          // lists.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDriverName) && _cursor.isNull(_cursorIndexOfVehicleName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfCycleRule) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfCoDriverId) && _cursor.isNull(_cursorIndexOfCodriverFirstName) && _cursor.isNull(_cursorIndexOfCodriverLastName) && _cursor.isNull(_cursorIndexOfTrailerName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCoDriverNames) && _cursor.isNull(_cursorIndexOfCoDriverIds) && _cursor.isNull(_cursorIndexOfVehicleIds) && _cursor.isNull(_cursorIndexOfVehiclesList) && _cursor.isNull(_cursorIndexOfTrailerIds) && _cursor.isNull(_cursorIndexOfTrailerNames) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfEldAuthValue) && _cursor.isNull(_cursorIndexOfLogSigningLocation) && _cursor.isNull(_cursorIndexOfDeviceVIN) && _cursor.isNull(_cursorIndexOfCarrierName) && _cursor.isNull(_cursorIndexOfMainOffice) && _cursor.isNull(_cursorIndexOfTerminalLocation) && _cursor.isNull(_cursorIndexOfFromLocation) && _cursor.isNull(_cursorIndexOfToLocation) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfLogVersion) && _cursor.isNull(_cursorIndexOfTimezoneOffsetFromUtc) && _cursor.isNull(_cursorIndexOfShippingDocs) && _cursor.isNull(_cursorIndexOfAssignerRole) && _cursor.isNull(_cursorIndexOfAssignerName) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfAdditionalTrailers) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfIsChanged) && _cursor.isNull(_cursorIndexOfDeferralStatus) && _cursor.isNull(_cursorIndexOfDeferredTime) && _cursor.isNull(_cursorIndexOfPeriodStartTime)) {
            _tmpDailyLog = null;
          } else {
            final Long _tmpId;
            // id is a nullable Long. A row can carry a null id here, and the relation code below
            // treats that case separately.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpExternalId;
            // String columns skip the isNull check because getString yields null for a null value.
            // Numeric columns need the explicit check to keep null apart from 0.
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
            final int _tmp_2;
            // Any nonzero integer in pending maps to true, not only 1.
            _tmp_2 = _cursor.getInt(_cursorIndexOfPending);
            _tmpPending = _tmp_2 != 0;
            final boolean _tmpIsChanged;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsChanged);
            _tmpIsChanged = _tmp_3 != 0;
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
          // When the id is null or the map has no list for it, an empty list is used. So
          // DailyLogWithCompleteData never receives a null collection, even for a null parent.
          ArrayList<DailyLogEntryEntity> _tmpDailyLogEntriesCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogEntriesCollection = _collectionDailyLogEntry.get(_tmpKey_4);
          }
          if (_tmpDailyLogEntriesCollection == null) {
            _tmpDailyLogEntriesCollection = new ArrayList<DailyLogEntryEntity>();
          }
          ArrayList<DailyLogValueEntity> _tmpLatestEntryValuesCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpLatestEntryValuesCollection = _collectionDailyLogValue.get(_tmpKey_5);
          }
          if (_tmpLatestEntryValuesCollection == null) {
            _tmpLatestEntryValuesCollection = new ArrayList<DailyLogValueEntity>();
          }
          ArrayList<DailyLogNoteEntity> _tmpNotesCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpNotesCollection = _collectionDailyLogNote.get(_tmpKey_6);
          }
          if (_tmpNotesCollection == null) {
            _tmpNotesCollection = new ArrayList<DailyLogNoteEntity>();
          }
          ArrayList<EditedEventsEntity> _tmpEditedEventsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            _tmpEditedEventsCollection = _collectionEditedEvents.get(_tmpKey_7);
          }
          if (_tmpEditedEventsCollection == null) {
            _tmpEditedEventsCollection = new ArrayList<EditedEventsEntity>();
          }
          final DailyLogWithCompleteData _item_1 = new DailyLogWithCompleteData(_tmpDailyLog,_tmpDailyLogEntriesCollection,_tmpLatestEntryValuesCollection,_tmpNotesCollection,_tmpEditedEventsCollection);
          _result.add(_item_1);
        }
        // The transaction is marked successful before returning, and the outer finally then ends
        // it. If an exception skips this line, endTransaction runs without the success mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled statement released even if mapping throws.
        // _statement must not be used after release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

}
