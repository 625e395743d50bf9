package com.bellelin.eldcore.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogNoteEntity;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogValueEntity;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogWithCompleteData;
import com.bellelin.eldcore.eldmanager.dailylog.model.db.EditedEventsEntity;

import java.util.ArrayList;
import java.util.List;

/*
 * Room implementation of DailyLogDao. The constructor sets up the insert, update and
 * delete adapters and prepared statements used for the daily log and daily log entry tables.
 *
 * DAO implementation that saves, updates and deletes daily log rows and
 * their entries by running the prepared statements and transactions against
 * the database.
 *
 * Reads one daily log by day, together with its entries, values, notes and edited events.
 *
 * Room DAO implementation that reads a daily log together with its entries, values, notes and
 * edited events.
 *
 * Room implementation of DailyLogDao. Every query here reads the daily log row and its four child
 * collections inside one transaction, so the parent and its children come from the same database
 * state.
 *
 * Room DAO implementation that maps the dailyLog table and its related tables into
 * DailyLogWithCompleteData objects.
 *
 * Reads one daily log row together with its entry, value, note and edited-event child rows, and
 * maps them into a DailyLogWithCompleteData.
 *
 * This is the Room implementation of DailyLogDao. It maps dailyLog rows, together with their child
 * rows, onto entity objects through the held database.
 *
 * Room DAO implementation that reads daily logs together with their related child rows through the
 * database held in __db.
 *
 * This is the Room implementation of DailyLogDao. It runs its query on __db and maps cursor rows
 * into the entity classes by column name.
 *
 * This implementation builds each daily log together with its four related collections from one
 * query over dailyLog. It resolves the related rows in a separate step between two passes over the
 * same cursor.
 *
 * This is the Room-backed implementation of DailyLogDao. All queries run against __db.
 *
 * Room implementation of {@link DailyLogDao}.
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

  @Override
  public long saveDailyLog(final DailyLogEntity dailyLogEntity) {
    // Blocking calls must not run inside a coroutine-suspending transaction; this throws instead
    // of risking a deadlock on another thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDailyLogEntity.insertAndReturnId(dailyLogEntity);
      // Marking success before endTransaction commits the insert; if the insert throws, this is
      // skipped and endTransaction rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> saveDailyLogs(final List<DailyLogEntity> logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per element in list order, so an empty list gives an empty list.
      final List<Long> _result = __insertionAdapterOfDailyLogEntity.insertAndReturnIdsList(logs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long saveDailyLogEntry(final DailyLogEntryEntity logEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDailyLogEntryEntity.insertAndReturnId(logEntry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateDailyLog(final DailyLogEntity dailyLogEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Counts rows matched by primary key, so 0 means no stored row had this entity's key.
      _total +=__updateAdapterOfDailyLogEntity.handle(dailyLogEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateDailyLogs(final List<DailyLogEntity> logs) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The sum over all elements; an empty list leaves the total at 0.
      _total +=__updateAdapterOfDailyLogEntity.handleMultiple(logs);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateDailyLogEntry(final DailyLogEntryEntity logEntry) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDailyLogEntryEntity.handle(logEntry);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDailyLogByDay(final String dayDate) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused between calls, so every acquire must be paired with the
    // release in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDailyLogByDay.acquire();
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    // A null date is bound as SQL NULL rather than passed to bindString.
    if (dayDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dayDate);
    }
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is 0 when nothing matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is not reused while it may
      // still be in use.
      __preparedStmtOfDeleteDailyLogByDay.release(_stmt);
    }
  }

  @Override
  public int deleteDailyLog(final long dailyLogId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDailyLog.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dailyLogId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDailyLog.release(_stmt);
    }
  }

  @Override
  public int deleteAllDailyLogs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDailyLogs.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDailyLogs.release(_stmt);
    }
  }

  @Override
  public int deleteAllDailyLogs(final String uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDailyLogs_1.acquire();
    int _argIndex = 1;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDailyLogs_1.release(_stmt);
    }
  }

  @Override
  public int deleteAllDailyLogs(final boolean isCertified) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDailyLogs_2.acquire();
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag is bound as 1 or 0.
    final int _tmp = isCertified ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDailyLogs_2.release(_stmt);
    }
  }

  @Override
  public int deleteFutureDailyLogs(final String thresholdDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFutureDailyLogs.acquire();
    int _argIndex = 1;
    if (thresholdDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, thresholdDate);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFutureDailyLogs.release(_stmt);
    }
  }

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

  // Returns the log with the latest day on or before the given date for this driver and pending
  // flag, or null when no row matches. A null date always yields null, because "day <= NULL" is
  // never true in SQL.
  @Override
  public DailyLogWithCompleteData getLatestDailyLog(int driverId, String date,
      boolean isPending) {
    // Day is compared and ordered as text, so "latest" is only chronological when stored days sort
    // that way. For example, "10" sorts before "9" as text. LIMIT 1 means at most one log and one
    // set of relation lists is built.
    final String _sql = "SELECT * FROM dailyLog WHERE driverId = ? AND day <= ? AND pending = ? ORDER BY day DESC LIMIT 1";
    // The 3 must match the number of placeholders in the SQL. The pooled statement has to be
    // released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indexes are 1-based and follow the order of the placeholders.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    _argIndex = 2;
    // A null date is bound as SQL NULL. The comparison then matches no rows and the method returns
    // null.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 3;
    // SQLite has no boolean type, so the flag is compared against the stored 1 or 0.
    final int _tmp_1 = isPending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Fails fast if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The main query and the four relation queries run in one transaction, so the log and its
    // child rows come from the same database state.
    __db.beginTransaction();
    try {
      // No cancellation signal is passed, so the query cannot be aborted once started.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each column index is looked up once, up front. This throws if the table lacks any
        // expected column, rather than reading a wrong column later.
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
        // These maps are keyed by the daily log id. Each one receives the child rows of one
        // relation once the fetch calls below run.
        final LongSparseArray<ArrayList<DailyLogEntryEntity>> _collectionDailyLogEntry = new LongSparseArray<ArrayList<DailyLogEntryEntity>>();
        final LongSparseArray<ArrayList<DailyLogValueEntity>> _collectionDailyLogValue = new LongSparseArray<ArrayList<DailyLogValueEntity>>();
        final LongSparseArray<ArrayList<DailyLogNoteEntity>> _collectionDailyLogNote = new LongSparseArray<ArrayList<DailyLogNoteEntity>>();
        final LongSparseArray<ArrayList<EditedEventsEntity>> _collectionEditedEvents = new LongSparseArray<ArrayList<EditedEventsEntity>>();
        // First pass: collect the ids of the matched rows and give each id an empty list for every
        // relation. A row with a NULL id gets no lists and ends up with empty collections.
        while (_cursor.moveToNext()) {
          // The same id check is repeated for each relation. Each block fills only its own map, so
          // every map ends up with the same keys.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DailyLogEntryEntity> _tmpCollectionDailyLogEntry = _collectionDailyLogEntry.get(_tmpKey);
            if (_tmpCollectionDailyLogEntry == null) {
              _tmpCollectionDailyLogEntry = new ArrayList<DailyLogEntryEntity>();
              _collectionDailyLogEntry.put(_tmpKey, _tmpCollectionDailyLogEntry);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DailyLogValueEntity> _tmpCollectionDailyLogValue = _collectionDailyLogValue.get(_tmpKey_1);
            if (_tmpCollectionDailyLogValue == null) {
              _tmpCollectionDailyLogValue = new ArrayList<DailyLogValueEntity>();
              _collectionDailyLogValue.put(_tmpKey_1, _tmpCollectionDailyLogValue);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DailyLogNoteEntity> _tmpCollectionDailyLogNote = _collectionDailyLogNote.get(_tmpKey_2);
            if (_tmpCollectionDailyLogNote == null) {
              _tmpCollectionDailyLogNote = new ArrayList<DailyLogNoteEntity>();
              _collectionDailyLogNote.put(_tmpKey_2, _tmpCollectionDailyLogNote);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<EditedEventsEntity> _tmpCollectionEditedEvents = _collectionEditedEvents.get(_tmpKey_3);
            if (_tmpCollectionEditedEvents == null) {
              _tmpCollectionEditedEvents = new ArrayList<EditedEventsEntity>();
              _collectionEditedEvents.put(_tmpKey_3, _tmpCollectionEditedEvents);
            }
          }
        }
        // Moves the cursor back before the first row, because the collection pass consumed it.
        _cursor.moveToPosition(-1);
        // Each fetch fills the lists already in the map, in place. It must run after all keys are
        // collected and before the rows are read below.
        __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_collectionDailyLogEntry);
        __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_collectionDailyLogValue);
        __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_collectionDailyLogNote);
        __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_collectionEditedEvents);
        final DailyLogWithCompleteData _result;
        // A false result here means no log matched. The method then returns null rather than an
        // object holding empty data.
        if(_cursor.moveToFirst()) {
          final DailyLogEntity _tmpLog;
          // The log entity becomes null only when every column is NULL. A row with any non-NULL
          // column is mapped, with its NULL columns left null.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDriverName) && _cursor.isNull(_cursorIndexOfVehicleName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfCycleRule) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfCoDriverId) && _cursor.isNull(_cursorIndexOfCodriverFirstName) && _cursor.isNull(_cursorIndexOfCodriverLastName) && _cursor.isNull(_cursorIndexOfTrailerName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCoDriverNames) && _cursor.isNull(_cursorIndexOfCoDriverIds) && _cursor.isNull(_cursorIndexOfVehicleIds) && _cursor.isNull(_cursorIndexOfVehiclesList) && _cursor.isNull(_cursorIndexOfTrailerIds) && _cursor.isNull(_cursorIndexOfTrailerNames) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfEldAuthValue) && _cursor.isNull(_cursorIndexOfLogSigningLocation) && _cursor.isNull(_cursorIndexOfDeviceVIN) && _cursor.isNull(_cursorIndexOfCarrierName) && _cursor.isNull(_cursorIndexOfMainOffice) && _cursor.isNull(_cursorIndexOfTerminalLocation) && _cursor.isNull(_cursorIndexOfFromLocation) && _cursor.isNull(_cursorIndexOfToLocation) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfLogVersion) && _cursor.isNull(_cursorIndexOfTimezoneOffsetFromUtc) && _cursor.isNull(_cursorIndexOfShippingDocs) && _cursor.isNull(_cursorIndexOfAssignerRole) && _cursor.isNull(_cursorIndexOfAssignerName) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfAdditionalTrailers) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfIsChanged) && _cursor.isNull(_cursorIndexOfDeferralStatus) && _cursor.isNull(_cursorIndexOfDeferredTime) && _cursor.isNull(_cursorIndexOfPeriodStartTime)) {
            _tmpLog = null;
          } else {
            final Long _tmpId;
            // Numeric columns are checked for NULL first, because the cursor's getInt, getLong and
            // getDouble return 0 for NULL. This keeps a missing value distinct from zero.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpExternalId;
            // String columns need no NULL check, because getString already returns null for a NULL
            // column.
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
            final int _tmp_4;
            // Pending and isChanged are stored as integers, and any non-zero value counts as true.
            // A NULL reads as 0 and so becomes false, not null.
            _tmp_4 = _cursor.getInt(_cursorIndexOfPending);
            _tmpPending = _tmp_4 != 0;
            final boolean _tmpIsChanged;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsChanged);
            _tmpIsChanged = _tmp_5 != 0;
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
            _tmpLog = new DailyLogEntity(_tmpId,_tmpExternalId,_tmpDriverId,_tmpVehicleId,_tmpDriverName,_tmpVehicleName,_tmpDistance,_tmpDay,_tmpCycleRule,_tmpTimeZone,_tmpCoDriverId,_tmpCodriverFirstName,_tmpCodriverLastName,_tmpTrailerName,_tmpStatus,_tmpCoDriverNames,_tmpCoDriverIds,_tmpVehicleIds,_tmpVehiclesList,_tmpTrailerIds,_tmpTrailerNames,_tmpDeviceType,_tmpEldAuthValue,_tmpLogSigningLocation,_tmpDeviceVIN,_tmpCarrierName,_tmpMainOffice,_tmpTerminalLocation,_tmpFromLocation,_tmpToLocation,_tmpCity,_tmpState,_tmpLogVersion,_tmpTimezoneOffsetFromUtc,_tmpShippingDocs,_tmpAssignerRole,_tmpAssignerName,_tmpNotes,_tmpAnnotation,_tmpAdditionalTrailers,_tmpPending,_tmpIsChanged,_tmpDeferralStatus,_tmpDeferredTime,_tmpPeriodStartTime);
          }
          // Looks up the relation lists by the same id used as the key in the collection pass.
          final ArrayList<DailyLogEntryEntity> _tmpEntriesCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpEntriesCollection = _collectionDailyLogEntry.get(_tmpKey_4);
          } else {
            _tmpEntriesCollection = null;
          }
          ArrayList<DailyLogEntryEntity> _tmpEntriesCollection_1 = _tmpEntriesCollection;
          // Relation lists passed on are never null. A missing or NULL id gives an empty list
          // instead.
          if (_tmpEntriesCollection_1 == null) {
            _tmpEntriesCollection_1 = new ArrayList<DailyLogEntryEntity>();
          }
          final ArrayList<DailyLogValueEntity> _tmpValuesCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpValuesCollection = _collectionDailyLogValue.get(_tmpKey_5);
          } else {
            _tmpValuesCollection = null;
          }
          ArrayList<DailyLogValueEntity> _tmpValuesCollection_1 = _tmpValuesCollection;
          if (_tmpValuesCollection_1 == null) {
            _tmpValuesCollection_1 = new ArrayList<DailyLogValueEntity>();
          }
          final ArrayList<DailyLogNoteEntity> _tmpNotesCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpNotesCollection = _collectionDailyLogNote.get(_tmpKey_6);
          } else {
            _tmpNotesCollection = null;
          }
          ArrayList<DailyLogNoteEntity> _tmpNotesCollection_1 = _tmpNotesCollection;
          if (_tmpNotesCollection_1 == null) {
            _tmpNotesCollection_1 = new ArrayList<DailyLogNoteEntity>();
          }
          final ArrayList<EditedEventsEntity> _tmpEditedEventsCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            _tmpEditedEventsCollection = _collectionEditedEvents.get(_tmpKey_7);
          } else {
            _tmpEditedEventsCollection = null;
          }
          ArrayList<EditedEventsEntity> _tmpEditedEventsCollection_1 = _tmpEditedEventsCollection;
          if (_tmpEditedEventsCollection_1 == null) {
            _tmpEditedEventsCollection_1 = new ArrayList<EditedEventsEntity>();
          }
          // The log may be null here, from the all-NULL case, while the four lists are still
          // non-null.
          _result = new DailyLogWithCompleteData(_tmpLog,_tmpEntriesCollection_1,_tmpValuesCollection_1,_tmpNotesCollection_1,_tmpEditedEventsCollection_1);
        } else {
          _result = null;
        }
        // Marked successful only after the result is fully built. Any exception before this point
        // ends the transaction without committing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement returned to its pool before the transaction ends,
        // on both the normal and the exception path.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Always ends the transaction, even if the query or the mapping throws.
      __db.endTransaction();
    }
  }

  /**
   * Returns the newest log for the driver on or before currentDate with the given status and
   * pending flag, or null when no row matches. A returned log always carries non-null child lists,
   * which are empty when nothing is found.
   */
  @Override
  public DailyLogWithCompleteData getLatestDailyLog(int driverID, String currentDate,
      String dailyLogStatus, boolean isPending) {
    // The placeholders are bound in SQL order, not parameter order: status is the second argument
    // and currentDate the third. Day is compared and sorted as text, so stored days must sort as
    // text in date order for "latest" to mean latest. Because of LIMIT 1, at most one row comes
    // back.
    final String _sql = "SELECT * FROM dailyLog WHERE driverId = ? AND status = ? AND day <= ? AND pending = ? ORDER BY day DESC LIMIT 1";
    // The argument count must equal the number of placeholders in the SQL. The statement comes
    // from a shared pool and is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverID);
    _argIndex = 2;
    // A null status binds SQL NULL, and "status = NULL" is never true, so a null status always
    // yields no row and a null result.
    if (dailyLogStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dailyLogStatus);
    }
    _argIndex = 3;
    // A null date binds NULL, and "day <= NULL" is never true, so the result is null.
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate);
    }
    _argIndex = 4;
    // The pending flag is stored as 0 or 1.
    _statement.bindLong(_argIndex, isPending ? 1 : 0);
    // Fails fast when called while a suspending transaction holds the connection, instead of
    // blocking on it.
    __db.assertNotSuspendingTransaction();
    // Wraps the parent query and the four child fetches so they all see the same snapshot.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each lookup throws if the column is missing. These names must match the dailyLog table
        // columns exactly, including the index variables whose names differ from their column,
        // such as "coDriverNames" and "shippingDocs".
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
        final int _cursorIndexOfCoDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverNames");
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
        final int _cursorIndexOfShipingDocs = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDocs");
        final int _cursorIndexOfAssignerRole = CursorUtil.getColumnIndexOrThrow(_cursor, "assignerRole");
        final int _cursorIndexOfAssignerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assignerName");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
        final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndexOrThrow(_cursor, "annotation");
        final int _cursorIndexOfAdditionalTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalTrailers");
        final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
        final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "isChanged");
        final int _cursorIndexOfDeferralStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deferralStatus");
        final int _cursorIndexOfDeferredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deferredTime");
        final int _cursorIndexOfPeriodStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "periodStartTime");
        // Each map is keyed by daily log id and collects that log's children. The keys are filled
        // before any children are fetched.
        final LongSparseArray<ArrayList<DailyLogEntryEntity>> _collectionEntries = new LongSparseArray<ArrayList<DailyLogEntryEntity>>();
        final LongSparseArray<ArrayList<DailyLogValueEntity>> _collectionValues = new LongSparseArray<ArrayList<DailyLogValueEntity>>();
        final LongSparseArray<ArrayList<DailyLogNoteEntity>> _collectionNotes = new LongSparseArray<ArrayList<DailyLogNoteEntity>>();
        final LongSparseArray<ArrayList<EditedEventsEntity>> _collectionEditedEvents = new LongSparseArray<ArrayList<EditedEventsEntity>>();
        // First of four passes over the same rows, one per child collection. Rows with a null id
        // are skipped, so such a log gets no children.
        while (_cursor.moveToNext()) {
          final Long _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            // A duplicate id keeps its first list rather than replacing it.
            if (_collectionEntries.get(_tmpKey) == null) {
              _collectionEntries.put(_tmpKey, new ArrayList<DailyLogEntryEntity>());
            }
          }
        }
        // Rewinds to before the first row so the next moveToNext starts at row one. Without this,
        // the next pass would see no rows.
        _cursor.moveToPosition(-1);
        while (_cursor.moveToNext()) {
          final Long _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null) {
            if (_collectionValues.get(_tmpKey_1) == null) {
              _collectionValues.put(_tmpKey_1, new ArrayList<DailyLogValueEntity>());
            }
          }
        }
        _cursor.moveToPosition(-1);
        while (_cursor.moveToNext()) {
          final Long _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_2 != null) {
            if (_collectionNotes.get(_tmpKey_2) == null) {
              _collectionNotes.put(_tmpKey_2, new ArrayList<DailyLogNoteEntity>());
            }
          }
        }
        _cursor.moveToPosition(-1);
        while (_cursor.moveToNext()) {
          final Long _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_3 != null) {
            if (_collectionEditedEvents.get(_tmpKey_3) == null) {
              _collectionEditedEvents.put(_tmpKey_3, new ArrayList<EditedEventsEntity>());
            }
          }
        }
        _cursor.moveToPosition(-1);
        // The row mapping below reads children only from these maps. So these calls must come
        // after the keys are collected and before the rows are mapped.
        __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_collectionEntries);
        __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_collectionValues);
        __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_collectionNotes);
        __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_collectionEditedEvents);
        final DailyLogWithCompleteData _result;
        // Only the first row is mapped. An empty cursor gives a null result instead of an empty
        // wrapper.
        if (_cursor.moveToFirst()) {
          final DailyLogEntity _tmpDailyLog;
          // The entity is null only when every column is null. Since driverId must equal a bound
          // number to match, a matched row never has a null driverId, so the entity is built in
          // practice.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDriverName) && _cursor.isNull(_cursorIndexOfVehicleName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfCycleRule) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfCoDriverId) && _cursor.isNull(_cursorIndexOfCodriverFirstName) && _cursor.isNull(_cursorIndexOfCodriverLastName) && _cursor.isNull(_cursorIndexOfTrailerName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCoDriverName) && _cursor.isNull(_cursorIndexOfCoDriverIds) && _cursor.isNull(_cursorIndexOfVehicleIds) && _cursor.isNull(_cursorIndexOfVehiclesList) && _cursor.isNull(_cursorIndexOfTrailerIds) && _cursor.isNull(_cursorIndexOfTrailerNames) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfEldAuthValue) && _cursor.isNull(_cursorIndexOfLogSigningLocation) && _cursor.isNull(_cursorIndexOfDeviceVIN) && _cursor.isNull(_cursorIndexOfCarrierName) && _cursor.isNull(_cursorIndexOfMainOffice) && _cursor.isNull(_cursorIndexOfTerminalLocation) && _cursor.isNull(_cursorIndexOfFromLocation) && _cursor.isNull(_cursorIndexOfToLocation) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfLogVersion) && _cursor.isNull(_cursorIndexOfTimezoneOffsetFromUtc) && _cursor.isNull(_cursorIndexOfShipingDocs) && _cursor.isNull(_cursorIndexOfAssignerRole) && _cursor.isNull(_cursorIndexOfAssignerName) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfAdditionalTrailers) && _cursor.isNull(_cursorIndexOfIsPending) && _cursor.isNull(_cursorIndexOfIsChanged) && _cursor.isNull(_cursorIndexOfDeferralStatus) && _cursor.isNull(_cursorIndexOfDeferredTime) && _cursor.isNull(_cursorIndexOfPeriodStartTime))) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpExternalId;
            // Text columns are read directly, so a NULL column becomes a null String.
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
            final String _tmpCoDriverName;
            _tmpCoDriverName = _cursor.getString(_cursorIndexOfCoDriverName);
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
            _tmpShippingDocs = _cursor.getString(_cursorIndexOfShipingDocs);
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
            final boolean _tmpIsPending;
            final int _tmp;
            // Read without a null check. Any non-zero value counts as true.
            _tmp = _cursor.getInt(_cursorIndexOfIsPending);
            _tmpIsPending = _tmp != 0;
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
            // The arguments are positional and must follow the DailyLogEntity constructor order
            // exactly. Swapping two String fields would compile and silently mix up values.
            _tmpDailyLog = new DailyLogEntity(_tmpId,_tmpExternalId,_tmpDriverId,_tmpVehicleId,_tmpDriverName,_tmpVehicleName,_tmpDistance,_tmpDay,_tmpCycleRule,_tmpTimeZone,_tmpCoDriverId,_tmpCodriverFirstName,_tmpCodriverLastName,_tmpTrailerName,_tmpStatus,_tmpCoDriverName,_tmpCoDriverIds,_tmpVehicleIds,_tmpVehiclesList,_tmpTrailerIds,_tmpTrailerNames,_tmpDeviceType,_tmpEldAuthValue,_tmpLogSigningLocation,_tmpDeviceVIN,_tmpCarrierName,_tmpMainOffice,_tmpTerminalLocation,_tmpFromLocation,_tmpToLocation,_tmpCity,_tmpState,_tmpLogVersion,_tmpTimezoneOffsetFromUtc,_tmpShippingDocs,_tmpAssignerRole,_tmpAssignerName,_tmpNotes,_tmpAnnotation,_tmpAdditionalTrailers,_tmpIsPending,_tmpIsChanged,_tmpDeferralStatus,_tmpDeferredTime,_tmpPeriodStartTime);
          } else {
            _tmpDailyLog = null;
          }
          ArrayList<DailyLogEntryEntity> _tmpEntries;
          // The id is read again from the cursor rather than reused, so each lookup uses the key
          // of the current row.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final Long _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            }
            _tmpEntries = _collectionEntries.get(_tmpKey_4);
          } else {
            _tmpEntries = null;
          }
          // Children default to an empty list, never null, even when the id is null or has no map
          // entry.
          if (_tmpEntries == null) {
            _tmpEntries = new ArrayList<DailyLogEntryEntity>();
          }
          ArrayList<DailyLogValueEntity> _tmpValues;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final Long _tmpKey_5;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            }
            _tmpValues = _collectionValues.get(_tmpKey_5);
          } else {
            _tmpValues = null;
          }
          if (_tmpValues == null) {
            _tmpValues = new ArrayList<DailyLogValueEntity>();
          }
          ArrayList<DailyLogNoteEntity> _tmpNotes_1;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final Long _tmpKey_6;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_6 = null;
            } else {
              _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            }
            _tmpNotes_1 = _collectionNotes.get(_tmpKey_6);
          } else {
            _tmpNotes_1 = null;
          }
          if (_tmpNotes_1 == null) {
            _tmpNotes_1 = new ArrayList<DailyLogNoteEntity>();
          }
          ArrayList<EditedEventsEntity> _tmpEditedEvents;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final Long _tmpKey_7;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_7 = null;
            } else {
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            }
            _tmpEditedEvents = _collectionEditedEvents.get(_tmpKey_7);
          } else {
            _tmpEditedEvents = null;
          }
          if (_tmpEditedEvents == null) {
            _tmpEditedEvents = new ArrayList<EditedEventsEntity>();
          }
          // The wrapper is built even when the entity is null, so callers still receive lists.
          _result = new DailyLogWithCompleteData(_tmpDailyLog,_tmpEntries,_tmpValues,_tmpNotes_1,_tmpEditedEvents);
        } else {
          _result = null;
        }
        // Marks the read-only transaction successful so endTransaction commits. If an exception is
        // thrown before this line, the transaction is rolled back instead.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement is returned to the pool before the transaction
        // ends, on both the success and the exception paths.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads one daily log by day, driver and pending flag, together with its related
   * entries, values, notes and edited events.
   */
  @Override
  public DailyLogWithCompleteData getDailyLogByDay(String day, int driverId, boolean pending) {
    // LIMIT 1 returns at most one row even if several match. A null day is bound as NULL, and "day
    // = NULL" is never true in SQL, so that call finds no row and returns null.
    final String _sql = "SELECT * FROM dailyLog WHERE day = ? and driverId = ? and pending = ? ORDER BY day DESC LIMIT 1";
    // The argument count must match the three placeholders in the SQL. The statement comes from a
    // shared pool and is returned by release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, driverId);
    _argIndex = 3;
    // SQLite has no boolean type, so pending is matched against the integer 1 or 0.
    final int _tmp = pending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Room fails fast here if this thread is inside a suspending transaction, where this blocking
    // call could deadlock.
    __db.assertNotSuspendingTransaction();
    // The transaction spans the main query and the four relation loads, so the log and its related
    // rows come from one consistent view of the database.
    __db.beginTransaction();
    try {
      // The true flag lets Room copy the result into memory when needed, because the cursor is
      // scanned twice: once for ids and once to build the result.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent. Renaming or
        // dropping any of these columns makes this query fail here, not later.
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
        // Maps keyed by the daily log id, one per relation. Each holds the list that collects that
        // log's related rows.
        final LongSparseArray<ArrayList<DailyLogEntryEntity>> _collectionDailyLogEntry = new LongSparseArray<ArrayList<DailyLogEntryEntity>>();
        final LongSparseArray<ArrayList<DailyLogValueEntity>> _collectionDailyLogValue = new LongSparseArray<ArrayList<DailyLogValueEntity>>();
        final LongSparseArray<ArrayList<DailyLogNoteEntity>> _collectionDailyLogNote = new LongSparseArray<ArrayList<DailyLogNoteEntity>>();
        final LongSparseArray<ArrayList<EditedEventsEntity>> _collectionEditedEvents = new LongSparseArray<ArrayList<EditedEventsEntity>>();
        // First pass: record each log id with an empty list per relation, so the loaders below
        // know which ids to fetch. Rows with a NULL id get no entry.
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
        // Rewinds the cursor to before the first row after the id pass, so the second pass starts
        // fresh.
        _cursor.moveToPosition(-1);
        // Related rows are loaded only after every parent id is known. The lists read back further
        // down are the same instances held in these maps.
        __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_collectionDailyLogEntry);
        __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_collectionDailyLogValue);
        __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_collectionDailyLogNote);
        __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_collectionEditedEvents);
        final DailyLogWithCompleteData _result;
        // No matching row means the method returns null rather than an empty object.
        if(_cursor.moveToFirst()) {
          final DailyLogEntity _tmpDailyLog;
          // The entity is null only when every column is NULL. Even then a result object is still
          // built, with empty relation lists.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDriverName) && _cursor.isNull(_cursorIndexOfVehicleName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfCycleRule) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfCoDriverId) && _cursor.isNull(_cursorIndexOfCodriverFirstName) && _cursor.isNull(_cursorIndexOfCodriverLastName) && _cursor.isNull(_cursorIndexOfTrailerName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCoDriverNames) && _cursor.isNull(_cursorIndexOfCoDriverIds) && _cursor.isNull(_cursorIndexOfVehicleIds) && _cursor.isNull(_cursorIndexOfVehiclesList) && _cursor.isNull(_cursorIndexOfTrailerIds) && _cursor.isNull(_cursorIndexOfTrailerNames) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfEldAuthValue) && _cursor.isNull(_cursorIndexOfLogSigningLocation) && _cursor.isNull(_cursorIndexOfDeviceVIN) && _cursor.isNull(_cursorIndexOfCarrierName) && _cursor.isNull(_cursorIndexOfMainOffice) && _cursor.isNull(_cursorIndexOfTerminalLocation) && _cursor.isNull(_cursorIndexOfFromLocation) && _cursor.isNull(_cursorIndexOfToLocation) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfLogVersion) && _cursor.isNull(_cursorIndexOfTimezoneOffsetFromUtc) && _cursor.isNull(_cursorIndexOfShippingDocs) && _cursor.isNull(_cursorIndexOfAssignerRole) && _cursor.isNull(_cursorIndexOfAssignerName) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfAdditionalTrailers) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfIsChanged) && _cursor.isNull(_cursorIndexOfDeferralStatus) && _cursor.isNull(_cursorIndexOfDeferredTime) && _cursor.isNull(_cursorIndexOfPeriodStartTime)) {
            _tmpDailyLog = null;
          } else {
            // Boxed types keep SQL NULL distinct from 0. For example, a NULL distance stays null
            // instead of becoming 0.0.
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpExternalId;
            // Text columns are read directly; a NULL column yields a null String.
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
            // Read with getInt, so NULL becomes 0 and false. Any nonzero value, not only 1, reads
            // as true.
            final boolean _tmpPending;
            final int _tmp_1;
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
              _tmpPeriodStartTime = _cursor.getInt(_cursorIndexOfPeriodStartTime);
            }
            // The argument order must match the DailyLogEntity constructor exactly. Adjacent
            // String fields would be swapped silently if a column were inserted out of order.
            _tmpDailyLog = new DailyLogEntity(_tmpId,_tmpExternalId,_tmpDriverId,_tmpVehicleId,_tmpDriverName,_tmpVehicleName,_tmpDistance,_tmpDay,_tmpCycleRule,_tmpTimeZone,_tmpCoDriverId,_tmpCodriverFirstName,_tmpCodriverLastName,_tmpTrailerName,_tmpStatus,_tmpCoDriverNames,_tmpCoDriverIds,_tmpVehicleIds,_tmpVehiclesList,_tmpTrailerIds,_tmpTrailerNames,_tmpDeviceType,_tmpEldAuthValue,_tmpLogSigningLocation,_tmpDeviceVIN,_tmpCarrierName,_tmpMainOffice,_tmpTerminalLocation,_tmpFromLocation,_tmpToLocation,_tmpCity,_tmpState,_tmpLogVersion,_tmpTimezoneOffsetFromUtc,_tmpShippingDocs,_tmpAssignerRole,_tmpAssignerName,_tmpNotes,_tmpAnnotation,_tmpAdditionalTrailers,_tmpPending,_tmpIsChanged,_tmpDeferralStatus,_tmpDeferredTime,_tmpPeriodStartTime);
          }
          // Each relation list is never null in the result. A NULL id, or an id with no related
          // rows, gives an empty list.
          ArrayList<DailyLogEntryEntity> _tmpDailyLogEntryCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogEntryCollection_1 = _collectionDailyLogEntry.get(_tmpKey_4);
          }
          if (_tmpDailyLogEntryCollection_1 == null) {
            _tmpDailyLogEntryCollection_1 = new ArrayList<DailyLogEntryEntity>();
          }
          ArrayList<DailyLogValueEntity> _tmpDailyLogValueCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogValueCollection_1 = _collectionDailyLogValue.get(_tmpKey_5);
          }
          if (_tmpDailyLogValueCollection_1 == null) {
            _tmpDailyLogValueCollection_1 = new ArrayList<DailyLogValueEntity>();
          }
          ArrayList<DailyLogNoteEntity> _tmpDailyLogNoteCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogNoteCollection_1 = _collectionDailyLogNote.get(_tmpKey_6);
          }
          if (_tmpDailyLogNoteCollection_1 == null) {
            _tmpDailyLogNoteCollection_1 = new ArrayList<DailyLogNoteEntity>();
          }
          ArrayList<EditedEventsEntity> _tmpEditedEventsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            _tmpEditedEventsCollection_1 = _collectionEditedEvents.get(_tmpKey_7);
          }
          if (_tmpEditedEventsCollection_1 == null) {
            _tmpEditedEventsCollection_1 = new ArrayList<EditedEventsEntity>();
          }
          // Combines the parent entity (possibly null) with its four related lists.
          _result = new DailyLogWithCompleteData(_tmpDailyLog,_tmpDailyLogEntryCollection_1,_tmpDailyLogValueCollection_1,_tmpDailyLogNoteCollection_1,_tmpEditedEventsCollection_1);
        } else {
          _result = null;
        }
        // The transaction is marked successful only after the result is fully built. If anything
        // above throws, this is skipped and endTransaction rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled statement released before the transaction ends.
        // Neither may be used after this point.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs on every path, including exceptions, so the transaction is never left open.
      __db.endTransaction();
    }
  }

    @Override
  public DailyLogWithCompleteData getDailyLog(final long dailyLogId) {
    // LIMIT 1 caps the result at one row. If several rows ever shared this id, ORDER BY day DESC
    // makes the row with the greatest day string the one returned.
    final String _sql = "SELECT * FROM dailyLog WHERE id = ? ORDER BY day DESC LIMIT 1";
    // Takes a pooled statement sized for one bind argument. It must be handed back with release()
    // in the finally block below and not used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indexes are 1-based, so the single placeholder is index 1.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dailyLogId);
    // Fails fast if this thread is already inside a suspending (coroutine) transaction, because a
    // blocking beginTransaction must not be nested in one.
    __db.assertNotSuspendingTransaction();
    // The parent query and the four child-table fetches share one transaction, so they all see the
    // same database state. If anything throws before setTransactionSuccessful, the finally block
    // ends the transaction without committing.
    __db.beginTransaction();
    try {
      // The null argument means no cancellation signal is attached, so this query cannot be
      // cancelled from outside.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each lookup throws if the column is absent from the result set. Renaming or dropping a
        // dailyLog column therefore fails here rather than mapping silently.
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
        // One map per child table, each keyed by the parent id. The first cursor pass seeds an
        // empty list for every parent id. The relationship fetches then use those keys to choose
        // which child rows to load, and fill the lists in place.
        final LongSparseArray<ArrayList<DailyLogEntryEntity>> _collectionDailyLogEntry = new LongSparseArray<ArrayList<DailyLogEntryEntity>>();
        final LongSparseArray<ArrayList<DailyLogValueEntity>> _collectionDailyLogValue = new LongSparseArray<ArrayList<DailyLogValueEntity>>();
        final LongSparseArray<ArrayList<DailyLogNoteEntity>> _collectionDailyLogNote = new LongSparseArray<ArrayList<DailyLogNoteEntity>>();
        final LongSparseArray<ArrayList<EditedEventsEntity>> _collectionEditedEvents = new LongSparseArray<ArrayList<EditedEventsEntity>>();
        while (_cursor.moveToNext()) {
          // A row with a NULL id gets no key, so no children are fetched for it and its lists stay
          // empty further down.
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
        // Rewinds the cursor after the key pass. The mapping below starts again with moveToFirst.
        _cursor.moveToPosition(-1);
        // These four fetches must finish before the mapping step. The lists read there are the
        // same objects these calls fill.
        __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_collectionDailyLogEntry);
        __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_collectionDailyLogValue);
        __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_collectionDailyLogNote);
        __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_collectionEditedEvents);
        final DailyLogWithCompleteData _result;
        // An empty cursor (no matching id) produces a null result, not a wrapper with a null log.
        if(_cursor.moveToFirst()) {
          final DailyLogEntity _tmpDailyLog;
          // The log entity is null only when every one of its columns is NULL. Even then, the
          // child lists are still attached to the result.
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
            // getString returns null for SQL NULL, so text columns need no isNull guard. Numeric
            // getters would return 0 instead of null, which is why the boxed Integer, Long and
            // Double fields are guarded.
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
            // Stored as an integer. NULL reads as 0 and becomes false, and any nonzero value
            // becomes true. For example, 1 gives true and 0 gives false.
            _tmpPending = _cursor.getInt(_cursorIndexOfPending) != 0;
            final boolean _tmpIsChanged;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChanged);
            // Same rule as pending: only a value of 0 (or NULL) yields false.
            _tmpIsChanged = _tmp != 0;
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
          final List<DailyLogEntryEntity> _tmpDailyLogEntryCollection_1;
          // Looks up the list under the same id key used when the map was seeded. A NULL id gives
          // no list here.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogEntryCollection_1 = _collectionDailyLogEntry.get(_tmpKey_4);
          } else {
            _tmpDailyLogEntryCollection_1 = null;
          }
          // The cast holds because every value in the map was created as an ArrayList in the first
          // pass.
          ArrayList<DailyLogEntryEntity> dailyLogEntryEntities = (ArrayList<DailyLogEntryEntity>) _tmpDailyLogEntryCollection_1;
          // A missing list becomes a fresh empty one, so callers never receive a null child
          // collection.
          if (dailyLogEntryEntities == null) {
            dailyLogEntryEntities = new ArrayList<DailyLogEntryEntity>();
          }
          final List<DailyLogValueEntity> _tmpDailyLogValueCollection_1;
          // Same lookup as for entries, applied to the value map.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogValueCollection_1 = _collectionDailyLogValue.get(_tmpKey_5);
          } else {
            _tmpDailyLogValueCollection_1 = null;
          }
          ArrayList<DailyLogValueEntity> dailyLogValueEntities = (ArrayList<DailyLogValueEntity>) _tmpDailyLogValueCollection_1;
          if (dailyLogValueEntities == null) {
            dailyLogValueEntities = new ArrayList<DailyLogValueEntity>();
          }
          final List<DailyLogNoteEntity> _tmpDailyLogNoteCollection_1;
          // Same lookup as for entries, applied to the note map.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogNoteCollection_1 = _collectionDailyLogNote.get(_tmpKey_6);
          } else {
            _tmpDailyLogNoteCollection_1 = null;
          }
          ArrayList<DailyLogNoteEntity> dailyLogNoteEntities = (ArrayList<DailyLogNoteEntity>) _tmpDailyLogNoteCollection_1;
          if (dailyLogNoteEntities == null) {
            dailyLogNoteEntities = new ArrayList<DailyLogNoteEntity>();
          }
          final List<EditedEventsEntity> _tmpEditedEventsCollection_1;
          // Same lookup as for entries, applied to the edited-event map.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            _tmpEditedEventsCollection_1 = _collectionEditedEvents.get(_tmpKey_7);
          } else {
            _tmpEditedEventsCollection_1 = null;
          }
          ArrayList<EditedEventsEntity> editedEventsEntities = (ArrayList<EditedEventsEntity>) _tmpEditedEventsCollection_1;
          if (editedEventsEntities == null) {
            editedEventsEntities = new ArrayList<EditedEventsEntity>();
          }
          // The log entity passed here may be null (the all-NULL row case above), while the four
          // lists never are.
          _result = new DailyLogWithCompleteData(_tmpDailyLog,dailyLogEntryEntities,dailyLogValueEntities,dailyLogNoteEntities,editedEventsEntities);
        } else {
          _result = null;
        }
        // Marks the transaction successful before returning, so the endTransaction in the outer
        // finally commits instead of rolling back. The return value is computed first, then the
        // cursor closes, then the transaction ends.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closed on every path, including exceptions during mapping. The cursor is closed before
        // the statement goes back to the pool.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /*
   * Loads daily logs filtered by their pending state, along with their related entries,
   * values, notes and edited events.
   */
  @Override
  public List<DailyLogWithCompleteData> getAllDailyLogs(boolean fetchNewLogs) {
    // Booleans are stored as integers, so the pending filter is bound as 1 or 0. The day column is
    // read as text, so the order is newest-first only as far as its text sorts that way.
    final String _sql = "SELECT * FROM dailyLog WHERE pending = ? ORDER BY day DESC";
    // This reserves one argument slot for the pending flag. The statement is released in the
    // finally block below and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = fetchNewLogs ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // This throws if the method is called inside a suspending transaction on this database, where
    // a blocking call here would not belong.
    __db.assertNotSuspendingTransaction();
    // The parent query and the four child lookups run in one transaction so that all of them read
    // the same state. Without it, a write landing between them could pair logs with children that
    // no longer match.
    __db.beginTransaction();
    try {
      // Passing true permits the result to be copied into memory, which matters because the cursor
      // is walked twice below.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each lookup throws if the named column is absent, so the dailyLog table must hold every
        // column listed here.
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
        // There is one map per child table, each keyed by the daily log id. LongSparseArray keeps
        // the keys as primitive longs.
        final LongSparseArray<ArrayList<DailyLogEntryEntity>> _collectionDailyLogEntry = new LongSparseArray<ArrayList<DailyLogEntryEntity>>();
        final LongSparseArray<ArrayList<DailyLogValueEntity>> _collectionDailyLogValue = new LongSparseArray<ArrayList<DailyLogValueEntity>>();
        final LongSparseArray<ArrayList<DailyLogNoteEntity>> _collectionDailyLogNote = new LongSparseArray<ArrayList<DailyLogNoteEntity>>();
        final LongSparseArray<ArrayList<EditedEventsEntity>> _collectionEditedEvents = new LongSparseArray<ArrayList<EditedEventsEntity>>();
        // The first pass only gathers the keys that the child lookups will use. Each non-null id
        // gets one empty list. A repeated id reuses its existing list, and a row with a null id
        // adds no key.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DailyLogEntryEntity> _tmpDailyLogEntryRelation = _collectionDailyLogEntry.get(_tmpKey);
            if (_tmpDailyLogEntryRelation == null) {
              _tmpDailyLogEntryRelation = new ArrayList<DailyLogEntryEntity>();
              _collectionDailyLogEntry.put(_tmpKey, _tmpDailyLogEntryRelation);
            }
          }
          // The same key is read again for each of the other three maps, so all four maps end up
          // with the same key set.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DailyLogValueEntity> _tmpDailyLogValueRelation = _collectionDailyLogValue.get(_tmpKey_1);
            if (_tmpDailyLogValueRelation == null) {
              _tmpDailyLogValueRelation = new ArrayList<DailyLogValueEntity>();
              _collectionDailyLogValue.put(_tmpKey_1, _tmpDailyLogValueRelation);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DailyLogNoteEntity> _tmpDailyLogNoteRelation = _collectionDailyLogNote.get(_tmpKey_2);
            if (_tmpDailyLogNoteRelation == null) {
              _tmpDailyLogNoteRelation = new ArrayList<DailyLogNoteEntity>();
              _collectionDailyLogNote.put(_tmpKey_2, _tmpDailyLogNoteRelation);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<EditedEventsEntity> _tmpEditedEventsRelation = _collectionEditedEvents.get(_tmpKey_3);
            if (_tmpEditedEventsRelation == null) {
              _tmpEditedEventsRelation = new ArrayList<EditedEventsEntity>();
              _collectionEditedEvents.put(_tmpKey_3, _tmpEditedEventsRelation);
            }
          }
        }
        // This rewinds to before the first row so the loop below starts again at row zero. Without
        // it, the second pass would see no rows.
        _cursor.moveToPosition(-1);
        // The lists placed in these maps are the same objects handed to each result in the second
        // pass. Whatever the four fetch helpers put into them is therefore what callers receive,
        // so these calls must stay between the two passes.
        __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_collectionDailyLogEntry);
        __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_collectionDailyLogValue);
        __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_collectionDailyLogNote);
        __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_collectionEditedEvents);
        // The list is sized to the row count. An empty result returns an empty list after the
        // helpers run with empty maps.
        final List<DailyLogWithCompleteData> _result = new ArrayList<DailyLogWithCompleteData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DailyLogWithCompleteData _item;
          final DailyLogEntity _tmpDailyLog;
          // A daily log is null only when every column of the row is NULL. The item is still added
          // to the result, and its child lists are empty because a null id has no key.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDriverName) && _cursor.isNull(_cursorIndexOfVehicleName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfCycleRule) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfCoDriverId) && _cursor.isNull(_cursorIndexOfCodriverFirstName) && _cursor.isNull(_cursorIndexOfCodriverLastName) && _cursor.isNull(_cursorIndexOfTrailerName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCoDriverNames) && _cursor.isNull(_cursorIndexOfCoDriverIds) && _cursor.isNull(_cursorIndexOfVehicleIds) && _cursor.isNull(_cursorIndexOfVehiclesList) && _cursor.isNull(_cursorIndexOfTrailerIds) && _cursor.isNull(_cursorIndexOfTrailerNames) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfEldAuthValue) && _cursor.isNull(_cursorIndexOfLogSigningLocation) && _cursor.isNull(_cursorIndexOfDeviceVIN) && _cursor.isNull(_cursorIndexOfCarrierName) && _cursor.isNull(_cursorIndexOfMainOffice) && _cursor.isNull(_cursorIndexOfTerminalLocation) && _cursor.isNull(_cursorIndexOfFromLocation) && _cursor.isNull(_cursorIndexOfToLocation) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfLogVersion) && _cursor.isNull(_cursorIndexOfTimezoneOffsetFromUtc) && _cursor.isNull(_cursorIndexOfShippingDocs) && _cursor.isNull(_cursorIndexOfAssignerRole) && _cursor.isNull(_cursorIndexOfAssignerName) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfAdditionalTrailers) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfIsChanged) && _cursor.isNull(_cursorIndexOfDeferralStatus) && _cursor.isNull(_cursorIndexOfDeferredTime) && _cursor.isNull(_cursorIndexOfPeriodStartTime)) {
            _tmpDailyLog = null;
          } else {
            final Long _tmpId;
            // The id is nullable here. Rows with a null id get no child lookups in either pass.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpExternalId;
            // Text columns are read without a NULL check, so a NULL column stays a null string in
            // the entity.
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
            // The pending and isChanged columns are read as integers, and any nonzero value counts
            // as true.
            final boolean _tmpPending;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPending);
            _tmpPending = _tmp_1 != 0;
            final boolean _tmpIsChanged;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChanged);
            _tmpIsChanged = _tmp_2 != 0;
            // Nullable numeric columns are checked for NULL first, so that a NULL becomes null
            // rather than zero.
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
            // The argument order here must match the DailyLogEntity constructor. Adding a column
            // means adding its index lookup, its read, and its argument here, in matching
            // positions.
            _tmpDailyLog = new DailyLogEntity(_tmpId,_tmpExternalId,_tmpDriverId,_tmpVehicleId,_tmpDriverName,_tmpVehicleName,_tmpDistance,_tmpDay,_tmpCycleRule,_tmpTimeZone,_tmpCoDriverId,_tmpCodriverFirstName,_tmpCodriverLastName,_tmpTrailerName,_tmpStatus,_tmpCoDriverNames,_tmpCoDriverIds,_tmpVehicleIds,_tmpVehiclesList,_tmpTrailerIds,_tmpTrailerNames,_tmpDeviceType,_tmpEldAuthValue,_tmpLogSigningLocation,_tmpDeviceVIN,_tmpCarrierName,_tmpMainOffice,_tmpTerminalLocation,_tmpFromLocation,_tmpToLocation,_tmpCity,_tmpState,_tmpLogVersion,_tmpTimezoneOffsetFromUtc,_tmpShippingDocs,_tmpAssignerRole,_tmpAssignerName,_tmpNotes,_tmpAnnotation,_tmpAdditionalTrailers,_tmpPending,_tmpIsChanged,_tmpDeferralStatus,_tmpDeferredTime,_tmpPeriodStartTime);
          }
          // A null id, or an id with no entry in the map, gets a fresh empty list. The child lists
          // passed to each result are never null.
          final ArrayList<DailyLogEntryEntity> _tmpDailyLogEntryCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogEntryCollection = _collectionDailyLogEntry.get(_tmpKey_4);
          } else {
            _tmpDailyLogEntryCollection = null;
          }
          final ArrayList<DailyLogEntryEntity> _tmpDailyLogEntries;
          if (_tmpDailyLogEntryCollection != null) {
            _tmpDailyLogEntries = _tmpDailyLogEntryCollection;
          } else {
            _tmpDailyLogEntries = new ArrayList<DailyLogEntryEntity>();
          }
          final ArrayList<DailyLogValueEntity> _tmpDailyLogValueCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogValueCollection = _collectionDailyLogValue.get(_tmpKey_5);
          } else {
            _tmpDailyLogValueCollection = null;
          }
          final ArrayList<DailyLogValueEntity> _tmpDailyLogValues;
          if (_tmpDailyLogValueCollection != null) {
            _tmpDailyLogValues = _tmpDailyLogValueCollection;
          } else {
            _tmpDailyLogValues = new ArrayList<DailyLogValueEntity>();
          }
          final ArrayList<DailyLogNoteEntity> _tmpDailyLogNoteCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogNoteCollection = _collectionDailyLogNote.get(_tmpKey_6);
          } else {
            _tmpDailyLogNoteCollection = null;
          }
          final ArrayList<DailyLogNoteEntity> _tmpDailyLogNotes;
          if (_tmpDailyLogNoteCollection != null) {
            _tmpDailyLogNotes = _tmpDailyLogNoteCollection;
          } else {
            _tmpDailyLogNotes = new ArrayList<DailyLogNoteEntity>();
          }
          final ArrayList<EditedEventsEntity> _tmpEditedEventsCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            _tmpEditedEventsCollection = _collectionEditedEvents.get(_tmpKey_7);
          } else {
            _tmpEditedEventsCollection = null;
          }
          final ArrayList<EditedEventsEntity> _tmpEditedEvents;
          if (_tmpEditedEventsCollection != null) {
            _tmpEditedEvents = _tmpEditedEventsCollection;
          } else {
            _tmpEditedEvents = new ArrayList<EditedEventsEntity>();
          }
          _item = new DailyLogWithCompleteData(_tmpDailyLog,_tmpDailyLogEntries,_tmpDailyLogValues,_tmpDailyLogNotes,_tmpEditedEvents);
          _result.add(_item);
        }
        // The transaction is marked successful only after every row is built. If anything before
        // this throws, endTransaction closes it without this mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released even when mapping throws. Both happen
        // before the transaction ends in the outer finally.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This always runs last, after the cursor and statement are closed, whether the method
      // returned or threw.
      __db.endTransaction();
    }
  }

  // Loads every daily log matching a status and pending flag, together with its related
  // entries, values, notes and edited events.
  @Override
  public List<DailyLogWithCompleteData> getAllDailyLogs(final String status,
      final boolean excludePassedDrivingHour24) {
    // Rows come back newest day first, and the returned list keeps that order. Because day is read
    // as a String, the ordering is by its stored text.
    final String _sql = "SELECT * FROM dailyLog WHERE status = ? AND pending = ? ORDER BY day DESC";
    // The argument count, 2, must match the number of "?" placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status is bound as SQL NULL, and "status = NULL" is never true in SQLite, so a null
    // status always yields an empty list rather than matching logs whose status is null.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // The boolean is stored as 1 or 0 and compared with the pending column. For example, status
    // "A" with false binds ("A", 0) and returns only rows whose pending is 0.
    final int _tmp = excludePassedDrivingHour24 ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The main query and the four relation fetches run in one transaction, so they all read the
    // same state. A write between them could otherwise attach entries, values, notes or edits to a
    // set of logs that no longer matches.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each lookup throws if the named column is absent from the result. These names must stay
        // in step with the dailyLog table and with DailyLogEntity's fields.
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
        // Each map is keyed by the log's id and holds the child rows for that log. For example,
        // logs with ids 3 and 5 give four maps, each with keys 3 and 5.
        final LongSparseArray<ArrayList<DailyLogEntryEntity>> _collectionDailyLogEntries = new LongSparseArray<ArrayList<DailyLogEntryEntity>>();
        final LongSparseArray<ArrayList<DailyLogValueEntity>> _collectionDailyLogValues = new LongSparseArray<ArrayList<DailyLogValueEntity>>();
        final LongSparseArray<ArrayList<DailyLogNoteEntity>> _collectionDailyLogNotes = new LongSparseArray<ArrayList<DailyLogNoteEntity>>();
        final LongSparseArray<ArrayList<EditedEventsEntity>> _collectionEditedEvents = new LongSparseArray<ArrayList<EditedEventsEntity>>();
        // This first pass only collects log ids and creates one empty list per id in each of the
        // four maps. Rows whose id is NULL get no lists. A repeated id reuses the existing list,
        // so its children are not fetched twice.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DailyLogEntryEntity> _tmpDailyLogEntriesCollection = _collectionDailyLogEntries.get(_tmpKey);
            if (_tmpDailyLogEntriesCollection == null) {
              _tmpDailyLogEntriesCollection = new ArrayList<DailyLogEntryEntity>();
              _collectionDailyLogEntries.put(_tmpKey, _tmpDailyLogEntriesCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DailyLogValueEntity> _tmpDailyLogValuesCollection = _collectionDailyLogValues.get(_tmpKey_1);
            if (_tmpDailyLogValuesCollection == null) {
              _tmpDailyLogValuesCollection = new ArrayList<DailyLogValueEntity>();
              _collectionDailyLogValues.put(_tmpKey_1, _tmpDailyLogValuesCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DailyLogNoteEntity> _tmpDailyLogNotesCollection = _collectionDailyLogNotes.get(_tmpKey_2);
            if (_tmpDailyLogNotesCollection == null) {
              _tmpDailyLogNotesCollection = new ArrayList<DailyLogNoteEntity>();
              _collectionDailyLogNotes.put(_tmpKey_2, _tmpDailyLogNotesCollection);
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
        // Rewinds to before the first row so the second loop's moveToNext starts again at row 0.
        // Without it the cursor would still sit after the last row from the key pass, and the
        // result would always be empty.
        _cursor.moveToPosition(-1);
        // Each fetch fills, in place, the lists already stored in the sparse array under each log
        // id. These calls must run before the second pass, because the items built there hold
        // references to those same lists.
        __fetchRelationshipdailyLogEntryAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogEntryEntity(_collectionDailyLogEntries);
        __fetchRelationshipdailyLogValueAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogValueEntity(_collectionDailyLogValues);
        __fetchRelationshipdailyLogNoteAscomClutchEldcoreEldmanagerDailylogModelDbDailyLogNoteEntity(_collectionDailyLogNotes);
        __fetchRelationshipeditedEventsAscomClutchEldcoreEldmanagerDailylogModelDbEditedEventsEntity(_collectionEditedEvents);
        // Sized to the row count, since each row produces exactly one item.
        final List<DailyLogWithCompleteData> _result = new ArrayList<DailyLogWithCompleteData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DailyLogWithCompleteData _item;
          final DailyLogEntity _tmpDailyLog;
          // The log entity is null only when every column of the row is NULL. One non-null column
          // is enough to build an entity, with the other fields left null.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDriverName) && _cursor.isNull(_cursorIndexOfVehicleName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfCycleRule) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfCoDriverId) && _cursor.isNull(_cursorIndexOfCodriverFirstName) && _cursor.isNull(_cursorIndexOfCodriverLastName) && _cursor.isNull(_cursorIndexOfTrailerName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCoDriverNames) && _cursor.isNull(_cursorIndexOfCoDriverIds) && _cursor.isNull(_cursorIndexOfVehicleIds) && _cursor.isNull(_cursorIndexOfVehiclesList) && _cursor.isNull(_cursorIndexOfTrailerIds) && _cursor.isNull(_cursorIndexOfTrailerNames) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfEldAuthValue) && _cursor.isNull(_cursorIndexOfLogSigningLocation) && _cursor.isNull(_cursorIndexOfDeviceVIN) && _cursor.isNull(_cursorIndexOfCarrierName) && _cursor.isNull(_cursorIndexOfMainOffice) && _cursor.isNull(_cursorIndexOfTerminalLocation) && _cursor.isNull(_cursorIndexOfFromLocation) && _cursor.isNull(_cursorIndexOfToLocation) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfLogVersion) && _cursor.isNull(_cursorIndexOfTimezoneOffsetFromUtc) && _cursor.isNull(_cursorIndexOfShippingDocs) && _cursor.isNull(_cursorIndexOfAssignerRole) && _cursor.isNull(_cursorIndexOfAssignerName) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfAdditionalTrailers) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfIsChanged) && _cursor.isNull(_cursorIndexOfDeferralStatus) && _cursor.isNull(_cursorIndexOfDeferredTime) && _cursor.isNull(_cursorIndexOfPeriodStartTime)) {
            _tmpDailyLog = null;
          } else {
            final Long _tmpId;
            // The id may be NULL here. That is possible because the row is kept whenever any other
            // column is non-null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpExternalId;
            // String columns are read directly, so a NULL column yields a null String rather than
            // an exception.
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
            // pending and isChanged are read without a null check. A NULL value reads as 0 from an
            // SQLite cursor and becomes false.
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
              _tmpPeriodStartTime = _cursor.getInt(_cursorIndexOfPeriodStartTime);
            }
            _tmpDailyLog = new DailyLogEntity(_tmpId,_tmpExternalId,_tmpDriverId,_tmpVehicleId,_tmpDriverName,_tmpVehicleName,_tmpDistance,_tmpDay,_tmpCycleRule,_tmpTimeZone,_tmpCoDriverId,_tmpCodriverFirstName,_tmpCodriverLastName,_tmpTrailerName,_tmpStatus,_tmpCoDriverNames,_tmpCoDriverIds,_tmpVehicleIds,_tmpVehiclesList,_tmpTrailerIds,_tmpTrailerNames,_tmpDeviceType,_tmpEldAuthValue,_tmpLogSigningLocation,_tmpDeviceVIN,_tmpCarrierName,_tmpMainOffice,_tmpTerminalLocation,_tmpFromLocation,_tmpToLocation,_tmpCity,_tmpState,_tmpLogVersion,_tmpTimezoneOffsetFromUtc,_tmpShippingDocs,_tmpAssignerRole,_tmpAssignerName,_tmpNotes,_tmpAnnotation,_tmpAdditionalTrailers,_tmpPending,_tmpIsChanged,_tmpDeferralStatus,_tmpDeferredTime,_tmpPeriodStartTime);
          }
          // Each child list falls back to a new empty list when the id is NULL or has no map
          // entry. The item therefore never receives a null collection.
          ArrayList<DailyLogEntryEntity> _tmpDailyLogEntriesCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogEntriesCollection_1 = _collectionDailyLogEntries.get(_tmpKey_4);
          }
          if (_tmpDailyLogEntriesCollection_1 == null) {
            _tmpDailyLogEntriesCollection_1 = new ArrayList<DailyLogEntryEntity>();
          }
          ArrayList<DailyLogValueEntity> _tmpDailyLogValuesCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogValuesCollection_1 = _collectionDailyLogValues.get(_tmpKey_5);
          }
          if (_tmpDailyLogValuesCollection_1 == null) {
            _tmpDailyLogValuesCollection_1 = new ArrayList<DailyLogValueEntity>();
          }
          ArrayList<DailyLogNoteEntity> _tmpDailyLogNotesCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpDailyLogNotesCollection_1 = _collectionDailyLogNotes.get(_tmpKey_6);
          }
          if (_tmpDailyLogNotesCollection_1 == null) {
            _tmpDailyLogNotesCollection_1 = new ArrayList<DailyLogNoteEntity>();
          }
          ArrayList<EditedEventsEntity> _tmpEditedEventsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            _tmpEditedEventsCollection_1 = _collectionEditedEvents.get(_tmpKey_7);
          }
          if (_tmpEditedEventsCollection_1 == null) {
            _tmpEditedEventsCollection_1 = new ArrayList<EditedEventsEntity>();
          }
          // The item holds the same list objects that the relation fetches filled, not copies.
          _item = new DailyLogWithCompleteData(_tmpDailyLog,_tmpDailyLogEntriesCollection_1,_tmpDailyLogValuesCollection_1,_tmpDailyLogNotesCollection_1,_tmpEditedEventsCollection_1);
          _result.add(_item);
        }
        // The transaction is marked successful only after every row has been mapped. An exception
        // before this line ends the transaction without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released before the transaction ends. After
        // release the statement goes back to Room's shared pool and must not be used again.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This runs on every path, including after an exception from the query, the mapping or a
      // relation fetch.
      __db.endTransaction();
    }
  }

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
