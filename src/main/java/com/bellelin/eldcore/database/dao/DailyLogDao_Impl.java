package com.bellelin.eldcore.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity;

/*
 * Room implementation of DailyLogDao. The constructor sets up the insert, update and
 * delete adapters and prepared statements used for the daily log and daily log entry tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyLogDao_Impl implements DailyLogDao {
  // Every adapter and statement below is built against this database and runs its SQL on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DailyLogEntity> __insertionAdapterOfDailyLogEntity;

  private final EntityInsertionAdapter<DailyLogEntryEntity> __insertionAdapterOfDailyLogEntryEntity;

  private final EntityDeletionOrUpdateAdapter<DailyLogEntity> __updateAdapterOfDailyLogEntity;

  private final EntityDeletionOrUpdateAdapter<DailyLogEntryEntity> __updateAdapterOfDailyLogEntryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDailyLogByDay;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDailyLog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDailyLogs;

  // Despite the field name, this statement deletes only rows whose status matches the bound value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDailyLogs_1;

  // Despite the field name, this statement deletes only rows whose pending flag matches the bound
  // value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDailyLogs_2;

  // This deletes rows whose day sorts after the bound day string.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFutureDailyLogs;

  // The constructor only defines the SQL text and the binding for each operation. No statement
  // runs against the database here.
  public DailyLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // This adapter inserts daily log rows.
    this.__insertionAdapterOfDailyLogEntity = new EntityInsertionAdapter<DailyLogEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that clashes on a unique or primary key, such as an id already
        // present, is skipped without an exception. The stored row keeps its old values, so
        // changing an existing log has to go through the update adapter. There are 45
        // placeholders, and bind must fill indices 1 to 45 in exactly this column order.
        return "INSERT OR IGNORE INTO `dailyLog` (`id`,`externalId`,`driverId`,`vehicleId`,`driverName`,`vehicleName`,`distance`,`day`,`cycleRule`,`timeZone`,`coDriverId`,`codriverFirstName`,`codriverLastName`,`trailerName`,`status`,`coDriverNames`,`coDriverIds`,`vehicleIds`,`vehiclesList`,`trailerIds`,`trailerNames`,`deviceType`,`eldAuthValue`,`logSigningLocation`,`deviceVIN`,`carrierName`,`mainOffice`,`terminalLocation`,`fromLocation`,`toLocation`,`city`,`state`,`logVersion`,`timezoneOffsetFromUtc`,`shippingDocs`,`assignerRole`,`assignerName`,`notes`,`annotation`,`additionalTrailers`,`pending`,`isChanged`,`deferralStatus`,`deferredTime`,`periodStartTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // This fills the 45 placeholders from the entity. Each nullable getter is checked first
      // because bindLong and bindDouble take primitives, and unboxing a null Long or Double would
      // throw NullPointerException. Null values are bound as NULL instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, DailyLogEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalId());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDriverId());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getVehicleId());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDriverName());
        }
        if (value.getVehicleName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVehicleName());
        }
        // distance is bound as a double. A null distance is stored as NULL, not as 0.
        if (value.getDistance() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getDistance());
        }
        // day is stored as text. The delete-by-day and future-day statements compare against this
        // exact string.
        if (value.getDay() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDay());
        }
        if (value.getCycleRule() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCycleRule());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimeZone());
        }
        if (value.getCoDriverId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCoDriverId());
        }
        if (value.getCodriverFirstName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCodriverFirstName());
        }
        if (value.getCodriverLastName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCodriverLastName());
        }
        if (value.getTrailerName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTrailerName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
        if (value.getCoDriverNames() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCoDriverNames());
        }
        if (value.getCoDriverIds() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCoDriverIds());
        }
        if (value.getVehicleIds() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVehicleIds());
        }
        if (value.getVehiclesList() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVehiclesList());
        }
        if (value.getTrailerIds() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTrailerIds());
        }
        if (value.getTrailerNames() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTrailerNames());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDeviceType());
        }
        if (value.getEldAuthValue() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEldAuthValue());
        }
        if (value.getLogSigningLocation() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLogSigningLocation());
        }
        if (value.getDeviceVIN() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDeviceVIN());
        }
        if (value.getCarrierName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCarrierName());
        }
        if (value.getMainOffice() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMainOffice());
        }
        if (value.getTerminalLocation() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTerminalLocation());
        }
        if (value.getFromLocation() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getFromLocation());
        }
        if (value.getToLocation() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getToLocation());
        }
        if (value.getCity() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getState());
        }
        if (value.getLogVersion() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLogVersion());
        }
        if (value.getTimezoneOffsetFromUtc() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTimezoneOffsetFromUtc());
        }
        if (value.getShippingDocs() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getShippingDocs());
        }
        if (value.getAssignerRole() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAssignerRole());
        }
        if (value.getAssignerName() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAssignerName());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getNotes());
        }
        if (value.getAnnotation() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getAnnotation());
        }
        if (value.getAdditionalTrailers() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getAdditionalTrailers());
        }
        // pending and isChanged are primitive booleans. They are therefore always written as 0 or
        // 1, and these two columns never receive NULL from this adapter.
        final int _tmp;
        _tmp = value.getPending() ? 1 : 0;
        stmt.bindLong(41, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isChanged() ? 1 : 0;
        stmt.bindLong(42, _tmp_1);
        if (value.getDeferralStatus() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.getDeferralStatus());
        }
        // deferredTime is bound as a double, while periodStartTime below is bound as a long.
        if (value.getDeferredTime() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindDouble(44, value.getDeferredTime());
        }
        if (value.getPeriodStartTime() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getPeriodStartTime());
        }
      }
    };
    // This adapter inserts daily log entry rows.
    this.__insertionAdapterOfDailyLogEntryEntity = new EntityInsertionAdapter<DailyLogEntryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips an entry whose key already exists, silently and without touching the
        // stored row. The 36 placeholders follow this column order, and bind below must use the
        // same indices.
        return "INSERT OR IGNORE INTO `dailyLogEntry` (`id`,`dailyLogId`,`driverState`,`startTime`,`endTime`,`location`,`latitude`,`longitude`,`note`,`personalUse`,`yardMoves`,`oilFieldWaiting`,`adverseDrivingCondition`,`nonDotTripEnabled`,`aGExemption`,`eventId`,`engineHours`,`odometer`,`endEngineHours`,`distance`,`fromEld`,`readOnly`,`vehicleId`,`driverId`,`locationEntryType`,`assignerRole`,`malfunctionEventOccurred`,`dataDiagnosticEventOccurred`,`metadata`,`dailyLogHistoryId`,`isIncorrect`,`eventEditTime`,`eventEditDate`,`eventRecord`,`editedEntryId`,`isBigDayShortHaul`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // This fills the 36 placeholders in column order. Nullable numbers are null-checked before
      // binding to avoid unboxing a null, and nullable flags go through the three-state conversion
      // below.
      @Override
      public void bind(SupportSQLiteStatement stmt, DailyLogEntryEntity value) {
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
        // The nullable Boolean flags keep three states: null is stored as NULL, true as 1 and
        // false as 0. NULL stays distinct from 0 in queries, so a filter such as personalUse = 0
        // skips rows whose flag was never set.
        final Integer _tmp;
        final Boolean _tmp_1 = value.getPersonalUse();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Integer _tmp_2;
        final Boolean _tmp_3 = value.getYardMoves();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = value.getOilFieldWaiting();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        final Integer _tmp_6;
        final Boolean _tmp_7 = value.getAdverseDrivingCondition();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_6);
        }
        final Integer _tmp_8;
        final Boolean _tmp_9 = value.getNonDotTripEnabled();
        if (_tmp_9 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _tmp_9 ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_8);
        }
        final Integer _tmp_10;
        final Boolean _tmp_11 = value.getAGExemption();
        if (_tmp_11 == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _tmp_11 ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_10);
        }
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
        final Integer _tmp_12;
        final Boolean _tmp_13 = value.getFromEld();
        if (_tmp_13 == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _tmp_13 ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_12);
        }
        final Integer _tmp_14;
        final Boolean _tmp_15 = value.getReadOnly();
        if (_tmp_15 == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _tmp_15 ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_14);
        }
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
        final Integer _tmp_16;
        final Boolean _tmp_17 = value.getMalfunctionEventOccurred();
        if (_tmp_17 == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _tmp_17 ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_16);
        }
        final Integer _tmp_18;
        final Boolean _tmp_19 = value.getDataDiagnosticEventOccurred();
        if (_tmp_19 == null) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _tmp_19 ? 1 : 0;
        }
        if (_tmp_18 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_18);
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
        // isIncorrect is a primitive boolean, so it is always written as 0 or 1, unlike the
        // nullable flags around it that may be NULL.
        final int _tmp_20;
        _tmp_20 = value.isIncorrect() ? 1 : 0;
        stmt.bindLong(31, _tmp_20);
        if (value.getEventEditTime() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getEventEditTime());
        }
        if (value.getEventEditDate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getEventEditDate());
        }
        if (value.getEventRecord() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEventRecord());
        }
        if (value.getEditedEntryId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getEditedEntryId());
        }
        final Integer _tmp_21;
        final Boolean _tmp_22 = value.isBigDayShortHaul();
        if (_tmp_22 == null) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _tmp_22 ? 1 : 0;
        }
        if (_tmp_21 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_21);
        }
      }
    };
    // This adapter updates a daily log row, which is matched by id.
    this.__updateAdapterOfDailyLogEntity = new EntityDeletionOrUpdateAdapter<DailyLogEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo only its own change.
        // The violation is raised to the caller rather than skipped, unlike the OR IGNORE used on
        // insert.
        return "UPDATE OR ABORT `dailyLog` SET `id` = ?,`externalId` = ?,`driverId` = ?,`vehicleId` = ?,`driverName` = ?,`vehicleName` = ?,`distance` = ?,`day` = ?,`cycleRule` = ?,`timeZone` = ?,`coDriverId` = ?,`codriverFirstName` = ?,`codriverLastName` = ?,`trailerName` = ?,`status` = ?,`coDriverNames` = ?,`coDriverIds` = ?,`vehicleIds` = ?,`vehiclesList` = ?,`trailerIds` = ?,`trailerNames` = ?,`deviceType` = ?,`eldAuthValue` = ?,`logSigningLocation` = ?,`deviceVIN` = ?,`carrierName` = ?,`mainOffice` = ?,`terminalLocation` = ?,`fromLocation` = ?,`toLocation` = ?,`city` = ?,`state` = ?,`logVersion` = ?,`timezoneOffsetFromUtc` = ?,`shippingDocs` = ?,`assignerRole` = ?,`assignerName` = ?,`notes` = ?,`annotation` = ?,`additionalTrailers` = ?,`pending` = ?,`isChanged` = ?,`deferralStatus` = ?,`deferredTime` = ?,`periodStartTime` = ? WHERE `id` = ?";
      }

      // This binds the same 45 values as the insert, in the same order, and then the id once more
      // for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, DailyLogEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalId());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDriverId());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getVehicleId());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDriverName());
        }
        if (value.getVehicleName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVehicleName());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getDistance());
        }
        if (value.getDay() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDay());
        }
        if (value.getCycleRule() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCycleRule());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimeZone());
        }
        if (value.getCoDriverId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCoDriverId());
        }
        if (value.getCodriverFirstName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCodriverFirstName());
        }
        if (value.getCodriverLastName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCodriverLastName());
        }
        if (value.getTrailerName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTrailerName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
        if (value.getCoDriverNames() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCoDriverNames());
        }
        if (value.getCoDriverIds() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCoDriverIds());
        }
        if (value.getVehicleIds() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVehicleIds());
        }
        if (value.getVehiclesList() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVehiclesList());
        }
        if (value.getTrailerIds() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTrailerIds());
        }
        if (value.getTrailerNames() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTrailerNames());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDeviceType());
        }
        if (value.getEldAuthValue() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEldAuthValue());
        }
        if (value.getLogSigningLocation() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLogSigningLocation());
        }
        if (value.getDeviceVIN() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDeviceVIN());
        }
        if (value.getCarrierName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCarrierName());
        }
        if (value.getMainOffice() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMainOffice());
        }
        if (value.getTerminalLocation() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTerminalLocation());
        }
        if (value.getFromLocation() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getFromLocation());
        }
        if (value.getToLocation() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getToLocation());
        }
        if (value.getCity() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getState());
        }
        if (value.getLogVersion() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLogVersion());
        }
        if (value.getTimezoneOffsetFromUtc() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTimezoneOffsetFromUtc());
        }
        if (value.getShippingDocs() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getShippingDocs());
        }
        if (value.getAssignerRole() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAssignerRole());
        }
        if (value.getAssignerName() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAssignerName());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getNotes());
        }
        if (value.getAnnotation() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getAnnotation());
        }
        if (value.getAdditionalTrailers() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getAdditionalTrailers());
        }
        // As on insert, pending and isChanged are always written as 0 or 1, never NULL.
        final int _tmp;
        _tmp = value.getPending() ? 1 : 0;
        stmt.bindLong(41, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isChanged() ? 1 : 0;
        stmt.bindLong(42, _tmp_1);
        if (value.getDeferralStatus() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.getDeferralStatus());
        }
        if (value.getDeferredTime() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindDouble(44, value.getDeferredTime());
        }
        if (value.getPeriodStartTime() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getPeriodStartTime());
        }
        // Placeholder 46 is the id again, this time for WHERE `id` = ?. If it differs from the id
        // bound at 1, the matched row would have its id rewritten. A null id matches no row,
        // because `id` = NULL is never true.
        if (value.getId() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, value.getId());
        }
      }
    };
    // This adapter updates a daily log entry row, which is matched by id.
    this.__updateAdapterOfDailyLogEntryEntity = new EntityDeletionOrUpdateAdapter<DailyLogEntryEntity>(__db) {
      @Override
      public String createQuery() {
        // As with the log update, a constraint violation aborts just this statement and surfaces
        // as an exception. The 36 SET values are followed by the id for the WHERE clause at 37.
        return "UPDATE OR ABORT `dailyLogEntry` SET `id` = ?,`dailyLogId` = ?,`driverState` = ?,`startTime` = ?,`endTime` = ?,`location` = ?,`latitude` = ?,`longitude` = ?,`note` = ?,`personalUse` = ?,`yardMoves` = ?,`oilFieldWaiting` = ?,`adverseDrivingCondition` = ?,`nonDotTripEnabled` = ?,`aGExemption` = ?,`eventId` = ?,`engineHours` = ?,`odometer` = ?,`endEngineHours` = ?,`distance` = ?,`fromEld` = ?,`readOnly` = ?,`vehicleId` = ?,`driverId` = ?,`locationEntryType` = ?,`assignerRole` = ?,`malfunctionEventOccurred` = ?,`dataDiagnosticEventOccurred` = ?,`metadata` = ?,`dailyLogHistoryId` = ?,`isIncorrect` = ?,`eventEditTime` = ?,`eventEditDate` = ?,`eventRecord` = ?,`editedEntryId` = ?,`isBigDayShortHaul` = ? WHERE `id` = ?";
      }

      // This binds the same 36 values as the entry insert, in the same order, with the id added at
      // 37 for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, DailyLogEntryEntity value) {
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
        final Integer _tmp;
        final Boolean _tmp_1 = value.getPersonalUse();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Integer _tmp_2;
        final Boolean _tmp_3 = value.getYardMoves();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = value.getOilFieldWaiting();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        final Integer _tmp_6;
        final Boolean _tmp_7 = value.getAdverseDrivingCondition();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_6);
        }
        final Integer _tmp_8;
        final Boolean _tmp_9 = value.getNonDotTripEnabled();
        if (_tmp_9 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _tmp_9 ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_8);
        }
        final Integer _tmp_10;
        final Boolean _tmp_11 = value.getAGExemption();
        if (_tmp_11 == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _tmp_11 ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_10);
        }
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
        final Integer _tmp_12;
        final Boolean _tmp_13 = value.getFromEld();
        if (_tmp_13 == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _tmp_13 ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_12);
        }
        final Integer _tmp_14;
        final Boolean _tmp_15 = value.getReadOnly();
        if (_tmp_15 == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _tmp_15 ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_14);
        }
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
        final Integer _tmp_16;
        final Boolean _tmp_17 = value.getMalfunctionEventOccurred();
        if (_tmp_17 == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _tmp_17 ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_16);
        }
        final Integer _tmp_18;
        final Boolean _tmp_19 = value.getDataDiagnosticEventOccurred();
        if (_tmp_19 == null) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _tmp_19 ? 1 : 0;
        }
        if (_tmp_18 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_18);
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
        final int _tmp_20;
        _tmp_20 = value.isIncorrect() ? 1 : 0;
        stmt.bindLong(31, _tmp_20);
        if (value.getEventEditTime() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getEventEditTime());
        }
        if (value.getEventEditDate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getEventEditDate());
        }
        if (value.getEventRecord() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEventRecord());
        }
        if (value.getEditedEntryId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getEditedEntryId());
        }
        final Integer _tmp_21;
        final Boolean _tmp_22 = value.isBigDayShortHaul();
        if (_tmp_22 == null) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _tmp_22 ? 1 : 0;
        }
        if (_tmp_21 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_21);
        }
        // The last placeholder feeds WHERE `id` = ? and must carry the same id as placeholder 1,
        // because the SET clause also rewrites id. A null id binds NULL here. In SQL `id` = NULL
        // is never true, so the update then matches no row and changes nothing, without raising an
        // error.
        if (value.getId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getId());
        }
      }
    };
    // Each SharedSQLiteStatement compiles its SQL once and reuses it across calls, so only the
    // bound argument changes from call to call.
    this.__preparedStmtOfDeleteDailyLogByDay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes every log whose day equals the bound string, whatever its driverId or
        // vehicleId. The match is exact text equality, so the argument must be formatted like the
        // stored day.
        final String _query = "DELETE FROM dailyLog WHERE day = ?";
        return _query;
      }
    };
    // This deletes at most the rows whose id equals the bound value. A NULL argument matches
    // nothing.
    this.__preparedStmtOfDeleteDailyLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dailyLog WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDailyLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This has no WHERE clause and empties the whole dailyLog table.
        final String _query = "DELETE FROM dailyLog";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDailyLogs_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose status is NULL never satisfy status = ?, so they survive this delete whatever
        // value is bound.
        final String _query = "DELETE FROM dailyLog WHERE status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDailyLogs_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both adapters write pending only as 0 or 1. Only an argument bound as 0 or 1 can
        // therefore match any row.
        final String _query = "DELETE FROM dailyLog WHERE pending = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFutureDailyLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The day is bound as a string, so this is a text comparison, not a date comparison. It
        // picks later days only if every stored day uses one fixed-width, most-significant-first
        // layout such as yyyy-MM-dd. With unpadded parts, a day ending in "-9" sorts after one
        // ending in "-10", so the order would not follow the calendar. Rows whose day is NULL
        // never match.
        final String _query = "DELETE FROM dailyLog WHERE day > ?";
        return _query;
      }
    };
  }
}
