package com.bellelin.eldcore.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogValueEntity;

import java.util.ArrayList;

/**
 * Room implementation of {@link DailyLogDao}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyLogDao_Impl implements DailyLogDao {
  private final RoomDatabase __db;

  // Fills each list in the map with the dailyLogEntry rows whose dailyLogId equals that list's
  // key. The map is changed in place and nothing is returned. A key with no matching rows keeps
  // its list exactly as the caller passed it.
  private void __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(
      final LongSparseArray<ArrayList<DailyLogEntryEntity>> _map) {
    // An empty map would produce an IN () clause with no placeholders, so the method returns
    // before building any query.
    if (_map.isEmpty()) {
      return;
    }
    // Split the keys into batches so that no single query binds more than 999 parameters.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The batch map holds the same ArrayList instances as _map, so rows added during the
      // recursive calls land in the caller's lists. For example, 2,500 keys run as batches of 999,
      // 999 and 502.
      LongSparseArray<ArrayList<DailyLogEntryEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DailyLogEntryEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Each recursive call gets at most MAX_BIND_PARAMETER_CNT keys, so it takes the
        // single-query path below instead of splitting again. A fresh map replaces the full one
        // because the recursive call has already used it.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DailyLogEntryEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover partial batch. This is skipped when the key count is an exact multiple
      // of the batch size. An empty call would also stop at the isEmpty check.
      if (_tmpIndex > 0) {
        __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_tmpInnerMap);
      }
      // Every key has already been handled by a recursive call, so the single-query path must not
      // also run on the full map.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are later looked up by name, not by position, so their order in this SELECT does not
    // matter. Each name must still match a lookup below.
    _stringBuilder.append("SELECT `id`,`dailyLogId`,`driverState`,`startTime`,`endTime`,`location`,`latitude`,`longitude`,`note`,`personalUse`,`yardMoves`,`oilFieldWaiting`,`adverseDrivingCondition`,`nonDotTripEnabled`,`aGExemption`,`eventId`,`engineHours`,`odometer`,`endEngineHours`,`distance`,`fromEld`,`readOnly`,`vehicleId`,`driverId`,`locationEntryType`,`assignerRole`,`malfunctionEventOccurred`,`dataDiagnosticEventOccurred`,`metadata`,`dailyLogHistoryId`,`isIncorrect`,`eventEditTime`,`eventEditDate`,`eventRecord`,`editedEntryId`,`isBigDayShortHaul` FROM `dailyLogEntry` WHERE `dailyLogId` IN (");
    final int _inputSize = _map.size();
    // This adds one placeholder per key. The argument count below must equal it, so both come from
    // the same map size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1. Keys are bound in the map's key order, so each one fills its
    // own placeholder. LongSparseArray keys are unique, so no id is bound twice.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is closed in the finally block below, which also covers the early return when the
    // key column is missing.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "dailyLogId");
      // Without a dailyLogId column, rows cannot be matched to a key, so every list is left
      // unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      // A column missing from the result gets index -1, and its field is then read as null instead
      // of throwing.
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
      final int _cursorIndexOfIsIncorrect = CursorUtil.getColumnIndex(_cursor, "isIncorrect");
      final int _cursorIndexOfEventEditTime = CursorUtil.getColumnIndex(_cursor, "eventEditTime");
      final int _cursorIndexOfEventEditDate = CursorUtil.getColumnIndex(_cursor, "eventEditDate");
      final int _cursorIndexOfEventRecord = CursorUtil.getColumnIndex(_cursor, "eventRecord");
      final int _cursorIndexOfEditedEntryId = CursorUtil.getColumnIndex(_cursor, "editedEntryId");
      final int _cursorIndexOfIsBigDayShortHaul = CursorUtil.getColumnIndex(_cursor, "isBigDayShortHaul");
      while (_cursor.moveToNext()) {
        // A row with a null dailyLogId belongs to no key and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose key is not in this map yields null here and is dropped by the check below.
        final ArrayList<DailyLogEntryEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DailyLogEntryEntity _item_1;
          final Long _tmpId;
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
          // String columns have no isNull test. Whatever the cursor's getString returns is passed
          // through unchanged.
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
          // Booleans are stored as integers. NULL stays null, 0 becomes false, and any other value
          // becomes true, so 2 or -1 also read as true.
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
          // isIncorrect is a primitive boolean. A missing column therefore becomes false rather
          // than null, and there is no isNull branch.
          final boolean _tmpIsIncorrect;
          if (_cursorIndexOfIsIncorrect == -1) {
            _tmpIsIncorrect = false;
          } else {
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsIncorrect);
            _tmpIsIncorrect = _tmp_10 != 0;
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
          final String _tmpEditedEntryId;
          if (_cursorIndexOfEditedEntryId == -1) {
            _tmpEditedEntryId = null;
          } else {
            _tmpEditedEntryId = _cursor.getString(_cursorIndexOfEditedEntryId);
          }
          final Boolean _tmpIsBigDayShortHaul;
          final Integer _tmp_11;
          if (_cursorIndexOfIsBigDayShortHaul == -1) {
            _tmp_11 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfIsBigDayShortHaul)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsBigDayShortHaul);
            }
          }
          _tmpIsBigDayShortHaul = _tmp_11 == null ? null : _tmp_11 != 0;
          // Arguments are positional and must follow the constructor's parameter order. Swapping
          // two fields of the same type, such as startTime and endTime, would still compile.
          _item_1 = new DailyLogEntryEntity(_tmpId,_tmpDailyLogId,_tmpDriverState,_tmpStartTime,_tmpEndTime,_tmpLocation,_tmpLatitude,_tmpLongitude,_tmpNote,_tmpPersonalUse,_tmpYardMoves,_tmpOilFieldWaiting,_tmpAdverseDrivingCondition,_tmpNonDotTripEnabled,_tmpAGExemption,_tmpEventId,_tmpEngineHours,_tmpOdometer,_tmpEndEngineHours,_tmpDistance,_tmpFromEld,_tmpReadOnly,_tmpVehicleId,_tmpDriverId,_tmpLocationEntryType,_tmpAssignerRole,_tmpMalfunctionEventOccurred,_tmpDataDiagnosticEventOccurred,_tmpMetadata,_tmpDailyLogHistoryId,_tmpIsIncorrect,_tmpEventEditTime,_tmpEventEditDate,_tmpEventRecord,_tmpEditedEntryId,_tmpIsBigDayShortHaul);
          // Rows are appended in cursor order. The query has no ORDER BY, so SQL leaves that order
          // unspecified.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in the map with the dailyLogValue rows whose dailyLogId equals that list's
  // key. It follows the same rules as the entry fetch: the map is changed in place, and unmatched
  // keys keep their lists unchanged.
  private void __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(
      final LongSparseArray<ArrayList<DailyLogValueEntity>> _map) {
    // An empty map would produce an IN () clause with no placeholders, so the method returns
    // before building any query.
    if (_map.isEmpty()) {
      return;
    }
    // Split the keys into batches so that no single query binds more than 999 parameters.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The batch map shares the caller's ArrayList instances, so rows fetched per batch still
      // reach the original lists. For example, 1,000 keys run as batches of 999 and 1.
      LongSparseArray<ArrayList<DailyLogValueEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DailyLogValueEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Each recursive call gets at most MAX_BIND_PARAMETER_CNT keys and therefore runs a single
        // query.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DailyLogValueEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover partial batch. Nothing remains when the key count is an exact multiple
      // of the batch size.
      if (_tmpIndex > 0) {
        __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_tmpInnerMap);
      }
      // All keys were fetched in batches, so the single-query path must not run again on the full
      // map.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are resolved by name below, so their order here does not matter. Each name must
    // still match a lookup.
    _stringBuilder.append("SELECT `id`,`dailyLogId`,`time`,`value`,`type`,`location`,`engineHours`,`odometer`,`eventId`,`personalUse`,`oilFieldWaiting`,`longitudeNew`,`latitudeNew`,`timeZone`,`driverState`,`locationEntryType`,`eldState`,`vehicleId`,`dailyLogHistoryId` FROM `dailyLogValue` WHERE `dailyLogId` IN (");
    final int _inputSize = _map.size();
    // The placeholder count and the argument count both come from the map size and must stay
    // equal.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indexes start at 1. Each unique key fills one placeholder, in the map's key order.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is closed in the finally block below, including on the early return.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "dailyLogId");
      // Without a dailyLogId column, rows cannot be matched to a key, so every list is left
      // unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Any column missing from the result gets index -1, and its field is then read as null.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfDailyLogId = CursorUtil.getColumnIndex(_cursor, "dailyLogId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndex(_cursor, "engineHours");
      final int _cursorIndexOfOdometer = CursorUtil.getColumnIndex(_cursor, "odometer");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "eventId");
      final int _cursorIndexOfPersonalUse = CursorUtil.getColumnIndex(_cursor, "personalUse");
      final int _cursorIndexOfOilFieldWaiting = CursorUtil.getColumnIndex(_cursor, "oilFieldWaiting");
      final int _cursorIndexOfLongitudeNew = CursorUtil.getColumnIndex(_cursor, "longitudeNew");
      final int _cursorIndexOfLatitudeNew = CursorUtil.getColumnIndex(_cursor, "latitudeNew");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndex(_cursor, "timeZone");
      final int _cursorIndexOfDriverState = CursorUtil.getColumnIndex(_cursor, "driverState");
      final int _cursorIndexOfLocationEntryType = CursorUtil.getColumnIndex(_cursor, "locationEntryType");
      final int _cursorIndexOfEldState = CursorUtil.getColumnIndex(_cursor, "eldState");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndex(_cursor, "vehicleId");
      final int _cursorIndexOfDailyLogHistoryId = CursorUtil.getColumnIndex(_cursor, "dailyLogHistoryId");
      while (_cursor.moveToNext()) {
        // A row with a null dailyLogId belongs to no key and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A key not present in this map yields null and is dropped by the check below.
        final ArrayList<DailyLogValueEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DailyLogValueEntity _item_1;
          final Long _tmpId;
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
          // String columns have no isNull test. Whatever the cursor's getString returns is passed
          // through unchanged.
          final String _tmpValue;
          if (_cursorIndexOfValue == -1) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          final String _tmpType;
          if (_cursorIndexOfType == -1) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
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
          // Booleans are stored as integers. NULL stays null, 0 becomes false, and any nonzero
          // value becomes true.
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
          _tmpPersonalUse = _tmp == null ? null : _tmp != 0;
          final Boolean _tmpOilFieldWaiting;
          final Integer _tmp_1;
          if (_cursorIndexOfOilFieldWaiting == -1) {
            _tmp_1 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfOilFieldWaiting)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOilFieldWaiting);
            }
          }
          _tmpOilFieldWaiting = _tmp_1 == null ? null : _tmp_1 != 0;
          final Double _tmpLongitudeNew;
          if (_cursorIndexOfLongitudeNew == -1 || _cursor.isNull(_cursorIndexOfLongitudeNew)) {
            _tmpLongitudeNew = null;
          } else {
            _tmpLongitudeNew = _cursor.getDouble(_cursorIndexOfLongitudeNew);
          }
          final Double _tmpLatitudeNew;
          if (_cursorIndexOfLatitudeNew == -1 || _cursor.isNull(_cursorIndexOfLatitudeNew)) {
            _tmpLatitudeNew = null;
          } else {
            _tmpLatitudeNew = _cursor.getDouble(_cursorIndexOfLatitudeNew);
          }
          final String _tmpTimeZone;
          if (_cursorIndexOfTimeZone == -1) {
            _tmpTimeZone = null;
          } else {
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
          }
          final String _tmpDriverState;
          if (_cursorIndexOfDriverState == -1) {
            _tmpDriverState = null;
          } else {
            _tmpDriverState = _cursor.getString(_cursorIndexOfDriverState);
          }
          final String _tmpLocationEntryType;
          if (_cursorIndexOfLocationEntryType == -1) {
            _tmpLocationEntryType = null;
          } else {
            _tmpLocationEntryType = _cursor.getString(_cursorIndexOfLocationEntryType);
          }
          final String _tmpEldState;
          if (_cursorIndexOfEldState == -1) {
            _tmpEldState = null;
          } else {
            _tmpEldState = _cursor.getString(_cursorIndexOfEldState);
          }
          final Integer _tmpVehicleId;
          if (_cursorIndexOfVehicleId == -1 || _cursor.isNull(_cursorIndexOfVehicleId)) {
            _tmpVehicleId = null;
          } else {
            _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
          }
          final Long _tmpDailyLogHistoryId;
          if (_cursorIndexOfDailyLogHistoryId == -1 || _cursor.isNull(_cursorIndexOfDailyLogHistoryId)) {
            _tmpDailyLogHistoryId = null;
          } else {
            _tmpDailyLogHistoryId = _cursor.getLong(_cursorIndexOfDailyLogHistoryId);
          }
          // Arguments are positional and must follow the constructor's parameter order.
          // longitudeNew comes before latitudeNew here, and swapping the two would still compile.
          _item_1 = new DailyLogValueEntity(_tmpId,_tmpDailyLogId,_tmpTime,_tmpValue,_tmpType,_tmpLocation,_tmpEngineHours,_tmpOdometer,_tmpEventId,_tmpPersonalUse,_tmpOilFieldWaiting,_tmpLongitudeNew,_tmpLatitudeNew,_tmpTimeZone,_tmpDriverState,_tmpLocationEntryType,_tmpEldState,_tmpVehicleId,_tmpDailyLogHistoryId);
          // Rows are appended in cursor order, which SQL leaves unspecified without an ORDER BY.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
