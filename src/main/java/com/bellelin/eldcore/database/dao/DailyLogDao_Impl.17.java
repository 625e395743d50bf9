package com.bellelin.eldcore.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogNoteEntity;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.EditedEventsEntity;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyLogDao_Impl implements DailyLogDao {
  private final RoomDatabase __db;


  // Fills each list in the map with the dailyLogNote rows whose dailyLogId equals that list's key.
  // The caller must create one list per key beforehand. Lists are appended to, not cleared, so
  // calling this twice with the same map duplicates rows.
  private void __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(
      final LongSparseArray<ArrayList<DailyLogNoteEntity>> _map) {
    // With no keys the query would end in "IN ()". Returning early also leaves nothing to bind.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: split them into batches that fit the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<DailyLogNoteEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DailyLogNoteEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The value put here is the caller's own list object, not a copy, so rows a batch adds
        // land directly in the lists the caller passed in.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Flushes a full batch. For example, 2,000 keys with a limit of 999 give batches of 999,
        // 999 and then 2. Each batch is at most the limit, so the recursive call never splits
        // again.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DailyLogNoteEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Runs the last, partly filled batch. When the key count is an exact multiple of the limit,
      // nothing is left and no empty query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_tmpInnerMap);
      }
      // Every key has already gone through a batch. Falling through would run the single query
      // with more placeholders than the limit allows.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`dailyLogId`,`time`,`note`,`location`,`engineHours`,`odometer`,`eventId`,`dailyLogHistoryId` FROM `dailyLogNote` WHERE `dailyLogId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, so the placeholder count, _argCount and the bind loop below
    // all equal the map size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      // Keys are bound in the map's own index order. Since matching is done by key lookup, the
      // order of the result rows does not matter.
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "dailyLogId");
      // If the grouping column is absent, no row can be matched to a list. The method returns, and
      // the finally block still closes the cursor, so every list stays as the caller passed it.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      // dailyLogId is looked up a second time because it serves both as the grouping key above and
      // as a field copied into the entity.
      final int _cursorIndexOfDailyLogId = CursorUtil.getColumnIndex(_cursor, "dailyLogId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndex(_cursor, "engineHours");
      final int _cursorIndexOfOdometer = CursorUtil.getColumnIndex(_cursor, "odometer");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "eventId");
      final int _cursorIndexOfDailyLogHistoryId = CursorUtil.getColumnIndex(_cursor, "dailyLogHistoryId");
      while (_cursor.moveToNext()) {
        // A row with a NULL dailyLogId belongs to no key and is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<DailyLogNoteEntity> _tmpRelation = _map.get(_tmpKey);
          // Rows whose key is not in the map are skipped. A key with no rows keeps an empty list;
          // it never gets null.
          if (_tmpRelation != null) {
            final Long _tmpId;
            // getLong cannot report SQL NULL, so isNull is checked first to keep a NULL id apart
            // from 0. A column missing from the result (index -1) also maps to null.
            if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpDailyLogId;
            if (_cursorIndexOfDailyLogId == -1 || _cursor.isNull(_cursorIndexOfDailyLogId)) {
              _tmpDailyLogId = null;
            } else {
              _tmpDailyLogId = _cursor.getLong(_cursorIndexOfDailyLogId);
            }
            final Long _tmpTime;
            if (_cursorIndexOfTime == -1 || _cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            final String _tmpNote;
            // For String columns only absence is checked. A NULL value is left to getString, so
            // there is no separate isNull test here.
            if (_cursorIndexOfNote == -1) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpLocation;
            if (_cursorIndexOfLocation == -1) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final Double _tmpEngineHours;
            if (_cursorIndexOfEngineHours == -1 || _cursor.isNull(_cursorIndexOfEngineHours)) {
              _tmpEngineHours = null;
            } else {
              _tmpEngineHours = _cursor.getDouble(_cursorIndexOfEngineHours);
            }
            final Double _tmpOdometer;
            if (_cursorIndexOfOdometer == -1 || _cursor.isNull(_cursorIndexOfOdometer)) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = _cursor.getDouble(_cursorIndexOfOdometer);
            }
            final String _tmpEventId;
            if (_cursorIndexOfEventId == -1) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final Long _tmpDailyLogHistoryId;
            if (_cursorIndexOfDailyLogHistoryId == -1 || _cursor.isNull(_cursorIndexOfDailyLogHistoryId)) {
              _tmpDailyLogHistoryId = null;
            } else {
              _tmpDailyLogHistoryId = _cursor.getLong(_cursorIndexOfDailyLogHistoryId);
            }
            // The arguments must follow the order of the DailyLogNoteEntity constructor's
            // parameters. Reordering them silently swaps fields of the same type, such as
            // engineHours and odometer.
            _tmpRelation.add(new DailyLogNoteEntity(_tmpId,_tmpDailyLogId,_tmpTime,_tmpNote,_tmpLocation,_tmpEngineHours,_tmpOdometer,_tmpEventId,_tmpDailyLogHistoryId));
          }
        }
      }
    } finally {
      // Runs on every exit, including the early return when dailyLogId is missing.
      _cursor.close();
    }
  }

  // Same contract as the notes fetcher, for the editedEvents table: each pre-created list is
  // appended with the rows whose dailyLogId equals its key. Lists are never cleared, and keys with
  // no rows keep an empty list.
  private void __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(
      final LongSparseArray<ArrayList<EditedEventsEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: split them into batches that fit the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<EditedEventsEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<EditedEventsEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<EditedEventsEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are read by name through getColumnIndex, not by position. Reordering this list does
    // not change how rows are read.
    _stringBuilder.append("SELECT `id`,`dailyLogId`,`driverState`,`startTime`,`endTime`,`location`,`latitude`,`longitude`,`note`,`personalUse`,`yardMoves`,`oilFieldWaiting`,`adverseDrivingCondition`,`nonDotTripEnabled`,`aGExemption`,`eventId`,`engineHours`,`odometer`,`endEngineHours`,`distance`,`fromEld`,`readOnly`,`vehicleId`,`driverId`,`locationEntryType`,`assignerRole`,`malfunctionEventOccurred`,`dataDiagnosticEventOccurred`,`metadata`,`dailyLogHistoryId`,`eventEditTime`,`eventEditDate`,`eventRecord`,`eventReference`,`isBigDayShortHaul` FROM `editedEvents` WHERE `dailyLogId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "dailyLogId");
      // If the grouping column is absent, every list is left untouched; the cursor is still closed
      // in finally.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfDailyLogId = CursorUtil.getColumnIndex(_cursor, "dailyLogId");
      final int _cursorIndexOfDriverState = CursorUtil.getColumnIndex(_cursor, "driverState");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "endTime");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
      final int _cursorIndexOfPersonalUse = CursorUtil.getColumnIndex(_cursor, "personalUse");
      final int _cursorIndexOfYardMoves = CursorUtil.getColumnIndex(_cursor, "yardMoves");
      final int _cursorIndexOfOilFieldWaiting = CursorUtil.getColumnIndex(_cursor, "oilFieldWaiting");
      final int _cursorIndexOfAdverseDrivingCondition = CursorUtil.getColumnIndex(_cursor, "adverseDrivingCondition");
      final int _cursorIndexOfNonDotTripEnabled = CursorUtil.getColumnIndex(_cursor, "nonDotTripEnabled");
      final int _cursorIndexOfAGExemption = CursorUtil.getColumnIndex(_cursor, "aGExemption");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "eventId");
      final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndex(_cursor, "engineHours");
      final int _cursorIndexOfOdometer = CursorUtil.getColumnIndex(_cursor, "odometer");
      final int _cursorIndexOfEndEngineHours = CursorUtil.getColumnIndex(_cursor, "endEngineHours");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
      final int _cursorIndexOfFromEld = CursorUtil.getColumnIndex(_cursor, "fromEld");
      final int _cursorIndexOfReadOnly = CursorUtil.getColumnIndex(_cursor, "readOnly");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndex(_cursor, "vehicleId");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndex(_cursor, "driverId");
      final int _cursorIndexOfLocationEntryType = CursorUtil.getColumnIndex(_cursor, "locationEntryType");
      final int _cursorIndexOfAssignerRole = CursorUtil.getColumnIndex(_cursor, "assignerRole");
      final int _cursorIndexOfMalfunctionEventOccurred = CursorUtil.getColumnIndex(_cursor, "malfunctionEventOccurred");
      final int _cursorIndexOfDataDiagnosticEventOccurred = CursorUtil.getColumnIndex(_cursor, "dataDiagnosticEventOccurred");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndex(_cursor, "metadata");
      final int _cursorIndexOfDailyLogHistoryId = CursorUtil.getColumnIndex(_cursor, "dailyLogHistoryId");
      final int _cursorIndexOfEventEditTime = CursorUtil.getColumnIndex(_cursor, "eventEditTime");
      final int _cursorIndexOfEventEditDate = CursorUtil.getColumnIndex(_cursor, "eventEditDate");
      final int _cursorIndexOfEventRecord = CursorUtil.getColumnIndex(_cursor, "eventRecord");
      final int _cursorIndexOfEventReference = CursorUtil.getColumnIndex(_cursor, "eventReference");
      final int _cursorIndexOfIsBigDayShortHaul = CursorUtil.getColumnIndex(_cursor, "isBigDayShortHaul");
      while (_cursor.moveToNext()) {
        // Rows with a NULL dailyLogId, or with a key that is not in the map, are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<EditedEventsEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Long _tmpId;
            // As with the notes, isNull is checked before the numeric getters so that SQL NULL
            // becomes null instead of 0 or 0.0.
            if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpDailyLogId;
            if (_cursorIndexOfDailyLogId == -1 || _cursor.isNull(_cursorIndexOfDailyLogId)) {
              _tmpDailyLogId = null;
            } else {
              _tmpDailyLogId = _cursor.getLong(_cursorIndexOfDailyLogId);
            }
            final String _tmpDriverState;
            if (_cursorIndexOfDriverState == -1) {
              _tmpDriverState = null;
            } else {
              _tmpDriverState = _cursor.getString(_cursorIndexOfDriverState);
            }
            final Long _tmpStartTime;
            if (_cursorIndexOfStartTime == -1 || _cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            final Long _tmpEndTime;
            if (_cursorIndexOfEndTime == -1 || _cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            final String _tmpLocation;
            if (_cursorIndexOfLocation == -1) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final Double _tmpLatitude;
            if (_cursorIndexOfLatitude == -1 || _cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursorIndexOfLongitude == -1 || _cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpNote;
            if (_cursorIndexOfNote == -1) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Boolean _tmpPersonalUse;
            final Integer _tmp;
            if (_cursorIndexOfPersonalUse == -1) {
              _tmp = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfPersonalUse)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfPersonalUse);
              }
            }
            // Booleans are stored as integers: 0 gives false, any other value (1, 2, -1) gives
            // true, and NULL or a missing column gives null rather than false.
            _tmpPersonalUse = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpYardMoves;
            final Integer _tmp_1;
            if (_cursorIndexOfYardMoves == -1) {
              _tmp_1 = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfYardMoves)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfYardMoves);
              }
            }
            _tmpYardMoves = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpOilFieldWaiting;
            final Integer _tmp_2;
            if (_cursorIndexOfOilFieldWaiting == -1) {
              _tmp_2 = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfOilFieldWaiting)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfOilFieldWaiting);
              }
            }
            _tmpOilFieldWaiting = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpAdverseDrivingCondition;
            final Integer _tmp_3;
            if (_cursorIndexOfAdverseDrivingCondition == -1) {
              _tmp_3 = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfAdverseDrivingCondition)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfAdverseDrivingCondition);
              }
            }
            _tmpAdverseDrivingCondition = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpNonDotTripEnabled;
            final Integer _tmp_4;
            if (_cursorIndexOfNonDotTripEnabled == -1) {
              _tmp_4 = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfNonDotTripEnabled)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfNonDotTripEnabled);
              }
            }
            _tmpNonDotTripEnabled = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpAGExemption;
            final Integer _tmp_5;
            if (_cursorIndexOfAGExemption == -1) {
              _tmp_5 = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfAGExemption)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfAGExemption);
              }
            }
            _tmpAGExemption = _tmp_5 == null ? null : _tmp_5 != 0;
            final String _tmpEventId;
            if (_cursorIndexOfEventId == -1) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final Double _tmpEngineHours;
            if (_cursorIndexOfEngineHours == -1 || _cursor.isNull(_cursorIndexOfEngineHours)) {
              _tmpEngineHours = null;
            } else {
              _tmpEngineHours = _cursor.getDouble(_cursorIndexOfEngineHours);
            }
            final Double _tmpOdometer;
            if (_cursorIndexOfOdometer == -1 || _cursor.isNull(_cursorIndexOfOdometer)) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = _cursor.getDouble(_cursorIndexOfOdometer);
            }
            final Double _tmpEndEngineHours;
            if (_cursorIndexOfEndEngineHours == -1 || _cursor.isNull(_cursorIndexOfEndEngineHours)) {
              _tmpEndEngineHours = null;
            } else {
              _tmpEndEngineHours = _cursor.getDouble(_cursorIndexOfEndEngineHours);
            }
            final Double _tmpDistance;
            if (_cursorIndexOfDistance == -1 || _cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final Boolean _tmpFromEld;
            final Integer _tmp_6;
            if (_cursorIndexOfFromEld == -1) {
              _tmp_6 = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfFromEld)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfFromEld);
              }
            }
            _tmpFromEld = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpReadOnly;
            final Integer _tmp_7;
            if (_cursorIndexOfReadOnly == -1) {
              _tmp_7 = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfReadOnly)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfReadOnly);
              }
            }
            _tmpReadOnly = _tmp_7 == null ? null : _tmp_7 != 0;
            // vehicleId, driverId, eventEditTime and eventReference are read with getInt. A stored
            // value outside the int range does not come back unchanged.
            final Integer _tmpVehicleId;
            if (_cursorIndexOfVehicleId == -1 || _cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            final Integer _tmpDriverId;
            if (_cursorIndexOfDriverId == -1 || _cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            }
            final String _tmpLocationEntryType;
            if (_cursorIndexOfLocationEntryType == -1) {
              _tmpLocationEntryType = null;
            } else {
              _tmpLocationEntryType = _cursor.getString(_cursorIndexOfLocationEntryType);
            }
            final String _tmpAssignerRole;
            if (_cursorIndexOfAssignerRole == -1) {
              _tmpAssignerRole = null;
            } else {
              _tmpAssignerRole = _cursor.getString(_cursorIndexOfAssignerRole);
            }
            final Boolean _tmpMalfunctionEventOccurred;
            final Integer _tmp_8;
            if (_cursorIndexOfMalfunctionEventOccurred == -1) {
              _tmp_8 = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfMalfunctionEventOccurred)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfMalfunctionEventOccurred);
              }
            }
            _tmpMalfunctionEventOccurred = _tmp_8 == null ? null : _tmp_8 != 0;
            final Boolean _tmpDataDiagnosticEventOccurred;
            final Integer _tmp_9;
            if (_cursorIndexOfDataDiagnosticEventOccurred == -1) {
              _tmp_9 = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfDataDiagnosticEventOccurred)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfDataDiagnosticEventOccurred);
              }
            }
            _tmpDataDiagnosticEventOccurred = _tmp_9 == null ? null : _tmp_9 != 0;
            final String _tmpMetadata;
            if (_cursorIndexOfMetadata == -1) {
              _tmpMetadata = null;
            } else {
              _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
            }
            final Long _tmpDailyLogHistoryId;
            if (_cursorIndexOfDailyLogHistoryId == -1 || _cursor.isNull(_cursorIndexOfDailyLogHistoryId)) {
              _tmpDailyLogHistoryId = null;
            } else {
              _tmpDailyLogHistoryId = _cursor.getLong(_cursorIndexOfDailyLogHistoryId);
            }
            final Integer _tmpEventEditTime;
            if (_cursorIndexOfEventEditTime == -1 || _cursor.isNull(_cursorIndexOfEventEditTime)) {
              _tmpEventEditTime = null;
            } else {
              _tmpEventEditTime = _cursor.getInt(_cursorIndexOfEventEditTime);
            }
            final String _tmpEventEditDate;
            if (_cursorIndexOfEventEditDate == -1) {
              _tmpEventEditDate = null;
            } else {
              _tmpEventEditDate = _cursor.getString(_cursorIndexOfEventEditDate);
            }
            final String _tmpEventRecord;
            if (_cursorIndexOfEventRecord == -1) {
              _tmpEventRecord = null;
            } else {
              _tmpEventRecord = _cursor.getString(_cursorIndexOfEventRecord);
            }
            final Integer _tmpEventReference;
            if (_cursorIndexOfEventReference == -1 || _cursor.isNull(_cursorIndexOfEventReference)) {
              _tmpEventReference = null;
            } else {
              _tmpEventReference = _cursor.getInt(_cursorIndexOfEventReference);
            }
            final Boolean _tmpIsBigDayShortHaul;
            final Integer _tmp_10;
            if (_cursorIndexOfIsBigDayShortHaul == -1) {
              _tmp_10 = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfIsBigDayShortHaul)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsBigDayShortHaul);
              }
            }
            _tmpIsBigDayShortHaul = _tmp_10 == null ? null : _tmp_10 != 0;
            // The 35 arguments must match the EditedEventsEntity constructor order. Many
            // neighbours share a type (several Boolean flags, several Double readings), so a swap
            // would still compile.
            _tmpRelation.add(new EditedEventsEntity(_tmpId,_tmpDailyLogId,_tmpDriverState,_tmpStartTime,_tmpEndTime,_tmpLocation,_tmpLatitude,_tmpLongitude,_tmpNote,_tmpPersonalUse,_tmpYardMoves,_tmpOilFieldWaiting,_tmpAdverseDrivingCondition,_tmpNonDotTripEnabled,_tmpAGExemption,_tmpEventId,_tmpEngineHours,_tmpOdometer,_tmpEndEngineHours,_tmpDistance,_tmpFromEld,_tmpReadOnly,_tmpVehicleId,_tmpDriverId,_tmpLocationEntryType,_tmpAssignerRole,_tmpMalfunctionEventOccurred,_tmpDataDiagnosticEventOccurred,_tmpMetadata,_tmpDailyLogHistoryId,_tmpEventEditTime,_tmpEventEditDate,_tmpEventRecord,_tmpEventReference,_tmpIsBigDayShortHaul));
          }
        }
      }
    } finally {
      // Closed on every path, including the early return when dailyLogId is missing.
      _cursor.close();
    }
  }
}
