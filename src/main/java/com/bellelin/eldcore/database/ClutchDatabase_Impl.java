/*
 * Room-backed implementation of ClutchDatabase that defines and opens a SQLite schema of 28 tables
 * for users, companies, vehicles, trailers, daily logs and their entries, inspections, documents,
 * accidents, work orders and fuel records. createOpenHelper hands Room's open helper a delegate
 * that creates, drops, opens and validates that schema. The CREATE TABLE statements and the
 * expected TableInfo objects in onValidateSchema must describe the same columns, or opening fails.
 * createInvalidationTracker registers the same table names, and clearAllTables empties them. Each
 * DAO getter builds its implementation once, on first call, from this database instance and
 * returns that same object afterwards.
 */
package com.bellelin.eldcore.database;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bellelin.eldcore.database.dao.AccidentDao;
import com.bellelin.eldcore.database.dao.AccidentDao_Impl;
import com.bellelin.eldcore.database.dao.CompanyDao;
import com.bellelin.eldcore.database.dao.CompanyDao_Impl;
import com.bellelin.eldcore.database.dao.DailyLogDao;
import com.bellelin.eldcore.database.dao.DailyLogDao_Impl;
import com.bellelin.eldcore.database.dao.DailyLogEditedEventsDao;
import com.bellelin.eldcore.database.dao.DailyLogEditedEventsDao_Impl;
import com.bellelin.eldcore.database.dao.DailyLogEntryDao;
import com.bellelin.eldcore.database.dao.DailyLogEntryDao_Impl;
import com.bellelin.eldcore.database.dao.DailyLogHistoryDao;
import com.bellelin.eldcore.database.dao.DailyLogHistoryDao_Impl;
import com.bellelin.eldcore.database.dao.DailyLogNoteDao;
import com.bellelin.eldcore.database.dao.DailyLogNoteDao_Impl;
import com.bellelin.eldcore.database.dao.DailyLogValueDao;
import com.bellelin.eldcore.database.dao.DailyLogValueDao_Impl;
import com.bellelin.eldcore.database.dao.DocumentDao;
import com.bellelin.eldcore.database.dao.DocumentDao_Impl;
import com.bellelin.eldcore.database.dao.DriverInspectionDao;
import com.bellelin.eldcore.database.dao.DriverInspectionDao_Impl;
import com.bellelin.eldcore.database.dao.DriverSettingsDao;
import com.bellelin.eldcore.database.dao.DriverSettingsDao_Impl;
import com.bellelin.eldcore.database.dao.EldBatchDataDao;
import com.bellelin.eldcore.database.dao.EldBatchDataDao_Impl;
import com.bellelin.eldcore.database.dao.EldDocumentDao;
import com.bellelin.eldcore.database.dao.EldDocumentDao_Impl;
import com.bellelin.eldcore.database.dao.EldMalfunctionDao;
import com.bellelin.eldcore.database.dao.EldMalfunctionDao_Impl;
import com.bellelin.eldcore.database.dao.FuelInfoDao;
import com.bellelin.eldcore.database.dao.FuelInfoDao_Impl;
import com.bellelin.eldcore.database.dao.TrailerDao;
import com.bellelin.eldcore.database.dao.TrailerDao_Impl;
import com.bellelin.eldcore.database.dao.UnidentifiedLogDao;
import com.bellelin.eldcore.database.dao.UnidentifiedLogDao_Impl;
import com.bellelin.eldcore.database.dao.UserDao;
import com.bellelin.eldcore.database.dao.UserDao_Impl;
import com.bellelin.eldcore.database.dao.VehicleDao;
import com.bellelin.eldcore.database.dao.VehicleDao_Impl;
import com.bellelin.eldcore.database.dao.VehiclePositionDao;
import com.bellelin.eldcore.database.dao.VehiclePositionDao_Impl;
import com.bellelin.eldcore.database.dao.WorkOrderDao;
import com.bellelin.eldcore.database.dao.WorkOrderDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, which extends
 * ClutchDatabase and supplies its abstract schema hooks and DAO getters. Every getter below
 * returns a DAO built with this instance, so all DAOs share one open helper, one invalidation
 * tracker and one transaction state. The class is final, so schema changes belong in the DDL and
 * validation tables here, not in subclasses.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClutchDatabase_Impl extends ClutchDatabase {
  // Cached UserDao, filled by getUserDao on first call. It is volatile so that the unsynchronized
  // null check in the getter sees a fully constructed object once another thread has published it
  // inside the lock.
  private volatile UserDao _userDao;

  // Cached VehicleDao for getVehicleDao. It starts null and is written once under the instance
  // lock; volatile makes that single write visible to later lock-free reads.
  private volatile VehicleDao _vehicleDao;

  // Cached TrailerDao for getTrailerDao, following the same write-once, volatile publication rule
  // as the other DAO fields.
  private volatile TrailerDao _trailerDao;

  // Cached CompanyDao, created lazily by getCompanyDao and never reset afterwards, not even by
  // clearAllTables.
  private volatile CompanyDao _companyDao;

  // Cached DriverSettingsDao for getDriverSettingsDao. It stays null until the first caller asks
  // for it.
  private volatile DriverSettingsDao _driverSettingsDao;

  // Cached DailyLogDao for getDailyLogDao. The dailyLog table it works with is the parent of the
  // cascading child tables defined below.
  private volatile DailyLogDao _dailyLogDao;

  // Cached DailyLogEntryDao for getDailyLogEntryDao. Its table's rows disappear when their
  // dailyLog or dailyLogHistory parent row is deleted.
  private volatile DailyLogEntryDao _dailyLogEntryDao;

  // Cached DailyLogValueDao for getDailyLogValueDao, published once through this volatile field.
  private volatile DailyLogValueDao _dailyLogValueDao;

  // Cached DailyLogNoteDao for getDailyLogNoteDao, published once through this volatile field.
  private volatile DailyLogNoteDao _dailyLogNoteDao;

  // Cached DocumentDao for getDocumentDao. It stays null until first requested.
  private volatile DocumentDao _documentDao;

  // Cached VehiclePositionDao for getVehiclePositionDao, written once under the instance lock.
  private volatile VehiclePositionDao _vehiclePositionDao;

  // Cached DailyLogHistoryDao for getDailyLogHistoryDao. Rows in its table act as cascade parents
  // for four other tables through their dailyLogHistoryId columns.
  private volatile DailyLogHistoryDao _dailyLogHistoryDao;

  // Cached EldBatchDataDao for getEldBatchDataDao, created on first use.
  private volatile EldBatchDataDao _eldBatchDataDao;

  // Cached UnidentifiedLogDao, returned by getUDLogDao rather than by a getter that repeats the
  // field's name.
  private volatile UnidentifiedLogDao _unidentifiedLogDao;

  // Cached EldMalfunctionDao for getEldMalfunctionDao, published once through this volatile field.
  private volatile EldMalfunctionDao _eldMalfunctionDao;

  // Cached DriverInspectionDao for getDriverInspectionDao, created lazily like the others.
  private volatile DriverInspectionDao _driverInspectionDao;

  // Cached EldDocumentDao for getEldDocumentDao, written once under the instance lock.
  private volatile EldDocumentDao _eldDocumentDao;

  // Cached AccidentDao for getAccidentDao, created lazily.
  private volatile AccidentDao _accidentDao;

  // Cached WorkOrderDao for getWorkOrderDao, published once through this volatile field.
  private volatile WorkOrderDao _workOrderDao;

  // Cached FuelInfoDao for getFuelInfoDao, created lazily.
  private volatile FuelInfoDao _fuelInfoDao;

  // Cached DailyLogEditedEventsDao, returned by getDailyLogEditedEvents. It is the last of the 21
  // lazily built DAO fields.
  private volatile DailyLogEditedEventsDao _dailyLogEditedEventsDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection. The anonymous delegate
  // supplies the create, drop, open and validate steps. The two string arguments after it are the
  // identity hashes that RoomOpenHelper compares against room_master_table, and the first of them
  // must equal the value written by createAllTables.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 19 is passed to the delegate. RoomOpenHelper compares it with the version
    // stored in the database file to decide whether to run onCreate, run migrations or call
    // dropAllTables for a destructive migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(19) {
      // Runs only for a brand-new database file, or after dropAllTables during a destructive
      // migration. Every statement uses IF NOT EXISTS, so a table that already exists is left
      // untouched rather than raising an error. Tables are created one by one, and the final step
      // records the identity hash that later opens check.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The user table keys on id through a table-level PRIMARY KEY without AUTOINCREMENT, so
        // callers normally supply server ids. All 26 columns, including the flag-like INTEGER
        // columns, accept null, and readers must handle a missing value as well as a stored
        // number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER, `firstName` TEXT, `lastName` TEXT, `phone` TEXT, `email` TEXT, `companyId` INTEGER, `unIdentifiedDriverId` INTEGER, `role` TEXT, `signatureLink` TEXT, `eldAnnotation` TEXT, `isRequiredEld` INTEGER, `isExemptFromEld` INTEGER, `isYmEnabled` INTEGER, `isFlexUser` INTEGER, `isPcEnabled` INTEGER, `isNonDotTripEnabled` INTEGER, `isNonDotTripAdminEnabled` INTEGER, `isLoadCheckAlertEnabled` INTEGER, `isEldEditEnabled` INTEGER, `isPartsInventoryEnabled` INTEGER, `isAgExemptionEnabled` INTEGER, `vehicleId` INTEGER, `dummyVehicleId` INTEGER, `roles` TEXT, `resellerPath` TEXT, `enableBigDayShortHaul` INTEGER, PRIMARY KEY(`id`))");
        // Company rows hold only nullable TEXT apart from the integer id key. The four time-zone
        // columns (timeZone, latestTimeZone, existingTimeZone, companyTimeZone) are separate
        // values with no constraint tying them together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company` (`id` INTEGER, `name` TEXT, `address` TEXT, `otherLocationAddress` TEXT, `phone` TEXT, `otherLocationPhone` TEXT, `contactPerson` TEXT, `otherLocationContactPerson` TEXT, `website` TEXT, `city` TEXT, `state` TEXT, `terminalAddress` TEXT, `terminalCity` TEXT, `terminalState` TEXT, `existingTerminal` TEXT, `timeZone` TEXT, `latestTimeZone` TEXT, `existingTimeZone` TEXT, `companyTimeZone` TEXT, `zipCode` TEXT, `terminalZipCode` TEXT, PRIMARY KEY(`id`))");
        // Here odometer is TEXT, while the log, position and batch tables store odometer as REAL.
        // Code that moves a vehicle reading into those tables must convert between text and
        // number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle` (`id` INTEGER, `userId` INTEGER, `name` TEXT, `type` TEXT, `vin` TEXT, `year` INTEGER, `make` TEXT, `model` TEXT, `deviceType` TEXT, `hardwareDeviceKey` INTEGER, `isDummy` INTEGER, `isMechanicVehicle` INTEGER, `isOutOfService` INTEGER, `esn` TEXT, `odometer` TEXT, `nextMaintenanceDate` TEXT, `lienholder` TEXT, `plateNumber` TEXT, `gvw` TEXT, PRIMARY KEY(`id`))");
        // isInUse is the only NOT NULL column in trailer. An insert or update that leaves it null
        // fails with a constraint error. The other flags, such as isOutOfService, may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trailer` (`id` INTEGER, `name` TEXT, `type` TEXT, `vin` TEXT, `year` INTEGER, `make` TEXT, `model` TEXT, `vehicleId` INTEGER, `isInUse` INTEGER NOT NULL, `isOutOfService` INTEGER, `plateNumber` TEXT, `gvw` TEXT, `lienholder` TEXT, `esn` TEXT, PRIMARY KEY(`id`))");
        // driverSettings keys on id without AUTOINCREMENT. Each of the assigned... and default...
        // columns is a single TEXT value, so any multi-valued content must be packed into one
        // string by the layer that writes it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `driverSettings` (`id` INTEGER, `cycleRule` TEXT, `vehicleType` TEXT, `exceptions` TEXT, `distanceUnit` TEXT, `defaultCycleRule` TEXT, `defaultVehicleType` TEXT, `assignedCycleRules` TEXT, `assignedVehicleTypes` TEXT, `assignedExceptions` TEXT, `isOwAvailable` INTEGER, `startTime` INTEGER, PRIMARY KEY(`id`))");
        // dailyLog uses AUTOINCREMENT, so SQLite never reuses the id of a deleted log. This
        // matters because dailyLogEntry, dailyLogValue, dailyLogNote and editedEvents point at
        // that id. pending and isChanged are NOT NULL and must always carry a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dailyLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `externalId` TEXT, `driverId` INTEGER, `vehicleId` INTEGER, `driverName` TEXT, `vehicleName` TEXT, `distance` REAL, `day` TEXT, `cycleRule` TEXT, `timeZone` TEXT, `coDriverId` INTEGER, `codriverFirstName` TEXT, `codriverLastName` TEXT, `trailerName` TEXT, `status` TEXT, `coDriverNames` TEXT, `coDriverIds` TEXT, `vehicleIds` TEXT, `vehiclesList` TEXT, `trailerIds` TEXT, `trailerNames` TEXT, `deviceType` TEXT, `eldAuthValue` TEXT, `logSigningLocation` TEXT, `deviceVIN` TEXT, `carrierName` TEXT, `mainOffice` TEXT, `terminalLocation` TEXT, `fromLocation` TEXT, `toLocation` TEXT, `city` TEXT, `state` TEXT, `logVersion` TEXT, `timezoneOffsetFromUtc` TEXT, `shippingDocs` TEXT, `assignerRole` TEXT, `assignerName` TEXT, `notes` TEXT, `annotation` TEXT, `additionalTrailers` TEXT, `pending` INTEGER NOT NULL, `isChanged` INTEGER NOT NULL, `deferralStatus` INTEGER, `deferredTime` REAL, `periodStartTime` INTEGER)");
        // Each entry can belong to a dailyLog through dailyLogId and to a dailyLogHistory version
        // through dailyLogHistoryId, and both references cascade on delete. Deleting either parent
        // removes the entry, but only while foreign keys are enabled; onOpen switches them on. A
        // null in either reference column is allowed and skips that check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dailyLogEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `dailyLogId` INTEGER, `driverState` TEXT, `startTime` INTEGER, `endTime` INTEGER, `location` TEXT, `latitude` REAL, `longitude` REAL, `note` TEXT, `personalUse` INTEGER, `yardMoves` INTEGER, `oilFieldWaiting` INTEGER, `adverseDrivingCondition` INTEGER, `nonDotTripEnabled` INTEGER, `aGExemption` INTEGER, `eventId` TEXT, `engineHours` REAL, `odometer` REAL, `endEngineHours` REAL, `distance` REAL, `fromEld` INTEGER, `readOnly` INTEGER, `vehicleId` INTEGER, `driverId` INTEGER, `locationEntryType` TEXT, `assignerRole` TEXT, `malfunctionEventOccurred` INTEGER, `dataDiagnosticEventOccurred` INTEGER, `metadata` TEXT, `dailyLogHistoryId` INTEGER, `isIncorrect` INTEGER NOT NULL, `eventEditTime` INTEGER, `eventEditDate` TEXT, `eventRecord` TEXT, `editedEntryId` TEXT, `isBigDayShortHaul` INTEGER, FOREIGN KEY(`dailyLogId`) REFERENCES `dailyLog`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`dailyLogHistoryId`) REFERENCES `dailyLogHistory`(`version`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // dailyLogValue follows the same two cascading references as dailyLogEntry. Its
        // coordinates live in latitudeNew and longitudeNew rather than latitude and longitude, and
        // queries against this table must use those names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dailyLogValue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `dailyLogId` INTEGER, `time` INTEGER, `value` TEXT, `type` TEXT, `location` TEXT, `engineHours` REAL, `odometer` REAL, `eventId` TEXT, `personalUse` INTEGER, `oilFieldWaiting` INTEGER, `longitudeNew` REAL, `latitudeNew` REAL, `timeZone` TEXT, `driverState` TEXT, `locationEntryType` TEXT, `eldState` TEXT, `vehicleId` INTEGER, `dailyLogHistoryId` INTEGER, FOREIGN KEY(`dailyLogId`) REFERENCES `dailyLog`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`dailyLogHistoryId`) REFERENCES `dailyLogHistory`(`version`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // dailyLogNote cascades from dailyLog and from dailyLogHistory just like entries and
        // values. Removing a daily log therefore removes its notes in the same statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dailyLogNote` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `dailyLogId` INTEGER, `time` INTEGER, `note` TEXT, `location` TEXT, `engineHours` REAL, `odometer` REAL, `eventId` TEXT, `dailyLogHistoryId` INTEGER, FOREIGN KEY(`dailyLogId`) REFERENCES `dailyLog`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`dailyLogHistoryId`) REFERENCES `dailyLogHistory`(`version`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // document stores externalId as INTEGER, while dailyLog and eldDocument store their
        // externalId as TEXT. Values are not interchangeable between these tables without
        // conversion.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `externalId` INTEGER, `type` INTEGER, `link` TEXT, `day` TEXT, `time` INTEGER, `fileName` TEXT)");
        // isSynced is NOT NULL here, while send may be null. Both old and new coordinate pairs
        // plus distance are stored per row, so each row describes a movement step rather than a
        // single point.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehiclePosition` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `oldLatitude` REAL, `oldLongitude` REAL, `newLatitude` REAL, `newLongitude` REAL, `distance` REAL, `timestamp` INTEGER, `driverState` TEXT, `eldStatus` TEXT, `driverId` INTEGER, `vehicleId` INTEGER, `send` INTEGER, `state` TEXT, `engineHours` REAL, `odometer` REAL, `day` TEXT, `vinHardware` TEXT, `vinVehicle` TEXT, `source` TEXT, `heading` TEXT, `date` INTEGER, `geoCodedLocation` TEXT, `isSynced` INTEGER NOT NULL)");
        // dailyLogHistory is keyed by an AUTOINCREMENT column named version, and that is the
        // column the four child tables reference. It is created after those children, which SQLite
        // accepts because a foreign-key parent is looked up when rows are written, not when the
        // table is declared.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dailyLogHistory` (`version` INTEGER PRIMARY KEY AUTOINCREMENT, `driverId` INTEGER, `vehicleId` INTEGER, `driverName` TEXT, `vehicleName` TEXT, `distance` REAL, `day` TEXT, `cycleRule` TEXT, `timeZone` TEXT, `coDriverId` INTEGER, `codriverFirstName` TEXT, `codriverLastName` TEXT, `trailerName` TEXT, `status` TEXT, `coDriverNames` TEXT, `coDriverIds` TEXT, `vehicleIds` TEXT, `vehiclesList` TEXT, `trailerIds` TEXT, `trailerNames` TEXT, `deviceType` TEXT, `eldAuthValue` TEXT, `logSigningLocation` TEXT, `deviceVIN` TEXT, `carrierName` TEXT, `mainOffice` TEXT, `terminalLocation` TEXT, `fromLocation` TEXT, `toLocation` TEXT, `city` TEXT, `state` TEXT, `logVersion` TEXT, `timezoneOffsetFromUtc` TEXT, `shippingDocs` TEXT, `assignerRole` TEXT, `assignerName` TEXT, `notes` TEXT, `annotation` TEXT, `additionalTrailers` TEXT, `pending` INTEGER, `isChanged` INTEGER NOT NULL)");
        // eldBatchData keeps date and time as TEXT and eventId as INTEGER, while the log tables
        // keep eventId as TEXT. It has no foreign keys, so rows stand alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eldBatchData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `odometer` REAL, `engineOn` INTEGER, `engineHours` REAL, `roadSpeed` REAL, `latitude` REAL, `longitude` REAL, `date` TEXT, `time` TEXT, `vehicleId` INTEGER, `vehicleName` TEXT, `eldAuthValue` TEXT, `timezone` TEXT, `driverId` INTEGER, `eventId` INTEGER)");
        // fromServer is the one NOT NULL column of unIdentifiedDailyLog, and every insert must set
        // it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unIdentifiedDailyLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `vehicleId` INTEGER, `day` TEXT, `distance` REAL, `eldAuthValue` TEXT, `vehicleName` TEXT, `timezone` TEXT, `fromLocation` TEXT, `toLocation` TEXT, `fromServer` INTEGER NOT NULL)");
        // Entries point at their unidentified log through udLogId with ON DELETE CASCADE. Deleting
        // an unIdentifiedDailyLog row removes its entries once foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unIdentifiedDailyLogEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `udLogId` INTEGER, `driverState` TEXT, `startTime` INTEGER, `endTime` INTEGER, `distance` REAL, `odometer` REAL, `startOdometer` REAL, `engineHours` REAL, `driverId` INTEGER, `location` TEXT, `latitude` REAL, `longitude` REAL, FOREIGN KEY(`udLogId`) REFERENCES `unIdentifiedDailyLog`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // eldMalfunction is keyed by the NOT NULL text malfunctionType, so the table holds at most
        // one row per type. A second insert with the same type conflicts unless the DAO chooses a
        // replace strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eldMalfunction` (`malfunctionType` TEXT NOT NULL, `startTime` INTEGER, `duration` INTEGER, `isMalfunctionTriggered` INTEGER, `isDiagnosticTriggered` INTEGER, `diagnosticActiveDuration` INTEGER, `lastUpdatedTime` INTEGER, PRIMARY KEY(`malfunctionType`))");
        // inspection uses an AUTOINCREMENT id and a NOT NULL isSynced. The list-like columns
        // dangerousGoodsItems, dailyLiquids and tireCondition are single TEXT values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inspection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `prePost` TEXT, `day` TEXT, `location` TEXT, `idVehicle` INTEGER, `trailerId` INTEGER, `time` INTEGER, `timeZone` TEXT, `type` TEXT, `dangerousGoodsItems` TEXT, `dailyLiquids` TEXT, `tireCondition` TEXT, `isSynced` INTEGER NOT NULL, `serviceCenterId` INTEGER)");
        // inspectionParameter rows cascade away with their inspection. Odometer and engine-hour
        // values here are TEXT, unlike the REAL readings in the log tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inspectionParameter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `inspectionId` INTEGER, `duration` TEXT, `acceptable` INTEGER, `distance` TEXT, `odometer` TEXT, `odometerEnd` TEXT, `engineHours` TEXT, `engineHoursEnd` TEXT, `info` TEXT, `trailerRemark` TEXT, `trailerCondition` INTEGER, FOREIGN KEY(`inspectionId`) REFERENCES `inspection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // inspectionVehicleCondition declares no foreign key, so its rows are removed only by
        // explicit deletes. Deleting one of its rows still cascades to inspectionFile through
        // vehicleConditionId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inspectionVehicleCondition` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `inspectionId` INTEGER, `sectionName` TEXT, `isFail` INTEGER, `info` TEXT, `isAdvancedSection` INTEGER, `categoryType` TEXT, `defects` TEXT, `isTrailerSection` INTEGER)");
        // inspectionFile has two cascading parents. Deleting either the referenced inspection or
        // the referenced vehicle condition removes the file row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inspectionFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `inspectionId` INTEGER, `vehicleConditionId` INTEGER, `filename` TEXT, `fileType` TEXT, `presignedUrl` TEXT, `serverFileName` TEXT, FOREIGN KEY(`vehicleConditionId`) REFERENCES `inspectionVehicleCondition`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`inspectionId`) REFERENCES `inspection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // latestInspections has no foreign key to inspection. Its isSynced column, unlike the one
        // in inspection, may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `latestInspections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `inspectionId` INTEGER, `date` TEXT, `time` INTEGER, `link` TEXT, `documentName` TEXT, `isSynced` INTEGER, `inspectionType` TEXT, `prePost` TEXT, `isSatisfactory` INTEGER)");
        // eldDocument requires isSynced (NOT NULL) and stores externalId as TEXT. It also keeps
        // both an imageUrl and a local filePath per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eldDocument` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `externalId` TEXT, `category` TEXT, `fileName` TEXT, `location` TEXT, `time` INTEGER, `day` TEXT, `timeZone` TEXT, `isSynced` INTEGER NOT NULL, `customerName` TEXT, `customerJob` TEXT, `billOfLadingNumber` TEXT, `imageUrl` TEXT, `filePath` TEXT, `vehicleId` INTEGER)");
        // accident uses an AUTOINCREMENT id and stores reportOfficerBadgeNumber as INTEGER. A
        // badge value with non-digit characters therefore has to be handled before it is written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accident` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idDriver` INTEGER, `day` TEXT, `time` INTEGER, `reportNumber` TEXT, `reportOfficerName` TEXT, `reportOfficerPhone` TEXT, `reportOfficerBadgeNumber` INTEGER)");
        // accidentImage holds only an AUTOINCREMENT id and a file name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accidentImage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fileName` TEXT)");
        // accidentWitness stores every field as nullable TEXT under an AUTOINCREMENT id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accidentWitness` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `zipCode` TEXT, `type` TEXT, `name` TEXT, `phone` TEXT, `state` TEXT, `city` TEXT, `email` TEXT, `driverLicense` TEXT, `insurance` TEXT)");
        // workOrder keys on id without AUTOINCREMENT, so ids come from the caller. idVehicle is
        // TEXT here but INTEGER in inspection, and costs are REAL while mileage is TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workOrder` (`id` INTEGER, `createDate` TEXT, `beginDate` TEXT, `endDate` TEXT, `type` TEXT, `state` TEXT, `cost` REAL, `note` TEXT, `reporterName` TEXT, `labourCost` REAL, `partCost` REAL, `cause` TEXT, `correction` TEXT, `concern` TEXT, `mileage` TEXT, `unitType` TEXT, `idVehicle` TEXT, `receipts` TEXT, `inspection` TEXT, `parts` TEXT, `vehicle` TEXT, `defects` TEXT, `dailyLiquids` TEXT, PRIMARY KEY(`id`))");
        // Fuel records have an AUTOINCREMENT id. Odometer, totalCost and fuelQuantity are REAL and
        // all may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fuel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idDriver` INTEGER, `odometer` REAL, `totalCost` REAL, `fuelQuantity` REAL, `fileName` TEXT, `location` TEXT)");
        // editedEvents repeats the dailyLogEntry column set, but without isIncorrect and
        // editedEntryId and with an extra eventReference INTEGER. It carries the same two
        // cascading references, so edited events vanish with their daily log or history version.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `editedEvents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `dailyLogId` INTEGER, `driverState` TEXT, `startTime` INTEGER, `endTime` INTEGER, `location` TEXT, `latitude` REAL, `longitude` REAL, `note` TEXT, `personalUse` INTEGER, `yardMoves` INTEGER, `oilFieldWaiting` INTEGER, `adverseDrivingCondition` INTEGER, `nonDotTripEnabled` INTEGER, `aGExemption` INTEGER, `eventId` TEXT, `engineHours` REAL, `odometer` REAL, `endEngineHours` REAL, `distance` REAL, `fromEld` INTEGER, `readOnly` INTEGER, `vehicleId` INTEGER, `driverId` INTEGER, `locationEntryType` TEXT, `assignerRole` TEXT, `malfunctionEventOccurred` INTEGER, `dataDiagnosticEventOccurred` INTEGER, `metadata` TEXT, `dailyLogHistoryId` INTEGER, `eventEditTime` INTEGER, `eventEditDate` TEXT, `eventRecord` TEXT, `eventReference` INTEGER, `isBigDayShortHaul` INTEGER, FOREIGN KEY(`dailyLogId`) REFERENCES `dailyLog`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`dailyLogHistoryId`) REFERENCES `dailyLogHistory`(`version`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // room_master_table holds the identity hash that RoomOpenHelper checks on later opens to
        // detect a schema that no longer matches this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so re-running createAllTables
        // after a destructive migration overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb2183e9c09076b16835f82b8452ce68')");
      }

      // Used for destructive migration. It drops every table that createAllTables made, then tells
      // each registered callback. room_master_table is not dropped; the INSERT OR REPLACE in
      // createAllTables overwrites its row when the tables are rebuilt.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Each drop uses IF EXISTS, so a database missing some tables, for example one from an
        // older layout, still drops cleanly without an error.
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `company`");
        _db.execSQL("DROP TABLE IF EXISTS `vehicle`");
        _db.execSQL("DROP TABLE IF EXISTS `trailer`");
        _db.execSQL("DROP TABLE IF EXISTS `driverSettings`");
        // dailyLog is dropped while its child tables still exist. With foreign keys on, SQLite's
        // implicit delete during the drop cascades to those children before they are dropped in
        // turn.
        _db.execSQL("DROP TABLE IF EXISTS `dailyLog`");
        _db.execSQL("DROP TABLE IF EXISTS `dailyLogEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `dailyLogValue`");
        _db.execSQL("DROP TABLE IF EXISTS `dailyLogNote`");
        _db.execSQL("DROP TABLE IF EXISTS `document`");
        _db.execSQL("DROP TABLE IF EXISTS `vehiclePosition`");
        // dailyLogHistory is dropped after its four referencing tables have been handled. Each
        // drop runs independently, and no later step depends on this order.
        _db.execSQL("DROP TABLE IF EXISTS `dailyLogHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `eldBatchData`");
        _db.execSQL("DROP TABLE IF EXISTS `unIdentifiedDailyLog`");
        _db.execSQL("DROP TABLE IF EXISTS `unIdentifiedDailyLogEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `eldMalfunction`");
        _db.execSQL("DROP TABLE IF EXISTS `inspection`");
        _db.execSQL("DROP TABLE IF EXISTS `inspectionParameter`");
        _db.execSQL("DROP TABLE IF EXISTS `inspectionVehicleCondition`");
        _db.execSQL("DROP TABLE IF EXISTS `inspectionFile`");
        _db.execSQL("DROP TABLE IF EXISTS `latestInspections`");
        _db.execSQL("DROP TABLE IF EXISTS `eldDocument`");
        _db.execSQL("DROP TABLE IF EXISTS `accident`");
        _db.execSQL("DROP TABLE IF EXISTS `accidentImage`");
        _db.execSQL("DROP TABLE IF EXISTS `accidentWitness`");
        _db.execSQL("DROP TABLE IF EXISTS `workOrder`");
        _db.execSQL("DROP TABLE IF EXISTS `fuel`");
        // editedEvents is the last of the 28 tables dropped, matching the order of creation.
        _db.execSQL("DROP TABLE IF EXISTS `editedEvents`");
        // mCallbacks may be null when no RoomDatabase.Callback was registered, hence the guard.
        // Callbacks are notified only after all drops have run.
        if (mCallbacks != null) {
          // An indexed loop over a cached size visits callbacks in registration order without
          // creating an iterator.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once after createAllTables on a fresh database. Room itself does nothing here beyond
      // forwarding the event to each registered callback, so seeding data belongs in such a
      // callback.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // A null callback list simply means nothing is notified.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step. The order matters: mDatabase must
      // be set before the invalidation tracker is initialised against it, and callbacks see a
      // database that already enforces foreign keys.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database in the RoomDatabase base class, which the DAOs and the
        // transaction helpers used by clearAllTables reach through this instance.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection so that writes to the 28 registered
        // tables can notify observers.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, so they see foreign keys enabled and tracking active.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. Full-text-search sync triggers are dropped so that schema
      // changes do not trip over them; this schema declares no FTS tables, since the shadow table
      // map is empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after migrations, because validation happens separately in
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the on-disk schema against what this class expects, one table at a time in creation
      // order. It returns the first mismatch with an Expected/Found description. It returns a
      // valid result only when all 28 tables match; RoomOpenHelper treats an invalid result as a
      // failed open or migration.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected user columns. The map's initial capacity, 26, equals the number of columns put
        // into it. Any column added to the CREATE TABLE for user must also be added here, or
        // validation reports a mismatch.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(26);
        // Column arguments are name, declared type, not-null flag, primary-key position (1 for the
        // sole key column, 0 for others), default value (null for none here) and origin. Here id
        // is key position 1 and nullable, matching the table-level PRIMARY KEY(id) in the DDL.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("companyId", new TableInfo.Column("companyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("unIdentifiedDriverId", new TableInfo.Column("unIdentifiedDriverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("signatureLink", new TableInfo.Column("signatureLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("eldAnnotation", new TableInfo.Column("eldAnnotation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isRequiredEld", new TableInfo.Column("isRequiredEld", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isExemptFromEld", new TableInfo.Column("isExemptFromEld", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isYmEnabled", new TableInfo.Column("isYmEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isFlexUser", new TableInfo.Column("isFlexUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isPcEnabled", new TableInfo.Column("isPcEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isNonDotTripEnabled", new TableInfo.Column("isNonDotTripEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isNonDotTripAdminEnabled", new TableInfo.Column("isNonDotTripAdminEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isLoadCheckAlertEnabled", new TableInfo.Column("isLoadCheckAlertEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isEldEditEnabled", new TableInfo.Column("isEldEditEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isPartsInventoryEnabled", new TableInfo.Column("isPartsInventoryEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isAgExemptionEnabled", new TableInfo.Column("isAgExemptionEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("vehicleId", new TableInfo.Column("vehicleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("dummyVehicleId", new TableInfo.Column("dummyVehicleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("roles", new TableInfo.Column("roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("resellerPath", new TableInfo.Column("resellerPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("enableBigDayShortHaul", new TableInfo.Column("enableBigDayShortHaul", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // user declares no foreign keys and no indices, so both expected sets are empty. An index
        // added to the table without being listed here would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        // The expected description is assembled from the column map and the two empty sets under
        // the table name user.
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // Equality compares columns, including type affinity, nullability and key position, as
        // well as foreign keys. So a nullable column that was created NOT NULL, or the reverse,
        // counts as a mismatch.
        if (! _infoUser.equals(_existingUser)) {
          // The message names the table and the entity class, then prints both descriptions.
          // Returning here skips the checks for every later table, so only the first bad table is
          // reported.
          return new RoomOpenHelper.ValidationResult(false, "user(com.bellelin.eldcore.database.entities.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Expected company layout: 21 nullable columns, 20 TEXT and the integer key id at position
        // 1, with no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(21);
        _columnsCompany.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("otherLocationAddress", new TableInfo.Column("otherLocationAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("otherLocationPhone", new TableInfo.Column("otherLocationPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("contactPerson", new TableInfo.Column("contactPerson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("otherLocationContactPerson", new TableInfo.Column("otherLocationContactPerson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("terminalAddress", new TableInfo.Column("terminalAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("terminalCity", new TableInfo.Column("terminalCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("terminalState", new TableInfo.Column("terminalState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("existingTerminal", new TableInfo.Column("existingTerminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("latestTimeZone", new TableInfo.Column("latestTimeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("existingTimeZone", new TableInfo.Column("existingTimeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyTimeZone", new TableInfo.Column("companyTimeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("terminalZipCode", new TableInfo.Column("terminalZipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompany = new TableInfo("company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        final TableInfo _existingCompany = TableInfo.read(_db, "company");
        // A company mismatch stops validation before vehicle and later tables are checked.
        if (! _infoCompany.equals(_existingCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "company(com.bellelin.eldcore.database.entities.CompanyEntity).\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        // Expected vehicle layout. odometer is listed as TEXT, matching the DDL; changing it to
        // REAL in only one of the two places breaks validation.
        final HashMap<String, TableInfo.Column> _columnsVehicle = new HashMap<String, TableInfo.Column>(19);
        _columnsVehicle.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("vin", new TableInfo.Column("vin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("make", new TableInfo.Column("make", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("hardwareDeviceKey", new TableInfo.Column("hardwareDeviceKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("isDummy", new TableInfo.Column("isDummy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("isMechanicVehicle", new TableInfo.Column("isMechanicVehicle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("isOutOfService", new TableInfo.Column("isOutOfService", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("esn", new TableInfo.Column("esn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("odometer", new TableInfo.Column("odometer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("nextMaintenanceDate", new TableInfo.Column("nextMaintenanceDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("lienholder", new TableInfo.Column("lienholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("plateNumber", new TableInfo.Column("plateNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("gvw", new TableInfo.Column("gvw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicle = new TableInfo("vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final TableInfo _existingVehicle = TableInfo.read(_db, "vehicle");
        if (! _infoVehicle.equals(_existingVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle(com.bellelin.eldcore.database.entities.VehicleEntity).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        // Expected trailer layout. isInUse is the only column with notNull true, mirroring its NOT
        // NULL in the CREATE statement; every other column is nullable.
        final HashMap<String, TableInfo.Column> _columnsTrailer = new HashMap<String, TableInfo.Column>(14);
        _columnsTrailer.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrailer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrailer.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrailer.put("vin", new TableInfo.Column("vin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrailer.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrailer.put("make", new TableInfo.Column("make", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrailer.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrailer.put("vehicleId", new TableInfo.Column("vehicleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The true flag here corresponds to the NOT NULL on isInUse. A database built without that
        // constraint would fail this comparison.
        _columnsTrailer.put("isInUse", new TableInfo.Column("isInUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrailer.put("isOutOfService", new TableInfo.Column("isOutOfService", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrailer.put("plateNumber", new TableInfo.Column("plateNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrailer.put("gvw", new TableInfo.Column("gvw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrailer.put("lienholder", new TableInfo.Column("lienholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrailer.put("esn", new TableInfo.Column("esn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrailer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrailer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrailer = new TableInfo("trailer", _columnsTrailer, _foreignKeysTrailer, _indicesTrailer);
        final TableInfo _existingTrailer = TableInfo.read(_db, "trailer");
        if (! _infoTrailer.equals(_existingTrailer)) {
          return new RoomOpenHelper.ValidationResult(false, "trailer(com.bellelin.eldcore.database.entities.TrailerEntity).\n"
                  + " Expected:\n" + _infoTrailer + "\n"
                  + " Found:\n" + _existingTrailer);
        }
        // Expected driverSettings layout, with id as key position 1 and startTime as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsDriverSettings = new HashMap<String, TableInfo.Column>(12);
        _columnsDriverSettings.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverSettings.put("cycleRule", new TableInfo.Column("cycleRule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverSettings.put("vehicleType", new TableInfo.Column("vehicleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverSettings.put("exceptions", new TableInfo.Column("exceptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverSettings.put("distanceUnit", new TableInfo.Column("distanceUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverSettings.put("defaultCycleRule", new TableInfo.Column("defaultCycleRule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverSettings.put("defaultVehicleType", new TableInfo.Column("defaultVehicleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverSettings.put("assignedCycleRules", new TableInfo.Column("assignedCycleRules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverSettings.put("assignedVehicleTypes", new TableInfo.Column("assignedVehicleTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverSettings.put("assignedExceptions", new TableInfo.Column("assignedExceptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverSettings.put("isOwAvailable", new TableInfo.Column("isOwAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverSettings.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDriverSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDriverSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDriverSettings = new TableInfo("driverSettings", _columnsDriverSettings, _foreignKeysDriverSettings, _indicesDriverSettings);
        final TableInfo _existingDriverSettings = TableInfo.read(_db, "driverSettings");
        if (! _infoDriverSettings.equals(_existingDriverSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "driverSettings(com.bellelin.eldcore.database.entities.DriverSettingsEntity).\n"
                  + " Expected:\n" + _infoDriverSettings + "\n"
                  + " Found:\n" + _existingDriverSettings);
        }
        // Expected dailyLog layout. pending and isChanged carry notNull true, matching the DDL;
        // every other column is nullable. dailyLog's own foreign-key set is empty because the
        // references point into it, not out of it.
        final HashMap<String, TableInfo.Column> _columnsDailyLog = new HashMap<String, TableInfo.Column>(45);
        _columnsDailyLog.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("driverId", new TableInfo.Column("driverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("vehicleId", new TableInfo.Column("vehicleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("driverName", new TableInfo.Column("driverName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("cycleRule", new TableInfo.Column("cycleRule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("coDriverId", new TableInfo.Column("coDriverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("codriverFirstName", new TableInfo.Column("codriverFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("codriverLastName", new TableInfo.Column("codriverLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("trailerName", new TableInfo.Column("trailerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("coDriverNames", new TableInfo.Column("coDriverNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("coDriverIds", new TableInfo.Column("coDriverIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("vehicleIds", new TableInfo.Column("vehicleIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("vehiclesList", new TableInfo.Column("vehiclesList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("trailerIds", new TableInfo.Column("trailerIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("trailerNames", new TableInfo.Column("trailerNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("eldAuthValue", new TableInfo.Column("eldAuthValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("logSigningLocation", new TableInfo.Column("logSigningLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("deviceVIN", new TableInfo.Column("deviceVIN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("carrierName", new TableInfo.Column("carrierName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("mainOffice", new TableInfo.Column("mainOffice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("terminalLocation", new TableInfo.Column("terminalLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("fromLocation", new TableInfo.Column("fromLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("toLocation", new TableInfo.Column("toLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("logVersion", new TableInfo.Column("logVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("timezoneOffsetFromUtc", new TableInfo.Column("timezoneOffsetFromUtc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("shippingDocs", new TableInfo.Column("shippingDocs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("assignerRole", new TableInfo.Column("assignerRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("assignerName", new TableInfo.Column("assignerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("annotation", new TableInfo.Column("annotation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("additionalTrailers", new TableInfo.Column("additionalTrailers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // pending is NOT NULL for dailyLog but nullable in dailyLogHistory, so code copying a
        // history row back must supply a value when the history copy holds null.
        _columnsDailyLog.put("pending", new TableInfo.Column("pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("isChanged", new TableInfo.Column("isChanged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("deferralStatus", new TableInfo.Column("deferralStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("deferredTime", new TableInfo.Column("deferredTime", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("periodStartTime", new TableInfo.Column("periodStartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key set is empty because the four child tables that reference dailyLog
        // record those keys on their own side.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyLog = new TableInfo("dailyLog", _columnsDailyLog, _foreignKeysDailyLog, _indicesDailyLog);
        final TableInfo _existingDailyLog = TableInfo.read(_db, "dailyLog");
        if (! _infoDailyLog.equals(_existingDailyLog)) {
          return new RoomOpenHelper.ValidationResult(false, "dailyLog(com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity).\n"
                  + " Expected:\n" + _infoDailyLog + "\n"
                  + " Found:\n" + _existingDailyLog);
        }
        // Expected dailyLogEntry layout, including isIncorrect as the only not-null column and two
        // outgoing foreign keys.
        final HashMap<String, TableInfo.Column> _columnsDailyLogEntry = new HashMap<String, TableInfo.Column>(36);
        _columnsDailyLogEntry.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("dailyLogId", new TableInfo.Column("dailyLogId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("driverState", new TableInfo.Column("driverState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("personalUse", new TableInfo.Column("personalUse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("yardMoves", new TableInfo.Column("yardMoves", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("oilFieldWaiting", new TableInfo.Column("oilFieldWaiting", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("adverseDrivingCondition", new TableInfo.Column("adverseDrivingCondition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("nonDotTripEnabled", new TableInfo.Column("nonDotTripEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("aGExemption", new TableInfo.Column("aGExemption", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("engineHours", new TableInfo.Column("engineHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("odometer", new TableInfo.Column("odometer", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("endEngineHours", new TableInfo.Column("endEngineHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("fromEld", new TableInfo.Column("fromEld", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("readOnly", new TableInfo.Column("readOnly", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("vehicleId", new TableInfo.Column("vehicleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("driverId", new TableInfo.Column("driverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("locationEntryType", new TableInfo.Column("locationEntryType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("assignerRole", new TableInfo.Column("assignerRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("malfunctionEventOccurred", new TableInfo.Column("malfunctionEventOccurred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("dataDiagnosticEventOccurred", new TableInfo.Column("dataDiagnosticEventOccurred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("dailyLogHistoryId", new TableInfo.Column("dailyLogHistoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("isIncorrect", new TableInfo.Column("isIncorrect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("eventEditTime", new TableInfo.Column("eventEditTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("eventEditDate", new TableInfo.Column("eventEditDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("eventRecord", new TableInfo.Column("eventRecord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("editedEntryId", new TableInfo.Column("editedEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogEntry.put("isBigDayShortHaul", new TableInfo.Column("isBigDayShortHaul", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys are expected. Dropping either from the DDL, or changing its delete
        // action, makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyLogEntry = new HashSet<TableInfo.ForeignKey>(2);
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns. "CASCADE" then "NO ACTION" matches ON DELETE CASCADE and
        // ON UPDATE NO ACTION in the CREATE statement.
        _foreignKeysDailyLogEntry.add(new TableInfo.ForeignKey("dailyLog", "CASCADE", "NO ACTION", Arrays.asList("dailyLogId"), Arrays.asList("id")));
        // The second key points at dailyLogHistory.version, not an id column, because version is
        // that table's primary key.
        _foreignKeysDailyLogEntry.add(new TableInfo.ForeignKey("dailyLogHistory", "CASCADE", "NO ACTION", Arrays.asList("dailyLogHistoryId"), Arrays.asList("version")));
        final HashSet<TableInfo.Index> _indicesDailyLogEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyLogEntry = new TableInfo("dailyLogEntry", _columnsDailyLogEntry, _foreignKeysDailyLogEntry, _indicesDailyLogEntry);
        final TableInfo _existingDailyLogEntry = TableInfo.read(_db, "dailyLogEntry");
        if (! _infoDailyLogEntry.equals(_existingDailyLogEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "dailyLogEntry(com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity).\n"
                  + " Expected:\n" + _infoDailyLogEntry + "\n"
                  + " Found:\n" + _existingDailyLogEntry);
        }
        // Expected dailyLogValue layout, using the latitudeNew and longitudeNew names and the same
        // two cascading foreign keys as entries.
        final HashMap<String, TableInfo.Column> _columnsDailyLogValue = new HashMap<String, TableInfo.Column>(19);
        _columnsDailyLogValue.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("dailyLogId", new TableInfo.Column("dailyLogId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("engineHours", new TableInfo.Column("engineHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("odometer", new TableInfo.Column("odometer", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("personalUse", new TableInfo.Column("personalUse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("oilFieldWaiting", new TableInfo.Column("oilFieldWaiting", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("longitudeNew", new TableInfo.Column("longitudeNew", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("latitudeNew", new TableInfo.Column("latitudeNew", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("driverState", new TableInfo.Column("driverState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("locationEntryType", new TableInfo.Column("locationEntryType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("eldState", new TableInfo.Column("eldState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("vehicleId", new TableInfo.Column("vehicleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogValue.put("dailyLogHistoryId", new TableInfo.Column("dailyLogHistoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyLogValue = new HashSet<TableInfo.ForeignKey>(2);
        // dailyLogValue's cascade from dailyLog mirrors the one on entries, so the validation of
        // both tables agrees with the DDL's delete behaviour.
        _foreignKeysDailyLogValue.add(new TableInfo.ForeignKey("dailyLog", "CASCADE", "NO ACTION", Arrays.asList("dailyLogId"), Arrays.asList("id")));
        _foreignKeysDailyLogValue.add(new TableInfo.ForeignKey("dailyLogHistory", "CASCADE", "NO ACTION", Arrays.asList("dailyLogHistoryId"), Arrays.asList("version")));
        final HashSet<TableInfo.Index> _indicesDailyLogValue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyLogValue = new TableInfo("dailyLogValue", _columnsDailyLogValue, _foreignKeysDailyLogValue, _indicesDailyLogValue);
        final TableInfo _existingDailyLogValue = TableInfo.read(_db, "dailyLogValue");
        if (! _infoDailyLogValue.equals(_existingDailyLogValue)) {
          return new RoomOpenHelper.ValidationResult(false, "dailyLogValue(com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogValueEntity).\n"
                  + " Expected:\n" + _infoDailyLogValue + "\n"
                  + " Found:\n" + _existingDailyLogValue);
        }
        // Expected dailyLogNote layout: nine columns, all nullable, with the two cascading
        // references.
        final HashMap<String, TableInfo.Column> _columnsDailyLogNote = new HashMap<String, TableInfo.Column>(9);
        _columnsDailyLogNote.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogNote.put("dailyLogId", new TableInfo.Column("dailyLogId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogNote.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogNote.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogNote.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogNote.put("engineHours", new TableInfo.Column("engineHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogNote.put("odometer", new TableInfo.Column("odometer", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogNote.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogNote.put("dailyLogHistoryId", new TableInfo.Column("dailyLogHistoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyLogNote = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysDailyLogNote.add(new TableInfo.ForeignKey("dailyLog", "CASCADE", "NO ACTION", Arrays.asList("dailyLogId"), Arrays.asList("id")));
        _foreignKeysDailyLogNote.add(new TableInfo.ForeignKey("dailyLogHistory", "CASCADE", "NO ACTION", Arrays.asList("dailyLogHistoryId"), Arrays.asList("version")));
        final HashSet<TableInfo.Index> _indicesDailyLogNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyLogNote = new TableInfo("dailyLogNote", _columnsDailyLogNote, _foreignKeysDailyLogNote, _indicesDailyLogNote);
        final TableInfo _existingDailyLogNote = TableInfo.read(_db, "dailyLogNote");
        if (! _infoDailyLogNote.equals(_existingDailyLogNote)) {
          return new RoomOpenHelper.ValidationResult(false, "dailyLogNote(com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogNoteEntity).\n"
                  + " Expected:\n" + _infoDailyLogNote + "\n"
                  + " Found:\n" + _existingDailyLogNote);
        }
        // Expected document layout, with externalId and type both INTEGER and no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsDocument = new HashMap<String, TableInfo.Column>(7);
        _columnsDocument.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("externalId", new TableInfo.Column("externalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocument = new TableInfo("document", _columnsDocument, _foreignKeysDocument, _indicesDocument);
        final TableInfo _existingDocument = TableInfo.read(_db, "document");
        if (! _infoDocument.equals(_existingDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "document(com.bellelin.eldcore.eldmanager.dailylog.model.db.DocumentEntity).\n"
                  + " Expected:\n" + _infoDocument + "\n"
                  + " Found:\n" + _existingDocument);
        }
        // Expected vehiclePosition layout. isSynced is the only not-null column; send remains
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsVehiclePosition = new HashMap<String, TableInfo.Column>(23);
        _columnsVehiclePosition.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("oldLatitude", new TableInfo.Column("oldLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("oldLongitude", new TableInfo.Column("oldLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("newLatitude", new TableInfo.Column("newLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("newLongitude", new TableInfo.Column("newLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("driverState", new TableInfo.Column("driverState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("eldStatus", new TableInfo.Column("eldStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("driverId", new TableInfo.Column("driverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("vehicleId", new TableInfo.Column("vehicleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("send", new TableInfo.Column("send", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("engineHours", new TableInfo.Column("engineHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("odometer", new TableInfo.Column("odometer", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("vinHardware", new TableInfo.Column("vinHardware", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("vinVehicle", new TableInfo.Column("vinVehicle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("heading", new TableInfo.Column("heading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("geoCodedLocation", new TableInfo.Column("geoCodedLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehiclePosition.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehiclePosition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehiclePosition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehiclePosition = new TableInfo("vehiclePosition", _columnsVehiclePosition, _foreignKeysVehiclePosition, _indicesVehiclePosition);
        final TableInfo _existingVehiclePosition = TableInfo.read(_db, "vehiclePosition");
        if (! _infoVehiclePosition.equals(_existingVehiclePosition)) {
          return new RoomOpenHelper.ValidationResult(false, "vehiclePosition(com.bellelin.eldcore.database.entities.VehiclePositionEntity).\n"
                  + " Expected:\n" + _infoVehiclePosition + "\n"
                  + " Found:\n" + _existingVehiclePosition);
        }
        // Expected dailyLogHistory layout. The key column is version at position 1, and isChanged
        // is the only not-null column, whereas dailyLog also requires pending.
        final HashMap<String, TableInfo.Column> _columnsDailyLogHistory = new HashMap<String, TableInfo.Column>(41);
        _columnsDailyLogHistory.put("version", new TableInfo.Column("version", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("driverId", new TableInfo.Column("driverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("vehicleId", new TableInfo.Column("vehicleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("driverName", new TableInfo.Column("driverName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("cycleRule", new TableInfo.Column("cycleRule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("coDriverId", new TableInfo.Column("coDriverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("codriverFirstName", new TableInfo.Column("codriverFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("codriverLastName", new TableInfo.Column("codriverLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("trailerName", new TableInfo.Column("trailerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("coDriverNames", new TableInfo.Column("coDriverNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("coDriverIds", new TableInfo.Column("coDriverIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("vehicleIds", new TableInfo.Column("vehicleIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("vehiclesList", new TableInfo.Column("vehiclesList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("trailerIds", new TableInfo.Column("trailerIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("trailerNames", new TableInfo.Column("trailerNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("eldAuthValue", new TableInfo.Column("eldAuthValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("logSigningLocation", new TableInfo.Column("logSigningLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("deviceVIN", new TableInfo.Column("deviceVIN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("carrierName", new TableInfo.Column("carrierName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("mainOffice", new TableInfo.Column("mainOffice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("terminalLocation", new TableInfo.Column("terminalLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("fromLocation", new TableInfo.Column("fromLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("toLocation", new TableInfo.Column("toLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("logVersion", new TableInfo.Column("logVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("timezoneOffsetFromUtc", new TableInfo.Column("timezoneOffsetFromUtc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("shippingDocs", new TableInfo.Column("shippingDocs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("assignerRole", new TableInfo.Column("assignerRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("assignerName", new TableInfo.Column("assignerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("annotation", new TableInfo.Column("annotation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("additionalTrailers", new TableInfo.Column("additionalTrailers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false flag here is the recorded difference from dailyLog, whose pending column is
        // NOT NULL.
        _columnsDailyLogHistory.put("pending", new TableInfo.Column("pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLogHistory.put("isChanged", new TableInfo.Column("isChanged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyLogHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyLogHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyLogHistory = new TableInfo("dailyLogHistory", _columnsDailyLogHistory, _foreignKeysDailyLogHistory, _indicesDailyLogHistory);
        final TableInfo _existingDailyLogHistory = TableInfo.read(_db, "dailyLogHistory");
        if (! _infoDailyLogHistory.equals(_existingDailyLogHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "dailyLogHistory(com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogHistoryEntity).\n"
                  + " Expected:\n" + _infoDailyLogHistory + "\n"
                  + " Found:\n" + _existingDailyLogHistory);
        }
        // Expected eldBatchData layout, with date and time as TEXT and eventId as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsEldBatchData = new HashMap<String, TableInfo.Column>(15);
        _columnsEldBatchData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldBatchData.put("odometer", new TableInfo.Column("odometer", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldBatchData.put("engineOn", new TableInfo.Column("engineOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldBatchData.put("engineHours", new TableInfo.Column("engineHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldBatchData.put("roadSpeed", new TableInfo.Column("roadSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldBatchData.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldBatchData.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldBatchData.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldBatchData.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldBatchData.put("vehicleId", new TableInfo.Column("vehicleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldBatchData.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldBatchData.put("eldAuthValue", new TableInfo.Column("eldAuthValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldBatchData.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldBatchData.put("driverId", new TableInfo.Column("driverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldBatchData.put("eventId", new TableInfo.Column("eventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEldBatchData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEldBatchData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEldBatchData = new TableInfo("eldBatchData", _columnsEldBatchData, _foreignKeysEldBatchData, _indicesEldBatchData);
        final TableInfo _existingEldBatchData = TableInfo.read(_db, "eldBatchData");
        if (! _infoEldBatchData.equals(_existingEldBatchData)) {
          return new RoomOpenHelper.ValidationResult(false, "eldBatchData(com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.EldBatchDataEntity).\n"
                  + " Expected:\n" + _infoEldBatchData + "\n"
                  + " Found:\n" + _existingEldBatchData);
        }
        // Expected unIdentifiedDailyLog layout, where fromServer is the only not-null column.
        final HashMap<String, TableInfo.Column> _columnsUnIdentifiedDailyLog = new HashMap<String, TableInfo.Column>(10);
        _columnsUnIdentifiedDailyLog.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLog.put("vehicleId", new TableInfo.Column("vehicleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLog.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLog.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLog.put("eldAuthValue", new TableInfo.Column("eldAuthValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLog.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLog.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLog.put("fromLocation", new TableInfo.Column("fromLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLog.put("toLocation", new TableInfo.Column("toLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLog.put("fromServer", new TableInfo.Column("fromServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnIdentifiedDailyLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnIdentifiedDailyLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnIdentifiedDailyLog = new TableInfo("unIdentifiedDailyLog", _columnsUnIdentifiedDailyLog, _foreignKeysUnIdentifiedDailyLog, _indicesUnIdentifiedDailyLog);
        final TableInfo _existingUnIdentifiedDailyLog = TableInfo.read(_db, "unIdentifiedDailyLog");
        if (! _infoUnIdentifiedDailyLog.equals(_existingUnIdentifiedDailyLog)) {
          return new RoomOpenHelper.ValidationResult(false, "unIdentifiedDailyLog(com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnIdentifiedLogEntity).\n"
                  + " Expected:\n" + _infoUnIdentifiedDailyLog + "\n"
                  + " Found:\n" + _existingUnIdentifiedDailyLog);
        }
        // Expected unIdentifiedDailyLogEntry layout, with one cascading foreign key on udLogId.
        final HashMap<String, TableInfo.Column> _columnsUnIdentifiedDailyLogEntry = new HashMap<String, TableInfo.Column>(13);
        _columnsUnIdentifiedDailyLogEntry.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLogEntry.put("udLogId", new TableInfo.Column("udLogId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLogEntry.put("driverState", new TableInfo.Column("driverState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLogEntry.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLogEntry.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLogEntry.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLogEntry.put("odometer", new TableInfo.Column("odometer", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLogEntry.put("startOdometer", new TableInfo.Column("startOdometer", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLogEntry.put("engineHours", new TableInfo.Column("engineHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLogEntry.put("driverId", new TableInfo.Column("driverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLogEntry.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLogEntry.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnIdentifiedDailyLogEntry.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnIdentifiedDailyLogEntry = new HashSet<TableInfo.ForeignKey>(1);
        // The single key links udLogId to unIdentifiedDailyLog.id with delete cascade, as declared
        // in the CREATE statement.
        _foreignKeysUnIdentifiedDailyLogEntry.add(new TableInfo.ForeignKey("unIdentifiedDailyLog", "CASCADE", "NO ACTION", Arrays.asList("udLogId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUnIdentifiedDailyLogEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnIdentifiedDailyLogEntry = new TableInfo("unIdentifiedDailyLogEntry", _columnsUnIdentifiedDailyLogEntry, _foreignKeysUnIdentifiedDailyLogEntry, _indicesUnIdentifiedDailyLogEntry);
        final TableInfo _existingUnIdentifiedDailyLogEntry = TableInfo.read(_db, "unIdentifiedDailyLogEntry");
        if (! _infoUnIdentifiedDailyLogEntry.equals(_existingUnIdentifiedDailyLogEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "unIdentifiedDailyLogEntry(com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnIdentifiedLogEntryEntity).\n"
                  + " Expected:\n" + _infoUnIdentifiedDailyLogEntry + "\n"
                  + " Found:\n" + _existingUnIdentifiedDailyLogEntry);
        }
        // Expected eldMalfunction layout. malfunctionType is both not-null and primary-key
        // position 1, the only table here keyed by a TEXT column.
        final HashMap<String, TableInfo.Column> _columnsEldMalfunction = new HashMap<String, TableInfo.Column>(7);
        _columnsEldMalfunction.put("malfunctionType", new TableInfo.Column("malfunctionType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldMalfunction.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldMalfunction.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldMalfunction.put("isMalfunctionTriggered", new TableInfo.Column("isMalfunctionTriggered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldMalfunction.put("isDiagnosticTriggered", new TableInfo.Column("isDiagnosticTriggered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldMalfunction.put("diagnosticActiveDuration", new TableInfo.Column("diagnosticActiveDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldMalfunction.put("lastUpdatedTime", new TableInfo.Column("lastUpdatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEldMalfunction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEldMalfunction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEldMalfunction = new TableInfo("eldMalfunction", _columnsEldMalfunction, _foreignKeysEldMalfunction, _indicesEldMalfunction);
        final TableInfo _existingEldMalfunction = TableInfo.read(_db, "eldMalfunction");
        if (! _infoEldMalfunction.equals(_existingEldMalfunction)) {
          return new RoomOpenHelper.ValidationResult(false, "eldMalfunction(com.bellelin.eldcore.database.entities.EldMalfunctionEntity).\n"
                  + " Expected:\n" + _infoEldMalfunction + "\n"
                  + " Found:\n" + _existingEldMalfunction);
        }
        // Expected inspection layout, where isSynced must be non-null and there are no outgoing
        // foreign keys.
        final HashMap<String, TableInfo.Column> _columnsInspection = new HashMap<String, TableInfo.Column>(14);
        _columnsInspection.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("prePost", new TableInfo.Column("prePost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("idVehicle", new TableInfo.Column("idVehicle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("trailerId", new TableInfo.Column("trailerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("dangerousGoodsItems", new TableInfo.Column("dangerousGoodsItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("dailyLiquids", new TableInfo.Column("dailyLiquids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("tireCondition", new TableInfo.Column("tireCondition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("serviceCenterId", new TableInfo.Column("serviceCenterId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspection = new TableInfo("inspection", _columnsInspection, _foreignKeysInspection, _indicesInspection);
        final TableInfo _existingInspection = TableInfo.read(_db, "inspection");
        if (! _infoInspection.equals(_existingInspection)) {
          return new RoomOpenHelper.ValidationResult(false, "inspection(com.bellelin.eldcore.database.entities.InspectionDataEntity).\n"
                  + " Expected:\n" + _infoInspection + "\n"
                  + " Found:\n" + _existingInspection);
        }
        // Expected inspectionParameter layout, with one cascading key to inspection.id.
        final HashMap<String, TableInfo.Column> _columnsInspectionParameter = new HashMap<String, TableInfo.Column>(12);
        _columnsInspectionParameter.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionParameter.put("inspectionId", new TableInfo.Column("inspectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionParameter.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionParameter.put("acceptable", new TableInfo.Column("acceptable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionParameter.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionParameter.put("odometer", new TableInfo.Column("odometer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionParameter.put("odometerEnd", new TableInfo.Column("odometerEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionParameter.put("engineHours", new TableInfo.Column("engineHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionParameter.put("engineHoursEnd", new TableInfo.Column("engineHoursEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionParameter.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionParameter.put("trailerRemark", new TableInfo.Column("trailerRemark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionParameter.put("trailerCondition", new TableInfo.Column("trailerCondition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspectionParameter = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInspectionParameter.add(new TableInfo.ForeignKey("inspection", "CASCADE", "NO ACTION", Arrays.asList("inspectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesInspectionParameter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspectionParameter = new TableInfo("inspectionParameter", _columnsInspectionParameter, _foreignKeysInspectionParameter, _indicesInspectionParameter);
        final TableInfo _existingInspectionParameter = TableInfo.read(_db, "inspectionParameter");
        if (! _infoInspectionParameter.equals(_existingInspectionParameter)) {
          return new RoomOpenHelper.ValidationResult(false, "inspectionParameter(com.bellelin.eldcore.database.entities.InspectionParameterEntity).\n"
                  + " Expected:\n" + _infoInspectionParameter + "\n"
                  + " Found:\n" + _existingInspectionParameter);
        }
        // Expected inspectionVehicleCondition layout with an empty foreign-key set, matching the
        // CREATE statement that declares none.
        final HashMap<String, TableInfo.Column> _columnsInspectionVehicleCondition = new HashMap<String, TableInfo.Column>(9);
        _columnsInspectionVehicleCondition.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionVehicleCondition.put("inspectionId", new TableInfo.Column("inspectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionVehicleCondition.put("sectionName", new TableInfo.Column("sectionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionVehicleCondition.put("isFail", new TableInfo.Column("isFail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionVehicleCondition.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionVehicleCondition.put("isAdvancedSection", new TableInfo.Column("isAdvancedSection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionVehicleCondition.put("categoryType", new TableInfo.Column("categoryType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionVehicleCondition.put("defects", new TableInfo.Column("defects", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionVehicleCondition.put("isTrailerSection", new TableInfo.Column("isTrailerSection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspectionVehicleCondition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspectionVehicleCondition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspectionVehicleCondition = new TableInfo("inspectionVehicleCondition", _columnsInspectionVehicleCondition, _foreignKeysInspectionVehicleCondition, _indicesInspectionVehicleCondition);
        final TableInfo _existingInspectionVehicleCondition = TableInfo.read(_db, "inspectionVehicleCondition");
        if (! _infoInspectionVehicleCondition.equals(_existingInspectionVehicleCondition)) {
          return new RoomOpenHelper.ValidationResult(false, "inspectionVehicleCondition(com.bellelin.eldcore.database.entities.InspectionVehicleConditionEntity).\n"
                  + " Expected:\n" + _infoInspectionVehicleCondition + "\n"
                  + " Found:\n" + _existingInspectionVehicleCondition);
        }
        // Expected inspectionFile layout with two cascading keys. Since they go into a HashSet,
        // the order they are added in does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsInspectionFile = new HashMap<String, TableInfo.Column>(7);
        _columnsInspectionFile.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionFile.put("inspectionId", new TableInfo.Column("inspectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionFile.put("vehicleConditionId", new TableInfo.Column("vehicleConditionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionFile.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionFile.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionFile.put("presignedUrl", new TableInfo.Column("presignedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionFile.put("serverFileName", new TableInfo.Column("serverFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspectionFile = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysInspectionFile.add(new TableInfo.ForeignKey("inspectionVehicleCondition", "CASCADE", "NO ACTION", Arrays.asList("vehicleConditionId"), Arrays.asList("id")));
        _foreignKeysInspectionFile.add(new TableInfo.ForeignKey("inspection", "CASCADE", "NO ACTION", Arrays.asList("inspectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesInspectionFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspectionFile = new TableInfo("inspectionFile", _columnsInspectionFile, _foreignKeysInspectionFile, _indicesInspectionFile);
        final TableInfo _existingInspectionFile = TableInfo.read(_db, "inspectionFile");
        if (! _infoInspectionFile.equals(_existingInspectionFile)) {
          return new RoomOpenHelper.ValidationResult(false, "inspectionFile(com.bellelin.eldcore.database.entities.InspectionFileEntity).\n"
                  + " Expected:\n" + _infoInspectionFile + "\n"
                  + " Found:\n" + _existingInspectionFile);
        }
        // Expected latestInspections layout, all nullable, including isSynced.
        final HashMap<String, TableInfo.Column> _columnsLatestInspections = new HashMap<String, TableInfo.Column>(10);
        _columnsLatestInspections.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestInspections.put("inspectionId", new TableInfo.Column("inspectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestInspections.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestInspections.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestInspections.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestInspections.put("documentName", new TableInfo.Column("documentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestInspections.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestInspections.put("inspectionType", new TableInfo.Column("inspectionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestInspections.put("prePost", new TableInfo.Column("prePost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestInspections.put("isSatisfactory", new TableInfo.Column("isSatisfactory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLatestInspections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLatestInspections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLatestInspections = new TableInfo("latestInspections", _columnsLatestInspections, _foreignKeysLatestInspections, _indicesLatestInspections);
        final TableInfo _existingLatestInspections = TableInfo.read(_db, "latestInspections");
        if (! _infoLatestInspections.equals(_existingLatestInspections)) {
          return new RoomOpenHelper.ValidationResult(false, "latestInspections(com.bellelin.eldcore.database.entities.LatestInspectionEntity).\n"
                  + " Expected:\n" + _infoLatestInspections + "\n"
                  + " Found:\n" + _existingLatestInspections);
        }
        // Expected eldDocument layout, where isSynced is the only not-null column.
        final HashMap<String, TableInfo.Column> _columnsEldDocument = new HashMap<String, TableInfo.Column>(15);
        _columnsEldDocument.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldDocument.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldDocument.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldDocument.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldDocument.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldDocument.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldDocument.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldDocument.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldDocument.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldDocument.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldDocument.put("customerJob", new TableInfo.Column("customerJob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldDocument.put("billOfLadingNumber", new TableInfo.Column("billOfLadingNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldDocument.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldDocument.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEldDocument.put("vehicleId", new TableInfo.Column("vehicleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEldDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEldDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEldDocument = new TableInfo("eldDocument", _columnsEldDocument, _foreignKeysEldDocument, _indicesEldDocument);
        final TableInfo _existingEldDocument = TableInfo.read(_db, "eldDocument");
        if (! _infoEldDocument.equals(_existingEldDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "eldDocument(com.bellelin.eldcore.database.entities.EldDocumentEntity).\n"
                  + " Expected:\n" + _infoEldDocument + "\n"
                  + " Found:\n" + _existingEldDocument);
        }
        // Expected accident layout, with reportOfficerBadgeNumber as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsAccident = new HashMap<String, TableInfo.Column>(8);
        _columnsAccident.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccident.put("idDriver", new TableInfo.Column("idDriver", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccident.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccident.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccident.put("reportNumber", new TableInfo.Column("reportNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccident.put("reportOfficerName", new TableInfo.Column("reportOfficerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccident.put("reportOfficerPhone", new TableInfo.Column("reportOfficerPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccident.put("reportOfficerBadgeNumber", new TableInfo.Column("reportOfficerBadgeNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccident = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccident = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccident = new TableInfo("accident", _columnsAccident, _foreignKeysAccident, _indicesAccident);
        final TableInfo _existingAccident = TableInfo.read(_db, "accident");
        if (! _infoAccident.equals(_existingAccident)) {
          return new RoomOpenHelper.ValidationResult(false, "accident(com.bellelin.eldcore.database.entities.AccidentEntity).\n"
                  + " Expected:\n" + _infoAccident + "\n"
                  + " Found:\n" + _existingAccident);
        }
        // Expected accidentImage layout: only the key and fileName, so the map is sized for two.
        final HashMap<String, TableInfo.Column> _columnsAccidentImage = new HashMap<String, TableInfo.Column>(2);
        _columnsAccidentImage.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentImage.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccidentImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccidentImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccidentImage = new TableInfo("accidentImage", _columnsAccidentImage, _foreignKeysAccidentImage, _indicesAccidentImage);
        final TableInfo _existingAccidentImage = TableInfo.read(_db, "accidentImage");
        if (! _infoAccidentImage.equals(_existingAccidentImage)) {
          return new RoomOpenHelper.ValidationResult(false, "accidentImage(com.bellelin.eldcore.database.entities.AccidentImageEntity).\n"
                  + " Expected:\n" + _infoAccidentImage + "\n"
                  + " Found:\n" + _existingAccidentImage);
        }
        // Expected accidentWitness layout: ten nullable columns, all TEXT except the key.
        final HashMap<String, TableInfo.Column> _columnsAccidentWitness = new HashMap<String, TableInfo.Column>(10);
        _columnsAccidentWitness.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentWitness.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentWitness.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentWitness.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentWitness.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentWitness.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentWitness.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentWitness.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentWitness.put("driverLicense", new TableInfo.Column("driverLicense", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentWitness.put("insurance", new TableInfo.Column("insurance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccidentWitness = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccidentWitness = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccidentWitness = new TableInfo("accidentWitness", _columnsAccidentWitness, _foreignKeysAccidentWitness, _indicesAccidentWitness);
        final TableInfo _existingAccidentWitness = TableInfo.read(_db, "accidentWitness");
        if (! _infoAccidentWitness.equals(_existingAccidentWitness)) {
          return new RoomOpenHelper.ValidationResult(false, "accidentWitness(com.bellelin.eldcore.database.entities.AccidentWitnessEntity).\n"
                  + " Expected:\n" + _infoAccidentWitness + "\n"
                  + " Found:\n" + _existingAccidentWitness);
        }
        // Expected workOrder layout, keyed by id at position 1, with idVehicle recorded as TEXT.
        final HashMap<String, TableInfo.Column> _columnsWorkOrder = new HashMap<String, TableInfo.Column>(23);
        _columnsWorkOrder.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("beginDate", new TableInfo.Column("beginDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("cost", new TableInfo.Column("cost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("reporterName", new TableInfo.Column("reporterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("labourCost", new TableInfo.Column("labourCost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("partCost", new TableInfo.Column("partCost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("cause", new TableInfo.Column("cause", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("correction", new TableInfo.Column("correction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("concern", new TableInfo.Column("concern", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("mileage", new TableInfo.Column("mileage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("unitType", new TableInfo.Column("unitType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("idVehicle", new TableInfo.Column("idVehicle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("receipts", new TableInfo.Column("receipts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("inspection", new TableInfo.Column("inspection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("parts", new TableInfo.Column("parts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("vehicle", new TableInfo.Column("vehicle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("defects", new TableInfo.Column("defects", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkOrder.put("dailyLiquids", new TableInfo.Column("dailyLiquids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkOrder = new TableInfo("workOrder", _columnsWorkOrder, _foreignKeysWorkOrder, _indicesWorkOrder);
        final TableInfo _existingWorkOrder = TableInfo.read(_db, "workOrder");
        if (! _infoWorkOrder.equals(_existingWorkOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "workOrder(com.bellelin.eldcore.database.entities.WorkOrderEntity).\n"
                  + " Expected:\n" + _infoWorkOrder + "\n"
                  + " Found:\n" + _existingWorkOrder);
        }
        // Expected fuel layout, with the three numeric readings as REAL.
        final HashMap<String, TableInfo.Column> _columnsFuel = new HashMap<String, TableInfo.Column>(7);
        _columnsFuel.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuel.put("idDriver", new TableInfo.Column("idDriver", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuel.put("odometer", new TableInfo.Column("odometer", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuel.put("totalCost", new TableInfo.Column("totalCost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuel.put("fuelQuantity", new TableInfo.Column("fuelQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuel.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuel.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFuel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFuel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFuel = new TableInfo("fuel", _columnsFuel, _foreignKeysFuel, _indicesFuel);
        final TableInfo _existingFuel = TableInfo.read(_db, "fuel");
        if (! _infoFuel.equals(_existingFuel)) {
          return new RoomOpenHelper.ValidationResult(false, "fuel(com.bellelin.eldcore.database.entities.FuelInfoEntity).\n"
                  + " Expected:\n" + _infoFuel + "\n"
                  + " Found:\n" + _existingFuel);
        }
        // Expected editedEvents layout. It is the last table checked, so a mismatch here is
        // reported only after all 27 earlier tables have passed.
        final HashMap<String, TableInfo.Column> _columnsEditedEvents = new HashMap<String, TableInfo.Column>(35);
        _columnsEditedEvents.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("dailyLogId", new TableInfo.Column("dailyLogId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("driverState", new TableInfo.Column("driverState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("personalUse", new TableInfo.Column("personalUse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("yardMoves", new TableInfo.Column("yardMoves", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("oilFieldWaiting", new TableInfo.Column("oilFieldWaiting", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("adverseDrivingCondition", new TableInfo.Column("adverseDrivingCondition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("nonDotTripEnabled", new TableInfo.Column("nonDotTripEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("aGExemption", new TableInfo.Column("aGExemption", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("engineHours", new TableInfo.Column("engineHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("odometer", new TableInfo.Column("odometer", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("endEngineHours", new TableInfo.Column("endEngineHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("fromEld", new TableInfo.Column("fromEld", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("readOnly", new TableInfo.Column("readOnly", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("vehicleId", new TableInfo.Column("vehicleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("driverId", new TableInfo.Column("driverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("locationEntryType", new TableInfo.Column("locationEntryType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("assignerRole", new TableInfo.Column("assignerRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("malfunctionEventOccurred", new TableInfo.Column("malfunctionEventOccurred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("dataDiagnosticEventOccurred", new TableInfo.Column("dataDiagnosticEventOccurred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("dailyLogHistoryId", new TableInfo.Column("dailyLogHistoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("eventEditTime", new TableInfo.Column("eventEditTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("eventEditDate", new TableInfo.Column("eventEditDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("eventRecord", new TableInfo.Column("eventRecord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("eventReference", new TableInfo.Column("eventReference", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditedEvents.put("isBigDayShortHaul", new TableInfo.Column("isBigDayShortHaul", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The same two cascading references as dailyLogEntry are required, so edited events follow
        // their daily log and history version on delete.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEditedEvents = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysEditedEvents.add(new TableInfo.ForeignKey("dailyLog", "CASCADE", "NO ACTION", Arrays.asList("dailyLogId"), Arrays.asList("id")));
        _foreignKeysEditedEvents.add(new TableInfo.ForeignKey("dailyLogHistory", "CASCADE", "NO ACTION", Arrays.asList("dailyLogHistoryId"), Arrays.asList("version")));
        final HashSet<TableInfo.Index> _indicesEditedEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEditedEvents = new TableInfo("editedEvents", _columnsEditedEvents, _foreignKeysEditedEvents, _indicesEditedEvents);
        final TableInfo _existingEditedEvents = TableInfo.read(_db, "editedEvents");
        if (! _infoEditedEvents.equals(_existingEditedEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "editedEvents(com.bellelin.eldcore.eldmanager.dailylog.model.db.EditedEventsEntity).\n"
                  + " Expected:\n" + _infoEditedEvents + "\n"
                  + " Found:\n" + _existingEditedEvents);
        }
        // Reached only when every table matched. A null message accompanies a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fb2183e9c09076b16835f82b8452ce68", "fec9a662ffb1a73bc0816549bea04045");
    // The helper configuration carries the database name from Room's configuration and the
    // callback built above. A null name there gives an in-memory database under
    // SupportSQLiteOpenHelper's rules.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation backs the helper.
    // This class only provides the configuration and returns the result.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that maps table writes to observer notifications. The listed names must
  // match the table names in createAllTables exactly, since observers subscribe by those names.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS tables exist, so there are no shadow content tables to map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view depends on any base table.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All 28 schema tables are registered in creation order; room_master_table is left out.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","company","vehicle","trailer","driverSettings","dailyLog","dailyLogEntry","dailyLogValue","dailyLogNote","document","vehiclePosition","dailyLogHistory","eldBatchData","unIdentifiedDailyLog","unIdentifiedDailyLogEntry","eldMalfunction","inspection","inspectionParameter","inspectionVehicleCondition","inspectionFile","latestInspections","eldDocument","accident","accidentImage","accidentWitness","workOrder","fuel","editedEvents");
  }

  // Deletes every row from every table in one transaction, then checkpoints the WAL and vacuums to
  // shrink the file. It must not be called on the main thread. DAO objects cached in this instance
  // are kept.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    // Obtaining the writable database opens it if needed, which runs onOpen and so enables foreign
    // keys before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and later, foreign-key checks can be deferred inside the transaction. On older
    // releases they are switched off entirely around it. For example, on API 19 this is false, so
    // enforcement is turned off before the transaction begins.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // The base-class transaction is used so that Room's own transaction bookkeeping and
      // invalidation tracking see the change.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring foreign keys postpones constraint checks to commit. By then every table is
        // empty, so no violation remains regardless of delete order.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deletes follow creation order. With enforcement still active on newer APIs, deleting
      // dailyLog already cascades to its children, and the later deletes on those tables find
      // fewer or no rows.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `company`");
      _db.execSQL("DELETE FROM `vehicle`");
      _db.execSQL("DELETE FROM `trailer`");
      _db.execSQL("DELETE FROM `driverSettings`");
      _db.execSQL("DELETE FROM `dailyLog`");
      _db.execSQL("DELETE FROM `dailyLogEntry`");
      _db.execSQL("DELETE FROM `dailyLogValue`");
      _db.execSQL("DELETE FROM `dailyLogNote`");
      _db.execSQL("DELETE FROM `document`");
      _db.execSQL("DELETE FROM `vehiclePosition`");
      // dailyLogHistory is emptied after its dependents. On the deferred path, order would not
      // matter for correctness at commit.
      _db.execSQL("DELETE FROM `dailyLogHistory`");
      _db.execSQL("DELETE FROM `eldBatchData`");
      _db.execSQL("DELETE FROM `unIdentifiedDailyLog`");
      _db.execSQL("DELETE FROM `unIdentifiedDailyLogEntry`");
      _db.execSQL("DELETE FROM `eldMalfunction`");
      _db.execSQL("DELETE FROM `inspection`");
      _db.execSQL("DELETE FROM `inspectionParameter`");
      _db.execSQL("DELETE FROM `inspectionVehicleCondition`");
      _db.execSQL("DELETE FROM `inspectionFile`");
      _db.execSQL("DELETE FROM `latestInspections`");
      _db.execSQL("DELETE FROM `eldDocument`");
      _db.execSQL("DELETE FROM `accident`");
      _db.execSQL("DELETE FROM `accidentImage`");
      _db.execSQL("DELETE FROM `accidentWitness`");
      _db.execSQL("DELETE FROM `workOrder`");
      _db.execSQL("DELETE FROM `fuel`");
      // editedEvents is the last of the 28 tables emptied.
      _db.execSQL("DELETE FROM `editedEvents`");
      // Marks success only if every delete ran. An exception from any statement skips this, so
      // endTransaction rolls everything back and no table is left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back. The cleanup steps that follow run
      // in both cases.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes the deleted pages back into the main file. The returned
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped if an outer transaction is still
      // open on this connection, for example when this method was called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lazily builds the UserDao with double-checked locking. The volatile read avoids the lock once
  // the DAO exists, and the second check inside the lock stops two racing threads from each
  // building one.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock because another thread may have created the DAO between the
        // first null check and entering synchronized.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        // Returning inside the lock hands back the instance just created or the one another thread
        // created first.
        return _userDao;
      }
    }
  }

  // Same lazy pattern for VehicleDao. The lock is the database instance itself, so all DAO getters
  // serialize on one monitor during first creation.
  @Override
  public VehicleDao getVehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDao_Impl(this);
        }
        return _vehicleDao;
      }
    }
  }

  // Lazily creates TrailerDao once. Later calls return the cached object without locking.
  @Override
  public TrailerDao getTrailerDao() {
    if (_trailerDao != null) {
      return _trailerDao;
    } else {
      synchronized(this) {
        if(_trailerDao == null) {
          _trailerDao = new TrailerDao_Impl(this);
        }
        return _trailerDao;
      }
    }
  }

  // Lazily creates CompanyDao once, using the shared instance lock.
  @Override
  public CompanyDao getCompanyDao() {
    if (_companyDao != null) {
      return _companyDao;
    } else {
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDao_Impl(this);
        }
        return _companyDao;
      }
    }
  }

  // Lazily creates DriverSettingsDao. Concurrent first calls still receive one shared instance.
  @Override
  public DriverSettingsDao getDriverSettingsDao() {
    if (_driverSettingsDao != null) {
      return _driverSettingsDao;
    } else {
      synchronized(this) {
        if(_driverSettingsDao == null) {
          _driverSettingsDao = new DriverSettingsDao_Impl(this);
        }
        return _driverSettingsDao;
      }
    }
  }

  // Lazily creates DailyLogDao, bound to this database so its writes go through the same
  // connection setup as the other DAOs.
  @Override
  public DailyLogDao getDailyLogDao() {
    if (_dailyLogDao != null) {
      return _dailyLogDao;
    } else {
      synchronized(this) {
        if(_dailyLogDao == null) {
          _dailyLogDao = new DailyLogDao_Impl(this);
        }
        return _dailyLogDao;
      }
    }
  }

  // Lazily creates DailyLogEntryDao with the same double-checked pattern.
  @Override
  public DailyLogEntryDao getDailyLogEntryDao() {
    if (_dailyLogEntryDao != null) {
      return _dailyLogEntryDao;
    } else {
      synchronized(this) {
        if(_dailyLogEntryDao == null) {
          _dailyLogEntryDao = new DailyLogEntryDao_Impl(this);
        }
        return _dailyLogEntryDao;
      }
    }
  }

  // Lazily creates DailyLogValueDao once, then returns the cached instance.
  @Override
  public DailyLogValueDao getDailyLogValueDao() {
    if (_dailyLogValueDao != null) {
      return _dailyLogValueDao;
    } else {
      synchronized(this) {
        if(_dailyLogValueDao == null) {
          _dailyLogValueDao = new DailyLogValueDao_Impl(this);
        }
        return _dailyLogValueDao;
      }
    }
  }

  // Lazily creates DailyLogNoteDao once, then returns the cached instance.
  @Override
  public DailyLogNoteDao getDailyLogNoteDao() {
    if (_dailyLogNoteDao != null) {
      return _dailyLogNoteDao;
    } else {
      synchronized(this) {
        if(_dailyLogNoteDao == null) {
          _dailyLogNoteDao = new DailyLogNoteDao_Impl(this);
        }
        return _dailyLogNoteDao;
      }
    }
  }

  // Lazily creates DocumentDao. Its first call may block briefly while another thread holds the
  // instance lock for a different DAO.
  @Override
  public DocumentDao getDocumentDao() {
    if (_documentDao != null) {
      return _documentDao;
    } else {
      synchronized(this) {
        if(_documentDao == null) {
          _documentDao = new DocumentDao_Impl(this);
        }
        return _documentDao;
      }
    }
  }

  // Lazily creates VehiclePositionDao with the shared double-checked pattern.
  @Override
  public VehiclePositionDao getVehiclePositionDao() {
    if (_vehiclePositionDao != null) {
      return _vehiclePositionDao;
    } else {
      synchronized(this) {
        if(_vehiclePositionDao == null) {
          _vehiclePositionDao = new VehiclePositionDao_Impl(this);
        }
        return _vehiclePositionDao;
      }
    }
  }

  // Lazily creates DailyLogHistoryDao once and caches it.
  @Override
  public DailyLogHistoryDao getDailyLogHistoryDao() {
    if (_dailyLogHistoryDao != null) {
      return _dailyLogHistoryDao;
    } else {
      synchronized(this) {
        if(_dailyLogHistoryDao == null) {
          _dailyLogHistoryDao = new DailyLogHistoryDao_Impl(this);
        }
        return _dailyLogHistoryDao;
      }
    }
  }

  // Lazily creates EldBatchDataDao once and caches it.
  @Override
  public EldBatchDataDao getEldBatchDataDao() {
    if (_eldBatchDataDao != null) {
      return _eldBatchDataDao;
    } else {
      synchronized(this) {
        if(_eldBatchDataDao == null) {
          _eldBatchDataDao = new EldBatchDataDao_Impl(this);
        }
        return _eldBatchDataDao;
      }
    }
  }

  // Getter name differs from the field and type names: getUDLogDao returns the cached
  // UnidentifiedLogDao, creating it on first call.
  @Override
  public UnidentifiedLogDao getUDLogDao() {
    if (_unidentifiedLogDao != null) {
      return _unidentifiedLogDao;
    } else {
      synchronized(this) {
        if(_unidentifiedLogDao == null) {
          _unidentifiedLogDao = new UnidentifiedLogDao_Impl(this);
        }
        return _unidentifiedLogDao;
      }
    }
  }

  // Lazily creates EldMalfunctionDao once and caches it.
  @Override
  public EldMalfunctionDao getEldMalfunctionDao() {
    if (_eldMalfunctionDao != null) {
      return _eldMalfunctionDao;
    } else {
      synchronized(this) {
        if(_eldMalfunctionDao == null) {
          _eldMalfunctionDao = new EldMalfunctionDao_Impl(this);
        }
        return _eldMalfunctionDao;
      }
    }
  }

  // Lazily creates DriverInspectionDao once and caches it.
  @Override
  public DriverInspectionDao getDriverInspectionDao() {
    if (_driverInspectionDao != null) {
      return _driverInspectionDao;
    } else {
      synchronized(this) {
        if(_driverInspectionDao == null) {
          _driverInspectionDao = new DriverInspectionDao_Impl(this);
        }
        return _driverInspectionDao;
      }
    }
  }

  // Lazily creates EldDocumentDao once and caches it.
  @Override
  public EldDocumentDao getEldDocumentDao() {
    if (_eldDocumentDao != null) {
      return _eldDocumentDao;
    } else {
      synchronized(this) {
        if(_eldDocumentDao == null) {
          _eldDocumentDao = new EldDocumentDao_Impl(this);
        }
        return _eldDocumentDao;
      }
    }
  }

  // Lazily creates AccidentDao once and caches it.
  @Override
  public AccidentDao getAccidentDao() {
    if (_accidentDao != null) {
      return _accidentDao;
    } else {
      synchronized(this) {
        if(_accidentDao == null) {
          _accidentDao = new AccidentDao_Impl(this);
        }
        return _accidentDao;
      }
    }
  }

  // Lazily creates WorkOrderDao once and caches it.
  @Override
  public WorkOrderDao getWorkOrderDao() {
    if (_workOrderDao != null) {
      return _workOrderDao;
    } else {
      synchronized(this) {
        if(_workOrderDao == null) {
          _workOrderDao = new WorkOrderDao_Impl(this);
        }
        return _workOrderDao;
      }
    }
  }

  // Lazily creates FuelInfoDao once and caches it.
  @Override
  public FuelInfoDao getFuelInfoDao() {
    if (_fuelInfoDao != null) {
      return _fuelInfoDao;
    } else {
      synchronized(this) {
        if(_fuelInfoDao == null) {
          _fuelInfoDao = new FuelInfoDao_Impl(this);
        }
        return _fuelInfoDao;
      }
    }
  }

  // getDailyLogEditedEvents returns a DailyLogEditedEventsDao despite its shorter name, built once
  // and cached like every other DAO here.
  @Override
  public DailyLogEditedEventsDao getDailyLogEditedEvents() {
    if (_dailyLogEditedEventsDao != null) {
      return _dailyLogEditedEventsDao;
    } else {
      synchronized(this) {
        if(_dailyLogEditedEventsDao == null) {
          // The DAO receives this database, so it shares the open helper set up in
          // createOpenHelper and the transactions used by clearAllTables.
          _dailyLogEditedEventsDao = new DailyLogEditedEventsDao_Impl(this);
        }
        return _dailyLogEditedEventsDao;
      }
    }
  }
}
